/*
 * Rules for the pasted-resume section: inherited display and require flags for the section, and
 * child holding the rules for its fields.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * Package: com.zenlador.android.findjob.controller.dto <br>
 * Description: 粘贴简历区块的规则，区块本身的显示、必填及其下各字段的规则
 */
public class ResumeCopyField extends ResumeFielChildDto {

    private ResumeCopyChildField child;//区块下的字段

    public ResumeCopyChildField getChild() {
        return child;
    }

    public void setChild(ResumeCopyChildField child) {
        this.child = child;
    }
}
