/*
 * Holds one resume attachment as three strings: an id plus two separate names, fileName for the
 * uploaded file and name for the attachment itself, with no link enforced between them.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 简历附件文件
 */
public class FileDto extends BaseDto {
	private String fileId;//文件ID
	private String fileName;//上传文件的文件名
	private String name;//附件的文件名

	public String getFileId() {
		return fileId;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
