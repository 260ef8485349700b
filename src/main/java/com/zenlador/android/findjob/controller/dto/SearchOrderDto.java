/*
 * Sort order for a job search: key names the field to sort by and sort gives the direction, both
 * plain strings.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 职位查询排序
 */
public class SearchOrderDto extends BaseDto {
	private String key;//排序字段
	private String sort;//排序方式

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

}
