/*
 * Shows the length of the career-goals text against 500 after every edit, such as 120/500 for 120
 * characters. The other two TextWatcher callbacks do nothing.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.text.Editable;
import android.text.TextWatcher;

class SelfEvaluationSecondTextWatcher implements TextWatcher {
	final SelfEvaluationActivity activity;

	SelfEvaluationSecondTextWatcher(SelfEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		activity.careerGoalsCountText.setText(editable.length() + "/500");
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

	}
}
