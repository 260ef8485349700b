/*
 * When a button of the upgrade dialog is pressed, saves ignoreVersionCode under
 * "ignore_version_code" in PreferenceStore. The task reference is kept alongside it, but the click
 * reads only the code.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.content.DialogInterface;

import com.zenlador.android.findjob.module.storage.PreferenceStore;

class IgnoreVersionClickListener implements DialogInterface.OnClickListener {

    final MainActivity.UpgradeCheckTask dialog;
    final int ignoreVersionCode;

    IgnoreVersionClickListener(MainActivity.UpgradeCheckTask dialog, int ignoreVersionCode) {
        this.dialog = dialog;
        this.ignoreVersionCode = ignoreVersionCode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        PreferenceStore.getInstance().putInt2("ignore_version_code", ignoreVersionCode);
    }
}
