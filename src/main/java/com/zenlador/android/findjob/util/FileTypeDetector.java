/*
 * Identifies a file's kind in two ways: by the text after the last dot in its name, and by
 * matching the hex of its first 50 bytes against prefix tables. A type argument equal to
 * Constants.SearchParams.FILTER_53 selects officeMagics (txt, docx, doc, pdf); any other value
 * selects fileMagics, which adds image types and ppt. detectType reads the header, and
 * matchExtension hex-encodes it through bytesToHex and scans the chosen table. isRecognized and
 * isKnownExtension are yes/no wrappers over these lookups. The constructor fills both tables once,
 * and the shown code only reads them afterwards.
 */
package com.zenlador.android.findjob.util;

import android.text.TextUtils;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FileTypeDetector {

    /**
     * Shared instance, created on the first getInstance call and reused after that; the
     * constructor stays public, so callers can still make other instances.
     */
    private static FileTypeDetector instance;

    //   rar     526172211A07
    //   zip     504B0304
    //   doc     D0CF11E0
    //   pdf     255044462D312E
    private Map<String, String> officeMagics = new HashMap<String, String>();
    /**
     * Keys are lowercase extensions and values are uppercase hex prefixes; an empty value marks a
     * fallback entry that matches any header.
     */
    private Map<String, String> fileMagics = new HashMap<String, String>();

    public FileTypeDetector(){
        // initOfficeMagics fills fileMagics and initFileMagics fills officeMagics, so both calls
        // must run before any lookup.
        initOfficeMagics();
        initFileMagics();
    }

    public static FileTypeDetector getInstance() {
        if(null == instance){
            instance = new FileTypeDetector();
        }
        return instance;
    }

    public String getExtension(String fileName){
        // With no dot, lastIndexOf gives -1 and substring(0) returns the whole name: "a.tar.gz"
        // gives "gz", while "README" gives "README".
        return fileName.substring(fileName.lastIndexOf(".")+1);
    }

    public int getFileIcon(String fileName){
        // The comparison is case-sensitive, so "PHOTO.JPG" gets the generic file icon.
        String ext = getExtension(fileName);

        if(ext.equals("txt")){
            return R.drawable.file_txt;
        } else if(ext.equals("jpg") || ext.equals("gif")
                || ext.equals("png") || ext.equals("jpeg")){
            return R.drawable.file_image;
        } else if(ext.equals("doc") || ext.equals("docx") || ext.equals("ppt")){
            return R.drawable.file_word;
        } else if(ext.equals("pdf")){
            return R.drawable.file_pdf;
        } else {
            return R.drawable.file;
        }
    }

    public String removeExtension(String fileName){
        // The name must contain a dot; otherwise lastIndexOf gives -1 and substring(0, -1) throws
        // StringIndexOutOfBoundsException.
        return fileName.substring(0, fileName.lastIndexOf("."));
    }

    public String detectType(File file, String type){
        String result = null;

        // Only the first read fills this buffer; a file shorter than 50 bytes leaves trailing
        // zeros, which don't affect a prefix that fits within the bytes actually read.
        byte [] b= new byte[50];
        InputStream in;
        try {
            in = new FileInputStream(file);

            in.read(b);
            result = matchExtension(b, type);

            in.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // null means the file could not be opened or read; type must be non-null because
        // matchExtension calls type.equals on it.
        return result;
    }

    public boolean isRecognized(File file,String type) {
        // Both tables hold a txt entry with an empty prefix, so any readable file yields at least
        // "txt"; this returns false only when detectType returned null.
        return !TextUtils.isEmpty(detectType(file, type));
    }

    public boolean isKnownExtension(File file,String type){
        // Judges by file name only and never opens the file; FILTER_53.equals(type) also accepts a
        // null type, which selects fileMagics.
        if(Constants.SearchParams.FILTER_53.equals(type)) {
            return officeMagics.containsKey(getExtension(file.getName()));
        }else{
            return fileMagics.containsKey(getExtension(file.getName()));
        }
    }

    private String matchExtension(byte[] b, String type) {
        String result = "";
        // bytesToHex emits lowercase digits, hence the toUpperCase before comparing against the
        // uppercase prefixes.
        String shead = String.valueOf(bytesToHex(b));
        Iterator<Map.Entry<String, String>> iterator;
        if(type.equals(Constants.SearchParams.FILTER_53)) {
            iterator = officeMagics.entrySet().iterator();
        } else{
            iterator = fileMagics.entrySet().iterator();
        }
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String value = entry.getValue();
            // The empty-prefix entry is remembered, but the scan continues, so a real prefix match
            // found later still wins.
            if (value.isEmpty()) {
                result = entry.getKey();
            } else if (shead.toUpperCase().startsWith(value)) {
                result = entry.getKey();
                return result;
            }
        }
        return result;
    }

    private String bytesToHex(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        String result = "";
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            // Masking with 0xFF turns a signed byte such as -1 into 255, so toHexString gives "ff"
            // rather than "ffffffff".
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            // Single-digit values get a leading zero (0x0A becomes "0a"), which keeps two
            // characters per byte so the prefixes line up.
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        result = stringBuilder.toString();
        return result;
    }

    private void initOfficeMagics(){
        fileMagics.put("txt", "");
        fileMagics.put("jpg", "FFD8FF");
        fileMagics.put("gif", "47494638");
        fileMagics.put("png", "89504E47");
        fileMagics.put("docx", "504B0304");
        fileMagics.put("ppt", "504B0304");
        fileMagics.put("pdf", "255044462D312E");
        fileMagics.put("doc", "D0CF11E0");
        fileMagics.put("jpeg", "FFD8FF");
    }

    private void initFileMagics(){
        officeMagics.put("txt", "");
        officeMagics.put("docx", "504B0304");
        officeMagics.put("doc", "D0CF11E0");
        officeMagics.put("pdf", "255044462D312E");
    }
}
