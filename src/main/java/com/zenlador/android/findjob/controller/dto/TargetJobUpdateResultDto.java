/*
 * Pairs two TargetJob objects in the fields cn and en, each stored and returned by reference and
 * null until set.
 */
package com.zenlador.android.findjob.controller.dto;

public class TargetJobUpdateResultDto extends BaseDto {

	private TargetJob cn;
	private TargetJob en;

	public TargetJob getCn() {
		return cn;
	}

	public void setCn(TargetJob cn) {
		this.cn = cn;
	}

	public TargetJob getEn() {
		return en;
	}

	public void setEn(TargetJob en) {
		this.en = en;
	}

}
