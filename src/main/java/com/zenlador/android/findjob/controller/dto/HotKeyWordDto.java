package com.zenlador.android.findjob.controller.dto;

/**
 * 热门关键词
 */
public class HotKeyWordDto extends BaseDto {
}
