/*
 * Carries the target-job section as concrete values. Multi-choice items such as industries,
 * professions, job types and cities are lists of strings. Title, salaries, salary types, flags,
 * start time, keywords and completeStatus are single strings. Every value, including the flags, is
 * a String or List<String>, so callers compare text rather than booleans or numbers, and unset
 * fields are null. toString renders every field in declaration order.
 */
package com.zenlador.android.findjob.controller.dto;

import java.util.List;

//求职意向
public class TargetJob extends BaseDto {
	 /**
	  * Lists are stored by reference without copying, so a list passed to a setter or returned by
	  * a getter stays shared with this object. A null list and an empty list are kept distinct.
	  */
	 private List<String> currentIndustries;
	 private List<String> currentProfessions;
	 private String currentJobTitle;
	 /**
	  * Each salary is paired with its own type string (currentSalaryType, targetSalaryType).
	  * Setters change one field at a time, so callers must keep each pair consistent themselves.
	  */
	 private String currentSalary;
	 private String currentSalaryType;
	 private String currentSalaryIsDisplay;
	 private List<String> targetJobType;
	 private List<String> targetJobIndustries;
	 private List<String> targetJobProfessions;
	 private List<String> targetJobCity;
	 private String targetSalary;
	 private String targetSalaryType;
	 private String targetSalaryNegotiable;
	 private String onBoardTime;
	 private String keyWords;
	 private String completeStatus;
	public List<String> getCurrentIndustries() {
		return currentIndustries;
	}
	public void setCurrentIndustries(List<String> currentIndustries) {
		this.currentIndustries = currentIndustries;
	}
	public List<String> getCurrentProfessions() {
		return currentProfessions;
	}
	public void setCurrentProfessions(List<String> currentProfessions) {
		this.currentProfessions = currentProfessions;
	}
	public String getCurrentJobTitle() {
		return currentJobTitle;
	}
	public void setCurrentJobTitle(String currentJobTitle) {
		this.currentJobTitle = currentJobTitle;
	}
	public String getCurrentSalary() {
		return currentSalary;
	}
	public void setCurrentSalary(String currentSalary) {
		this.currentSalary = currentSalary;
	}
	public String getCurrentSalaryType() {
		return currentSalaryType;
	}
	public void setCurrentSalaryType(String currentSalaryType) {
		this.currentSalaryType = currentSalaryType;
	}
	public String getCurrentSalaryIsDisplay() {
		return currentSalaryIsDisplay;
	}
	public void setCurrentSalaryIsDisplay(String currentSalaryIsDisplay) {
		this.currentSalaryIsDisplay = currentSalaryIsDisplay;
	}
	public List<String> getTargetJobType() {
		return targetJobType;
	}
	public void setTargetJobType(List<String> targetJobType) {
		this.targetJobType = targetJobType;
	}
	public List<String> getTargetJobIndustries() {
		return targetJobIndustries;
	}
	public void setTargetJobIndustries(List<String> targetJobIndustries) {
		this.targetJobIndustries = targetJobIndustries;
	}
	public List<String> getTargetJobProfessions() {
		return targetJobProfessions;
	}
	public void setTargetJobProfessions(List<String> targetJobProfessions) {
		this.targetJobProfessions = targetJobProfessions;
	}
	public List<String> getTargetJobCity() {
		return targetJobCity;
	}
	public void setTargetJobCity(List<String> targetJobCity) {
		this.targetJobCity = targetJobCity;
	}
	public String getTargetSalary() {
		return targetSalary;
	}
	public void setTargetSalary(String targetSalary) {
		this.targetSalary = targetSalary;
	}
	public String getTargetSalaryType() {
		return targetSalaryType;
	}
	public void setTargetSalaryType(String targetSalaryType) {
		this.targetSalaryType = targetSalaryType;
	}
	public String getTargetSalaryNegotiable() {
		return targetSalaryNegotiable;
	}
	public void setTargetSalaryNegotiable(String targetSalaryNegotiable) {
		this.targetSalaryNegotiable = targetSalaryNegotiable;
	}
	public String getOnBoardTime() {
		return onBoardTime;
	}
	public void setOnBoardTime(String onBoardTime) {
		this.onBoardTime = onBoardTime;
	}
	public String getKeyWords() {
		return keyWords;
	}
	public void setKeyWords(String keyWords) {
		this.keyWords = keyWords;
	}
	public String getCompleteStatus() {
		return completeStatus;
	}
	public void setCompleteStatus(String completeStatus) {
		this.completeStatus = completeStatus;
	}
	/**
	 * Builds the text by plain string concatenation, so null fields appear as null and lists use
	 * their own toString. For example, a currentIndustries ArrayList holding IT and Finance, with
	 * currentProfessions and currentJobTitle unset, gives a string starting TargetJob
	 * [currentIndustries=[IT, Finance], currentProfessions=null, currentJobTitle=null.
	 */
	@Override
	public String toString() {
		return "TargetJob [currentIndustries=" + currentIndustries
				+ ", currentProfessions=" + currentProfessions
				+ ", currentJobTitle=" + currentJobTitle + ", currentSalary="
				+ currentSalary + ", currentSalaryType=" + currentSalaryType
				+ ", currentSalaryIsDisplay=" + currentSalaryIsDisplay
				+ ", targetJobType=" + targetJobType
				+ ", targetJobIndustries=" + targetJobIndustries
				+ ", targetJobProfessions=" + targetJobProfessions
				+ ", targetJobCity=" + targetJobCity + ", targetSalary="
				+ targetSalary + ", targetSalaryType=" + targetSalaryType
				+ ", targetSalaryNegotiable=" + targetSalaryNegotiable
				+ ", onBoardTime=" + onBoardTime + ", keyWords=" + keyWords
				+ ", completeStatus=" + completeStatus + "]";
	}
	 
}
