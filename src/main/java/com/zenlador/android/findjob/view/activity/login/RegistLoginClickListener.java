/*
 * Dialog button listener that opens LoginActivity with RegistActivity's phone as the "account"
 * extra, using request code 11, and then closes the registration screen.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.content.DialogInterface;
import android.content.Intent;

class RegistLoginClickListener implements DialogInterface.OnClickListener {
	
	final RegistActivity activity;
	
	RegistLoginClickListener(RegistActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, LoginActivity.class);
		intent.putExtra("account", activity.phone);
		activity.startActivityForResult(intent, 11);
        activity.finish();
	}

}
