/*
 * Wraps CompanyShieldDto entries from a keyword search with an int count held separately, so the
 * count need not equal data.size().
 */
package com.zenlador.android.findjob.controller.dto;

import java.util.List;

/**
 * 按关键字搜索的屏蔽公司列表
 */
public class CompanyShieldResultDto extends BaseDto {
	private int count;//总记录数
	private List<CompanyShieldDto> data;//公司列表

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<CompanyShieldDto> getData() {
		return data;
	}

	public void setData(List<CompanyShieldDto> data) {
		this.data = data;
	}

}
