/*
 * Pairs two ResumePastDto references, cn and en, each read and written on its own. Setting one
 * never affects the other, and both start null.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * Package: com.zenlador.android.findjob.controller.dto <br>
 * Description: 复制简历的结果
 */
public class ResumeCopyResultDto extends BaseDto{

    private ResumePastDto cn;
    private ResumePastDto en;

    public ResumePastDto getCn() {
        return cn;
    }

    public void setCn(ResumePastDto cn) {
        this.cn = cn;
    }

    public ResumePastDto getEn() {
        return en;
    }

    public void setEn(ResumePastDto en) {
        this.en = en;
    }

}
