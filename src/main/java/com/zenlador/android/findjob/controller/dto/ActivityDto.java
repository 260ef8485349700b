/*
 * Holds the two strings for one home-page activity banner: the image to show and the page it links
 * to.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 首页活动广告
 */
public class ActivityDto extends BaseDto {
	private String imageUrl;//活动图片地址
	private String url;//活动页面链接

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
