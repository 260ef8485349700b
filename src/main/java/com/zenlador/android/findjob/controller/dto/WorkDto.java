/*
 * One work-history entry: a repeat id, the company and its industries, and the positions held
 * there as a list of JobDto. Lists are stored and returned by reference, so editing a returned
 * list edits this entry too.
 */
package com.zenlador.android.findjob.controller.dto;

import java.util.List;

/**
 * 工作经历
 */
public class WorkDto extends BaseDto {
	private String repeatId;//经历ID
	private String companyName;//公司名称
	private List<String> compayIndustries;//公司行业
	private List<JobDto> job;//职位列表

	public String getRepeatId() {
		return repeatId;
	}

	public void setRepeatId(String repeatId) {
		this.repeatId = repeatId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public List<String> getCompayIndustries() {
		return compayIndustries;
	}

	public void setCompayIndustries(List<String> compayIndustries) {
		this.compayIndustries = compayIndustries;
	}

	public List<JobDto> getJob() {
		return job;
	}

	public void setJob(List<JobDto> job) {
		this.job = job;
	}

}
