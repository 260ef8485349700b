/*
 * Dialog button listener that finishes SelfEvaluationActivity without calling saveSelfAssessment,
 * whatever button index it receives.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.DialogInterface;

class SelfEvaluationFinishListener implements DialogInterface.OnClickListener {
	final SelfEvaluationActivity activity;

	SelfEvaluationFinishListener(SelfEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		activity.finish();
	}
}
