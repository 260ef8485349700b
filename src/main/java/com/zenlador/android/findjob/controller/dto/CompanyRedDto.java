/*
 * Describes one company spokesperson listed in CompanyDetailDto: a name, a job title and a
 * photoId, all strings.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 公司红人
 */
public class CompanyRedDto extends BaseDto {
	private String name;//姓名
	private String jobTitle;//职位
	/**
	 * Holds a photo reference as text, not image data.
	 */
	private String photoId;//头像地址

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getJobTitle() {
		return jobTitle;
	}

	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

	public String getPhotoId() {
		return photoId;
	}

	public void setPhotoId(String photoId) {
		this.photoId = photoId;
	}

}
