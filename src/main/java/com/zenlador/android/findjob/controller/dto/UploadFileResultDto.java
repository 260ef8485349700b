/*
 * Carries the id of an uploaded file, kept as a String.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 上传文件的结果
 */
public class UploadFileResultDto extends BaseDto {
	private String id;//文件ID

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
