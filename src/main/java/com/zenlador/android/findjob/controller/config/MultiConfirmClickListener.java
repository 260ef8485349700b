/*
 * Handles the multi-choice dialog's OK button: gathers the options whose shared selectedStates
 * flag is true and passes them to the stored callback.
 */
package com.zenlador.android.findjob.controller.config;

import android.content.DialogInterface;

import com.zenlador.android.findjob.controller.dto.RegularDto;

import java.util.ArrayList;
import java.util.List;

final class MultiConfirmClickListener implements DialogInterface.OnClickListener {
    final RegularPickerDialog.MultiSelectCallback callback;

    MultiConfirmClickListener(RegularPickerDialog.MultiSelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        List<RegularDto> selected = new ArrayList<RegularDto>();
        // The same showMultiChoice call fills selectedStates and options, so index i names the
        // same item in both. When nothing is ticked the callback gets an empty list, not null.
        for (int i = 0; i < RegularPickerDialog.selectedStates.length; i++) {
            if (RegularPickerDialog.selectedStates[i]) {
                selected.add(RegularPickerDialog.options.get(i));
            }
        }
        callback.onItemsSelected(selected);
    }
}
