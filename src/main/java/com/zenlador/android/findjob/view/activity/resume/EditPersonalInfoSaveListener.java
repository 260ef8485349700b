/*
 * Dialog button listener that calls the activity's submitPersonalInfo, whatever button index it
 * receives.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.DialogInterface;

class EditPersonalInfoSaveListener implements DialogInterface.OnClickListener {
	final EditPersionalInfoActivity activity;

	EditPersonalInfoSaveListener(EditPersionalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		activity.submitPersonalInfo();
	}
}
