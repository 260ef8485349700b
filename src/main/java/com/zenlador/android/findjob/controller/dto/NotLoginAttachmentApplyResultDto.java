/*
 * Adds the user type on top of the generated account and password inherited from
 * NotLoginResultDto.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 未登录用附件申请职位的结果
 */
public class NotLoginAttachmentApplyResultDto extends NotLoginResultDto {
	private String usertype;//用户类型

	public String getUsertype() {
		return usertype;
	}

	public void setUsertype(String usertype) {
		this.usertype = usertype;
	}

}
