/*
 * Holds two ResumeDto references, cn and en, with plain accessors. Unlike the classes around it,
 * this class does not extend BaseDto, so it inherits nothing from that class.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * Package: com.zenlador.android.findjob.controller.dto <br>
 * Description: 简历详细信息
 */
public class ResumeDetailDto {
    private ResumeDto cn;
    private ResumeDto en;

    public ResumeDto getCn() {
        return cn;
    }

    public void setCn(ResumeDto cn) {
        this.cn = cn;
    }

    public ResumeDto getEn() {
        return en;
    }

    public void setEn(ResumeDto en) {
        this.en = en;
    }
}
