/*
 * Groups account fields (account, account type, password) with resume fields (name, id, source,
 * completion flag) and a list of third-party type strings in one mutable bean. It has no logic
 * beyond storing and returning these values.
 */
package com.zenlador.android.findjob.controller.dto;

import java.util.List;

public class NotLoginImportResultDto extends BaseDto {
	
	private String account;
	//账号类型
	private String accounttype;		
	/**
	 * Kept as a String, so callers compare text rather than a boolean. No "true"/"false" mapping
	 * like NotLoginImportResumeDto.getIsattachment applies here.
	 */
	private String completed;
	/**
	 * Stored and returned exactly as given. This class adds no masking or encoding.
	 */
	private String password;
	private String resumename;
	private String resumeid;
	private String source;
	/**
	 * getThirdtype returns this list itself, or null if it was never set.
	 */
	private List<String> thirdtype;	

	public List<String> getThirdtype() {
		return thirdtype;
	}

	public void setThirdtype(List<String> thirdtype) {
		this.thirdtype = thirdtype;
	}

	public String getResumeid() {
		return resumeid;
	}

	public void setResumeid(String resumeid) {
		this.resumeid = resumeid;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getResumename() {
		return resumename;
	}

	public void setResumename(String resumename) {
		this.resumename = resumename;
	}

	public String getCompleted() {
		return completed;
	}

	public void setCompleted(String completed) {
		this.completed = completed;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getAccounttype() {
		return accounttype;
	}

	public void setAccounttype(String accounttype) {
		this.accounttype = accounttype;
	}

}
