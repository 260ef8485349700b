/*
 * Saves the offered version code under the "ignore_version_code" preference when the ignore button
 * of the version-check dialog is pressed. The dialog and button index arguments are not used.
 */
package com.zenlador.android.findjob.view.activity.setting;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.view.activity.setting.AboutUsActivity.VersionCheckCallback;

/**
 * 忽略此版本监听.
 *
 */
class IgnoreVersionClickListener implements OnClickListener {
	final VersionCheckCallback parent;
	/**
	 * Version code from the version check that built this listener.
	 */
	final int versionCode;

	IgnoreVersionClickListener(VersionCheckCallback parent, int versionCode) {
		this.parent = parent;
		this.versionCode = versionCode;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		PreferenceStore.getInstance().putInt2("ignore_version_code", versionCode);
	}
}
