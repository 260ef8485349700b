/*
 * Groups the resume's language section: a completion status string and the list of language
 * entries. The list is returned as stored and stays null until set.
 */
package com.zenlador.android.findjob.controller.dto;

import java.util.List;

/**
 * 语言能力
 */
public class LanguageCapabilityDto extends BaseDto {
	private String completeStatus;//完成状态
	private List<LanguageDto> language;//语言列表

	public String getCompleteStatus() {
		return completeStatus;
	}

	public void setCompleteStatus(String completeStatus) {
		this.completeStatus = completeStatus;
	}

	public List<LanguageDto> getLanguage() {
		return language;
	}

	public void setLanguage(List<LanguageDto> language) {
		this.language = language;
	}

}
