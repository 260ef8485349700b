/*
 * Wraps one user id string in a field named UserId, which is null until set.
 */
package com.zenlador.android.findjob.controller.dto;

//用户Id 
public class UserIdDto extends BaseDto {
	private String UserId;
	public String getUserId() {
		return UserId;
	}
	public void setUserId(String UserId) {
		this.UserId = UserId;
	}

}
