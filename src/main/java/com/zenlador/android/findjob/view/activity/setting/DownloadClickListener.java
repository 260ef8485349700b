/*
 * Starts the upgrade download service when the user confirms the download dialog from
 * AboutUsActivity's version check. The start is skipped when ScreenUtils reports that a service
 * with DownLoadFileService's class name is already running.
 */
package com.zenlador.android.findjob.view.activity.setting;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

import com.zenlador.android.findjob.module.upgrade.DownLoadFileService;
import com.zenlador.android.findjob.util.ScreenUtils;
import com.zenlador.android.findjob.view.activity.setting.AboutUsActivity.VersionCheckCallback;

/**
 * 下载确认监听.
 *
 */
class DownloadClickListener implements OnClickListener {
	/**
	 * Supplies the activity that serves as the Context for both the Intent and startService.
	 */
	final VersionCheckCallback parent;

	DownloadClickListener(VersionCheckCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (!ScreenUtils.isServiceRunning(DownLoadFileService.class.getName())) {
			parent.activity.startService(new Intent(parent.activity, DownLoadFileService.class));
		}
	}
}
