/*
 * Groups five ResumeFieldDto objects, one for each resume kind, each with its own getter and
 * setter. The same ResumeFieldDto type fills all five slots, and every slot starts null.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * Package: com.zenlador.android.findjob.controller.dto <br>
 * Description: 简历下列列表字段的总实体
 */
public class ResumeField extends BaseDto {
    /**
     * Slots are independent: setting one leaves the other four untouched, and storing one object
     * in two slots makes both slots refer to it.
     */
    private ResumeFieldDto whiteCollarStanded;//标准应届生
    private ResumeFieldDto whiteCollarPaste;//粘贴文本
    private ResumeFieldDto whiteCollarUploadFile;//上传文件
    private ResumeFieldDto blueCollarPaste;//蓝领粘贴文本
    private ResumeFieldDto student;//学生

    public ResumeFieldDto getWhiteCollarStanded() {
        return whiteCollarStanded;
    }

    public void setWhiteCollarStanded(ResumeFieldDto whiteCollarStanded) {
        this.whiteCollarStanded = whiteCollarStanded;
    }

    public ResumeFieldDto getWhiteCollarPaste() {
        return whiteCollarPaste;
    }

    public void setWhiteCollarPaste(ResumeFieldDto whiteCollarPaste) {
        this.whiteCollarPaste = whiteCollarPaste;
    }

    public ResumeFieldDto getWhiteCollarUploadFile() {
        return whiteCollarUploadFile;
    }

    public void setWhiteCollarUploadFile(ResumeFieldDto whiteCollarUploadFile) {
        this.whiteCollarUploadFile = whiteCollarUploadFile;
    }

    public ResumeFieldDto getBlueCollarPaste() {
        return blueCollarPaste;
    }

    public void setBlueCollarPaste(ResumeFieldDto blueCollarPaste) {
        this.blueCollarPaste = blueCollarPaste;
    }

    public ResumeFieldDto getStudent() {
        return student;
    }

    public void setStudent(ResumeFieldDto student) {
        this.student = student;
    }
}
