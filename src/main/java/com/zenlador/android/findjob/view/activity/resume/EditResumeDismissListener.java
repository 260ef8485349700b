/*
 * Calls hideSoftInput on EditResumeActivity whenever a dialog this listener is attached to is
 * dismissed, however it closed.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.DialogInterface;

class EditResumeDismissListener implements DialogInterface.OnDismissListener {

	final EditResumeActivity activity;

	EditResumeDismissListener(EditResumeActivity act) {
		activity = act;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {

		activity.hideSoftInput();
	}

}
