/*
 * Records each tick or untick in RegularPickerDialog's shared selectedStates array, at the clicked
 * item's index.
 */
package com.zenlador.android.findjob.controller.config;

import android.content.DialogInterface;

final class MultiChoiceListener
        implements DialogInterface.OnMultiChoiceClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        RegularPickerDialog.selectedStates[which] = isChecked;
    }
}
