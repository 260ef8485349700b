/*
 * Wraps the single uploadFile slot, a ResumeFielChildDto that starts null and is stored and
 * returned by reference.
 */
package com.zenlador.android.findjob.controller.dto;

// 简历附件区块

public class ResumeUploadChildField extends BaseDto {
	private ResumeFielChildDto uploadFile;

	public ResumeFielChildDto getUploadFile() {
		return uploadFile;
	}

	public void setUploadFile(ResumeFielChildDto uploadFile) {
		this.uploadFile = uploadFile;
	}


}
