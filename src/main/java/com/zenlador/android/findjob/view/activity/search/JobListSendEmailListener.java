/*
 * Validates the sender and recipient addresses from two email fields. Only when every check passes
 * does it call JobListActivity.sendJobsByEmail and close emailDialog. Each failing check shows its
 * own toast and returns, leaving the dialog open for correction. Checks run in order: empty
 * sender, invalid sender, empty recipient, then each recipient part, then the count.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.text.TextUtils;
import android.view.View;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.view.widgets.AutoEmailCompleteEditText;

import java.util.ArrayList;
import java.util.List;

class JobListSendEmailListener implements View.OnClickListener {
    final JobListActivity activity;
    final AutoEmailCompleteEditText fromEmailView, toEmailView;

    JobListSendEmailListener(final JobListActivity activity, final AutoEmailCompleteEditText fromEmailView,
            final AutoEmailCompleteEditText toEmailView) {
        super();
        this.activity = activity;
        this.fromEmailView = fromEmailView;
        this.toEmailView = toEmailView;
    }

    @Override
    public void onClick(final View v) {

        final String fromEmail = fromEmailView.getText().toString();
        final String toEmail = toEmailView.getText().toString();
        if (TextUtils.isEmpty(fromEmail)) {
            ToastUtil.showResource(R.string.from_email_empty);
            return;
        } else if (!Validator.isEmail(fromEmail)) {
            ToastUtil.showResource(R.string.from_email_error);
            return;
        } else if (TextUtils.isEmpty(toEmail)) {
            ToastUtil.showResource(R.string.to_email_empty);
            return;
        } else {
            // The recipient text goes through Validator.toHalfWidth before being split on commas.
            final String[] toEmails = Validator.toHalfWidth(toEmail).split(",");
            for (final String email : toEmails) {
                if (!Validator.isEmail(email)) {
                    ToastUtil.showResource(R.string.resume_send_email_error);
                    return;
                }
            }
            // Format is checked before count. Four valid addresses hit the too-many toast, while
            // four with one invalid hit the format toast first. Up to three recipients are
            // accepted here.
            if (toEmails.length > 3) {
                ToastUtil.showResource(R.string.resume_send_email_too_much);
                return;
            }
            final List<String> emails = new ArrayList<String>();
            for (final String email : toEmails) {
                emails.add(email);
            }
            // The dialog is dismissed right after the call, without waiting for a send result.
            activity.sendJobsByEmail(fromEmail, emails);
            activity.emailDialog.dismiss();
        }
    }

}
