/*
 * Dialog button listener that calls the activity's save method, whatever button index it receives.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.DialogInterface;

class EditLanguageSaveListener implements DialogInterface.OnClickListener {
	final EditLanguageActivity activity;

	EditLanguageSaveListener(EditLanguageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		activity.save();
	}
}
