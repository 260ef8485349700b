/*
 * Rules for the attachments section: display and require flags inherited from ResumeFielChildDto,
 * plus child with the rules for each field inside it.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * Package: com.zenlador.android.findjob.controller.dto <br>
 * Description: 简历附加区块的规则，区块本身的显示、必填及其下各字段的规则
 */
public class ResumeAttachmentsField extends ResumeFielChildDto {

    private ResumeAttachmentsChildField child;//区块下的字段

    public ResumeAttachmentsChildField getChild() {
        return child;
    }

    public void setChild(ResumeAttachmentsChildField child) {
        this.child = child;
    }
}
