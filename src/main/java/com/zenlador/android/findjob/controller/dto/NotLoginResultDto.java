/*
 * Base result for applying without login, carrying the account and password made for the user;
 * NotLoginAttachmentApplyResultDto and its subclass build on it.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 未登录申请职位的结果，带有为用户生成的账号
 */
public class NotLoginResultDto extends BaseDto {
	private String account;//账号
	private String password;//密码

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
