/*
 * Text watcher for the phone field. After each edit it resets mobileCountdown and restyles the
 * mobile code button and the submit button according to whether the number passes
 * Validator.isValidLength. A passing number re-enables the code button with its default label and
 * green styling. The submit button turns green only when the code field is also non-empty.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.Validator;

class FindPasswordPhoneWatcher implements TextWatcher {
	
	final FindPasswordActivity activity;
	
	FindPasswordPhoneWatcher(FindPasswordActivity activity) {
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
		String mobilePhoneString = activity.mobilePhoneEdit.getText().toString().trim();
		// The countdown is reset before validation on every edit, so any change to the number
		// clears it to 0.
		activity.mobileCountdown = 0;
		if (Validator.isValidLength(mobilePhoneString)) {
			activity.mobileCodeButton.setEnabled(true);
			activity.mobileCodeButton.setBackgroundResource(R.drawable.layout_green_small_round_stroke_bg);
			activity.mobileCodeButton.setText(activity.getString(R.string.get_identifying_code));
			activity.mobileCodeButton.setTextColor(activity.getResources().getColor(R.color.background_green));
			if (!TextUtils.isEmpty(activity.mobileVerifyEdit.getText().toString().trim())) {
                activity.mobileRegistButton.setBackgroundResource(R.drawable.layout_green_round_seletor);
            }
		} else {
			// A failing number only grays the two backgrounds; the code button's enabled state,
			// label and text color stay as they were.
			activity.mobileCodeButton.setBackgroundResource(R.drawable.layout_gray_small_round_stroke_bg);
			activity.mobileRegistButton.setBackgroundResource(R.drawable.layout_gray_round_bg);
		}
	}

}
