/*
 * Carries two PersonalInfoDto references, cn and en, as independent properties; each stays null
 * until its own setter runs, and setting one never affects the other.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * Package: com.zenlador.android.findjob.controller.dto <br>
 * Description: 个人信息修改返回值
 */
public class PersonalUpdateResultDto extends BaseDto {
    private PersonalInfoDto cn;
    private PersonalInfoDto en;

    public PersonalInfoDto getCn() {
        return cn;
    }

    public void setCn(PersonalInfoDto cn) {
        this.cn = cn;
    }

    public PersonalInfoDto getEn() {
        return en;
    }

    public void setEn(PersonalInfoDto en) {
        this.en = en;
    }
}
