/*
 * Confirmation-dialog handler that sends a logout request for the current session's user id, with
 * a LogoutCallback bound to this fragment receiving the response.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.content.DialogInterface;

import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.request.ApiRequests;

class SettingConfirmClickListener implements DialogInterface.OnClickListener {
	
	final SettingFragment settingFragment;
	
	SettingConfirmClickListener(SettingFragment settingFragment) {
		this.settingFragment = settingFragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		String userId = UserSession.getUserId();
		// settingFragment.new creates the inner callback tied to this particular fragment
		// instance.
		ApiRequests.logout(settingFragment.new LogoutCallback(), userId);
	}
}
