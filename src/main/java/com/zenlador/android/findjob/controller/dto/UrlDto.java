/*
 * Holds the address of an authorization page as a single String.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 授权页地址
 */
public class UrlDto extends BaseDto {
	private String url;//地址

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
