/*
 * Records an analytics event and then calls deleteFile on EditResumeUploadFileActivity, for
 * whichever dialog button this handler is attached to. The event is logged before the delete
 * starts.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.DialogInterface;

import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.umeng.analytics.MobclickAgent;

class UploadFileConfirmListener implements android.content.DialogInterface.OnClickListener {
	
	final EditResumeUploadFileActivity activity;
	
	UploadFileConfirmListener(EditResumeUploadFileActivity act) {
		
		activity = act;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {

		MobclickAgent.onEvent(activity.getApplicationContext(), EventCodes.EVENT_CODE_10114);
		// 删除文件
		activity.deleteFile();

	}
	
}
