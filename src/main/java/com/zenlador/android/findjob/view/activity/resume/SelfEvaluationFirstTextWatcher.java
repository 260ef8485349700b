/*
 * Shows the length of the self-assessment text against 500 after every edit, such as 37/500 for 37
 * characters. The other two TextWatcher callbacks do nothing.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.text.Editable;
import android.text.TextWatcher;

class SelfEvaluationFirstTextWatcher implements TextWatcher {
	final SelfEvaluationActivity activity;

	SelfEvaluationFirstTextWatcher(SelfEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		activity.assessmentCountText.setText(editable.length() + "/500");
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

	}
}
