/*
 * Pairs a search-history key with its new-job count. The count is a String, so callers parse it
 * before doing any arithmetic.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 搜索历史条件的新增职位数
 */
public class AddCountDto extends BaseDto {
	private String key;//搜索历史的key
	private String count;//新增职位数

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

}
