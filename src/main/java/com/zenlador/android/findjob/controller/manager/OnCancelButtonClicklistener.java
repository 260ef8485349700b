package com.zenlador.android.findjob.controller.manager;

import android.content.DialogInterface;

/**
 * 对话框取消按钮点击
 *
 * A dialog button listener whose subclasses only implement onClick(); the dialog and button are
 * not needed.
 */
public abstract class OnCancelButtonClicklistener implements DialogInterface.OnClickListener {

    public abstract void onClick();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        onClick();
    }
}
