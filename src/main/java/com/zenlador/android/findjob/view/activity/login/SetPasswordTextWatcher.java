/*
 * Text watcher that asks SetPasswordActivity to re-check its password input after every edit; the
 * before-change and on-change callbacks do nothing.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.text.Editable;
import android.text.TextWatcher;

class SetPasswordTextWatcher implements TextWatcher {
	
	final SetPasswordActivity activity;
	
	SetPasswordTextWatcher(SetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.checkPasswordInput();
	}

}
