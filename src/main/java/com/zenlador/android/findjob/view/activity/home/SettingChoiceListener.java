package com.zenlador.android.findjob.view.activity.home;

import android.content.DialogInterface;

import com.zenlador.android.findjob.controller.config.SearchParams;

class SettingChoiceListener implements DialogInterface.OnClickListener {

    final SettingFragment activity;

    SettingChoiceListener(SettingFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Indexes 0–2 map to FILTER_24–26. Any other index keeps the previous pendingUserType,
        // which is still applied.
        switch (which) {
            case 0:
                activity.pendingUserType = SearchParams.FILTER_24;
                break;
            case 1:
                activity.pendingUserType = SearchParams.FILTER_25;
                break;
            case 2:
                activity.pendingUserType = SearchParams.FILTER_26;
                break;
            default:
                break;
        }
        // Dismisses before applying, so the dialog is closed whatever updateUserType does.
        activity.personTypeDialog.dismiss();
        activity.updateUserType(activity.pendingUserType);
    }
}
