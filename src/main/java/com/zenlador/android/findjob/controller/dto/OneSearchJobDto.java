/*
 * One keyword suggestion in the single search box: the keyword and the number of jobs it matches,
 * the count kept as text.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 一框搜索的职位关键字
 */
public class OneSearchJobDto extends BaseDto {
	private String keyword;//关键字
	private String count;//职位数

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

}
