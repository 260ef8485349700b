/*
 * Pairs two WorkExpDto objects in the fields cn and en. Each is independent, stored by reference
 * and null until set.
 */
package com.zenlador.android.findjob.controller.dto;

public class WorkExperienceUpdateResultDto extends BaseDto {

	private WorkExpDto cn;
	private WorkExpDto en;

	public WorkExpDto getCn() {
		return cn;
	}

	public void setCn(WorkExpDto cn) {
		this.cn = cn;
	}

	public WorkExpDto getEn() {
		return en;
	}

	public void setEn(WorkExpDto en) {
		this.en = en;
	}

}
