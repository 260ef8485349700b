/*
 * Holds a single keyword string. Unlike the other DTOs here, it does not extend BaseDto.
 */
package com.zenlador.android.findjob.controller.dto;

public class KeywordSuggestionDto {
	String keyword;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
}
