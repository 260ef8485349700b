/*
 * Decides whether CreateResumeActivity has a head image. When a non-empty photo preference exists
 * it loads the bitmap into headBitmap and sends message 10000 on success; a missing preference or
 * a null bitmap sends 11000.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.text.TextUtils;

import com.zenlador.android.findjob.module.storage.AppFileManager;
import com.zenlador.android.findjob.module.storage.PreferenceStore;

class PhotoCheckRunnable implements Runnable {

    final CreateResumeActivity activity;

    PhotoCheckRunnable(CreateResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 检测头像bitmap是否已初始化完成

        if (!TextUtils.isEmpty(PreferenceStore.getInstance().getString2("photo"))) {

            // headBitmap is assigned before the message is sent, so the handler can read it when
            // handling 10000.
            activity.headBitmap = AppFileManager.getInstance().loadHeadImage();

            if (activity.headBitmap != null) {
                activity.handler.sendEmptyMessage(10000);
            } else {
                activity.handler.sendEmptyMessage(11000);
            }
        } else {
            activity.handler.sendEmptyMessage(11000);
        }
    }
}
