/*
 * One entry of the keyword search history: the record key and keyword, the job and company names
 * it relates to, a count and an operation time. Every value is a String, so nothing here parses
 * numbers or times.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 关键字搜索历史
 */
public class KeywordDto extends BaseDto {
	private String key;//记录ID
	private String keyword;//关键字
	private String jobName;//职位名称
	private String companyName;//公司名称
	/**
	 * Kept as text, so it must be parsed before any arithmetic; a non-numeric value only fails at
	 * that point, not when set.
	 */
	private String count;//新增职位数
	private String operatetTime;//操作时间

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getOperatetTime() {
		return operatetTime;
	}

	public void setOperatetTime(String operatetTime) {
		this.operatetTime = operatetTime;
	}

}
