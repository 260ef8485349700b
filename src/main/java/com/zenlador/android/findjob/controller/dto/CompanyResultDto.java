/*
 * Wraps a list of CompanyModelsDto with an int count kept as its own field, so the count need not
 * equal data.size().
 */
package com.zenlador.android.findjob.controller.dto;

import java.util.List;

/**
 * 下载了我的简历的公司列表
 */
public class CompanyResultDto extends BaseDto {
	private int count;//总记录数
	private List<CompanyModelsDto> data;//公司列表

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<CompanyModelsDto> getData() {
		return data;
	}

	public void setData(List<CompanyModelsDto> data) {
		this.data = data;
	}

}
