/*
 * Wraps a single ResumeFielChildDto called file behind a plain getter and setter; it reads null
 * until setFile is called.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * Package: com.zenlador.android.findjob.controller.dto <br>
 * Description: 简历获取附加信息基本信息
 */
public class ResumeAttachmentsChildField extends BaseDto{

    private ResumeFielChildDto file;

    public ResumeFielChildDto getFile() {
        return file;
    }

    public void setFile(ResumeFielChildDto file) {
        this.file = file;
    }
}
