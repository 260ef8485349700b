/*
 * Holds one file for the multipart body that MultipartUploadTask writes: the bytes, the name sent
 * as filename, the form field name and the part content type.
 */
package com.zenlador.android.findjob.module.network;

import com.zenlador.android.findjob.util.FileUtils;

import java.io.File;

/**
 * 上传文件参数
 *
 */

public class FilePart {
    private byte[] content;
    private String fileName;
    private String formName;
    /**
     * Default part type for any file whose setter is never called.
     */
    private String contentType = "application/octet-stream";

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Reads the whole file into memory at construction and names the form field file; both can be
     * replaced afterwards through the setters.
     */
    public FilePart(File file) {
        content = FileUtils.readBytes(file);
        fileName = file.getName();
        formName = "file";
    }

}
