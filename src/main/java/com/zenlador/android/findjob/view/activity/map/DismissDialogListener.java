/*
 * Dialog button listener that, when clicked, passes true to DialogUtil.setDismissible for the
 * clicked dialog. The activity reference is stored but not used by onClick.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.content.DialogInterface;

import com.zenlador.android.findjob.util.DialogUtil;

/**
 * 点击后允许关闭Dialog
 */
class DismissDialogListener implements
        DialogInterface.OnClickListener {

    final MapSearchListActivity activity;

    DismissDialogListener(MapSearchListActivity a) {
        activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogUtil.setDismissible(dialog, true);
    }
}
