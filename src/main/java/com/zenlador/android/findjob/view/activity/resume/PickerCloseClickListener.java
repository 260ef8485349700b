/*
 * Click handler holding an EditWorkExperienceActivity and a YearMonthPicker; a click only shows
 * the picker, with no preselection and no use of the clicked view.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.view.View;

import com.zenlador.android.findjob.view.widgets.picker.YearMonthPicker;

class PickerCloseClickListener implements View.OnClickListener {

    final EditWorkExperienceActivity activity;
    final YearMonthPicker picker;

    PickerCloseClickListener(EditWorkExperienceActivity activity, YearMonthPicker picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {

        picker.show();
    }
}
