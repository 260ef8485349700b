/*
 * Dialog button listener that hands the activity's account to LoginActivity and replaces the
 * current screen with it, using a slide-in-from-bottom transition.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenlador.android.findjob.R;

class AttachmentLoginClickListener implements DialogInterface.OnClickListener {
	
	final AttachmentApplyRegistActivity activity;
	
	AttachmentLoginClickListener(AttachmentApplyRegistActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, LoginActivity.class);
		intent.putExtra("account", activity.account);
		activity.startActivityForResult(intent, 11);
        activity.finish();
        // This comes right after finish so that the override applies to this switch: the new
        // screen slides in while the old one stays still.
        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_still);
	}
}
