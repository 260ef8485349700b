/*
 * Extends the attachment-apply result, so it also carries the generated account, password and user
 * type. On top of those it holds an account type, a result type, a verification image with its
 * key, and the list of resumes that can be imported; type is a plain string and nothing here ties
 * it to which other fields are set.
 */
package com.zenlador.android.findjob.controller.dto;

import java.util.List;

/**
 * 未登录导入简历时获取的简历列表
 */
public class NotLoginImportResumeListResultDto extends NotLoginAttachmentApplyResultDto {
	private String accounttype;//账号类型
	private String type;//结果类型
	private String img;//验证码图片
	private String key;//验证码key
	private List<NotLoginImportResumeDto> resumelist;//简历列表

	public String getAccounttype() {
		return accounttype;
	}

	public void setAccounttype(String accounttype) {
		this.accounttype = accounttype;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public List<NotLoginImportResumeDto> getResumelist() {
		return resumelist;
	}

	public void setResumelist(List<NotLoginImportResumeDto> resumelist) {
		this.resumelist = resumelist;
	}

}
