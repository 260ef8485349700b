/*
 * Dialog button listener that finishes EditEducationActivity without calling saveEducation,
 * whatever button index it receives.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.DialogInterface;

class EditEducationCancelListener implements DialogInterface.OnClickListener {
	final EditEducationActivity activity;

	EditEducationCancelListener(EditEducationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		activity.finish();
	}
}
