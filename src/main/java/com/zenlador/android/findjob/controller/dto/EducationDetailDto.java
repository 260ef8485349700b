/*
 * Holds one education entry as plain strings, from school and degree to class rank and
 * description. EducationListAdapter reads schoolName and period from it. It shows a placeholder
 * for an empty school name and splits period on "/" into start and end.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 教育经历
 */
public class EducationDetailDto extends BaseDto {
	private String repeatId;//经历ID
	private String schoolName;//学校名称
	/**
	 * Flags such as seriesIncurs and isStudentCadre are strings, so they are compared as text, not
	 * as booleans.
	 */
	private String seriesIncurs;//是否统招学历
	private String degree;//学历
	private String majorCategory;//专业大类
	private String majorName;//专业名称
	/**
	 * Expected as "start/end", e.g. "2010-09/2014-06". A value without "/" is shown whole, and an
	 * empty value hides the date row.
	 */
	private String period;//在校时间
	/**
	 * Class size and rank are strings as well, so code doing arithmetic on them must parse them
	 * first.
	 */
	private String classMember;//班级人数
	private String classRank;//排名
	private String isStudentCadre;//学生干部
	private String description;//教育描述
	private String addTime;//添加时间

	public String getRepeatId() {
		return repeatId;
	}

	public void setRepeatId(String repeatId) {
		this.repeatId = repeatId;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public String getSeriesIncurs() {
		return seriesIncurs;
	}

	public void setSeriesIncurs(String seriesIncurs) {
		this.seriesIncurs = seriesIncurs;
	}

	public String getDegree() {
		return degree;
	}

	public void setDegree(String degree) {
		this.degree = degree;
	}

	public String getMajorCategory() {
		return majorCategory;
	}

	public void setMajorCategory(String majorCategory) {
		this.majorCategory = majorCategory;
	}

	public String getMajorName() {
		return majorName;
	}

	public void setMajorName(String majorName) {
		this.majorName = majorName;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getClassMember() {
		return classMember;
	}

	public void setClassMember(String classMember) {
		this.classMember = classMember;
	}

	public String getClassRank() {
		return classRank;
	}

	public void setClassRank(String classRank) {
		this.classRank = classRank;
	}

	public String getIsStudentCadre() {
		return isStudentCadre;
	}

	public void setIsStudentCadre(String isStudentCadre) {
		this.isStudentCadre = isStudentCadre;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

}
