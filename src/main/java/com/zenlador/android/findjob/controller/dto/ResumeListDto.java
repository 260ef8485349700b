/*
 * One resume as shown in the resume list: identity, source and language, plus flags for default
 * status, whether and in which languages it can be used to apply, privacy settings and
 * completeness per language. Every value, flags included, is a String, so callers test them by
 * their text and nothing here converts or checks them.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 简历列表中的简历
 */
public class ResumeListDto extends BaseDto {
	private String id;//简历ID
	private String name;//简历名称
	private String source;//简历来源
	private String language;//语言
	private String isDefault;//是否是默认简历
	private String createTime;//更新时间
	/**
	 * applyOk, applyLang and canApplyLang are set independently; nothing here keeps whether the
	 * resume can apply consistent with the languages listed for it.
	 */
	private String applyOk;//是否可以申请
	private String applyLang;//申请使用的语言
	private String canApplyLang;//可以申请的语言
	private String privateSet;//公开设置
	private String privateSetLang;//公开的语言
	/**
	 * Completeness is tracked in two separate fields, one per language, so a resume can be
	 * complete in one language and incomplete in the other.
	 */
	private String isComplete_CN;//中文简历是否完善
	private String isComplete_EN;//英文简历是否完善

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getApplyOk() {
		return applyOk;
	}

	public void setApplyOk(String applyOk) {
		this.applyOk = applyOk;
	}

	public String getApplyLang() {
		return applyLang;
	}

	public void setApplyLang(String applyLang) {
		this.applyLang = applyLang;
	}

	public String getCanApplyLang() {
		return canApplyLang;
	}

	public void setCanApplyLang(String canApplyLang) {
		this.canApplyLang = canApplyLang;
	}

	public String getPrivateSet() {
		return privateSet;
	}

	public void setPrivateSet(String privateSet) {
		this.privateSet = privateSet;
	}

	public String getPrivateSetLang() {
		return privateSetLang;
	}

	public void setPrivateSetLang(String privateSetLang) {
		this.privateSetLang = privateSetLang;
	}

	public String getIsComplete_CN() {
		return isComplete_CN;
	}

	public void setIsComplete_CN(String isComplete_CN) {
		this.isComplete_CN = isComplete_CN;
	}

	public String getIsComplete_EN() {
		return isComplete_EN;
	}

	public void setIsComplete_EN(String isComplete_EN) {
		this.isComplete_EN = isComplete_EN;
	}

}
