/*
 * When the upgrade dialog's button is pressed, starts DownLoadFileService with the task's
 * mainActivity as the context. It skips the start when ScreenUtils reports a service of that class
 * name already running, so a repeat press does not send the service a second start request.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenlador.android.findjob.module.upgrade.DownLoadFileService;
import com.zenlador.android.findjob.util.ScreenUtils;

class StartDownloadServiceClickListener implements DialogInterface.OnClickListener {

    final MainActivity.UpgradeCheckTask dialog;

    StartDownloadServiceClickListener(MainActivity.UpgradeCheckTask dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (!ScreenUtils.isServiceRunning(DownLoadFileService.class.getName())) {
            Intent serviceIntent = new Intent(dialog.mainActivity, DownLoadFileService.class);
            dialog.mainActivity.startService(serviceIntent);
        }

    }
}
