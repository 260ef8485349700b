/*
 * Carries the id and name of a resume produced by an import; both are plain strings, stored and
 * returned as given without checks.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 导入简历的结果
 */
public class ImportResumeResultDto extends BaseDto {
	private String resumeId;//简历ID
	private String resumename;//简历名称

	public String getResumeId() {
		return resumeId;
	}

	public void setResumeId(String resumeId) {
		this.resumeId = resumeId;
	}

	public String getResumename() {
		return resumename;
	}

	public void setResumename(String resumename) {
		this.resumename = resumename;
	}

}
