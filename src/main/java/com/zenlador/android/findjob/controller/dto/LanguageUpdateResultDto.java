/*
 * Pairs two independent LanguageCapabilityDto values, one per language, behind plain accessors.
 * Either one stays null if it was never set.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 更新语言成功后，服务器返回最新的语言
 */
public class LanguageUpdateResultDto extends BaseDto {
	//中文
	private LanguageCapabilityDto cn;
	//英文
	private LanguageCapabilityDto en;
	public LanguageCapabilityDto getCn() {
		return cn;
	}
	public void setCn(LanguageCapabilityDto cn) {
		this.cn = cn;
	}
	public LanguageCapabilityDto getEn() {
		return en;
	}
	public void setEn(LanguageCapabilityDto en) {
		this.en = en;
	}
	
	
}
