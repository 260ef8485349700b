/*
 * One company suggestion in the single search box: the company name and its job count, the count
 * held as a String.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 一框搜索的公司
 */
public class OneSearchCompanyDto extends BaseDto {
	private String comname;//公司名称
	private String count;//职位数

	public String getComname() {
		return comname;
	}

	public void setComname(String comname) {
		this.comname = comname;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

}
