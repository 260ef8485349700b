/*
 * Describes one position held inside a work-history entry; WorkDto keeps a list of these under a
 * single company. Every value except the category list is a String, so salary, nature and dates
 * are carried as whatever text they arrive as, with no parsing or validation here.
 */
package com.zenlador.android.findjob.controller.dto;

import java.util.List;

/**
 * 工作经历中的一段职位
 */
public class JobDto extends BaseDto {
	private String jobTitle;//职位名称
	private List<String> jobProfessions;//职位类别
	/**
	 * Start and end share one string, so code that needs either part must split it itself.
	 */
	private String jobTime;//在职时间，开始/结束
	private String jobNature;//工作性质
	private String salary;//薪资
	private String salaryType;//薪资类型
	/**
	 * A String rather than a boolean, so callers must compare its text instead of testing it
	 * directly.
	 */
	private String salaryIsDisplay;//薪资是否显示
	private String jobDescription;//工作描述

	public String getJobTitle() {
		return jobTitle;
	}

	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

	/**
	 * Returns the stored list itself, so edits through it change this object; null until a list is
	 * set.
	 */
	public List<String> getJobProfessions() {
		return jobProfessions;
	}

	public void setJobProfessions(List<String> jobProfessions) {
		this.jobProfessions = jobProfessions;
	}

	public String getJobTime() {
		return jobTime;
	}

	public void setJobTime(String jobTime) {
		this.jobTime = jobTime;
	}

	public String getJobNature() {
		return jobNature;
	}

	public void setJobNature(String jobNature) {
		this.jobNature = jobNature;
	}

	public String getSalary() {
		return salary;
	}

	public void setSalary(String salary) {
		this.salary = salary;
	}

	public String getSalaryType() {
		return salaryType;
	}

	public void setSalaryType(String salaryType) {
		this.salaryType = salaryType;
	}

	public String getSalaryIsDisplay() {
		return salaryIsDisplay;
	}

	public void setSalaryIsDisplay(String salaryIsDisplay) {
		this.salaryIsDisplay = salaryIsDisplay;
	}

	public String getJobDescription() {
		return jobDescription;
	}

	public void setJobDescription(String jobDescription) {
		this.jobDescription = jobDescription;
	}

}
