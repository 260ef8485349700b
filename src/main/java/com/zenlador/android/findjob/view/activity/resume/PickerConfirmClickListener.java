/*
 * Shows the YearMonthPicker for an end date. It first preselects until now when endsNowByIndex
 * marks the clicked block, keyed by the view's Integer tag, as ending now.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.view.View;

import com.zenlador.android.findjob.view.widgets.picker.YearMonthPicker;

class PickerConfirmClickListener implements View.OnClickListener {

    final EditWorkExperienceActivity activity;
    final YearMonthPicker picker;

    PickerConfirmClickListener(EditWorkExperienceActivity activity, YearMonthPicker picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {

        // The flag read here is written by EndDateCallback and EndDatePickCallback.
        if (activity.endsNowByIndex.get((Integer) v.getTag())) {
            picker.selectUntilNow();
        }
        picker.show();
    }
}
