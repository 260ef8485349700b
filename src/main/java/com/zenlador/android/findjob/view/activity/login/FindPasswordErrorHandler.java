/*
 * Handler that forwards each message's what value to FindPasswordActivity.updateCodeButton
 * together with FILTER_79. The no-argument Handler constructor binds it to the looper of the
 * thread that creates it, so messages are handled on that thread.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.os.Handler;
import android.os.Message;

import com.zenlador.android.findjob.controller.config.SearchParams;

class FindPasswordErrorHandler extends Handler {
	
	final FindPasswordActivity activity;
	
	FindPasswordErrorHandler(FindPasswordActivity activity) {
		this.activity = activity;
	}
	
	@Override  
	public void handleMessage(Message msg) {  
		super.handleMessage(msg);  
        activity.updateCodeButton(msg.what, SearchParams.FILTER_79);
	}  
	
}
