package com.zenlador.android.findjob.view.activity.home;

import android.content.DialogInterface;

import com.zenlador.android.findjob.module.request.ApiRequests;

class SettingSyncClickListener implements DialogInterface.OnClickListener {

    final SettingFragment activity;

    SettingSyncClickListener(SettingFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String id = com.zenlador.android.findjob.controller.user.UserSession.getUserId();
        // Logs out the current user id. The result goes to the fragment's LogoutCallback.
        ApiRequests.logout(activity.new LogoutCallback(), id);
    }
}
