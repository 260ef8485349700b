/*
 * Models one work-experience entry of a resume as nine ResumeFielChildDto slots. They cover the
 * employer, its industry, the job's time, title, profession, nature, salary and salary display
 * flag, and the description. Each slot is set and read on its own through plain accessors, every
 * slot defaults to null, and nothing ties the salary to its display flag.
 */
package com.zenlador.android.findjob.controller.dto;

public class ResumeWorkExperienceChildField extends BaseDto {

	private ResumeFielChildDto companyName;
	private ResumeFielChildDto compayIndustries;
	/**
	 * The job's time is a single slot, not separate start and end fields.
	 */
	private ResumeFielChildDto jobTime;
	private ResumeFielChildDto jobTitle;
	private ResumeFielChildDto jobProfessions;
	private ResumeFielChildDto jobNature;
	private ResumeFielChildDto salary;
	/**
	 * The salary display flag is a separate slot from salary, matching currentSalaryIsDisplay in
	 * ResumeTargetJobChildField.
	 */
	private ResumeFielChildDto salaryIsDisplay;
	private ResumeFielChildDto jobDescription;

	public ResumeFielChildDto getCompanyName() {
		return companyName;
	}

	public void setCompanyName(ResumeFielChildDto companyName) {
		this.companyName = companyName;
	}

	public ResumeFielChildDto getCompayIndustries() {
		return compayIndustries;
	}

	public void setCompayIndustries(ResumeFielChildDto compayIndustries) {
		this.compayIndustries = compayIndustries;
	}

	public ResumeFielChildDto getJobTime() {
		return jobTime;
	}

	public void setJobTime(ResumeFielChildDto jobTime) {
		this.jobTime = jobTime;
	}

	public ResumeFielChildDto getJobTitle() {
		return jobTitle;
	}

	public void setJobTitle(ResumeFielChildDto jobTitle) {
		this.jobTitle = jobTitle;
	}

	public ResumeFielChildDto getJobProfessions() {
		return jobProfessions;
	}

	public void setJobProfessions(ResumeFielChildDto jobProfessions) {
		this.jobProfessions = jobProfessions;
	}

	public ResumeFielChildDto getJobNature() {
		return jobNature;
	}

	public void setJobNature(ResumeFielChildDto jobNature) {
		this.jobNature = jobNature;
	}

	public ResumeFielChildDto getSalary() {
		return salary;
	}

	public void setSalary(ResumeFielChildDto salary) {
		this.salary = salary;
	}

	public ResumeFielChildDto getSalaryIsDisplay() {
		return salaryIsDisplay;
	}

	public void setSalaryIsDisplay(ResumeFielChildDto salaryIsDisplay) {
		this.salaryIsDisplay = salaryIsDisplay;
	}

	public ResumeFielChildDto getJobDescription() {
		return jobDescription;
	}

	public void setJobDescription(ResumeFielChildDto jobDescription) {
		this.jobDescription = jobDescription;
	}

	
}
