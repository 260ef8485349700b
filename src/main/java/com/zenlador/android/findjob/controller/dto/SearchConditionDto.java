/*
 * Collects every job search filter in one object: free-text terms, multi-valued lists for place,
 * category, industry, degree, company nature and posting time, single-valued strings for
 * experience, salary and size, and an optional circle around a point. Unset filters stay null, so
 * a caller can tell a filter never set from one set to an empty list.
 */
package com.zenlador.android.findjob.controller.dto;

import java.util.List;

/**
 * 职位查询条件
 */
public class SearchConditionDto extends BaseDto {
	private String keyword;//关键字
	private String jobTitle;//职位名称
	private String comName;//公司名称
	/**
	 * Lists are kept by reference; changing a list after passing it to setWorkPlace or another
	 * list setter changes the conditions held here.
	 */
	private List<String> workPlace;//工作地点
	private List<String> jobCategory;//职位类别
	private List<String> companyIndustry;//公司行业
	private String workExperenceFlag;//工作经验
	private List<String> degree;//学历
	private String salaryFlag;//薪资
	/**
	 * Held apart from salaryFlag; neither value is checked against the other here.
	 */
	private String salarydisplay;//薪资面议
	private List<String> companyNature;//公司性质
	private String companySize;//公司规模
	/**
	 * freshTime and freshTimeCode are separate fields; setting one never updates the other.
	 */
	private List<String> freshTime;//发布时间
	private String freshTimeCode;//发布时间代码
	/**
	 * Boxed Double rather than double, so latitude, longitude and range can be null when no
	 * location filter is set; unboxing a null one into a double throws NullPointerException.
	 */
	private Double latitude;//纬度
	private Double longitude;//经度
	private Double range;//范围

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getJobTitle() {
		return jobTitle;
	}

	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}

	public String getComName() {
		return comName;
	}

	public void setComName(String comName) {
		this.comName = comName;
	}

	public List<String> getWorkPlace() {
		return workPlace;
	}

	public void setWorkPlace(List<String> workPlace) {
		this.workPlace = workPlace;
	}

	public List<String> getJobCategory() {
		return jobCategory;
	}

	public void setJobCategory(List<String> jobCategory) {
		this.jobCategory = jobCategory;
	}

	public List<String> getCompanyIndustry() {
		return companyIndustry;
	}

	public void setCompanyIndustry(List<String> companyIndustry) {
		this.companyIndustry = companyIndustry;
	}

	public String getWorkExperenceFlag() {
		return workExperenceFlag;
	}

	public void setWorkExperenceFlag(String workExperenceFlag) {
		this.workExperenceFlag = workExperenceFlag;
	}

	public List<String> getDegree() {
		return degree;
	}

	public void setDegree(List<String> degree) {
		this.degree = degree;
	}

	public String getSalaryFlag() {
		return salaryFlag;
	}

	public void setSalaryFlag(String salaryFlag) {
		this.salaryFlag = salaryFlag;
	}

	public String getSalarydisplay() {
		return salarydisplay;
	}

	public void setSalarydisplay(String salarydisplay) {
		this.salarydisplay = salarydisplay;
	}

	public List<String> getCompanyNature() {
		return companyNature;
	}

	public void setCompanyNature(List<String> companyNature) {
		this.companyNature = companyNature;
	}

	public String getCompanySize() {
		return companySize;
	}

	public void setCompanySize(String companySize) {
		this.companySize = companySize;
	}

	public List<String> getFreshTime() {
		return freshTime;
	}

	public void setFreshTime(List<String> freshTime) {
		this.freshTime = freshTime;
	}

	public String getFreshTimeCode() {
		return freshTimeCode;
	}

	public void setFreshTimeCode(String freshTimeCode) {
		this.freshTimeCode = freshTimeCode;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public Double getRange() {
		return range;
	}

	public void setRange(Double range) {
		this.range = range;
	}

}
