/*
 * Shows the fragment's new-version icon whenever any message arrives and the cached upgrade flag
 * is present and true; message contents are ignored and the icon is never hidden.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenlador.android.findjob.util.CacheKeys;

class SettingUpgradeHandler extends Handler {
	
	final SettingFragment settingFragment;
	
	SettingUpgradeHandler(SettingFragment settingFragment) {
		this.settingFragment = settingFragment;
		
	}
	@Override
	public void handleMessage(Message msg) {
		// The null check comes first because casting a missing cached value to Boolean and
		// unboxing it would throw.
		if (CacheKeys.getCached("is_upgrade_enable") != null
				&& (Boolean)CacheKeys.getCached("is_upgrade_enable")) {
			settingFragment.newIcon.setVisibility(View.VISIBLE);
		}
	}
}
