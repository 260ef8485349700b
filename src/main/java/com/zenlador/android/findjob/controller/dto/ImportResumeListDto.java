package com.zenlador.android.findjob.controller.dto;

/**
 * Serializable entry with title, resumeUrl, isAttachment and updateTime, all Strings. isAttachment
 * is text rather than a boolean, so readers compare its string value; no format is enforced for it
 * or for updateTime.
 */
public class ImportResumeListDto extends BaseDto {
	private String title;
	private String resumeUrl;
	private String isAttachment;
	private String updateTime;

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getIsAttachment() {
		return isAttachment;
	}

	public void setIsAttachment(String isAttachment) {
		this.isAttachment = isAttachment;
	}

	public String getResumeUrl() {
		return resumeUrl;
	}

	public void setResumeUrl(String resumeUrl) {
		this.resumeUrl = resumeUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
