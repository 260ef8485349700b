/*
 * Handles the upload confirmation's positive button. It wraps the file at selectedPosition in a
 * single FilePart and passes it with uploadType to uploadFiles.
 */
package com.zenlador.android.findjob.view.activity.sdcardBrowser;

import android.content.DialogInterface;

import com.zenlador.android.findjob.module.network.FilePart;

import java.io.File;

class UploadConfirmListener implements DialogInterface.OnClickListener {

	final SdcardBrowserActivity activity;

	UploadConfirmListener(SdcardBrowserActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// 上传确定监听
		FilePart[] fileParts = { new FilePart(activity.files.get(activity.selectedPosition)) };
		activity.uploadFiles(fileParts, activity.uploadType);

	}
}
