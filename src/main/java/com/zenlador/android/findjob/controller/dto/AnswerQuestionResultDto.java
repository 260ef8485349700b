/*
 * Carries the user id and the code returned after security questions are answered, both as plain
 * strings set through the setters.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 密保问题验证结果
 */
public class AnswerQuestionResultDto extends BaseDto {
	private String userId;//用户ID
	private String code;//重置密码用的验证码

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

}
