/*
 * Dialog button listener for AttachmentApplyRegistActivity that asks the activity to run its
 * registration check, whichever button is pressed.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.content.DialogInterface;

class AttachmentApplyActionListener implements DialogInterface.OnClickListener {
	
	final AttachmentApplyRegistActivity activity;
	
	AttachmentApplyActionListener(AttachmentApplyRegistActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.checkRegistered();
	}

}
