/*
 * Dialog button listener that puts the activity's originalMobile back into the mobile phone field,
 * undoing edits to that field only.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.DialogInterface;

class EditPersonalInfoClearListener implements DialogInterface.OnClickListener {
	final EditPersionalInfoActivity activity;

	EditPersonalInfoClearListener(EditPersionalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		activity.mobilePhoneEdit.setText(activity.originalMobile);
	}
}
