/*
 * Represents one entry of a data dictionary that can nest into a tree. Each entry carries a code,
 * its parent's code, a Chinese name and an English name, longitude and latitude strings, pinyin
 * strings and a list of child entries of the same type. getDataNameByLanguage picks which name to
 * show from a language code.
 */
package com.zenlador.android.findjob.controller.dto;

import com.zenlador.android.findjob.controller.config.SearchParams;

import java.util.List;

/**
 * Package: com.zenlador.android.findjob.controller.dto <br>
 * Description: 数据字典对象
 */
public class RegularDto extends BaseDto{

    private String DataName;//中文名称
    private String DataNameEn;//英文名称
    private String DataValue;//编码
    private String ParentValue;//父级编码
    private String lng;
    private String lat;
    /**
     * The setter stores the exact List it receives and the getter returns it, so changes through
     * either reference are seen by both.
     */
    private List<RegularDto> Children;
    private  String shortPinyin;
    private String pinyin;

    /**
     * Returns DataName only when language equals SearchParams.FILTER_16; any other value returns
     * DataNameEn, which is itself null if never set. The constant is the receiver of equals, so
     * the language argument is compared rather than dereferenced.
     */
    public String getDataNameByLanguage(String language)
    {
        if(SearchParams.FILTER_16.equals(language))
        {
            return DataName;
        }
        return DataNameEn;
    }

    public String getDataName() {
        return DataName;
    }

    /**
     * Fields start with a capital letter and parameters do not, so assigning without this. still
     * writes the field.
     */
    public void setDataName(String dataName) {
        DataName = dataName;
    }

    public String getDataNameEn() {
        return DataNameEn;
    }

    public String getShortPinyin() {
        return shortPinyin;
    }

    public void setShortPinyin(String shortPinyin) {
        this.shortPinyin = shortPinyin;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setDataNameEn(String dataNameEn) {
        DataNameEn = dataNameEn;
    }

    public String getDataValue() {
        return DataValue;
    }

    public void setDataValue(String dataValue) {
        DataValue = dataValue;
    }

    public String getParentValue() {
        return ParentValue;
    }

    public void setParentValue(String parentValue) {
        ParentValue = parentValue;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public List<RegularDto> getChildren() {
        return Children;
    }

    public void setChildren(List<RegularDto> children) {
        Children = children;
    }


}
