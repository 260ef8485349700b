/*
 * Dialog button listener that finishes EditLanguageActivity without calling save, whatever button
 * index it receives.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.DialogInterface;

class EditLanguageCancelListener implements DialogInterface.OnClickListener {
	final EditLanguageActivity activity;

	EditLanguageCancelListener(EditLanguageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		activity.finish();
	}
}
