/*
 * Serializable record for one job entry that keeps raw values beside separate display strings: the
 * workPlace list next to workPlaceStr, freshTime next to freshTimeStr, and salary next to
 * salaryDisplay. Each member is a plain getter or setter with no conversion, so nothing here
 * derives the display fields from the raw ones. Code that needs the display text has to set it
 * itself.
 */
package com.zenlador.android.findjob.controller.dto;

import java.util.List;

public class CompanyJobListDto extends BaseDto{
    private String id;                    //id
    private  List<String> workPlace;   // 城市
    /**
     * Display form of workPlace, stored separately; setWorkPlace does not update it.
     */
    private String workPlaceStr;
    private String freshTime;             // 刷新时间
    private String freshTimeStr;
    private String comUrl;                //公司链接
    /**
     * Held as a String rather than a number, so callers must parse it before doing any arithmetic.
     */
    private String similarJobCount;

    private String department;               //部门
    private String jobTitleFullName;         //职位名称
    private String salary;                  //薪资
    /**
     * Stored apart from salary; neither setter changes the other field.
     */
    private String salaryDisplay;

    public String getWorkPlaceStr() {
        return workPlaceStr;
    }

    public void setWorkPlaceStr(String workPlaceStr) {
        this.workPlaceStr = workPlaceStr;
    }

    public String getFreshTimeStr() {
        return freshTimeStr;
    }

    public void setFreshTimeStr(String freshTimeStr) {
        this.freshTimeStr = freshTimeStr;
    }




    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getWorkPlace() {
        return workPlace;
    }

    public void setWorkPlace(List<String> workPlace) {
        this.workPlace = workPlace;
    }

    public String getFreshTime() {
        return freshTime;
    }

    public void setFreshTime(String freshTime) {
        this.freshTime = freshTime;
    }

    public String getComUrl() {
        return comUrl;
    }

    public void setComUrl(String comUrl) {
        this.comUrl = comUrl;
    }

    public String getSimilarJobCount() {
        return similarJobCount;
    }

    public void setSimilarJobCount(String similarJobCount) {
        this.similarJobCount = similarJobCount;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getJobTitleFullName() {
        return jobTitleFullName;
    }

    public void setJobTitleFullName(String jobTitleFullName) {
        this.jobTitleFullName = jobTitleFullName;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getSalaryDisplay() {
        return salaryDisplay;
    }

    public void setSalaryDisplay(String salaryDisplay) {
        this.salaryDisplay = salaryDisplay;
    }
}
