/*
 * Turns the upgrade broadcast into a MSG_UPGRADE_CHECK message for the handler given to it. The
 * no-argument constructor leaves the handler null, so that instance ignores every broadcast.
 */
package com.zenlador.android.findjob.module.upgrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class UpgradeReceiver extends BroadcastReceiver{
	private Handler				handler;
	public static final int		MSG_UPGRADE_CHECK	= 10000;
	public static String		ACTION_UPGRADE		= "com.zenlador.android.findjob.UpgradeReceiver";
	
	public UpgradeReceiver() {}
	
	public UpgradeReceiver(Handler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (handler != null) {
			handler.sendEmptyMessage(MSG_UPGRADE_CHECK);
		}
	}

}
