/*
 * Stores a picked year and month as the birthday in the personal info editor and shows them joined
 * by a hyphen.
 */
package com.zenlador.android.findjob.view.activity.resume;

import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.view.widgets.picker.DatePickerDialog;

class EditPersonalInfoLocationPickerListener implements DatePickerDialog.PickListener {
	final EditPersionalInfoActivity activity;

	EditPersonalInfoLocationPickerListener(EditPersionalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPickerResult(String first, String second) {
		// The until-now label replaces only the shown text. birthdayYear and birthdayMonth keep
		// their earlier values.
		if (SearchParams.UNTIL_NOW_LABEL.equals(first)) {
			activity.birthdayText.setText(SearchParams.UNTIL_NOW_LABEL);
		} else {
			activity.birthdayYear = String.valueOf(first);
			activity.birthdayMonth = String.valueOf(second);
			activity.birthdayText.setText(activity.birthdayYear + "-" + activity.birthdayMonth);
		}
	}
}
