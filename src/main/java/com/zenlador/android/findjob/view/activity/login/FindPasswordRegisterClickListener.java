/*
 * Dialog button listener that replaces FindPasswordActivity with RegistActivity, finishing the
 * recovery screen so Back does not return to it.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.content.DialogInterface;
import android.content.Intent;

class FindPasswordRegisterClickListener implements DialogInterface.OnClickListener {
	
	final FindPasswordActivity activity;
	
	FindPasswordRegisterClickListener(FindPasswordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, RegistActivity.class);
        activity.startActivity(intent);
        activity.finish();
	}

}
