/*
 * Serializable result that carries two EducationDto objects, cn and en; either one is null until
 * it is set.
 */
package com.zenlador.android.findjob.controller.dto;

public class EducationUpdateResultDto extends BaseDto {

	private EducationDto cn;
	private EducationDto en;

	public EducationDto getCn() {
		return cn;
	}

	public void setCn(EducationDto cn) {
		this.cn = cn;
	}

	public EducationDto getEn() {
		return en;
	}

	public void setEn(EducationDto en) {
		this.en = en;
	}

}
