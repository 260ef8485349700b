/*
 * Serializable record of string fields (IndustryName, DataType, DataName, DataNameEn, DataValue,
 * ParentValue, OrderBy, id) plus a Children list of strings, each with a plain getter and setter.
 */
package com.zenlador.android.findjob.controller.dto;

import java.util.List;

public class IndustryMainDto extends BaseDto{
    /**
     * Fields start with a capital letter while setter parameters are lower case, which is why the
     * setters assign without this. Renaming a parameter to match its field would turn the
     * assignment into a self-assignment that leaves the field unset.
     */
    private  String  IndustryName;

    private String  DataType;
    private  String DataName;
    private  String DataNameEn;
    private String   DataValue;
    private  String ParentValue;
    /**
     * OrderBy is a String, so sorting by it as text puts "10" before "9".
     */
    private  String OrderBy;
   /**
    * Children holds plain strings, not nested IndustryMainDto objects, and the setter keeps the
    * caller's list reference.
    */
   private List<String>   Children;

    private String id;

    public String getIndustryName() {
        return IndustryName;
    }

    public void setIndustryName(String industryName) {
        IndustryName = industryName;
    }

    public String getDataType() {
        return DataType;
    }

    public void setDataType(String dataType) {
        DataType = dataType;
    }

    public String getDataName() {
        return DataName;
    }

    public void setDataName(String dataName) {
        DataName = dataName;
    }

    public String getDataNameEn() {
        return DataNameEn;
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

    public String getOrderBy() {
        return OrderBy;
    }

    public void setOrderBy(String orderBy) {
        OrderBy = orderBy;
    }

    public List<String> getChildren() {
        return Children;
    }

    public void setChildren(List<String> children) {
        Children = children;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
