/*
 * Stores the clicked row's position as the single-choice adapter's selected index; nothing is
 * redrawn, so other rows' buttons change only on their next bind.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.View;

class RadioClickListener implements View.OnClickListener {
    final CustomDialogSingleAdapter adapter;
    final int position;

    RadioClickListener(CustomDialogSingleAdapter adapter2, int position2) {
        this.adapter = adapter2;
        this.position = position2;
    }

    @Override
    public void onClick(View v) {
        this.adapter.selected = position;
    }
}
