/*
 * Carries two independent strings, privateSet and privateSetLang, and nothing keeps the two in
 * step. Unlike the sibling classes, it does not extend BaseDto.
 */
package com.zenlador.android.findjob.controller.dto;

//简历查看权限设置

public class ResumePrivacyDto {
	private String privateSet;
	private String privateSetLang;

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

}
