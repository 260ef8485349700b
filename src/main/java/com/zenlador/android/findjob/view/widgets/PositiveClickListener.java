/*
 * Reports the left button's click to the builder's positive listener with -1, the value of
 * DialogInterface.BUTTON_POSITIVE, then dismisses the static current dialog.
 */
package com.zenlador.android.findjob.view.widgets;

import android.view.View;

class PositiveClickListener implements View.OnClickListener {
    final ConfirmDialog.Builder builder;

    PositiveClickListener(ConfirmDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.positiveListener.onClick(ConfirmDialog.current, -1);
        ConfirmDialog.current.dismiss();
    }
}
