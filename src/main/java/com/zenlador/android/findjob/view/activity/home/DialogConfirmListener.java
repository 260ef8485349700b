/*
 * Dialog button listener that exits the whole app through AppUtils.exitApp with the stored
 * context, whatever button index it receives; the activity reference is only stored.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.content.Context;
import android.content.DialogInterface;

import com.zenlador.android.findjob.util.AppUtils;

class DialogConfirmListener implements android.content.DialogInterface.OnClickListener {

    final MainActivity mainActivity;
    final Context context;

    DialogConfirmListener(MainActivity mainActivity, Context context) {
        this.mainActivity = mainActivity;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppUtils.exitApp(context);
    }

}
