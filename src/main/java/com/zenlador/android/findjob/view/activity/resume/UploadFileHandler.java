/*
 * Turns messages for EditResumeUploadFileActivity into dialogs. what 110 opens the delete dialog,
 * and what 100 logs an analytics event and opens the rename dialog.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.os.Handler;
import android.os.Message;

import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.umeng.analytics.MobclickAgent;

class UploadFileHandler extends Handler {
	
	final EditResumeUploadFileActivity activity;
	
	UploadFileHandler(EditResumeUploadFileActivity act) {
		
		activity = act;
	}
	
	@Override
	public void handleMessage(Message msg) {

		// Written before the switch, even for unknown what values, so selectedIndex already holds
		// the row from arg1 when a dialog opens.
		activity.selectedIndex = msg.arg1;

		switch (msg.what) {

		case 110:

			activity.showDeleteDialog();
			break;

		case 100:

			MobclickAgent.onEvent(activity.getApplicationContext(), EventCodes.EVENT_CODE_10113);

			activity.showRenameDialog();

			break;

		default:
			break;
		}
		
		
	}
	
}
