/*
 * Holds user login data: account type and identifiers, email and mobile with the IsPass and
 * MobileIsPass flags, message count, source and platform, linked API-user details, registration
 * and account flags, sex, photo and a secret key string. Each field is a String with a plain
 * getter and setter and no checks, so flags and counts are text and every unset field is null.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 用户登录
 * 
 */
public class UserLoginDto extends BaseDto {

	/**
	 * Fields start with a capital letter while accessors use camel case. A tool that maps by field
	 * name sees UserType, and one that maps by getter and setter sees userType, so renaming either
	 * side changes what such a tool matches.
	 */
	private String UserType;

	private String Email;

	private String Mobile;

	private String IsPass;

	private String MobileIsPass;

	/**
	 * MessageNum is a String, so it must be parsed before use as a number, and it reads null, not
	 * 0, when unset.
	 */
	private String MessageNum;

	private String Source;

	private String PlatformSource;

	private String IsBindApiUser; // "ISBindApiUser": "是否绑定Api用户",

	private String ApiNickName; // "ApiNickName": "Api用户昵称",

	private String IsReg;

	private String AcType;

	private String Sex; // "Sex": "性别",

	/**
	 * 用户头像
	 */
	private String Photo;

	private String UserId;
	private String UserName;
	private String IsComUser;
	private String SecretKey; // "SecretKey": "密钥字符串"

	public String getUserType() {
		return UserType;
	}

	public void setUserType(String userType) {
		// Setters assign without this. because the lowercase parameter differs from the
		// capitalized field. If a parameter took the field's exact name, this assignment would set
		// only the parameter.
		UserType = userType;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public String getIsPass() {
		return IsPass;
	}

	public void setIsPass(String isPass) {
		IsPass = isPass;
	}

	public String getMobileIsPass() {
		return MobileIsPass;
	}

	public void setMobileIsPass(String mobileIsPass) {
		MobileIsPass = mobileIsPass;
	}

	public String getMessageNum() {
		return MessageNum;
	}

	public void setMessageNum(String messageNum) {
		MessageNum = messageNum;
	}

	public String getSource() {
		return Source;
	}

	public void setSource(String source) {
		Source = source;
	}

	public String getPlatformSource() {
		return PlatformSource;
	}

	public void setPlatformSource(String platformSource) {
		PlatformSource = platformSource;
	}

	public String getIsBindApiUser() {
		return IsBindApiUser;
	}

	public void setIsBindApiUser(String isBindApiUser) {
		IsBindApiUser = isBindApiUser;
	}

	public String getApiNickName() {
		return ApiNickName;
	}

	public void setApiNickName(String apiNickName) {
		ApiNickName = apiNickName;
	}

	public String getIsReg() {
		return IsReg;
	}

	public void setIsReg(String isReg) {
		IsReg = isReg;
	}

	public String getAcType() {
		return AcType;
	}

	public void setAcType(String acType) {
		AcType = acType;
	}

	public String getSex() {
		return Sex;
	}

	public void setSex(String sex) {
		Sex = sex;
	}

	public String getPhoto() {
		return Photo;
	}

	public void setPhoto(String photo) {
		Photo = photo;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getIsComUser() {
		return IsComUser;
	}

	public void setIsComUser(String isComUser) {
		IsComUser = isComUser;
	}

	public String getSecretKey() {
		return SecretKey;
	}

	public void setSecretKey(String secretKey) {
		SecretKey = secretKey;
	}

}
