/*
 * Writes the end date picked in a YearMonthPicker into a TextView and keeps endsNowByIndex in
 * step, under the TextView's Integer tag. That map is what makes the confirm and done click
 * listeners open the picker on until now for that block.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.view.widgets.picker.YearMonthPicker;
import com.umeng.analytics.MobclickAgent;

class EndDatePickCallback implements YearMonthPicker.PickListener {

    final EditWorkExperienceActivity activity;
    final TextView dateText;

    EndDatePickCallback(EditWorkExperienceActivity activity, TextView dateText) {
        this.activity = activity;
        this.dateText = dateText;
    }

    @Override
    public void onPickerResult(String year, String month) {
        if (SearchParams.UNTIL_NOW_LABEL.equals(year)) {
            // The resume language code picks the label: FILTER_16 gives so_far, and every other
            // code gives so_far_en.
            if (ResumeFieldHelper.getLanguageCode().equals(SearchParams.FILTER_16)) {
                dateText.setText(activity.getString(R.string.so_far));
            } else {
                dateText.setText(activity.getString(R.string.so_far_en));
            }
            activity.endsNowByIndex.put((Integer) dateText.getTag(), true);
        } else {
            // A concrete year and month is logged as an event, shown as "year-month" and stored as
            // false, clearing any earlier until-now flag for the block.
            MobclickAgent.onEvent(activity.getApplicationContext(), EventCodes.EVENT_CODE_10097);
            dateText.setText(year + "-" + month);
            activity.endsNowByIndex.put((Integer) dateText.getTag(), false);
        }
    }
}
