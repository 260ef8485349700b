/*
 * Text watcher that recolors the email-recovery submit button after each edit, based on the
 * current email and verification-code fields.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.Validator;

class FindPasswordEmailInputWatcher implements TextWatcher {
	final FindPasswordActivity activity;
	
	FindPasswordEmailInputWatcher(FindPasswordActivity activity) {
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
		// This reads emailEdit directly instead of s, so it gives the same result whichever
		// watched field changed.
		String emailString = activity.emailEdit.getText().toString().trim();
		// The button turns green only when the email is valid and the code is non-empty. A valid
		// email with an empty code leaves the background as it was, and an invalid email turns it
		// gray.
		if (Validator.isEmail(emailString)) {
			if (!TextUtils.isEmpty(activity.emailVerifyEdit.getText().toString().trim())) {
                activity.emailRegistButton.setBackgroundResource(R.drawable.layout_green_round_seletor);
            }
		} else {
			activity.emailRegistButton.setBackgroundResource(R.drawable.layout_gray_round_bg);
		}
	}
}
