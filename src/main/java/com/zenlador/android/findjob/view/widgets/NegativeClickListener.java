/*
 * Reports the right button's click to the builder's negative listener with -2, the value of
 * DialogInterface.BUTTON_NEGATIVE, then dismisses the static current dialog.
 */
package com.zenlador.android.findjob.view.widgets;

import android.view.View;

class NegativeClickListener implements View.OnClickListener {
    final ConfirmDialog.Builder builder;

    NegativeClickListener(ConfirmDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.negativeListener.onClick(ConfirmDialog.current, -2);
        ConfirmDialog.current.dismiss();
    }
}
