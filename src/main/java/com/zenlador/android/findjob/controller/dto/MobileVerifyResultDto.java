/*
 * Holds the account returned after a mobile number is verified: user id and email plus the
 * resume's update time, completion status and privacy setting. All values are strings, so callers
 * compare or parse them; nothing is validated here.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 手机验证后返回的账号
 */
public class MobileVerifyResultDto extends BaseDto {
	private String userId;//用户ID
	private String email;//邮箱
	private String updateTime;//更新时间
	private String completeStatus;//简历完成状态
	private String privateSet;//简历公开设置

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getCompleteStatus() {
		return completeStatus;
	}

	public void setCompleteStatus(String completeStatus) {
		this.completeStatus = completeStatus;
	}

	public String getPrivateSet() {
		return privateSet;
	}

	public void setPrivateSet(String privateSet) {
		this.privateSet = privateSet;
	}

}
