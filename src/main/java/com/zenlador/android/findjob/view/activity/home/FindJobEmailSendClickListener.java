/*
 * Validates the sender and recipient addresses typed into the fragment's email dialog and, if
 * every check passes, hands them to the fragment to send and closes the dialog. Each failed check
 * shows one toast and returns, leaving the dialog open so the input can be corrected.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.text.TextUtils;
import android.view.View;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.view.widgets.AutoEmailCompleteEditText;

import java.util.ArrayList;
import java.util.List;

class FindJobEmailSendClickListener implements View.OnClickListener {

	final AutoEmailCompleteEditText emailFromInput;
	final AutoEmailCompleteEditText emailToInput;
	final FindJobFragment findJobFragment;
	
	FindJobEmailSendClickListener(FindJobFragment findJobFragment, 
			AutoEmailCompleteEditText emailFromInput, 
			AutoEmailCompleteEditText emailToInput) {
		this.findJobFragment = findJobFragment;
		this.emailFromInput = emailFromInput;
		this.emailToInput = emailToInput;
	}

	@Override
	public void onClick(View view) {
		String emailFrom = emailFromInput.getText().toString();
		String emailTo = emailToInput.getText().toString();
		// Checks run in a fixed order (sender empty, sender format, recipients empty, each
		// recipient's format, then recipient count), and only the first failure is reported.
		if (TextUtils.isEmpty(emailFrom)) {
			ToastUtil.showResource(R.string.from_email_empty);
			return ;
		}
		if (!Validator.isEmail(emailFrom)) {
			ToastUtil.showResource(R.string.from_email_error);
			return ;
		}
		if (TextUtils.isEmpty(emailTo)) {
			ToastUtil.showResource(R.string.to_email_empty);
			return ;
		}
		// Recipients go through Validator.toHalfWidth before the text is split on ASCII commas.
		emailTo = Validator.toHalfWidth(emailTo);
		String[] emailToUnits = emailTo.split(",");
		for (String email : emailToUnits) {
			if (!Validator.isEmail(email)) {
				ToastUtil.showResource(R.string.resume_send_email_error);
				return;
			}
		}
		// The limit is checked only after every unit passed the format check, so four well-formed
		// addresses get this toast while any malformed one gets the earlier toast.
		if (emailToUnits.length > 3) {
			ToastUtil.showResource(R.string.resume_send_email_too_much);
			return;
		}
		List<String> emailTos = new ArrayList<String>();
		for (String emailToUnit : emailToUnits) {
			emailTos.add(emailToUnit);
		}
		findJobFragment.sendEmail(emailFrom, emailTos);
		findJobFragment.emailDialog.dismiss();
	}

}
