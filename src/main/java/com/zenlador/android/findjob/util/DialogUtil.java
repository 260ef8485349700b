/*
 * Keeps an AlertDialog open after a button click by writing Dialog's private mShowing flag through
 * reflection, then later restores the flag and closes it.
 */
package com.zenlador.android.findjob.util;

import android.app.Dialog;
import android.content.DialogInterface;

import java.lang.reflect.Field;

/**
 * 控制AlertDialog点击按钮后是否关闭
 */
public class DialogUtil {

    /**
     * 设置点击按钮后Dialog能否关闭。AlertDialog在按钮回调之后调用dismiss，而dismiss只在
     * mShowing为true时关闭窗口，所以把mShowing置为false即可让Dialog保持打开。
     */
    public static void setDismissible(DialogInterface dialog, boolean dismissible) {
        try {
            Field field = Dialog.class.getDeclaredField("mShowing");
            field.setAccessible(true);
            // The dialog must really be a Dialog; otherwise set throws, and the exception is only
            // printed.
            field.set(dialog, dismissible);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复（或禁止）关闭，并在允许时关闭Dialog
     */
    public static void dismiss(DialogInterface dialog, boolean dismissible) {
        setDismissible(dialog, dismissible);
        if (dismissible) {
            dialog.dismiss();
        }
    }
}
