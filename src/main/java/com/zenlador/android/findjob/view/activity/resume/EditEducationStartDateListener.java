/*
 * Receives the start date picked for an education entry and writes it to the activity's startDate
 * field and its label.
 */
package com.zenlador.android.findjob.view.activity.resume;

import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.view.widgets.picker.DatePickerDialog;

class EditEducationStartDateListener implements DatePickerDialog.PickListener {
	final EditEducationActivity activity;

	EditEducationStartDateListener(EditEducationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPickerResult(String first, String second) {
		// Picking the until-now label changes only the shown text, so startDate keeps its earlier
		// value. Otherwise the two parts are joined with a hyphen, with no padding.
		if (SearchParams.UNTIL_NOW_LABEL.equals(first)) {
			activity.startDateValue.setText(SearchParams.UNTIL_NOW_LABEL);
		} else {
			activity.startDate = first + "-" + second;
			activity.startDateValue.setText(activity.startDate);
		}
	}
}
