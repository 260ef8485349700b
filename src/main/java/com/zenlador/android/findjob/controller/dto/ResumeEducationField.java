/*
 * Rules for the education section: the section's own display and require flags from
 * ResumeFielChildDto, plus child with its per-field rules.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * Package: com.zenlador.android.findjob.controller.dto <br>
 * Description: 教育经历区块的规则，区块本身的显示、必填及其下各字段的规则
 */
public class ResumeEducationField extends ResumeFielChildDto {

    private ResumeEducationChildField child;//区块下的字段

    public ResumeEducationChildField getChild() {
        return child;
    }

    public void setChild(ResumeEducationChildField child) {
        this.child = child;
    }
}
