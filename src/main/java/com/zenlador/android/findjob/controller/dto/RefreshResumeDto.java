/*
 * Carries the time a resume refresh took effect, held as a String and never parsed here.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 刷新简历的结果
 */
public class RefreshResumeDto extends BaseDto {
	private String createTime;//刷新时间

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

}
