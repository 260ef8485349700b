/*
 * Dialog button listener that calls the activity's submitPersonalInfo, the same call the save
 * listener makes, whatever button index it receives.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.DialogInterface;

class EditPersonalInfoCancelListener implements DialogInterface.OnClickListener {
	final EditPersionalInfoActivity activity;

	EditPersonalInfoCancelListener(EditPersionalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		activity.submitPersonalInfo();
	}
}
