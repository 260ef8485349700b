/*
 * Records one saved search as a key, a count, a read state and the condition held twice: once as
 * text and once as a SearchConditionDto. Setting either form of the condition leaves the other
 * unchanged.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 职位搜索历史 
 *
 */
public class SearchHistoryDto extends BaseDto {
	private String key;
	private String conditionText; // 查询条件
	private SearchConditionDto condition; // 查询条件
	/**
	 * count is a String, so it is null rather than 0 when unset, and callers must parse it before
	 * any arithmetic.
	 */
	private String count;
	private String readState ; //阅读状态

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getConditionText() {
		return conditionText;
	}

	public void setConditionText(String conditionText) {
		this.conditionText = conditionText;
	}

	public SearchConditionDto getCondition() {
		return condition;
	}

	public void setCondition(SearchConditionDto condition) {
		this.condition = condition;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getReadState() {
		return readState;
	}

	public void setReadState(String readState) {
		this.readState = readState;
	}

	
}
