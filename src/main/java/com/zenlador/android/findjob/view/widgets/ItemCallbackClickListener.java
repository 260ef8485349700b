/*
 * Forwards a click on a label view to the given OnLabelClickListener and ignores the click when
 * that listener is null.
 */
package com.zenlador.android.findjob.view.widgets;

import android.view.View;

class ItemCallbackClickListener implements View.OnClickListener {
    final MyViewGroup group;
    final MyViewGroup.OnLabelClickListener listener;

    ItemCallbackClickListener(MyViewGroup group, MyViewGroup.OnLabelClickListener listener) {
        this.group = group;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onLabelClick(view);
        }
    }
}
