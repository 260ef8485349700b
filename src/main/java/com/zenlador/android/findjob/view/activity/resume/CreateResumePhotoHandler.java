/*
 * Applies the outcome of CreateResumePhotoLoader to the activity's head image on this handler's
 * looper thread. Message 10000 shows a head bitmap built from the loaded one, and 11000 shows the
 * default icon.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.os.Handler;
import android.os.Message;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.BitmapUtils;

class CreateResumePhotoHandler extends Handler {
	final CreateResumeTwoOptionsActivity activity;

	CreateResumePhotoHandler(CreateResumeTwoOptionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 10000:
				activity.headImage.setImageBitmap(BitmapUtils
						.createHeadBitmap(activity.headBitmap));
				activity.headBitmap = null;
				break;
			case 11000:
				activity.headImage.setImageResource(R.drawable.icon_head_image);
				break;
		}
	}
}
