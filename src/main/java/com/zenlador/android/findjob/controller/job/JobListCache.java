/*
 * Prepares applied jobs for display. Each job gets its apply date as month-day text and, when it
 * has work place codes, a name built from each code's area chain. The class keeps its own static
 * job list, which setCachedJobs refills the same way JobInfoFormatter does.
 */
package com.zenlador.android.findjob.controller.job;

import android.text.TextUtils;

import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.config.RegularLookup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class JobListCache {

    private static SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
    private static List<JobModelsDto> cachedJobs = new ArrayList<JobModelsDto>();

    public static List<JobModelsDto> getCachedJobs() {
        return cachedJobs;
    }

    public static void setCachedJobs(List<JobModelsDto> jobs) {
        cachedJobs.clear();
        cachedJobs.addAll(jobs);
    }

    public static List<JobModelsDto> formatApplyInfo(List<JobModelsDto> jobs) {
        for (JobModelsDto job : jobs) {
            Calendar calendar = Calendar.getInstance();
            String aApplyTime = job.getApplyJobAddTime();
            if (!TextUtils.isEmpty(aApplyTime)) {
                // The apply time is read as seconds and scaled to milliseconds. An empty value
                // leaves the current time in place, and a non-numeric value throws
                // NumberFormatException out of the loop.
                calendar.setTimeInMillis(Long.valueOf(aApplyTime) * 1000);
            }
            String applyDateStr = sdf.format(calendar.getTime());
            job.setApplyDate(applyDateStr);

            // A job with no work place keeps the name the server sent.
            if (job.getWorkPlace() == null) {
                // The date is already set, so a job without work place codes still gets one.
                continue;
            }
            String name = "";
            for (String value : job.getWorkPlace()) {
                String str = "";
                // Chain names are joined with no separator, and each code's result ends with a
                // comma until the last one is trimmed.
                List<RegularDto> pads = RegularLookup.getAreaChain(value);
                for (RegularDto pad : pads) {
                    str += pad.getDataName();
                }
                name += str + ",";
            }
            job.setWorkPlaceName(Validator.trimTrailingComma(name));
        }
        return jobs;
    }
}
