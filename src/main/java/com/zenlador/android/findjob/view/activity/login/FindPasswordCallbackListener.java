/*
 * Dialog button listener that switches FindPasswordActivity to its email recovery view, whichever
 * button is pressed.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.content.DialogInterface;

class FindPasswordCallbackListener implements DialogInterface.OnClickListener {

	final FindPasswordActivity activity;
	
	FindPasswordCallbackListener(FindPasswordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.switchToEmail();
	}

}
