/*
 * For any dialog button it is attached to, calls savePersonalInfo on EditPersionalInfoActivity, so
 * the save runs from the dialog.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.DialogInterface;

class PersonalInfoReloadListener implements DialogInterface.OnClickListener {

	final EditPersionalInfoActivity activity;

	PersonalInfoReloadListener(EditPersionalInfoActivity act) {
		activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		activity.savePersonalInfo();
	}
}
