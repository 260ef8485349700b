/*
 * Dialog button listener that opens SendMsgActivity in its find-password mode for the activity's
 * account, then closes the current screen.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.content.DialogInterface;
import android.content.Intent;

class AttachmentSendMsgClickListener implements DialogInterface.OnClickListener {
	
	final AttachmentApplyRegistActivity activity;
	
	AttachmentSendMsgClickListener(AttachmentApplyRegistActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, SendMsgActivity.class);
         // setFlags replaces any flags the Intent already had with exactly the value 2 rather than
         // adding to them.
         intent.setFlags(2);
         intent.putExtra("mobile_phone_number", activity.account);
         intent.putExtra("METHOD", "FIND_PASSWORD");
         activity.startActivity(intent);
         activity.finish();
	}

}
