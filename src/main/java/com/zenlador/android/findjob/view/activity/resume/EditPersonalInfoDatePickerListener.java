/*
 * Turns the start-of-work month picked in the personal info editor into display text. It also
 * stores a start time in epoch seconds, as a string, in startWorkTime.
 */
package com.zenlador.android.findjob.view.activity.resume;

import java.util.Calendar;

import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.view.widgets.picker.DatePickerDialog;

class EditPersonalInfoDatePickerListener implements DatePickerDialog.PickListener {
	final EditPersionalInfoActivity activity;

	EditPersonalInfoDatePickerListener(EditPersionalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPickerResult(String first, String second) {
		if (SearchParams.UNTIL_NOW_LABEL.equals(first)) {
			activity.workTimeText.setText(SearchParams.UNTIL_NOW_LABEL);
			// The until-now label stores the current time, divided down from milliseconds to
			// seconds.
			activity.startWorkTime = String.valueOf(System.currentTimeMillis() / 1000);
		} else {
			// the day stays 0 unless both parts parse
			int y = 0, m = 0, day = 0;
			try {
				y = Integer.parseInt(first);
				m = Integer.parseInt(second);
				day = 1;
			} catch (Exception e) {
			}
			activity.workTimeText.setText(y + "-" + m);
			// Calendar.getInstance keeps the current time of day, so the stored seconds are that
			// time on the set day of month m. The month's zero-based index is m - 1, so month 7
			// gives index 6.
			Calendar c = Calendar.getInstance();
			c.set(y, m - 1, day);
			activity.startWorkTime = String.valueOf(c.getTimeInMillis() / 1000);
		}
	}
}
