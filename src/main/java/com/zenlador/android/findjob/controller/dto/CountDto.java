/*
 * Wraps a single count, held as a String rather than a number.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 数量
 */
public class CountDto extends BaseDto {
	private String count;//数量

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

}
