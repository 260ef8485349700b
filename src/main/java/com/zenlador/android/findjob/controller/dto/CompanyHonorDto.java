/*
 * Plain serializable holder that pairs an isHonor flag with an honorNum string; the setters store
 * values as given, with no checks.
 */
package com.zenlador.android.findjob.controller.dto;

public class CompanyHonorDto extends BaseDto{
	private boolean isHonor;
	private String honorNum;

	public boolean isHonor() {
		return isHonor;
	}

	public void setHonor(boolean isHonor) {
		this.isHonor = isHonor;
	}

	public String getHonorNum() {
		return honorNum;
	}

	public void setHonorNum(String honorNum) {
		this.honorNum = honorNum;
	}
}
