/*
 * Dialog button listener that calls RegistActivity.checkAccount whichever button is pressed; this
 * is the same action RegistCancelListener performs.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.content.DialogInterface;

class RegistCloseListener implements DialogInterface.OnClickListener {

	final RegistActivity activity;

	RegistCloseListener(RegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.checkAccount();
	}

}
