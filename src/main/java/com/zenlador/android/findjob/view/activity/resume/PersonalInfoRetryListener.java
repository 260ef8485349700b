/*
 * A dialog button handler held by a PersonalUpdateCallback. On click it reaches that callback's
 * activity and calls goToEditResume, whichever button was pressed.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.DialogInterface;

class PersonalInfoRetryListener implements DialogInterface.OnClickListener {

	final EditPersionalInfoActivity.PersonalUpdateCallback owner;

	PersonalInfoRetryListener(EditPersionalInfoActivity.PersonalUpdateCallback p) {
		owner = p;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		owner.activity.goToEditResume();
	}

}
