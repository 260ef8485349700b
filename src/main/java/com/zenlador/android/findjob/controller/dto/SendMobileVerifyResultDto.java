/*
 * Carries how many verification-code sends remain; as an int it reads 0 if never set.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * 发送手机验证码的结果
 */
public class SendMobileVerifyResultDto extends BaseDto {
	private int num;//剩余发送次数

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

}
