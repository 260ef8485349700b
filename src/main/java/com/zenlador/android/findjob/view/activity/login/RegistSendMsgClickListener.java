/*
 * Dialog button listener that opens SendMsgActivity in find-password mode for RegistActivity's
 * pendingPhone, then closes the registration screen.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.content.DialogInterface;
import android.content.Intent;

class RegistSendMsgClickListener implements DialogInterface.OnClickListener {
	
	final RegistActivity activity;
	
	RegistSendMsgClickListener(RegistActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, SendMsgActivity.class);
        // setFlags overwrites any existing flags with the value 2 instead of adding to them.
        intent.setFlags(2);
        intent.putExtra("mobile_phone_number", activity.pendingPhone);
        intent.putExtra("METHOD", "FIND_PASSWORD");
        activity.startActivity(intent);
        activity.finish();
	}

}
