/*
 * Dialog button listener that has RegistActivity re-run its account check, whichever button is
 * pressed.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.content.DialogInterface;

class RegistCancelListener implements DialogInterface.OnClickListener {
	
	final RegistActivity activity;
	
	RegistCancelListener(RegistActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.checkAccount();
	}

}
