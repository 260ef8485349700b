/*
 * Wraps a ProgressDialog that shows the loading string, so callers can show and dismiss it
 * repeatedly. Each call first checks whether the dialog is showing, so a repeated call does
 * nothing.
 */
package com.zenlador.android.findjob.view.widgets;

import android.app.ProgressDialog;
import android.content.Context;

import com.zenlador.android.findjob.R;

public class LoadingDialog {


    private ProgressDialog dialog;

    public LoadingDialog(Context context){
        dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.loading));
    }

    public void show() {
        if(dialog!=null&&!dialog.isShowing()){
            // Any exception from the platform dialog is printed instead of thrown, so the caller
            // never sees a failure here.
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dismiss(){
        if(dialog!=null&&dialog.isShowing()){
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
