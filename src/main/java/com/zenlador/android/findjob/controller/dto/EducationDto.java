/*
 * Serializable holder for a completion status and a list of EducationDetailDto entries. The setter
 * keeps the caller's list reference and does not copy it.
 */
package com.zenlador.android.findjob.controller.dto;

import java.util.List;

public class EducationDto extends BaseDto{
	private String completeStatus;   //教育背景完成状态
	private List<EducationDetailDto> education; //教育背景

	public String getCompleteStatus() {
		return completeStatus;
	}

	public void setCompleteStatus(String completeStatus) {
		this.completeStatus = completeStatus;
	}

	public List<EducationDetailDto> getEducation() {
		return education;
	}

	public void setEducation(List<EducationDetailDto> education) {
		this.education = education;
	}

}
