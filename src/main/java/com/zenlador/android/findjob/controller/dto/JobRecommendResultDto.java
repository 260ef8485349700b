/*
 * Holds one batch of recommended jobs as a plain bean: a total count, the JobModelsDto items,
 * keyword strings and a SearchConditionDto.
 */
package com.zenlador.android.findjob.controller.dto;

import java.util.List;

public class JobRecommendResultDto extends BaseDto{
	/**
	 * A primitive int, so it reads 0 when never set. Nothing here ties it to data.size(); a count
	 * of 120 can sit beside 20 items.
	 */
	private int count; //总记录数
	private List<JobModelsDto> data; //推荐职位列表
	private List<String> hotKeywords;	//职位关键词
	private SearchConditionDto condition;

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
	public List<String> getHotKeywords() {
		return hotKeywords;
	}
	public void setHotKeywords(List<String> hotKeywords) {
		this.hotKeywords = hotKeywords;
	}
	public SearchConditionDto getCondition() {
		return condition;
	}
	public void setCondition(SearchConditionDto condition) {
		this.condition = condition;
	}

}
