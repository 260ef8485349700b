/*
 * Holds one ResumeFielChildDto under resumeContent through a plain getter and setter with no
 * default, so reading before setting returns null.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * Package: com.zenlador.android.findjob.controller.dto <br>
 * Description: 复制的简历的
 */
public class ResumeCopyChildField extends BaseDto{

    private ResumeFielChildDto resumeContent;

    public ResumeFielChildDto getResumeContent() {
        return resumeContent;
    }

    public void setResumeContent(ResumeFielChildDto resumeContent) {
        this.resumeContent = resumeContent;
    }

}
