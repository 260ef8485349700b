/*
 * Hides the soft keyboard when a dialog on EditResumeUploadFileActivity is dismissed. It uses the
 * window token of the activity's backButton to identify the window, and 0 for no extra flags.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.DialogInterface;

class UploadFileDismissListener implements android.content.DialogInterface.OnDismissListener {
	
	final EditResumeUploadFileActivity activity;
	
	UploadFileDismissListener(EditResumeUploadFileActivity act) {
		
		activity = act;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {

		activity.inputMethodManager.hideSoftInputFromWindow(activity.backButton.getWindowToken(), 0);

	}
	
}
