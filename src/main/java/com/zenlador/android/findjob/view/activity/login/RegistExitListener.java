/*
 * Dialog button listener that leaves RegistActivity in one of two ways chosen by registSource: it
 * either sends the source and phone to LoginActivity or simply closes the screen.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenlador.android.findjob.R;

class RegistExitListener implements DialogInterface.OnClickListener {

	final RegistActivity activity;

	RegistExitListener(RegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// For any source other than 900, the login screen opens by sliding in from the bottom; for
		// 900, this screen closes and slides out to the top.
		if (activity.registSource != 900) {
			Intent intent = new Intent(activity, LoginActivity.class);
			intent.putExtra("regist_source", activity.registSource);
			intent.putExtra("account", activity.phone);
			activity.startActivity(intent);
			activity.finish();
			activity.overridePendingTransition(R.anim.slide_in_bottom,
					R.anim.slide_still);
		} else {
			activity.finish();
			activity.overridePendingTransition(R.anim.slide_still,
					R.anim.slide_out_top);
		}
	}

}
