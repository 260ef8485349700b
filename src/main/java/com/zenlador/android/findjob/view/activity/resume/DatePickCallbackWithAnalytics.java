/*
 * Writes a YearMonthPicker result into one TextView of EditWorkExperienceActivity. A real date is
 * shown as "year-month" after an analytics event is logged.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.widget.TextView;

import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.view.widgets.picker.YearMonthPicker;
import com.umeng.analytics.MobclickAgent;

class DatePickCallbackWithAnalytics implements YearMonthPicker.PickListener {

    final EditWorkExperienceActivity activity;
    final TextView dateText;

    DatePickCallbackWithAnalytics(EditWorkExperienceActivity activity, TextView dateText) {
        this.activity = activity;
        this.dateText = dateText;
    }

    @Override
    public void onPickerResult(String year, String month) {
        // Until now arrives as the year value and is shown as the plain label, with no event
        // logged and the month left unused.
        if (SearchParams.UNTIL_NOW_LABEL.equals(year)) {
            dateText.setText(SearchParams.UNTIL_NOW_LABEL);
        } else {
            MobclickAgent.onEvent(activity.getApplicationContext(), EventCodes.EVENT_CODE_10097);
            dateText.setText(year + "-" + month);
        }
    }
}
