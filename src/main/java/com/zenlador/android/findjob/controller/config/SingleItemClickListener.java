/*
 * Handles a tap in the single-choice dialog. It passes the option at the tapped index to the
 * stored callback, then closes RegularPickerDialog's current dialog.
 */
package com.zenlador.android.findjob.controller.config;

import android.content.DialogInterface;

final class SingleItemClickListener implements DialogInterface.OnClickListener {

    final RegularPickerDialog.SingleSelectCallback callback;

    SingleItemClickListener(RegularPickerDialog.SingleSelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onItemSelected(RegularPickerDialog.options.get(which));
        RegularPickerDialog.dialog.dismiss();
    }
}
