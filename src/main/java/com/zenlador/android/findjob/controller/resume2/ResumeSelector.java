package com.zenlador.android.findjob.controller.resume2;

import android.text.TextUtils;

import com.zenlador.android.findjob.util.DateUtil;
import com.zenlador.android.findjob.controller.dto.EducationDetailDto;
import com.zenlador.android.findjob.controller.dto.JobDto;
import com.zenlador.android.findjob.controller.dto.WorkDto;
import com.zenlador.android.findjob.controller.dto.WorkExpSortDto;

import java.util.Collections;
import java.util.List;

/**
 * 简历信息选取辅助类
 */
public class ResumeSelector {

    public static final String CODE_1 = "1";
    public static final String CODE_2 = "2";
    public static final String CODE_3 = "3";

    /**
     * 取最新的一份工作经验
     */
    public static WorkExpSortDto latestWorkExperience(List<WorkDto> workExpList) {
        // Walks every job of every work entry. Returns null when the list is null or empty, or
        // when no entry has jobs. A time with no end part counts as ongoing, like "0-"; a first job
        // with no time is kept until a later job with a time replaces it.
        WorkExpSortDto workExp = null;
        if (workExpList == null || workExpList.size() == 0) {
            return workExp;
        }
        for (WorkDto work : workExpList) {
            if (work.getJob() != null) {
                for (JobDto job : work.getJob()) {
                    if (workExp == null) {
                        workExp = new WorkExpSortDto();
                        workExp.setCompanyName(work.getCompanyName());
                        workExp.setJobTitle(job.getJobTitle());
                        workExp.setJobTime(job.getJobTime());
                        // Only the first job is checked against "0-". When its end part is exactly
                        // "0-", that job is returned at once and no later job is compared.
                        String time = endPart(job.getJobTime());
                        if (!TextUtils.isEmpty(time) && time.equals("0-")) {
                            return workExp;
                        }
                    } else {
                        // A later job with no time keeps the current pick and only sets its end
                        // time to -1.
                        if (TextUtils.isEmpty(job.getJobTime())) {
                            workExp.setEndTime(-1);
                        } else {
                            String compareDateEnd = endPart(workExp.getJobTime());
                            String date = endPart(job.getJobTime());
                            // The pick moves to this job when the current pick has no time, or
                            // isEndAfterStart returns true for (current pick's end, this job's end).
                            if (compareDateEnd == null || DateUtil.isEndAfterStart(compareDateEnd, date)) {
                                workExp.setCompanyName(work.getCompanyName());
                                workExp.setJobTitle(job.getJobTitle());
                                workExp.setJobTime(job.getJobTime());
                            }
                        }
                    }
                }
            }
        }
        return workExp;
    }

    private static String endPart(String jobTime) {
        if (TextUtils.isEmpty(jobTime)) {
            return null;
        }
        String[] parts = jobTime.split("/");
        return parts.length > 1 ? parts[1] : "0-";
    }

    /**
     * 按时间排序后的第一条教育经历
     */
    public static EducationDetailDto firstEducation(List<EducationDetailDto> educationList) {
        EducationDetailDto h = null;
        if (educationList != null && educationList.size() != 0) {
            // Sorts the caller's list in place, so the caller sees the new order. The head of the
            // sorted list is returned.
            Collections.sort(educationList, new ResumeFieldHelper.EducationComparator());
            h = educationList.get(0);
        }
        return h;
    }

}
