/*
 * Checks the sender and recipient addresses typed into the send-email dialog and passes them to
 * the activity's sendEmail only when every check passes. The dialog is flagged non-dismissible at
 * the start, so a failed check leaves it open with a toast. Dismissibility is restored just before
 * sending.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.DialogUtil;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.view.widgets.AutoEmailCompleteEditText;

import java.util.ArrayList;
import java.util.List;

class EmailSendClickListener implements
        DialogInterface.OnClickListener {

    final MapSearchListActivity activity;
    final AutoEmailCompleteEditText fromField;
    final AutoEmailCompleteEditText toField;

    EmailSendClickListener(MapSearchListActivity a,
                           AutoEmailCompleteEditText from, AutoEmailCompleteEditText to) {
        activity = a;
        fromField = from;
        toField = to;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Set to false up front so that every early return below leaves the dialog flagged as not
        // dismissible.
        DialogUtil.setDismissible(dialog, false);
        String fromEmail = fromField.getText().toString();
        String toEmail = toField.getText().toString();
        if (TextUtils.isEmpty(fromEmail)) {
            ToastUtil.showResource(R.string.from_email_empty);
        } else if (!Validator.isEmail(fromEmail)) {
            ToastUtil.showResource(R.string.from_email_error);
        } else {
            if (!TextUtils.isEmpty(toEmail)) {
                toEmail = Validator.toHalfWidth(toEmail);
                String[] toEmailList = toEmail.split(",");
                for (String email : toEmailList) {
                    if (!Validator.isEmail(email)) {
                        ToastUtil
                                .showResource(R.string.resume_send_email_error);
                        return;
                    }
                }
                // The count limit is checked after the format check, so four valid addresses fail
                // here while three are accepted.
                if (toEmailList.length > 3) {
                    ToastUtil
                            .showResource(R.string.resume_send_email_too_much);
                    return;
                }
                // make dialog dismissable
                DialogUtil.setDismissible(dialog, true);
                // make send
                List<String> list = new ArrayList<String>();
                // The array is copied into a List because sendEmail takes a List.
                for (String e : toEmailList) {
                    list.add(e);
                }
                activity.sendEmail(fromEmail, list);
            } else {
                ToastUtil.showResource(R.string.to_email_empty);
            }
        }
    }
}
