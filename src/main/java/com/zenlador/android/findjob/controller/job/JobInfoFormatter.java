/*
 * Fills display fields on each job in place: work place names, a company line, and a job info line
 * that joins experience, degrees and salary with " | ". Codes become Chinese names through
 * RegularLookup, with FILTER_16 as the language. Formatted pieces come from JobInfoUtil and
 * JobListFormatter. The class also keeps a static job list that setCachedJobs refills.
 */
package com.zenlador.android.findjob.controller.job;

import android.text.TextUtils;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.jobtext.JobInfoUtil;
import com.zenlador.android.findjob.controller.jobtext.JobListFormatter;
import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.config.RegularLookup;
import com.zenlador.android.findjob.module.application.MApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class JobInfoFormatter {

    private static SimpleDateFormat monthDayYearFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * setCachedJobs empties and refills this one list, so a list obtained earlier from
     * getCachedJobs sees the change. Passing getCachedJobs() itself to setCachedJobs leaves the
     * list empty.
     */
    private static List<JobModelsDto> cachedJobs = new ArrayList<JobModelsDto>();
    public static int defaultRequestCode = 12345;

    public static List<JobModelsDto> getCachedJobs() {
        return cachedJobs;
    }

    public static void setCachedJobs(List<JobModelsDto> jobs) {
        cachedJobs.clear();
        cachedJobs.addAll(jobs);
    }

    /**
     * 拼接工作地点、公司信息、工作经验、学历要求、职位薪金等信息
     */
    public static List<JobModelsDto> formatJobInfo(List<JobModelsDto> list) {
        for (JobModelsDto job : list) {
            // A job with no work place keeps the name the server sent.
            if (job.getWorkPlace() != null) {
                String workPlace = "";
                for (String workPlaceCode : job.getWorkPlace()) {
                    // Each name is followed by a space, so two codes give "A B " with a trailing
                    // space.
                    workPlace += RegularLookup.getAreaName(workPlaceCode, SearchParams.FILTER_16) + " ";
                }
                job.setWorkPlaceName(workPlace);
            }
            String companyNature = RegularLookup.findCompanyNatureName(job.getCompanyNature(), SearchParams.FILTER_16);
            String companySize = RegularLookup.findCompanySizeName(job.getCompanySize(),
                    SearchParams.FILTER_16);
            // When both lookups are empty, companyInfo keeps its earlier value.
            if (!TextUtils.isEmpty(companyNature) && !TextUtils.isEmpty(companySize)) {
                job.setCompanyInfo(companyNature + " | " + companySize);
            } else if (!TextUtils.isEmpty(companyNature)) {
                job.setCompanyInfo(companyNature);
            } else if (!TextUtils.isEmpty(companySize)) {
                job.setCompanyInfo(companySize);
            }

            String workExperience = JobInfoUtil.formatWorkExperience(job.getWorkExperence());

            String degree = "";
            // Degree names are joined with commas and the last comma is cut: codes for A and B
            // give "A,B," and then "A,B".
            for (String degreeCode : job.getDegree()) {
                String degreeName = RegularLookup.findDegreeName(degreeCode, SearchParams.FILTER_16);
                degree += degreeName + ",";
            }
            if (!TextUtils.isEmpty(degree) && degree.endsWith(",")) {
                degree = degree.substring(0, degree.length() - 1);
            }
            String workerInfo = "";
            // Every later part is prefixed with " | ", so with no experience the text begins with
            // the separator.
            if (!TextUtils.isEmpty(workExperience)) {
                workerInfo = workExperience;
            }
            if (!TextUtils.isEmpty(degree)) {
                workerInfo += " | " + degree;
            }
            String salary = JobListFormatter.formatSalary(job.getSalary());
            // The raw salary is replaced by its formatted text. A second formatJobInfo call on the
            // same job would pass that text to formatSalary again.
            job.setSalary(salary);
            if (!TextUtils.isEmpty(salary)) {
                // When salaryDisplay equals FILTER_03, the negotiable label is shown instead of
                // the figure, but only if the formatted salary is non-empty.
                if (!TextUtils.isEmpty(job.getSalaryDisplay())
                        && job.getSalaryDisplay().equals(SearchParams.FILTER_03)) {
                    workerInfo += " | " + MApplication.getInstance().getString(R.string.job_detail_negotiable);
                } else {
                    workerInfo += " | " + salary;
                }
            }
            // Removes one leading separator: with no experience, degree "A" and salary "S", the
            // text " | A | S" becomes "A | S".
            if (!TextUtils.isEmpty(workerInfo) && workerInfo.startsWith(" | ")) {
                workerInfo = workerInfo.substring(3);
            }
            job.setJobInfo(workerInfo);
        }
        return list;
    }
}
