/*
 * Dialog button listener that passes the job-info edits to the activity's submit method, whatever
 * button index it receives.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.DialogInterface;

class EditJobInfoSaveListener implements DialogInterface.OnClickListener {
	final EditJobInfoActivity activity;

	EditJobInfoSaveListener(EditJobInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		activity.submit();
	}
}
