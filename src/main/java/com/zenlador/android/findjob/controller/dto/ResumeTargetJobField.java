/*
 * Rules for the target-job section: inherited display and require flags for the section, plus
 * child with the rules for each of its fields.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * Package: com.zenlador.android.findjob.controller.dto <br>
 * Description: 求职意向区块的规则，区块本身的显示、必填及其下各字段的规则
 */
public class ResumeTargetJobField extends ResumeFielChildDto {

    private ResumeTargetJobChildField child;//区块下的字段

    public ResumeTargetJobChildField getChild() {
        return child;
    }

    public void setChild(ResumeTargetJobChildField child) {
        this.child = child;
    }
}
