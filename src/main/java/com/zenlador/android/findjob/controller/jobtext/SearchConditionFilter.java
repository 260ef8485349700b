/*
 * Compares two search conditions field by field, and builds the option lists and time ranges used
 * by the search filters. isSameCondition checks work experience, degree, salary, company nature
 * and company size. It treats null and empty as equal and returns false at the first field that
 * differs. getOptionsByType loads options from raw resources and adds an "unlimited" entry for
 * some types. getTimeFilterValues turns a time code into epoch-second strings ending with the
 * current time.
 */
package com.zenlador.android.findjob.controller.jobtext;

import android.text.TextUtils;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.dto.SearchConditionDto;
import com.zenlador.android.findjob.module.application.MApplication;
import com.zenlador.android.findjob.util.RegularDataLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SearchConditionFilter {

    /**
     * Type ids accepted by getOptionsByType.
     */
    public static final int TYPE_WORK_EXPERIENCE = 0;
    public static final int TYPE_DEGREE = 1;
    public static final int TYPE_SALARY = 2;
    public static final int TYPE_COMPANY_TYPE = 3;
    public static final int TYPE_COMPANY_SIZE = 4;
    public static final int TYPE_TIME = 5;
    public static final int TYPE_TIME_FILTER = 6;

    /**
     * Both conditions must be non-null. Fresh time fields are not compared.
     */
    public static boolean isSameCondition(SearchConditionDto oldCondition, SearchConditionDto newCondition) {

        String oldWorkExperience = oldCondition.getWorkExperenceFlag();
        String newWorkExperience = newCondition.getWorkExperenceFlag();
        // Read as: not (old empty and new set), not (old set and new empty), and (both empty or
        // equal). Old "" against new "1" gives false. The empty branch just falls through to the
        // next field.
        if(!(TextUtils.isEmpty(oldWorkExperience) && !TextUtils.isEmpty(newWorkExperience)) &&
                !(!TextUtils.isEmpty(oldWorkExperience) && TextUtils.isEmpty(newWorkExperience)) &&
                (TextUtils.isEmpty(oldWorkExperience) && TextUtils.isEmpty(newWorkExperience) || oldWorkExperience.equals(newWorkExperience))){


        } else {

            return false;
        }

        List<String> oldDegree = oldCondition.getDegree();
        List<String> newDegree = newCondition.getDegree();

        // Degrees are compared by their first element only, so ["2","3"] and ["2"] count as the
        // same.
        if((!(oldDegree == null || oldDegree.size() == 0) || (newDegree == null || newDegree.size() == 0)) &&
                ((oldDegree == null || oldDegree.size() == 0) || !(newDegree == null || newDegree.size() == 0)) &&
                ((oldDegree == null || oldDegree.size() == 0) || (newDegree == null || newDegree.size() == 0) ||
                oldDegree.get(0).equals(newDegree.get(0)))){

        } else {

            return false;
        }

        String oldSalary = oldCondition.getSalaryFlag();
        String newSalary = newCondition.getSalaryFlag();

        String oldSalaryDisplay = oldCondition.getSalarydisplay();
        String newSalaryDisplay = newCondition.getSalarydisplay();
        // Because && binds tighter than ||, both salary flags being empty skips the display check.
        // When both flags are set, the flags and the displays must match, and the displays must
        // then be non-null.
        if(!(TextUtils.isEmpty(oldSalary) && !TextUtils.isEmpty(newSalary)) &&
                !(!TextUtils.isEmpty(oldSalary) && TextUtils.isEmpty(newSalary)) &&
                (TextUtils.isEmpty(oldSalary) && TextUtils.isEmpty(newSalary) || oldSalary.equals(newSalary)
                        && oldSalaryDisplay.equals(newSalaryDisplay))) {


        } else {

            return false;
        }

        List<String> oldType = oldCondition.getCompanyNature();
        List<String> newType = newCondition.getCompanyNature();
        // Company nature with one side empty and the other not gives false.
        if(!(oldType == null || oldType.size() == 0) && (newType == null || newType.size() == 0) ||
                (oldType == null || oldType.size() == 0) && !(newType == null || newType.size() == 0)){

            return false;
        }else if(!(oldType == null || oldType.size() == 0) && !(newType == null || newType.size() == 0)) {


            // When both are non-empty, they must have the same size and equal items at each index.
            // Order matters, so ["a","b"] differs from ["b","a"].
            if (!(oldType.size() == newType.size())) {

                return false;
            }

            for (int i = 0; i < oldType.size(); i++) {

                if (!oldType.get(i).equals(newType.get(i))) {

                    return false;
                }
            }

        }

        String oldSize = oldCondition.getCompanySize();
        String newSize = newCondition.getCompanySize();
        // Company size follows the same empty-or-equal rule as work experience.
        if(!(TextUtils.isEmpty(oldSize) && !TextUtils.isEmpty(newSize)) &&
                !(!TextUtils.isEmpty(oldSize) && TextUtils.isEmpty(newSize)) &&
                (TextUtils.isEmpty(oldSize) && TextUtils.isEmpty(newSize) || oldSize.equals(newSize))) {

        } else {
            return false;
        }
        // Reached only when all five fields matched.
        return true;
    }

    public static List<RegularDto> getOptionsByType(int type) {

        // The "unlimited" entry has a null value, which stands for no restriction on that field.
        RegularDto any = new RegularDto();
        any.setDataName(MApplication.getInstance().getString(R.string.unlimited));
        any.setDataValue(null);
        List<RegularDto> result = new ArrayList<>();

        // The time, time filter and company type cases replace the list with the loaded one, so
        // they have no "unlimited" entry. The other cases put it first. An unknown type gives an
        // empty list.
        switch (type) {

            case TYPE_TIME:

                result = (List<RegularDto>) RegularDataLoader.loadDtoList(RegularDto.class, R.raw.time);
                break;

            case TYPE_TIME_FILTER:

                result = (List<RegularDto>) RegularDataLoader.loadDtoList(RegularDto.class, R.raw.time_filter);
                break;
            case TYPE_WORK_EXPERIENCE:

                result.add(any);
                result.addAll((List<RegularDto>) RegularDataLoader.loadDtoList(RegularDto.class, R.raw.workexperience));
                break;

            case TYPE_DEGREE:

                result.add(any);
                result.addAll((List<RegularDto>) RegularDataLoader.loadDtoList(RegularDto.class, R.raw.degree));
                break;

            case TYPE_SALARY:

                result.add(any);
                result.addAll((List<RegularDto>) RegularDataLoader.loadDtoList(RegularDto.class, R.raw.salary));
                break;

            case TYPE_COMPANY_TYPE:

                result = (List<RegularDto>) RegularDataLoader.loadDtoList(RegularDto.class, R.raw.company_type);
                break;

            case TYPE_COMPANY_SIZE:

                result.add(any);
                result.addAll((List<RegularDto>) RegularDataLoader.loadDtoList(RegularDto.class, R.raw.company_size));
                break;
        }

        return result;
    }

    public static List<String> getTimeFilterValues(String code) {

        List<String> values;

        // An empty code gives an empty list. Otherwise the list always ends with the current time.
        if(TextUtils.isEmpty(code)) {

            values = new ArrayList<>();

        } else {

            values = new ArrayList<>();

            // A code that matches no branch adds only the current time.
            if(code.equals(SearchParams.TIME_LAST_VISIT)) {

                //上次访问
                if (SearchHistoryManager.getLastVisitTime() == 0) {
                    return values;
                }
                // The last visit is stored in milliseconds and converted to seconds, giving the
                // pair [last visit, now].
                values.add(String.valueOf(SearchHistoryManager.getLastVisitTime() / 1000));

            } else if (code.equals(SearchParams.TIME_YESTERDAY)) {
                //昨天

                Calendar yesterday = Calendar.getInstance();
                // Sets the hour of day and the minute to 0 while keeping seconds and milliseconds,
                // so the start falls within the first minute of the day.
                yesterday.set(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH),
                        yesterday.get(Calendar.DAY_OF_MONTH), 0, 0);
                // Called on the 10th at 15:20, the start becomes the 9th at about 00:00.
                yesterday.add(Calendar.DAY_OF_MONTH, -1);
                values.add(String.valueOf(yesterday.getTimeInMillis() / 1000));

            } else if (code.equals(SearchParams.TIME_THREE_DAYS)) {
                //近三天

                Calendar threeDaysBefore = Calendar.getInstance();
                threeDaysBefore.set(threeDaysBefore.get(Calendar.YEAR), threeDaysBefore.get(Calendar.MONTH),
                        threeDaysBefore.get(Calendar.DAY_OF_MONTH), 0, 0);
                // The later codes step back a fixed 3, 7, 15, 30 or 60 days from today's start.
                // The month codes use day counts, not calendar months.
                threeDaysBefore.add(Calendar.DAY_OF_MONTH, -3);
                values.add(String.valueOf(threeDaysBefore.getTimeInMillis() / 1000));

            } else if (code.equals(SearchParams.TIME_ONE_WEEK)) {
                // 一周

                Calendar oneWeekBefore = Calendar.getInstance();
                oneWeekBefore.set(oneWeekBefore.get(Calendar.YEAR), oneWeekBefore.get(Calendar.MONTH),
                        oneWeekBefore.get(Calendar.DAY_OF_MONTH), 0, 0);
                oneWeekBefore.add(Calendar.DAY_OF_MONTH, -7);
                values.add(String.valueOf(oneWeekBefore.getTimeInMillis() / 1000));

            } else if (code.equals(SearchParams.TIME_HALF_MONTH)) {
                // 半月

                Calendar half_month_before = Calendar.getInstance();
                half_month_before.set(half_month_before.get(Calendar.YEAR), half_month_before.get(Calendar.MONTH),
                        half_month_before.get(Calendar.DAY_OF_MONTH), 0, 0);
                half_month_before.add(Calendar.DAY_OF_MONTH, -15);
                values.add(String.valueOf(half_month_before.getTimeInMillis() / 1000));

            } else if (code.equals(SearchParams.TIME_ONE_MONTH)) {
                // 一月

                Calendar one_month_before = Calendar.getInstance();
                one_month_before.set(one_month_before.get(Calendar.YEAR), one_month_before.get(Calendar.MONTH),
                        one_month_before.get(Calendar.DAY_OF_MONTH), 0, 0);
                one_month_before.add(Calendar.DAY_OF_MONTH, -30);
                values.add(String.valueOf(one_month_before.getTimeInMillis() / 1000));

            } else if (code.equals(SearchParams.TIME_TWO_MONTHS)) {
                // 二月

                Calendar two_month_before = Calendar.getInstance();
                two_month_before.set(two_month_before.get(Calendar.YEAR), two_month_before.get(Calendar.MONTH),
                        two_month_before.get(Calendar.DAY_OF_MONTH), 0, 0);
                two_month_before.add(Calendar.DAY_OF_MONTH, -60);
                values.add(String.valueOf(two_month_before.getTimeInMillis() / 1000));

            }

            //现在
            Calendar cal = Calendar.getInstance();
            // Appended last, so the result is [start, now] or just [now].
            values.add(String.valueOf(cal.getTimeInMillis() / 1000));
        }

        return values;
    }
}
