/*
 * Handler for the mobile recovery flow that either fills a received code into mobileVerifyEdit or
 * forwards the what value to updateCodeButton with FILTER_80. It handles messages on the looper of
 * the thread that created it.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.os.Handler;
import android.os.Message;

import com.zenlador.android.findjob.controller.config.SearchParams;

class FindPasswordHandler extends Handler {
	
	final FindPasswordActivity activity;
	
	FindPasswordHandler(FindPasswordActivity activity) {
		this.activity = activity;
	}
	
	@Override  
	public void handleMessage(Message msg) {  
		super.handleMessage(msg);  
		// what == 100 carries a received verification code
		if (msg.what == 100) {
			// For what 100, msg.obj must be a String; any other type makes this cast throw
			// ClassCastException.
			String identifyCodeString = (String) msg.obj;
	        activity.mobileVerifyEdit.setText(identifyCodeString);
		} else {
			activity.updateCodeButton(msg.what, SearchParams.FILTER_80);
		}
	}  
	
}
