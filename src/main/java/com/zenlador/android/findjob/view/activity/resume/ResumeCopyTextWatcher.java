/*
 * Keeps a character counter on EditResumeCopyActivity in step with a text field. After every edit,
 * accountText shows the current length over 20000; for example, 150 characters displays
 * "150/20000". The other two TextWatcher callbacks do nothing.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.text.Editable;
import android.text.TextWatcher;

class ResumeCopyTextWatcher implements TextWatcher {

	final EditResumeCopyActivity activity;

	ResumeCopyTextWatcher(EditResumeCopyActivity act) {
		activity = act;
	}

	@Override
	public void afterTextChanged(Editable s) {
		
		activity.accountText.setText(s.length() + "/20000");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
