package com.zenlador.android.findjob.view.activity.home;

import android.content.DialogInterface;

import com.zenlador.android.findjob.module.request.ApiRequests;

class SettingSyncClickListener implements DialogInterface.OnClickListener {

    final SettingActivity activity;

    SettingSyncClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String id = com.zenlador.android.findjob.controller.user.UserSession.getUserId();
        // Syncs data for the current user id. The result goes to the activity's SyncListener.
        ApiRequests.logout(activity.new SyncListener(), id);
    }
}
