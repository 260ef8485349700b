/*
 * Turns message 1 from the loader thread into a call to showFileList on this handler's looper; any
 * other message code is ignored.
 */
package com.zenlador.android.findjob.view.activity.sdcardBrowser;

import android.os.Handler;
import android.os.Message;

// 刷新列表
class ListRefreshHandler extends Handler {

	final SdcardBrowserActivity activity;

	ListRefreshHandler(SdcardBrowserActivity activity) {

		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 1:
			activity.showFileList();
			break;
		}
	}
};
