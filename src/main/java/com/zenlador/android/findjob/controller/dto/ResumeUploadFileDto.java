/*
 * Carries a completion status string, an email string and a list of FileDto entries. The list is
 * stored and returned as the same object, so adding to the returned list changes this DTO. The
 * list is null until setUploadGridfs runs.
 */
package com.zenlador.android.findjob.controller.dto;

import java.util.List;

//简历附件
public class ResumeUploadFileDto extends BaseDto{
	private String completeStatus;
	private String uploadEmail;
	private List<FileDto> uploadGridfs;
	public String getCompleteStatus() {
		return completeStatus;
	}
	public void setCompleteStatus(String completeStatus) {
		this.completeStatus = completeStatus;
	}
	public String getUploadEmail() {
		return uploadEmail;
	}
	public void setUploadEmail(String uploadEmail) {
		this.uploadEmail = uploadEmail;
	}
	public List<FileDto> getUploadGridfs() {
		return uploadGridfs;
	}
	public void setUploadGridfs(List<FileDto> uploadGridfs) {
		this.uploadGridfs = uploadGridfs;
	}
	
}
