/*
 * Holds a Sina Weibo access token with its lifetime and the user's id, nickname and large avatar
 * address. expires_in is stored as a String, so it must be parsed to a number before any expiry
 * time can be worked out; nothing here checks it.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 新浪微博的令牌和用户信息
 */
public class WeiboDto extends BaseDto {
	private String access_token;//令牌
	private String expires_in;//有效期
	private String uid;//微博用户ID
	private String nickName;//昵称
	private String imageLargeUrl;//大头像地址

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public String getExpires_in() {
		return expires_in;
	}

	public void setExpires_in(String expires_in) {
		this.expires_in = expires_in;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getImageLargeUrl() {
		return imageLargeUrl;
	}

	public void setImageLargeUrl(String imageLargeUrl) {
		this.imageLargeUrl = imageLargeUrl;
	}

}
