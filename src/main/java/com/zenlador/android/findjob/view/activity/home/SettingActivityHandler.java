package com.zenlador.android.findjob.view.activity.home;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenlador.android.findjob.util.CacheKeys;

/**
 * Runs on the handler's thread for SettingFragment: 1100 refreshes user info, 10000 checks the
 * cached upgrade flag.
 */
class SettingActivityHandler extends Handler {
	final SettingFragment settingActivity;
	
	SettingActivityHandler(SettingFragment settingActivity) {
		this.settingActivity = settingActivity;
	}
	@Override
	public void handleMessage(Message msg) {
    	switch (msg.what) {
    	case 1100:
    		settingActivity.refreshLoginState();
    		break;
    	case 10000:
    		// show the new-version marker when an upgrade is available
    		if (CacheKeys.getCached("is_upgrade_enable") != null
    				&& (Boolean)CacheKeys.getCached("is_upgrade_enable")) {
    			settingActivity.newIcon.setVisibility(View.VISIBLE);
    		}
    		break;
    	}
    }
}
