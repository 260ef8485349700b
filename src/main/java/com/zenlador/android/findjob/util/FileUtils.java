/*
 * Static helpers for files and streams: reading and writing text, copying streams and files,
 * saving a Bitmap as PNG, recursive deletion, serialization-based deep copy, human-readable sizes
 * and launching the package installer. Most methods catch exceptions, print the stack trace and
 * return a partial result, null or nothing. copyStream and deepCopy instead let their exceptions
 * reach the caller. Paths come from the caller, except in writeTextToAppDir, which resolves them
 * against AppFileManager's root.
 */
package com.zenlador.android.findjob.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.zenlador.android.findjob.module.application.MApplication;
import com.zenlador.android.findjob.module.storage.AppFileManager;
import com.zenlador.android.findjob.module.network.Action;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

public class FileUtils {
    public static String readText(InputStream in) {
        StringBuffer sb = new StringBuffer();
        try {
            InputStreamReader isr = new InputStreamReader(in,"UTF-8");
            BufferedReader br = new BufferedReader(isr);

            String mimeTypeLine = null;
            // readLine strips line breaks and nothing adds them back, so "a\nb" comes back as
            // "ab"; after an error, the text read so far is returned.
            while ((mimeTypeLine = br.readLine()) != null) {
                sb.append(mimeTypeLine);
            }
            // Closing the reader also closes the caller's stream.
            br.close();
            isr.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public final static void writeTextToAppDir(String text, String path){
        // path is relative to AppFileManager's root; an existing file is overwritten, and getBytes
        // uses the platform default charset.
        File file = new File(AppFileManager.getInstance().getRootPath() + "/" + path);
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file);
            fos.write(text.getBytes());
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * input is neither closed nor rewound, so it stays owned by the caller; I/O errors propagate
     * after the output file has been closed.
     */
    public final static String copyStream(InputStream input, Action.ResponseType responseType, String path) throws Exception {

        File outPutFile = new File(path);
        // append is false, so any existing file at path is truncated first.
        FileOutputStream output = new FileOutputStream(outPutFile, false);

        try {
            BufferedInputStream buInput = new BufferedInputStream(input);
            int numberRead = 0;
            byte buffer[] = new byte[1024];

            while ((numberRead = buInput.read(buffer)) != -1) {
                output.write(buffer, 0, numberRead);
            }
        } finally {
            output.close();
        }
        // Returns the path argument unchanged.
        return path;
    }

    public final static void saveBitmap(String path, Bitmap bm){
        File myCaptureFile = new File(path);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(myCaptureFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // PNG is lossless, so the quality value of 100 does not change the output.
        bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
        try {
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void deleteRecursively(File rootPath) {
        if (rootPath.exists()) {
            if (rootPath.isFile()) {
                rootPath.delete();
            } else if (rootPath.isDirectory()) {
                File[] files = rootPath.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }
            }
            // Runs for both files and directories, and removes a directory itself once it has been
            // emptied.
            rootPath.delete();
        }
    }
    public static Object deepCopy(Object src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Writing to memory and reading back yields a fresh object graph; src and everything it
        // references must implement Serializable, or writeObject throws NotSerializableException.
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(src);
        ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
        ObjectInputStream ois = new ObjectInputStream(bis);
        return ois.readObject();
    }

    public static String formatSize(long byteSize) {
        DecimalFormat df = new DecimalFormat("0.00");

        // The thresholds are powers of 1024: 1048576 is 1024 squared and 1073741824 is 1024 cubed.
        // For example, 1536 bytes gives 1.5 and prints "1.50K", and 500 prints "500.00B".
        if (byteSize < 1024) {
            return df.format((double) byteSize) + "B";
        }
        if (byteSize < 1048576) {
            return df.format(byteSize / 1024d) + "K";
        }
        if (byteSize < 1073741824) {
            return df.format(byteSize / 1048576d) + "M";
        }

        return df.format(byteSize / 1073741824d) + "G";
    }

    public static byte[] readBytes(File file){
        // Stays null if the file is missing or a read fails.
        byte[] result = null;
        try {
            FileInputStream in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream(1000);

            byte[] b = new byte[1000];
            int n;
            // Reads in 1000-byte chunks until read returns -1, so the whole file ends up buffered
            // in memory.
            while ((n = in.read(b)) != -1) {
                out.write(b, 0, n);
            }
            in.close();
            out.close();

            result = out.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void copyFile(File input, File output) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new BufferedInputStream(new FileInputStream(input));
            // An existing output file is overwritten; if the copy fails, the partial output
            // remains.
            out = new BufferedOutputStream(new FileOutputStream(output));
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }finally{
            // Both streams are closed in finally even after a failure, each one only if it was
            // opened.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 打开系统安装界面安装apk
     */
    public static void installApk(String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        // The application context is not an Activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MApplication.getInstance().startActivity(intent);
    }
}
