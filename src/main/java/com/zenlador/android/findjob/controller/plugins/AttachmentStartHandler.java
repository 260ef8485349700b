/*
 * Handles delayed message 150 by starting the owning plugin's pending intent from its activity.
 * Any other message code is ignored.
 */
package com.zenlador.android.findjob.controller.plugins;

import android.os.Handler;
import android.os.Message;

class AttachmentStartHandler extends Handler {
	final JobPlugin owner;
	
	AttachmentStartHandler(JobPlugin owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 150:// 启动附件投递的登录/注册页面
			owner.activity.startActivity(owner.pendingIntent);
			break;
		default:
			break;
		}
	}
}
