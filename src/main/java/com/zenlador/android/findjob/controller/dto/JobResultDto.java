/*
 * One page of job search results: count is stored apart from the data list and is never derived
 * from the list's size here.
 */
package com.zenlador.android.findjob.controller.dto;

import java.util.List;

/**
 * 职位列表
 */
public class JobResultDto extends BaseDto {
	private int count;//总记录数
	private List<JobModelsDto> data;//职位列表

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<JobModelsDto> getData() {
		return data;
	}

	public void setData(List<JobModelsDto> data) {
		this.data = data;
	}

}
