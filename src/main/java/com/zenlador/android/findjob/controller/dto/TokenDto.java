/*
 * Holds the token and secret returned after the device registers; both are plain strings stored as
 * given.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 注册设备后获得的令牌
 */
public class TokenDto extends BaseDto {
	private String token;//令牌
	private String secret;//密钥

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getSecret() {
		return secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

}
