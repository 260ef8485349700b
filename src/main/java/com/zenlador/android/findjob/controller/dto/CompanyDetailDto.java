/*
 * Carries one company's detail fields as strings and string lists, plus a list of CompanyRedDto
 * people. Most contact values have a matching IsDisplay string in a separate field, so the caller
 * decides whether to show a value by reading both. The contact getters feed the click listeners in
 * the adapter package, which build mailto: and tel: URIs from them.
 */
package com.zenlador.android.findjob.controller.dto;

import java.util.List;

/**
 * 公司详情
 */
public class CompanyDetailDto extends BaseDto {
	private String id;//公司ID
	private String comUrl;//公司链接
	private String comLogo;//公司logo
	/**
	 * Industries, joinReason and comTags are lists of plain strings, and each stays null until its
	 * setter is called.
	 */
	private List<String> comIndustries;//公司行业
	private String comNature;//公司性质
	private String comSize;//公司规模
	private List<String> joinReason;//加入理由
	private List<String> comTags;//公司标签
	private String comDescription;//公司介绍
	/**
	 * Each entry supplies the name, job title and photo for one person.
	 */
	private List<CompanyRedDto> spokesperson;//公司红人
	private String comAddress;//公司地址
	/**
	 * Display flags are strings, not booleans, so they are compared by value.
	 */
	private String comAddressIsDisplay;//地址是否显示
	/**
	 * PhoneClickListener appends this to "tel:" at click time.
	 */
	private String telephone;//电话
	private String telephoneIsDisplay;//电话是否显示
	/**
	 * EmailClickListener appends this to "mailto:" at click time.
	 */
	private String email;//邮箱
	private String emailIsDisplay;//邮箱是否显示
	/**
	 * MobileClickListener appends this to "tel:" at click time; it is a separate field from
	 * telephone.
	 */
	private String mobile;//手机
	private String mobileIsDisplay;//手机是否显示
	/**
	 * Unlike the other contact values, fax has no display flag field.
	 */
	private String fax;//传真
	private String comHomepage;//公司主页

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getComUrl() {
		return comUrl;
	}

	public void setComUrl(String comUrl) {
		this.comUrl = comUrl;
	}

	public String getComLogo() {
		return comLogo;
	}

	public void setComLogo(String comLogo) {
		this.comLogo = comLogo;
	}

	public List<String> getComIndustries() {
		return comIndustries;
	}

	public void setComIndustries(List<String> comIndustries) {
		this.comIndustries = comIndustries;
	}

	public String getComNature() {
		return comNature;
	}

	public void setComNature(String comNature) {
		this.comNature = comNature;
	}

	public String getComSize() {
		return comSize;
	}

	public void setComSize(String comSize) {
		this.comSize = comSize;
	}

	public List<String> getJoinReason() {
		return joinReason;
	}

	public void setJoinReason(List<String> joinReason) {
		this.joinReason = joinReason;
	}

	public List<String> getComTags() {
		return comTags;
	}

	public void setComTags(List<String> comTags) {
		this.comTags = comTags;
	}

	public String getComDescription() {
		return comDescription;
	}

	public void setComDescription(String comDescription) {
		this.comDescription = comDescription;
	}

	public List<CompanyRedDto> getSpokesperson() {
		return spokesperson;
	}

	public void setSpokesperson(List<CompanyRedDto> spokesperson) {
		this.spokesperson = spokesperson;
	}

	public String getComAddress() {
		return comAddress;
	}

	public void setComAddress(String comAddress) {
		this.comAddress = comAddress;
	}

	public String getComAddressIsDisplay() {
		return comAddressIsDisplay;
	}

	public void setComAddressIsDisplay(String comAddressIsDisplay) {
		this.comAddressIsDisplay = comAddressIsDisplay;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getTelephoneIsDisplay() {
		return telephoneIsDisplay;
	}

	public void setTelephoneIsDisplay(String telephoneIsDisplay) {
		this.telephoneIsDisplay = telephoneIsDisplay;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmailIsDisplay() {
		return emailIsDisplay;
	}

	public void setEmailIsDisplay(String emailIsDisplay) {
		this.emailIsDisplay = emailIsDisplay;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getMobileIsDisplay() {
		return mobileIsDisplay;
	}

	public void setMobileIsDisplay(String mobileIsDisplay) {
		this.mobileIsDisplay = mobileIsDisplay;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getComHomepage() {
		return comHomepage;
	}

	public void setComHomepage(String comHomepage) {
		this.comHomepage = comHomepage;
	}

}
