/*
 * Prepares job list entries for display. For each entry it turns the refresh time into a month-day
 * string, joins the area names of each work place into a comma list, and rewrites the salary as
 * localized text in thousands. formatSalary is public and can be used on its own. Its text comes
 * from string resources read through the application instance.
 */
package com.zenlador.android.findjob.controller.jobtext;

import android.text.TextUtils;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.RegularLookup;
import com.zenlador.android.findjob.controller.dto.CompanyJobListDto;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.module.application.MApplication;
import com.zenlador.android.findjob.util.Validator;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class JobListFormatter {

    public static final int TYPE_SHORT_A = 111;
    public static final int TYPE_SHORT_B = 222;
    public static final int TYPE_SHORT_C = 333;
    public static final int TYPE_SHORT_D = 444;
    public static final int TYPE_SHORT_E = 444;

    /**
     * One shared formatter for every call; the "MM-dd" pattern gives text such as "03-07".
     */
    private static SimpleDateFormat sdf= new SimpleDateFormat("MM-dd");

    public static List<CompanyJobListDto> formatJobList(List<CompanyJobListDto> jobList) {

        if(jobList != null) {

            for(CompanyJobListDto job : jobList) {

                Calendar cal = Calendar.getInstance();
                // The refresh time is taken as seconds since the epoch and scaled to the
                // milliseconds that Calendar expects.
                long time = Long.valueOf(job.getFreshTime())*1000;
                cal.setTimeInMillis(time);

                job.setFreshTimeStr(sdf.format(cal.getTime()));
                String ss = "";
                // Within one place, the names of its area chain are joined with no separator, and
                // a comma follows each place. Two places give "AB,C," before the trailing comma is
                // handled.
                if (job.getWorkPlace() != null) for(String workPlace : job.getWorkPlace()) {
                    String s = "";
                    for(Object region : RegularLookup.getAreaChain(workPlace)) {
                        s += ((RegularDto) region).getDataName();
                    }
                    ss += s + ",";
                }
                job.setWorkPlaceStr(Validator.trimTrailingComma(ss));

                // The salary field is overwritten in place. Running formatJobList twice on the
                // same list feeds already formatted text back into formatSalary.
                job.setSalary(formatSalary(job.getSalary()));
            }
        }

        return jobList;
    }

    public static String formatSalary(String salary) {

        String text;
        // A null or empty salary gives an empty string rather than a resource text.
        if (TextUtils.isEmpty(salary)) {

            text = "";
        } else if (salary.equals("0") || salary.equals("0-0")) {

            // Both "0" and the range "0-0" are shown with the negotiable text.
            text = MApplication.getInstance().getString(R.string.job_detail_negotiable, salary);
        } else {

            // Values are shown in thousands with at most one decimal, using the default locale.
            // For example 8000 gives "8", 4500 gives "4.5" and 12345 gives "12.3".
            NumberFormat format = NumberFormat.getInstance();
            format.setMinimumFractionDigits(0);
            format.setMaximumFractionDigits(1);

            if (salary.contains("-")) {

                // The split happens at the first '-'. "3000-5000" gives min "3000" and max "5000".
                // For "-5000", min is "", which fails to parse.
                String min = salary.substring(0, salary.indexOf("-"));
                String max = salary.substring(salary.indexOf("-") + 1);
                String formatMin;
                String formatMax;

                try {
                    formatMin = format.format(Float.parseFloat(min)/1000);
                    formatMax = format.format(Float.parseFloat(max)/1000);
                } catch (Exception e) {

                    // If either side fails to parse, the raw salary is returned in the plain
                    // salary text.
                    return MApplication.getInstance().getString(R.string.salary_text, salary);
                }

                // Equality is checked after rounding. "5000-5000" and "5010-5040" both collapse to
                // the single value "5".
                if (formatMin.equals(formatMax)) {

                    text = MApplication.getInstance().getString(R.string.salary_text_k, formatMin);
                } else {

                    // A max of 0 marks an open upper end: "5000-0" gives the "up" text with "5".
                    if (formatMax.equals("0")) {

                        text = MApplication.getInstance().getString(R.string.salary_text_k_up_text, formatMin);
                    } else if (formatMin.equals("0")) {

                        // A min that rounds to 0 marks an open lower end. "0-8000" gives the
                        // "down" text with "8", and so does "40-8000", since 0.04 rounds to "0".
                        text = MApplication.getInstance().getString(R.string.salary_text_k_down_text, formatMax);
                    } else {

                        // Example: "3000-5000" gives the range text with "3" and "5".
                        text = MApplication.getInstance().getString(R.string.salary_text_k_range, formatMin, formatMax);
                    }
                }
            } else {

                try {

                    // A single value such as "6000" becomes "6". Unparsable text falls back to the
                    // raw salary below.
                    String result = format.format(Float.parseFloat(salary)/1000);
                    text = MApplication.getInstance().getString(R.string.salary_text_k, result);
                } catch (Exception e) {

                    text = MApplication.getInstance().getString(R.string.salary_text, salary);
                }
            }
        }

        return text;
    }
}
