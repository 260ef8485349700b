/*
 * Pairs a search-history key with the SearchConditionDto to query, using the same kind of key that
 * AddCountDto returns with its new-job count.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 查询新增职位数的条件
 */
public class ConditionsDto extends BaseDto {
	private String key;//搜索历史的key
	private SearchConditionDto condition;//查询条件

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public SearchConditionDto getCondition() {
		return condition;
	}

	public void setCondition(SearchConditionDto condition) {
		this.condition = condition;
	}

}
