/*
 * Dialog button listener that finishes EditJobInfoActivity without calling submit, whatever button
 * index it receives.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.DialogInterface;

class EditJobInfoCancelListener implements DialogInterface.OnClickListener {
	final EditJobInfoActivity activity;

	EditJobInfoCancelListener(EditJobInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		activity.finish();
	}
}
