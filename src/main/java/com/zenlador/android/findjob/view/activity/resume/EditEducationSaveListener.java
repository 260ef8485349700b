/*
 * Dialog button listener that calls the activity's saveEducation, whatever button index it
 * receives.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.DialogInterface;

class EditEducationSaveListener implements DialogInterface.OnClickListener {
	final EditEducationActivity activity;

	EditEducationSaveListener(EditEducationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		activity.saveEducation();
	}
}
