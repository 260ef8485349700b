/*
 * Decides how the resume head image is shown and posts the matching message to the fragment's
 * handler. With a stored photo id and a local image, it loads the image into pendingHeadBitmap and
 * sends MSG_HEAD_IMAGE_UPDATED. With a stored id but no local image, it sends
 * MSG_UPLOAD_HEAD_IMAGE carrying the id. With no id, it sends MSG_HEAD_IMAGE_DEFAULT.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.zenlador.android.findjob.module.storage.AppFileManager;
import com.zenlador.android.findjob.module.storage.PreferenceStore;

class ResumePhotoLoader implements Runnable {

    final ResumeCenterFragment fragment;

    ResumePhotoLoader(ResumeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        String photo = PreferenceStore.getInstance().getString2("photo");
        if (!TextUtils.isEmpty(photo)) {
            // load local image first
            fragment.pendingHeadBitmap = AppFileManager.getInstance().loadHeadImage();
            if (fragment.pendingHeadBitmap != null) {
                fragment.handler.sendEmptyMessage(ResumeCenterFragment.MSG_HEAD_IMAGE_UPDATED);
            } else {
                // use network image
                Message msg = fragment.handler.obtainMessage(ResumeCenterFragment.MSG_UPLOAD_HEAD_IMAGE);
                Bundle bundle = new Bundle();
                bundle.putString(fragment.photoIdKey, photo);
                msg.setData(bundle);
                fragment.handler.sendMessage(msg);
            }
        } else {
            fragment.handler.sendEmptyMessage(ResumeCenterFragment.MSG_HEAD_IMAGE_DEFAULT);
        }
    }
}
