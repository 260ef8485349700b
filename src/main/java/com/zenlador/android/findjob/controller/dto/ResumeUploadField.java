/*
 * Rules for the upload section: inherited display and require flags, plus child holding the rules
 * for each field within it.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * Package: com.zenlador.android.findjob.controller.dto <br>
 * Description: 上传附件区块的规则，区块本身的显示、必填及其下各字段的规则
 */
public class ResumeUploadField extends ResumeFielChildDto {

    private ResumeUploadChildField child;//区块下的字段

    public ResumeUploadChildField getChild() {
        return child;
    }

    public void setChild(ResumeUploadChildField child) {
        this.child = child;
    }
}
