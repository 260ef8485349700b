/*
 * Dialog button listener that opens its stored address in whatever app handles ACTION_VIEW, then
 * closes RegistActivity.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RegistOpenUrlListener implements DialogInterface.OnClickListener {
	
	final RegistActivity registActivity;
	final String url;
	
	RegistOpenUrlListener(RegistActivity registActivity, String url) {
		this.registActivity = registActivity;
		this.url = url;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + url));
        registActivity.startActivity(intent);
        registActivity.finish();
	}
	
}
