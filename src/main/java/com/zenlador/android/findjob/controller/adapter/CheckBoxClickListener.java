/*
 * Flips one row's flag in the adapter's shared checked array when that row's check box is clicked;
 * the array is written directly and the list is not redrawn.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.View;

class CheckBoxClickListener implements View.OnClickListener {
    final CustomDialogMultiAdapter adapter;
    final int position;

    CheckBoxClickListener(CustomDialogMultiAdapter adapter2, int position2) {
        this.adapter = adapter2;
        this.position = position2;
    }

    @Override
    public void onClick(View v) {
        boolean state = this.adapter.checked[position];
        this.adapter.checked[position] = !state;
    }
}
