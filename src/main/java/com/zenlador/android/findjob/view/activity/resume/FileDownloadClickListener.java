/*
 * Dialog handler in EditResumeUploadFileActivity that logs an analytics event and starts
 * SelectFilePathActivity for the file at selectedIndex. It passes that file's id and the value
 * 1000 under down_load_what.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.umeng.analytics.MobclickAgent;

class FileDownloadClickListener implements DialogInterface.OnClickListener {

    final EditResumeUploadFileActivity activity;

    FileDownloadClickListener(EditResumeUploadFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        MobclickAgent.onEvent(activity.getApplicationContext(), EventCodes.EVENT_CODE_10111);
        Intent intent = new Intent(activity, SelectFilePathActivity.class);
        // selectedIndex must be a valid position in fileList when the dialog is clicked, or get
        // throws.
        intent.putExtra("id", activity.fileList.get(activity.selectedIndex).getFileId());
        intent.putExtra("down_load_what", 1000);
        activity.startActivity(intent);
    }
}
