/*
 * Rules for the work-experience section: the section's own display and require flags from
 * ResumeFielChildDto, plus child with its per-field rules.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * Package: com.zenlador.android.findjob.controller.dto <br>
 * Description: 工作经验区块的规则，区块本身的显示、必填及其下各字段的规则
 */
public class ResumeWorkExperienceField extends ResumeFielChildDto {

    private ResumeWorkExperienceChildField child;//区块下的字段

    public ResumeWorkExperienceChildField getChild() {
        return child;
    }

    public void setChild(ResumeWorkExperienceChildField child) {
        this.child = child;
    }
}
