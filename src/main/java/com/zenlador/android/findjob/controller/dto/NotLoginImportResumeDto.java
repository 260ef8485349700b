/*
 * Describes one resume to import: an attachment flag, URL, name, key and update date. Only the
 * attachment flag has logic, and its translation happens in the getter.
 */
package com.zenlador.android.findjob.controller.dto;

import android.text.TextUtils;

public class NotLoginImportResumeDto extends BaseDto{

	private String isattachment;
	private String resumeurl;
	private String resumename;
	private String key;
	private String updatedate;

	public String getUpdatedate() {
		return updatedate;
	}

	public void setUpdatedate(String updatedate) {
		this.updatedate = updatedate;
	}

	/**
	 * Maps "true" to "1" and "false" to "0". Anything else comes back unchanged, including "TRUE",
	 * "1", "" or null, because equals is case-sensitive and TextUtils.isEmpty lets null and empty
	 * text skip the mapping.
	 */
	public String getIsattachment() {
		if(!TextUtils.isEmpty(isattachment)){
			if(isattachment.equals("true")){
				return "1";
			}else if(isattachment.equals("false")){
				return "0";
			}
		}
		return isattachment;
	}

	/**
	 * Stores the raw text as given. The getter translates it on every read, so the field itself
	 * keeps "true" or "false" as set.
	 */
	public void setIsattachment(String isattachment) {		
		
		this.isattachment = isattachment;
	}

	public String getResumeurl() {
		return resumeurl;
	}

	public void setResumeurl(String resumeurl) {
		this.resumeurl = resumeurl;
	}

	public String getResumename() {
		return resumename;
	}

	public void setResumename(String resumename) {
		this.resumename = resumename;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

}
