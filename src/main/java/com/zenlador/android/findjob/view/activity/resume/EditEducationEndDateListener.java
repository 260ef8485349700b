/*
 * Receives the end date picked for an education entry and writes it to the activity's field and
 * label.
 */
package com.zenlador.android.findjob.view.activity.resume;

import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.view.widgets.picker.DatePickerDialog;

class EditEducationEndDateListener implements DatePickerDialog.PickListener {
	final EditEducationActivity activity;

	EditEducationEndDateListener(EditEducationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPickerResult(String first, String second) {
		// Picking the until-now label changes only the shown text and leaves endDate as it was.
		// Otherwise the two parts are joined with a hyphen, with no padding.
		if (SearchParams.UNTIL_NOW_LABEL.equals(first)) {
			activity.endDateValue.setText(SearchParams.UNTIL_NOW_LABEL);
		} else {
			activity.endDate = first + "-" + second;
			activity.endDateValue.setText(activity.endDate);
		}
	}
}
