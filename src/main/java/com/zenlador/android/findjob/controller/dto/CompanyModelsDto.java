/*
 * Serializable record of one company entry with id, comBrand, resumeName, nature, size, address
 * and time, all kept as Strings. Each accessor only reads or writes its own field with no
 * validation, so null or empty values pass through unchanged.
 */
package com.zenlador.android.findjob.controller.dto;

public class CompanyModelsDto extends BaseDto{
    private String id;      //公司ID
    private String comBrand;      //公司名称
    private String resumeName;
    private String comNature;       //公司性质
    private String comSize;        //公司规模
    private String comAddress;     //公司地址
    /**
     * A raw String with no format enforced here; callers that parse it must handle whatever text
     * arrives.
     */
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComBrand() {
        return comBrand;
    }

    public void setComBrand(String comBrand) {
        this.comBrand = comBrand;
    }

    public String getResumeName() {
        return resumeName;
    }

    public void setResumeName(String resumeName) {
        this.resumeName = resumeName;
    }

    public String getComNature() {
        return comNature;
    }

    public void setComNature(String comNature) {
        this.comNature = comNature;
    }

    public String getComSize() {
        return comSize;
    }

    public void setComSize(String comSize) {
        this.comSize = comSize;
    }

    public String getComAddress() {
        return comAddress;
    }

    public void setComAddress(String comAddress) {
        this.comAddress = comAddress;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
