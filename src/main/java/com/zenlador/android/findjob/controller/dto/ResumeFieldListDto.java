/*
 * Describes one resume field row: its numeric position, the list it belongs to, and its name and
 * completion text in both Chinese and English, all held as plain properties.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * Package: com.zenlador.android.findjob.controller.dto <br>
 * Description: 简历字段的DTO
 */
public class ResumeFieldListDto extends BaseDto {
    /**
     * field is a primitive int, so an unset value reads as 0 rather than null, unlike the String
     * properties here.
     */
    private int field;//字段序号
    private String whichList;//所属列表
    private String fieldNameCh;//字段名称中文
    private String fieldNameEn;//字段名称英文
    /**
     * completeCh and completeEn are set separately; nothing keeps the two languages in agreement,
     * and either may be null.
     */
    private String completeCh;//是否完成
    private String completeEn;//是否完成英文

    public int getField() {
        return field;
    }

    public void setField(int field) {
        this.field = field;
    }

    public String getWhichList() {
        return whichList;
    }

    public void setWhichList(String whichList) {
        this.whichList = whichList;
    }

    public String getFieldNameCh() {
        return fieldNameCh;
    }

    public void setFieldNameCh(String fieldNameCh) {
        this.fieldNameCh = fieldNameCh;
    }

    public String getFieldNameEn() {
        return fieldNameEn;
    }

    public void setFieldNameEn(String fieldNameEn) {
        this.fieldNameEn = fieldNameEn;
    }

    public String getCompleteCh() {
        return completeCh;
    }

    public void setCompleteCh(String completeCh) {
        this.completeCh = completeCh;
    }

    public String getCompleteEn() {
        return completeEn;
    }

    public void setCompleteEn(String completeEn) {
        this.completeEn = completeEn;
    }
}
