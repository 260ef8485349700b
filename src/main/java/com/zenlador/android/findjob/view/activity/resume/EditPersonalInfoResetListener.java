/*
 * Dialog button listener that restores the activity's originalMobile into the mobile phone field,
 * discarding edits to that field only.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.DialogInterface;

class EditPersonalInfoResetListener implements DialogInterface.OnClickListener {
	final EditPersionalInfoActivity activity;

	EditPersonalInfoResetListener(EditPersionalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		activity.mobilePhoneEdit.setText(activity.originalMobile);
	}
}
