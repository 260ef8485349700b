/*
 * Validates the sender and recipient addresses typed into two email fields when a dialog button is
 * pressed, then passes the job name, sender and recipient list to the plugin's sendJobEmail. The
 * dialog is held open while the checks run, and is made dismissible again only once every check
 * passes. Any failure shows a toast and leaves the typed text in place for correction.
 */
package com.zenlador.android.findjob.controller.plugins;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.DialogUtil;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.view.widgets.AutoEmailCompleteEditText;

import java.util.ArrayList;
import java.util.List;

class EmailSendClickListener implements DialogInterface.OnClickListener {
	final JobPlugin plugin;
	final AutoEmailCompleteEditText fromEmailView, toEmailView;
	final String jobName;
	
	EmailSendClickListener(JobPlugin plugin, AutoEmailCompleteEditText fromEmailView, AutoEmailCompleteEditText toEmailView, String jobName) {
		this.plugin = plugin;
		this.fromEmailView = fromEmailView;
		this.toEmailView = toEmailView;
		this.jobName = jobName;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Set before any check so that every early return and every toast branch keeps the dialog
		// on screen; only the success path below reverses it.
		DialogUtil.setDismissible(dialog, false);
		String fromEmailString = fromEmailView.getText().toString();
		String toEmailString = toEmailView.getText().toString();
		if (TextUtils.isEmpty(fromEmailString)){
			ToastUtil.showResource(R.string.from_email_empty);
		} else if (!Validator.isEmail(fromEmailString)){
			ToastUtil.showResource(R.string.from_email_error);
		} else if (TextUtils.isEmpty(toEmailString)) {
			ToastUtil.showResource(R.string.to_email_empty);
		} else {
			String[] toEmails = Validator.toHalfWidth(toEmailString).split(",");
			// At most three recipients are accepted; a fourth rejects the whole list before any
			// address is checked.
			if (toEmails.length > 3) {
				ToastUtil.showResource(R.string.resume_send_email_too_much);
				return;
			}
			// The first address that fails either check stops validation, so later addresses are
			// not examined and only one toast is shown.
			for (String toEmail : toEmails) {
				if (!Validator.isEmail(toEmail)) {
					ToastUtil.showResource(R.string.resume_send_email_error);
					return;
				}
				if (Validator.isYahooEmail(toEmail)) {
					ToastUtil.showResource(R.string.yahoo_email_error_message);
					return;
				}
			}
			// Reached only after every recipient passed, so the dialog may now close once onClick
			// returns.
			DialogUtil.setDismissible(dialog, true);
			List<String> toEmailList = new ArrayList<String>();
			for (String toEmail : toEmails) {
				toEmailList.add(toEmail);
			}
			plugin.sendJobEmail(jobName, fromEmailString, toEmailList);
		}
	}	
}
