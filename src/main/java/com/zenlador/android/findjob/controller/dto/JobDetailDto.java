/*
 * Carries the details of one job posting as a plain mutable bean. Each private field is reached
 * only through its getter and setter, with no validation, defaults or conversion, so a field stays
 * null until something sets it. Values that look numeric or boolean, such as salary, coordinates
 * and state flags, are all kept as String. List getters hand back the stored list itself, so the
 * bean and its callers share those lists. Related postings are nested as JobModelsDto items and
 * the spokesperson list as CompanyRedDto items.
 */
package com.zenlador.android.findjob.controller.dto;

import java.util.List;

/**
 * Extends BaseDto and adds nothing beyond field access. Many fields share names with JobModelsDto
 * (id, jobTitle, salary, branch, latitude and more), but neither class copies values to the other.
 */
public class JobDetailDto extends BaseDto {
	private String id;
	private String jobTitle;
	/**
	 * Held as a list rather than one value. getWorkPlace returns this same object, so a caller
	 * that adds to or clears the returned list also changes this DTO.
	 */
	private List<String> workPlace;
	private String inviteNum;
	/**
	 * salary and salaryDisplay are independent strings. Nothing here derives the display form from
	 * the raw one, so setting one leaves the other as it was.
	 */
	private String salary;
	private String salaryDisplay;
	private String otherTreatment;
	private String comUrl;
	private String branch;
	private String parentComId;
	private List<String> degree;
	private String language;
	private String listenAble;
	private String writeAble;
	/**
	 * Coordinates are stored as text. A caller that needs numbers must parse them, for example
	 * Double.parseDouble("31.2"), and handle null or a NumberFormatException for non-numeric text.
	 */
	private String latitude;
	private String longitude;
	/**
	 * Kept as an uninterpreted String; this class does not tie it to whether latitude and
	 * longitude are set.
	 */
	private String displayMap;
	private String comAddress;
	private String jobShowState;
	private String sevenDaysIsApply;
	/**
	 * Uses the list-entry type JobModelsDto, so each similar job carries the lighter list fields
	 * rather than the full set held by this class.
	 */
	private List<JobModelsDto> simiarJobs;
	private List<CompanyRedDto> spokesperson;
	private String workExperence;
	private String jobDescribe;
	private String isPractice;
	private List<String> customComIndustry;
	private String jobType;
	private String whoJob;
	private String customComName;
	private String customComNature;
	private String customComSize;
	private String customComDesc;
	private String companySize;
	/**
	 * joinReason and jobTags are both string lists returned by reference, and both are null, not
	 * empty, until set.
	 */
	private List<String> joinReason;
	private List<String> jobTags; 
	
	
    public String getIsPractice() {
		return isPractice;
	}

	public void setIsPractice(String isPractice) {
		this.isPractice = isPractice;
	}

	public List<String> getCustomComIndustry() {
        return customComIndustry;
    }

    public void setCustomComIndustry(List<String> customComIndustry) {
        this.customComIndustry = customComIndustry;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getWhoJob() {
        return whoJob;
    }

    public void setWhoJob(String whoJob) {
        this.whoJob = whoJob;
    }

    public String getCustomComName() {
        return customComName;
    }

    public void setCustomComName(String customComName) {
        this.customComName = customComName;
    }

	//是否已收藏
	private String userSave;

	public String getCustomComNature() {
        return customComNature;
    }

    public void setCustomComNature(String customComNature) {
        this.customComNature = customComNature;
    }

    public String getCustomComSize() {
        return customComSize;
    }

    public void setCustomComSize(String customComSize) {
        this.customComSize = customComSize;
    }

    public String getCustomComDesc() {
        return customComDesc;
    }

    public void setCustomComDesc(String customComDesc) {
        this.customComDesc = customComDesc;
    }

    /**
     * Returns the stored text as is. No boolean or "1"/"0" mapping is done here, unlike
     * NotLoginImportResumeDto.getIsattachment.
     */
    public String getUserSave() {
		return userSave;
	}

	public void setUserSave(String userSave) {
		this.userSave = userSave;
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

	public List<String> getWorkPlace() {
		return workPlace;
	}

	public void setWorkPlace(List<String> workPlace) {
		this.workPlace = workPlace;
	}

	public String getInviteNum() {
		return inviteNum;
	}

	public void setInviteNum(String inviteNum) {
		this.inviteNum = inviteNum;
	}

	public String getSalary() {
		return salary;
	}

	public void setSalary(String salary) {
		this.salary = salary;
	}

	public String getSalaryDisplay() {
		return salaryDisplay;
	}

	public void setSalaryDisplay(String salaryDisplay) {
		this.salaryDisplay = salaryDisplay;
	}

	public String getOtherTreatment() {
		return otherTreatment;
	}

	public void setOtherTreatment(String otherTreatment) {
		this.otherTreatment = otherTreatment;
	}

	public String getComUrl() {
		return comUrl;
	}

	public void setComUrl(String comUrl) {
		this.comUrl = comUrl;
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
	

	public String getJobDescribe() {
		return jobDescribe;
	}

	public void setJobDescribe(String jobDescribe) {
		this.jobDescribe = jobDescribe;
	}

	public String getWorkExperence() {
		return workExperence;
	}

	public void setWorkExperence(String workExperence) {
		this.workExperence = workExperence;
	}

	public List<String> getDegree() {
		return degree;
	}

	public void setDegree(List<String> degree) {
		this.degree = degree;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getListenAble() {
		return listenAble;
	}

	public void setListenAble(String listenAble) {
		this.listenAble = listenAble;
	}

	public String getWriteAble() {
		return writeAble;
	}

	public void setWriteAble(String writeAble) {
		this.writeAble = writeAble;
	}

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

	public String getDisplayMap() {
		return displayMap;
	}

	public void setDisplayMap(String displayMap) {
		this.displayMap = displayMap;
	}

	public String getComAddress() {
		return comAddress;
	}

	public void setComAddress(String comAddress) {
		this.comAddress = comAddress;
	}

	public String getJobShowState() {
		return jobShowState;
	}

	public void setJobShowState(String jobShowState) {
		this.jobShowState = jobShowState;
	}

	public String getSevenDaysIsApply() {
		return sevenDaysIsApply;
	}

	public void setSevenDaysIsApply(String sevenDaysIsApply) {
		this.sevenDaysIsApply = sevenDaysIsApply;
	}
	
	public List<String> getJoinReason() {
		return joinReason;
	}

	public void setJoinReason(List<String> joinReason) {
		this.joinReason = joinReason;
	}

	public List<String> getJobTags() {
		return jobTags;
	}

	public void setJobTags(List<String> jobTags) {
		this.jobTags = jobTags;
	}

	/**
	 * Returns null when never set, so code that loops over similar jobs needs a null check before
	 * iterating.
	 */
	public List<JobModelsDto> getSimiarJobs() {
        return simiarJobs;
    }

    public void setSimiarJobs(List<JobModelsDto> simiarJobs) {
        this.simiarJobs = simiarJobs;
    }

    public String getCompanySize() {
		return companySize;
	}

	public void setCompanySize(String companySize) {
		this.companySize = companySize;
	}

	/**
	 * Same sharing rule as the other list getters: the returned list is the DTO's own, not a copy.
	 */
	public List<CompanyRedDto> getSpokesperson() {
		return spokesperson;
	}

	public void setSpokesperson(List<CompanyRedDto> spokesperson) {
		this.spokesperson = spokesperson;
	}
	

}
