/*
 * Handles the choice made in the personal info photo dialog, with the activity as host. Item 0
 * logs an event and starts a camera capture, and item 1 logs another and opens the album picker,
 * both through ResumeImportController.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.DialogInterface;

import com.zenlador.android.findjob.controller.photo.ResumeImportController;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.umeng.analytics.MobclickAgent;

class EditPersonalInfoPhotoDialogListener implements DialogInterface.OnClickListener {
	final EditPersionalInfoActivity activity;

	EditPersonalInfoPhotoDialogListener(EditPersionalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int cell) {
		// Any other index does nothing.
		switch (cell) {
			case 0:// 调用摄像头拍照
				MobclickAgent.onEvent(activity, EventCodes.EVENT_CODE_10054);
				ResumeImportController.takePhoto(activity);
				break;
			case 1:// 从手机相册选择图片
				MobclickAgent.onEvent(activity, EventCodes.EVENT_CODE_10055);

				ResumeImportController.pickFromAlbum(activity);
				break;
		}
	}
}
