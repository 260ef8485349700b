/*
 * Describes one job as an entry in a list, holding job, company, location and time fields in a
 * mutable bean with only getters and setters. The same type is nested in JobDetailDto for similar
 * jobs and in JobRecommendResultDto for a result page, so changing its fields affects both.
 * Several facts are held twice, once in a base field and once in a separate ...Name field (degree
 * and degreeName, companyIndustry and companyIndustryName, workExperence and workExperenceName).
 * Nothing here keeps each pair consistent. Field declarations are scattered between methods; Java
 * gives this order no meaning.
 */
package com.zenlador.android.findjob.controller.dto;

import java.util.List;

/**
 * Extends BaseDto and adds no behavior of its own. A field added here appears in every list that
 * nests this type.
 */
public class JobModelsDto extends BaseDto {
	/**
	 * All time values are plain text with no format enforced. Sorting or comparing them requires
	 * the caller to parse them first.
	 */
	private String applyDate;
	private String applyJobAddTime;
	private String saveJobAddTime;
	private String freshTime;
	/**
	 * This accessor sits before the remaining field declarations. Member order in a Java class
	 * does not affect behavior, so members can be regrouped safely.
	 */
	public String getFreshTime() {
		return freshTime;
	}
	public void setFreshTime(String freshTime) {
		this.freshTime = freshTime;
	}

	private String showTime;


	private String comId;
	private String comName;
	/**
	 * id and saveId are separate fields. Setting either one never fills in the other.
	 */
	private String saveId;//收藏Id
	private String id;//职位Id
	private String comUrl;//公司logo
	private String jobTitle;//职位标题
	private String salaryDisplay;//显示薪酬
	/**
	 * The list form of the work place. workPlaceName below is a separate String, and writing one
	 * does not update the other.
	 */
	private List<String> workPlace;//实习、校招工作地点
	private List<String> degree;//社招学历要求
	/**
	 * A single-string counterpart to the workPlace list. The two can disagree if only one is set.
	 */
	private String workPlaceName;
	private List<String> companyIndustry;//公司行业
	private String companyIndustryName;//公司行业名称
	private String companyNature;//公司性质
	private String companyNatureName;//公司性质名称
	private String companySizeName;//公司规模名称

	private String customComName;
	private String companyInfo;
	/**
	 * companyInfo and jobInfo are free text strings with no structure imposed by this class.
	 */
	private String jobInfo;
	private String companySize;
	private String jobShowState;
	private String degreeName;//学历名称
	private String workExperenceName;//经验要求名称
	
