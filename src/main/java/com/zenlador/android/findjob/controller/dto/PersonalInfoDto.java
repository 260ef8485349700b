/*
 * Holds one person's resume profile as plain, changeable String properties. Each property has a
 * getter and setter that do no checking, conversion or defaulting. Every field starts null and
 * stays null until its setter runs, so readers must allow for missing values. The birthday is kept
 * as three separate strings for year, month and day, and yes/no flags are strings too, so their
 * encoding is left to whoever fills the object. toString is the only method that reads all the
 * fields together.
 */
package com.zenlador.android.findjob.controller.dto;

/**
 * Package: com.zenlador.android.findjob.controller.dto <br>
 * Description: 个人信息Bean
 */
public class PersonalInfoDto extends BaseDto {
    //用户ID
    private String userId;
    //姓名
    private String name;
    //性别
    private String sex;
    //生日年
    private String birthdayY;
    //    生日月
    private String birthdayM;
    //    生日日
    private String birthdayD;
    //    现居城市
    private String residenceCity;
    //    参加工作时间
    private String startWorkTime;
    //    学历
    private String degree;
    //    户口地区
    private String sourceRegion;
    //    移动
    private String mobile;
    //    固定电话
    private String telephone;
    //    电子邮箱
    private String email;
    //求职状态
    private String careerStatus;
    //    头像
    private String photo;
    //    是否显示头像
    private String photoIsDisplay;
    //国籍
    private String nationality;
    //    族
    private String ethnicity;
    //户口性质
    private String houseHold;
    //婚姻状况
    private String maritalStatus;
    //是否拥有孩子
    private String isHasChild;
    //政治面貌
    private String politicalStatus;
    //是否有工作经验
    private String isWorkExp;
    //qq
    private String qq;
    //   msn
    private String msn;
    //    联系地址
    private String address;
    //邮编
    private String postalCode;
    //     个人主页
    private String homePage;
    //    是否完成
    private String completeStatus;
    //    照片是否审核
    private String photoCheck;
    //    照片添加时间
    private String photoAddTime;
    //    是否关闭简历
    private String isClose;
    //    身份证
    private String identity;
    //    是否关闭刷新部分简历
    private String closeRefreshResume;
    /**
     * 是否测试过简历
     */
    private String isTest;

    /**
     * Returns the stored user ID, or null if setUserId has never been called; no other member
     * derives or changes it.
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Overwrites the user ID with whatever is passed, including null or an empty string.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * The year is one of three independent strings; reading it never combines it with the month or
     * day.
     */
    public String getBirthdayY() {
        return birthdayY;
    }

    /**
     * Nothing ties year, month and day together or requires digits, so a month of 13 or a day of
     * "abc" is stored unchanged.
     */
    public void setBirthdayY(String birthdayY) {
        this.birthdayY = birthdayY;
    }

    public String getBirthdayM() {
        return birthdayM;
    }

    public void setBirthdayM(String birthdayM) {
        this.birthdayM = birthdayM;
    }

    public String getBirthdayD() {
        return birthdayD;
    }

    public void setBirthdayD(String birthdayD) {
        this.birthdayD = birthdayD;
    }

    public String getResidenceCity() {
        return residenceCity;
    }

    public void setResidenceCity(String residenceCity) {
        this.residenceCity = residenceCity;
    }

    /**
     * The start of work is kept as free text; no format is parsed or enforced here.
     */
    public String getStartWorkTime() {
        return startWorkTime;
    }

