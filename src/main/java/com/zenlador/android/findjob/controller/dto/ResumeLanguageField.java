/*
 * Rules for the language section: inherited display and require flags for the section itself, plus
 * child with the rules for each field.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * Package: com.zenlador.android.findjob.controller.dto <br>
 * Description: 语言能力区块的规则，区块本身的显示、必填及其下各字段的规则
 */
public class ResumeLanguageField extends ResumeFielChildDto {

    private ResumeLanguageChildField child;//区块下的字段

    public ResumeLanguageChildField getChild() {
        return child;
    }

    public void setChild(ResumeLanguageChildField child) {
        this.child = child;
    }
}
