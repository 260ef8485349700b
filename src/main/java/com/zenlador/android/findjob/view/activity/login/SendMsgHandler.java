/*
 * Handler for SendMsgActivity that puts a received code into codeEdit or passes any other what
 * value to updateResendButton, handling messages on the looper of the thread that created it.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.os.Handler;
import android.os.Message;

class SendMsgHandler extends Handler {

	final SendMsgActivity activity;

	SendMsgHandler(SendMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// what == 100 carries a received verification code
		if (msg.what == 100) {
			// For what 100, obj must be a String or this cast throws.
			String identifyCodeString = (String) msg.obj;
			activity.codeEdit.setText(identifyCodeString);
		} else {
			activity.updateResendButton(msg.what);
		}

	}

}
