/*
 * Dialog button listener that opens FindPasswordActivity with the activity's account filled in,
 * then closes the current screen.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.content.DialogInterface;
import android.content.Intent;

class AttachmentFindPasswordClickListener implements DialogInterface.OnClickListener {
	
	final AttachmentApplyRegistActivity activity;
	
	AttachmentFindPasswordClickListener(AttachmentApplyRegistActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, FindPasswordActivity.class);
		intent.putExtra("account", activity.account);
		activity.startActivityForResult(intent, 11);
        // Finishing right after the launch removes this screen from the back stack, so Back does
        // not return to it.
        activity.finish();
	}

}
