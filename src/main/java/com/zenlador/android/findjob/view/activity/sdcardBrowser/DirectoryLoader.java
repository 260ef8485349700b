/*
 * Reads the external storage root into the activity's file list off the UI thread, then posts
 * message 1 so the activity's handler shows the list.
 */
package com.zenlador.android.findjob.view.activity.sdcardBrowser;

import android.os.Environment;

// Runnable--加载当前文件夹下的文件列表
class DirectoryLoader implements Runnable {

	final SdcardBrowserActivity activity;

	DirectoryLoader(SdcardBrowserActivity activity) {

		this.activity = activity;
	}

	@Override
	public void run() {

		activity.loadDirectory(Environment.getExternalStorageDirectory().getPath());
		// 1: 列表刷新
		activity.handler.sendEmptyMessage(1);
	}
}
