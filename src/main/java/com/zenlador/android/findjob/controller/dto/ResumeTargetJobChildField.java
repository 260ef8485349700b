/*
 * Describes the target-job section of a resume as thirteen ResumeFielChildDto slots. They split
 * between the current position (industries, professions, title, salary) and the wanted one (job
 * type, industries, professions, city, salary, start time, keywords). Each slot is an independent
 * reference with a plain getter and setter. Nothing here validates values, links the current and
 * target groups, or fills defaults, so unset slots read back as null.
 */
package com.zenlador.android.findjob.controller.dto;

public class ResumeTargetJobChildField extends BaseDto{
	/**
	 * Unlike TargetJob, which keeps industries and professions as string lists, each item here is
	 * one ResumeFielChildDto reference rather than a list, and this includes the plural-named
	 * items.
	 */
	private ResumeFielChildDto currentIndustries;
	private ResumeFielChildDto currentProfessions;
	private ResumeFielChildDto currentJobTitle;
	private ResumeFielChildDto currentSalary;
	/**
	 * The display flag for the current salary is a separate slot from currentSalary, so changing
	 * one leaves the other as it was.
	 */
	private ResumeFielChildDto currentSalaryIsDisplay;
	private ResumeFielChildDto targetJobType;
	private ResumeFielChildDto targetJobIndustries;
	private ResumeFielChildDto targetJobProfessions;
	private ResumeFielChildDto targetJobCity;
	private ResumeFielChildDto targetSalary;
	/**
	 * Negotiability sits beside targetSalary rather than inside it, so a reader must read both
	 * slots to get the whole target-salary item.
	 */
	private ResumeFielChildDto targetSalaryNegotiable;
	private ResumeFielChildDto onBoardTime;
	private ResumeFielChildDto keyWords;
	public ResumeFielChildDto getCurrentIndustries() {
		return currentIndustries;
	}
	public void setCurrentIndustries(ResumeFielChildDto currentIndustries) {
		this.currentIndustries = currentIndustries;
	}
	public ResumeFielChildDto getCurrentProfessions() {
		return currentProfessions;
	}
	public void setCurrentProfessions(ResumeFielChildDto currentProfessions) {
		this.currentProfessions = currentProfessions;
	}
	public ResumeFielChildDto getCurrentJobTitle() {
		return currentJobTitle;
	}
	public void setCurrentJobTitle(ResumeFielChildDto currentJobTitle) {
		this.currentJobTitle = currentJobTitle;
	}
	public ResumeFielChildDto getCurrentSalary() {
		return currentSalary;
	}
	public void setCurrentSalary(ResumeFielChildDto currentSalary) {
		this.currentSalary = currentSalary;
	}
	public ResumeFielChildDto getCurrentSalaryIsDisplay() {
		return currentSalaryIsDisplay;
	}
	public void setCurrentSalaryIsDisplay(
			ResumeFielChildDto currentSalaryIsDisplay) {
		this.currentSalaryIsDisplay = currentSalaryIsDisplay;
	}
	public ResumeFielChildDto getTargetJobType() {
		return targetJobType;
	}
	public void setTargetJobType(ResumeFielChildDto targetJobType) {
		this.targetJobType = targetJobType;
	}
	public ResumeFielChildDto getTargetJobIndustries() {
		return targetJobIndustries;
	}
	public void setTargetJobIndustries(ResumeFielChildDto targetJobIndustries) {
		this.targetJobIndustries = targetJobIndustries;
	}
	public ResumeFielChildDto getTargetJobProfessions() {
		return targetJobProfessions;
	}
	public void setTargetJobProfessions(ResumeFielChildDto targetJobProfessions) {
		this.targetJobProfessions = targetJobProfessions;
	}
	public ResumeFielChildDto getTargetJobCity() {
		return targetJobCity;
	}
	public void setTargetJobCity(ResumeFielChildDto targetJobCity) {
		this.targetJobCity = targetJobCity;
	}
	public ResumeFielChildDto getTargetSalary() {
		return targetSalary;
	}
	public void setTargetSalary(ResumeFielChildDto targetSalary) {
		this.targetSalary = targetSalary;
	}
	public ResumeFielChildDto getTargetSalaryNegotiable() {
		return targetSalaryNegotiable;
	}
	public void setTargetSalaryNegotiable(
			ResumeFielChildDto targetSalaryNegotiable) {
		this.targetSalaryNegotiable = targetSalaryNegotiable;
	}
	public ResumeFielChildDto getOnBoardTime() {
		return onBoardTime;
	}
	public void setOnBoardTime(ResumeFielChildDto onBoardTime) {
		this.onBoardTime = onBoardTime;
	}
	public ResumeFielChildDto getKeyWords() {
		return keyWords;
	}
	public void setKeyWords(ResumeFielChildDto keyWords) {
		this.keyWords = keyWords;
	}
	
	
}
