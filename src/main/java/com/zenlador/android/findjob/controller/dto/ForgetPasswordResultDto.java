package com.zenlador.android.findjob.controller.dto;

/**
 * 找回密码的结果
 */
public class ForgetPasswordResultDto extends BaseDto {
}