    public void setStartWorkTime(String startWorkTime) {
        this.startWorkTime = startWorkTime;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getSourceRegion() {
        return sourceRegion;
    }

    public void setSourceRegion(String sourceRegion) {
        this.sourceRegion = sourceRegion;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Mobile and landline are separate fields, so setting one leaves the other as it was, possibly
     * null.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCareerStatus() {
        return careerStatus;
    }

    public void setCareerStatus(String careerStatus) {
        this.careerStatus = careerStatus;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * Replacing the photo does not touch photoIsDisplay, photoCheck or photoAddTime, so those must
     * be updated by the caller if they should follow the new photo.
     */
    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPhotoIsDisplay() {
        return photoIsDisplay;
    }

    /**
     * This display flag is a String independent of photo; any value, including null, is accepted.
     */
    public void setPhotoIsDisplay(String photoIsDisplay) {
        this.photoIsDisplay = photoIsDisplay;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
    }

    public String getHouseHold() {
        return houseHold;
    }

    public void setHouseHold(String houseHold) {
        this.houseHold = houseHold;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getIsHasChild() {
        return isHasChild;
    }

    /**
     * Held as a String rather than a boolean, so callers decide and must agree on how yes and no
     * are written.
     */
    public void setIsHasChild(String isHasChild) {
        this.isHasChild = isHasChild;
    }

    public String getPoliticalStatus() {
        return politicalStatus;
    }

    public void setPoliticalStatus(String politicalStatus) {
        this.politicalStatus = politicalStatus;
    }

    public String getIsWorkExp() {
        return isWorkExp;
    }

    public void setIsWorkExp(String isWorkExp) {
        this.isWorkExp = isWorkExp;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getMsn() {
        return msn;
    }

    public void setMsn(String msn) {
        this.msn = msn;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getHomePage() {
        return homePage;
    }

    public void setHomePage(String homePage) {
        this.homePage = homePage;
    }

    public String getCompleteStatus() {
        return completeStatus;
    }

    /**
     * Completion status is set explicitly and never recomputed here, so it can disagree with which
     * fields are actually filled until a caller sets it again.
     */
    public void setCompleteStatus(String completeStatus) {
        this.completeStatus = completeStatus;
    }

    public String getPhotoCheck() {
        return photoCheck;
    }

    public void setPhotoCheck(String photoCheck) {
        this.photoCheck = photoCheck;
    }

    public String getPhotoAddTime() {
        return photoAddTime;
    }

    /**
     * The photo add time is free text and is not filled in automatically when setPhoto runs.
     */
    public void setPhotoAddTime(String photoAddTime) {
        this.photoAddTime = photoAddTime;
    }

    public String getIsClose() {
        return isClose;
    }

    /**
     * isClose and closeRefreshResume are separate flags; setting one does not change the other.
     */
    public void setIsClose(String isClose) {
        this.isClose = isClose;
    }

    public String getIdentity() {
        return identity;
    }

    /**
     * The identity string is stored as given, with no length or format check.
     */
    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getCloseRefreshResume() {
        return closeRefreshResume;
    }

    public void setCloseRefreshResume(String closeRefreshResume) {
        this.closeRefreshResume = closeRefreshResume;
    }

    public String getIsTest() {
        return isTest;
    }

    /**
     * isTest is another String flag with no default; it reads null until set.
     */
    public void setIsTest(String isTest) {
        this.isTest = isTest;
    }

    /**
     * Builds "PersonalInfoDto [userId=..., name=..., ...]" by string concatenation, using every
     * field in declaration order. A null field prints as the word null, so a fresh object starts
     * "PersonalInfoDto [userId=null, name=null, ...". A field added to the class appears here only
     * if it is also appended to this expression.
     */
    @Override
    public String toString() {
        return "PersonalInfoDto [userId=" + userId + ", name=" + name + ", sex=" + sex + ", birthdayY=" + birthdayY + ", birthdayM=" + birthdayM + ", birthdayD=" + birthdayD + ", residenceCity=" + residenceCity + ", startWorkTime=" + startWorkTime + ", degree=" + degree + ", sourceRegion=" + sourceRegion + ", mobile=" + mobile + ", telephone=" + telephone + ", email=" + email + ", careerStatus=" + careerStatus + ", photo=" + photo + ", photoIsDisplay=" + photoIsDisplay + ", nationality=" + nationality + ", ethnicity=" + ethnicity + ", houseHold=" + houseHold + ", maritalStatus=" + maritalStatus + ", isHasChild=" + isHasChild + ", politicalStatus=" + politicalStatus + ", isWorkExp=" + isWorkExp + ", qq=" + qq + ", msn=" + msn + ", address=" + address + ", postalCode=" + postalCode + ", homePage=" + homePage + ", completeStatus=" + completeStatus + ", photoCheck=" + photoCheck + ", photoAddTime=" + photoAddTime + ", isClose=" + isClose + ", identity=" + identity + ", closeRefreshResume=" + closeRefreshResume + ", isTest=" + isTest + "]";
    }
}