	public String getApplyDate() {
		return applyDate;
	}
	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}
	
	public String getApplyJobAddTime() {
		return applyJobAddTime;
	}
	public void setApplyJobAddTime(String applyJobAddTime) {
		this.applyJobAddTime = applyJobAddTime;
	}
	
	public String getSaveJobAddTime() {
		return saveJobAddTime;
	}
	public void setSaveJobAddTime(String saveJobAddTime) {
		this.saveJobAddTime = saveJobAddTime;
	}
	
	public String getShowTime() {
		return showTime;
	}
	public void setShowTime(String showTime) {
		this.showTime = showTime;
	}
	
	public String getComUrl() {
		return comUrl;
	}
	public void setComUrl(String comUrl) {
		this.comUrl = comUrl;
	}
	
	/**
	 * Declared here, but its accessors appear much further down. Declaration position has no
	 * effect on how the field is initialised or used.
	 */
	private String workExperence;
	public String getWorkPlaceName() {
		return workPlaceName;
	}
	public void setWorkPlaceName(String workPlaceName) {
		this.workPlaceName = workPlaceName;
	}
	public String getCompanySize() {
		return companySize;
	}
	public void setCompanySize(String companySize) {
		this.companySize = companySize;
	}
	public String getCompanyNature() {
		return companyNature;
	}
	public void setCompanyNature(String companyNature) {
		this.companyNature = companyNature;
	}
	public String getCustomComName() {
		return customComName;
	}
	public void setCustomComName(String customComName) {
		this.customComName = customComName;
	}
	public String getCompanyInfo() {
		return companyInfo;
	}
	public void setCompanyInfo(String companyInfo) {
		this.companyInfo = companyInfo;
	}
	public String getJobInfo() {
		return jobInfo;
	}
	public void setJobInfo(String jobInfo) {
		this.jobInfo = jobInfo;
	}
	public String getSaveId() {
		return saveId;
	}
	public void setSaveId(String saveId) {
		this.saveId = saveId;
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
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
	
	/**
	 * Another time value kept as text, separate from freshTime and showTime. None of these is
	 * computed from another.
	 */
	private String lastPubTime;

	public String getLastPubTime() {
		return lastPubTime;
	}
	public void setLastPubTime(String lastPubTime) {
		this.lastPubTime = lastPubTime;
	}
	
	private String customComSize;
	private String customComNature;
	
	public String getCustomComSize() {
		return customComSize;
	}
	public void setCustomComSize(String customComSize) {
		this.customComSize = customComSize;
	}
	
	public String getCustomComNature() {
		return customComNature;
	}
	public void setCustomComNature(String customComNature) {
		this.customComNature = customComNature;
	}
	
	public String getWorkExperence() {
		return workExperence;
	}
	public void setWorkExperence(String workExperence) {
		this.workExperence = workExperence;
	}
	
	private String salary;
	public String getSalary() {
		return salary;
	}
	public void setSalary(String salary) {
		this.salary = salary;
	}
	/**
	 * The getter returns this list itself, not a copy, and returns null until setTopImage is
	 * called.
	 */
	private List<String> topImage;
	public List<String> getTopImage() {
		return topImage;
	}
	public void setTopImage(List<String> topImage) {
		this.topImage = topImage;
	}
	
	/**
	 * This location and branch group mirrors the same-named fields in JobDetailDto. Values are
	 * never carried over between the two types by this code.
	 */
	private String latitude;
	private String longitude;
	private String branch;
	private String parentComId;
	private String displayMap;
	
	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public String getBranch() {
		return branch;
	}
	public void setBranch(String branch) {
		this.branch = branch;
	}
	public String getParentComId() {
		return parentComId;
	}
	public void setParentComId(String parentComId) {
		this.parentComId = parentComId;
	}
	public String getSalaryDisplay() {
		return salaryDisplay;
	}
	public void setSalaryDisplay(String salaryDisplay) {
		this.salaryDisplay = salaryDisplay;
	}
	public String getDisplayMap() {
		return displayMap;
	}
	public void setDisplayMap(String displayMap) {
		this.displayMap = displayMap;
	}
	
	/**
	 * Returns the live list, or null if never set. Edits made through the returned reference show
	 * up in this object.
	 */
	public List<String> getWorkPlace() {
		return workPlace;
	}
	public void setWorkPlace(List<String> workPlace) {
		this.workPlace = workPlace;
	}
	public List<String> getDegree() {
		return degree;
	}
	public void setDegree(List<String> degree) {
		this.degree = degree;
	}
	public List<String> getCompanyIndustry() {
		return companyIndustry;
	}
	public void setCompanyIndustry(List<String> companyIndustry) {
		this.companyIndustry = companyIndustry;
	}
	public String getJobShowState() {
		return jobShowState;
	}
	public void setJobShowState(String jobShowState) {
		this.jobShowState = jobShowState;
	}
	public String getCompanyIndustryName() {
		return companyIndustryName;
	}
	public void setCompanyIndustryName(String companyIndustryName) {
		this.companyIndustryName = companyIndustryName;
	}
	public String getCompanyNatureName() {
		return companyNatureName;
	}
	public void setCompanyNatureName(String companyNatureName) {
		this.companyNatureName = companyNatureName;
	}
	public String getCompanySizeName() {
		return companySizeName;
	}
	public void setCompanySizeName(String companySizeName) {
		this.companySizeName = companySizeName;
	}
	public String getDegreeName() {
		return degreeName;
	}
	public void setDegreeName(String degreeName) {
		this.degreeName = degreeName;
	}
	public String getWorkExperenceName() {
		return workExperenceName;
	}
	public void setWorkExperenceName(String workExperenceName) {
		this.workExperenceName = workExperenceName;
	}
	
	/**
	 * comId is independent of comName and customComName; setting one leaves the others unchanged.
	 */
	public String getComId() {
		return comId;
	}
	public void setComId(String comId) {
		this.comId = comId;
	}
	
}
