/*
 * Text watcher that recolors the mobile-recovery submit button after each edit, based on the phone
 * number and verification-code fields.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.Validator;

class FindPasswordInputWatcher implements TextWatcher {
	
	final FindPasswordActivity activity;
	
	FindPasswordInputWatcher(FindPasswordActivity activity) {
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
		// This reads mobilePhoneEdit directly rather than s, so it gives the same result whichever
		// field it is attached to.
		String mobilePhoneString = activity.mobilePhoneEdit.getText().toString().trim();
		// A phone number that passes Validator.isValidLength plus a non-empty code turns the
		// button green. A passing number with an empty code leaves the background unchanged, and a
		// failing number turns it gray.
		if (Validator.isValidLength(mobilePhoneString)) {
			if (!TextUtils.isEmpty(activity.mobileVerifyEdit.getText().toString().trim())) {
                activity.mobileRegistButton.setBackgroundResource(R.drawable.layout_green_round_seletor);
            }
		} else {
			activity.mobileRegistButton.setBackgroundResource(R.drawable.layout_gray_round_bg);
		}
	}

}
