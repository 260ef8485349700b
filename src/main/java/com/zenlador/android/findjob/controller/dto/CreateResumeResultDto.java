/*
 * Pairs one resume id with Chinese and English ResumeDto objects. It does not extend BaseDto, so
 * it is not Serializable.
 */
package com.zenlador.android.findjob.controller.dto;

public class CreateResumeResultDto{
	private String id;      //在线简历ID
	private ResumeDto cn;   //中文在线简历
	private ResumeDto en;   //英文在线简历

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public ResumeDto getCn() {
		return cn;
	}
	public void setCn(ResumeDto cn) {
		this.cn = cn;
	}
	public ResumeDto getEn() {
		return en;
	}
	public void setEn(ResumeDto en) {
		this.en = en;
	}
}
