/*
 * Holds the comid and comname strings of one blocked company, the entry type of
 * CompanyShieldResultDto's list.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 屏蔽的公司
 */
public class CompanyShieldDto extends BaseDto {
	private String comid;//公司ID
	private String comname;//公司名称

	public String getComid() {
		return comid;
	}

	public void setComid(String comid) {
		this.comid = comid;
	}

	public String getComname() {
		return comname;
	}

	public void setComname(String comname) {
		this.comname = comname;
	}

}
