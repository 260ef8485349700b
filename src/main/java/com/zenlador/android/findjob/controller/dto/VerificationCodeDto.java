package com.zenlador.android.findjob.controller.dto;

/**
 * 找回密码发送的验证码
 */
public class VerificationCodeDto extends BaseDto {
}
