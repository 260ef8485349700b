/*
 * Wraps a list of CompanyJobListDto with an int count kept as its own field, so the count need not
 * equal data.size().
 */
package com.zenlador.android.findjob.controller.dto;

import java.util.List;

/**
 * 公司的职位列表
 */
public class CompanyJobResultDto extends BaseDto {
	private int count;//总记录数
	private List<CompanyJobListDto> data;//职位列表

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<CompanyJobListDto> getData() {
		return data;
	}

	public void setData(List<CompanyJobListDto> data) {
		this.data = data;
	}

}
