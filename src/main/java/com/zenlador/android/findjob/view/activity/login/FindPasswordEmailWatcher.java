/*
 * Text watcher for the email field. After each edit it resets mobileCountdown and restyles the
 * email code button and the submit button according to whether the email is valid. A valid email
 * re-enables the code button and restores its default label and green styling. The submit button
 * turns green only when the code field is also non-empty.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.Validator;

class FindPasswordEmailWatcher implements TextWatcher {
	
	final FindPasswordActivity activity;
	
	FindPasswordEmailWatcher(FindPasswordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		String emailString = activity.emailEdit.getText().toString().trim();
		// mobileCountdown is set to 0 on every edit, before validation, whatever the outcome.
		activity.mobileCountdown = 0;
		if (Validator.isEmail(emailString)) {
			activity.emailCodeButton.setEnabled(true);
			activity.emailCodeButton.setBackgroundResource(R.drawable.layout_green_small_round_stroke_bg);
			activity.emailCodeButton.setText(activity.getString(R.string.get_identifying_code));
			activity.emailCodeButton.setTextColor(activity.getResources().getColor(R.color.background_green));
			if (!TextUtils.isEmpty(activity.emailVerifyEdit.getText().toString().trim())) {
                activity.emailRegistButton.setBackgroundResource(R.drawable.layout_green_round_seletor);
            }
		} else {
			// An invalid email only grays the two backgrounds; the code button's enabled state,
			// text and text color are left as they were.
			activity.emailCodeButton.setBackgroundResource(R.drawable.layout_gray_small_round_stroke_bg);
			activity.emailRegistButton.setBackgroundResource(R.drawable.layout_gray_round_bg);
		}
	}

}
