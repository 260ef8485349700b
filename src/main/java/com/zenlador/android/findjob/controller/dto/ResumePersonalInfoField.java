/*
 * Rules for the personal-information section: inherited display and require flags, and child with
 * the rules for each field inside it.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * Package: com.zenlador.android.findjob.controller.dto <br>
 * Description: 个人信息区块的规则，区块本身的显示、必填及其下各字段的规则
 */
public class ResumePersonalInfoField extends ResumeFielChildDto {

    private ResumePersonalInfoChildField child;//区块下的字段

    public ResumePersonalInfoChildField getChild() {
        return child;
    }

    public void setChild(ResumePersonalInfoChildField child) {
        this.child = child;
    }
}
