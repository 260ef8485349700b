/*
 * Ends EditPersionalInfoActivity with RESULT_CANCELED and an empty result Intent, for whichever
 * dialog button it is attached to, so the caller receives a cancel and no data.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class PersonalInfoExitListener implements DialogInterface.OnClickListener {

	final EditPersionalInfoActivity activity;

	PersonalInfoExitListener(EditPersionalInfoActivity act) {
		activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		Intent intent = new Intent();
		activity.setResult(Activity.RESULT_CANCELED, intent);
		activity.finish();
	}

}
