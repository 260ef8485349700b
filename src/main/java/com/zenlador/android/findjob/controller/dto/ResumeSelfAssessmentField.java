/*
 * Rules for the self-assessment section: the section's display and require flags from
 * ResumeFielChildDto, and child holding the rules for its fields.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * Package: com.zenlador.android.findjob.controller.dto <br>
 * Description: 自我评价区块的规则，区块本身的显示、必填及其下各字段的规则
 */
public class ResumeSelfAssessmentField extends ResumeFielChildDto {

    private ResumeSelfAssessmentChildField child;//区块下的字段

    public ResumeSelfAssessmentChildField getChild() {
        return child;
    }

    public void setChild(ResumeSelfAssessmentChildField child) {
        this.child = child;
    }
}
