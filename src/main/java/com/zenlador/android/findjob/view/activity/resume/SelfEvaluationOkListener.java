/*
 * Dialog button listener that calls the activity's saveSelfAssessment, whatever button index it
 * receives.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.DialogInterface;

class SelfEvaluationOkListener implements DialogInterface.OnClickListener {
	final SelfEvaluationActivity activity;

	SelfEvaluationOkListener(SelfEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		activity.saveSelfAssessment();
	}
}
