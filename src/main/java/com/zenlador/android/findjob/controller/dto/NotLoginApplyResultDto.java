package com.zenlador.android.findjob.controller.dto;

/**
 * 未登录申请职位的结果
 */
public class NotLoginApplyResultDto extends BaseDto {
}
