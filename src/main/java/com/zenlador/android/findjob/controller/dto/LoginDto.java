/*
 * Holds what login or registration returns: the user's id and type plus profile details such as
 * name, contact, photo and degree. Every value is a String except userNumber, an int counting the
 * users tied to the account.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 登录、注册的结果
 */
public class LoginDto extends BaseDto {
	private String userId;//用户ID
	/**
	 * Primitive int, so a missing value reads as 0 rather than null.
	 */
	private int userNumber;//该账号对应的用户数
	private String userType;//用户类型
	private String name;//姓名
	private String sex;//性别
	/**
	 * Age is a String, so any numeric comparison needs parsing first.
	 */
	private String age;//年龄
	private String residenceCity;//居住地
	private String email;//邮箱
	private String mobile;//手机
	private String photo;//头像
	private String degree;//学历
	/**
	 * A flag held as text; compare its string value, since it is not a boolean.
	 */
	private String hasMoveResume;//是否转移了简历

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getUserNumber() {
		return userNumber;
	}

	public void setUserNumber(int userNumber) {
		this.userNumber = userNumber;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getResidenceCity() {
		return residenceCity;
	}

	public void setResidenceCity(String residenceCity) {
		this.residenceCity = residenceCity;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getDegree() {
		return degree;
	}

	public void setDegree(String degree) {
		this.degree = degree;
	}

	public String getHasMoveResume() {
		return hasMoveResume;
	}

	public void setHasMoveResume(String hasMoveResume) {
		this.hasMoveResume = hasMoveResume;
	}

}
