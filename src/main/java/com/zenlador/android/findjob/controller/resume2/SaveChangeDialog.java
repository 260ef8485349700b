/*
 * Builds and shows a confirm dialog asking whether to save resume changes, through SlideDialog's
 * builder, with title, message and yes/no buttons wired to the caller's listeners.
 */
package com.zenlador.android.findjob.controller.resume2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.view.widgets.SlideDialog;

/**
 * 是否保存修改提醒弹窗
 */
public class SaveChangeDialog {

    /**
     * Holds the most recently shown dialog; each call replaces it with a new one.
     */
    private Dialog dialog;

    public void showSaveChangeDialog(Context context, DialogInterface.OnClickListener saveListener, DialogInterface.OnClickListener cancelListener) {

        dialog = new SlideDialog.CustomDialogBuilder(context)
                .setTitle(R.string.notice)
                .setMessage(R.string.save_resume_change_message)
                .setPositiveButton(R.string.is_true, saveListener)
                .setNegativeButton(R.string.is_fasle, cancelListener).create();
        dialog.show();
    }
}
