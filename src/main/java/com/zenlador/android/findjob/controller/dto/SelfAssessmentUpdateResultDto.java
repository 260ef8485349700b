/*
 * Pairs two SelfAssDto objects in the fields cn and en. Each is set and read on its own, and
 * either may stay null.
 */
package com.zenlador.android.findjob.controller.dto;

public class SelfAssessmentUpdateResultDto extends BaseDto {

	private SelfAssDto cn;
	private SelfAssDto en;

	public SelfAssDto getCn() {
		return cn;
	}

	public void setCn(SelfAssDto cn) {
		this.cn = cn;
	}

	public SelfAssDto getEn() {
		return en;
	}

	public void setEn(SelfAssDto en) {
		this.en = en;
	}

}
