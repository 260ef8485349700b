/*
 * Holds the two lists of a keyword search result, OneSearchJobDto jobs and OneSearchCompanyDto
 * companies. Each getter returns the stored list, or null until it is set.
 */
package com.zenlador.android.findjob.controller.dto;

import java.util.List;

public class OneSearchKeywordResultDto extends BaseDto {

    private List<OneSearchJobDto> jobs;
    private List<OneSearchCompanyDto> coms;
    public List<OneSearchJobDto> getJobs() {
        return jobs;
    }
    public void setJobs(List<OneSearchJobDto> jobs) {
        this.jobs = jobs;
    }
    
    public List<OneSearchCompanyDto> getComs() { 
        return coms;
    }
    public void setComs(List<OneSearchCompanyDto> coms) {
        this.coms = coms;
    }
}
