/*
 * Summarises the latest work-history entry: company, job title and the start/end text, plus
 * endTime as an int. endTime is not derived from jobTime here, and reads 0 if never set.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 最近的一段工作经历
 */
public class WorkExpSortDto extends BaseDto {
	private String companyName;//公司名称
	private String jobTitle;//职位名称
	private String jobTime;//在职时间，开始/结束
	private int endTime;//结束时间

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getJobTitle() {
		return jobTitle;
	}

	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

	public String getJobTime() {
		return jobTime;
	}

	public void setJobTime(String jobTime) {
		this.jobTime = jobTime;
	}

	public int getEndTime() {
		return endTime;
	}

	public void setEndTime(int endTime) {
		this.endTime = endTime;
	}

}
