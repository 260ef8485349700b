/*
 * Holds a pasted resume: the raw text content and the completion status of that section, both as
 * strings.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 粘贴简历
 */
public class ResumePastDto extends BaseDto {
	private String content;//简历内容
	private String completeStatus;//完成状态

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCompleteStatus() {
		return completeStatus;
	}

	public void setCompleteStatus(String completeStatus) {
		this.completeStatus = completeStatus;
	}

}
