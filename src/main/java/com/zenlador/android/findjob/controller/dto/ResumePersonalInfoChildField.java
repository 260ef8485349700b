/*
 * Groups the personal-information section of a resume as fourteen ResumeFielChildDto slots, one
 * for each item such as name, contact numbers, email and photo, each reached through a plain
 * getter and setter pair. The slots are independent. Every field starts null and stays null until
 * its setter runs, and no method here checks, fills or derives one slot from another.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * Extends BaseDto, so whatever BaseDto declares travels with these slots. No constructor is
 * declared, so only the implicit no-argument one exists.
 */
public class ResumePersonalInfoChildField extends BaseDto{
	private ResumeFielChildDto name;
	private ResumeFielChildDto sex;
	private ResumeFielChildDto birthday;
	private ResumeFielChildDto residenceCity;
	private ResumeFielChildDto startWorkTime;
	private ResumeFielChildDto degree;
	private ResumeFielChildDto sourceRegion;
	/**
	 * Mobile and telephone are separate slots, so setting one leaves the other untouched.
	 */
	private ResumeFielChildDto mobile;
	private ResumeFielChildDto telephone;
	private ResumeFielChildDto email;
	private ResumeFielChildDto careerStatus;
	private ResumeFielChildDto qq;
	private ResumeFielChildDto homePage;
	/**
	 * The photo is held the same way as the text items, as a ResumeFielChildDto reference.
	 */
	private ResumeFielChildDto photo;
	/**
	 * Getters return the stored reference itself, so changes made through a returned
	 * ResumeFielChildDto are also seen by this object.
	 */
	public ResumeFielChildDto getName() {
		return name;
	}
	public void setName(ResumeFielChildDto name) {
		this.name = name;
	}
	public ResumeFielChildDto getSex() {
		return sex;
	}
	public void setSex(ResumeFielChildDto sex) {
		this.sex = sex;
	}
	public ResumeFielChildDto getBirthday() {
		return birthday;
	}
	public void setBirthday(ResumeFielChildDto birthday) {
		this.birthday = birthday;
	}
	public ResumeFielChildDto getResidenceCity() {
		return residenceCity;
	}
	public void setResidenceCity(ResumeFielChildDto residenceCity) {
		this.residenceCity = residenceCity;
	}
	public ResumeFielChildDto getStartWorkTime() {
		return startWorkTime;
	}
	public void setStartWorkTime(ResumeFielChildDto startWorkTime) {
		this.startWorkTime = startWorkTime;
	}
	public ResumeFielChildDto getDegree() {
		return degree;
	}
	public void setDegree(ResumeFielChildDto degree) {
		this.degree = degree;
	}
	public ResumeFielChildDto getSourceRegion() {
		return sourceRegion;
	}
	public void setSourceRegion(ResumeFielChildDto sourceRegion) {
		this.sourceRegion = sourceRegion;
	}
	public ResumeFielChildDto getMobile() {
		return mobile;
	}
	public void setMobile(ResumeFielChildDto mobile) {
		this.mobile = mobile;
	}
	public ResumeFielChildDto getTelephone() {
		return telephone;
	}
	public void setTelephone(ResumeFielChildDto telephone) {
		this.telephone = telephone;
	}
	public ResumeFielChildDto getEmail() {
		return email;
	}
	public void setEmail(ResumeFielChildDto email) {
		this.email = email;
	}
	public ResumeFielChildDto getCareerStatus() {
		return careerStatus;
	}
	public void setCareerStatus(ResumeFielChildDto careerStatus) {
		this.careerStatus = careerStatus;
	}
	public ResumeFielChildDto getQq() {
		return qq;
	}
	public void setQq(ResumeFielChildDto qq) {
		this.qq = qq;
	}
	public ResumeFielChildDto getHomePage() {
		return homePage;
	}
	public void setHomePage(ResumeFielChildDto homePage) {
		this.homePage = homePage;
	}
	public ResumeFielChildDto getPhoto() {
		return photo;
	}
	public void setPhoto(ResumeFielChildDto photo) {
		this.photo = photo;
	}
	
	
}
