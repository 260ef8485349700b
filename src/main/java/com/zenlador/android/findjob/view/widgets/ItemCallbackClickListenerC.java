/*
 * Forwards a click to the label-click listener without testing it for null, so a listener must
 * always be supplied.
 */
package com.zenlador.android.findjob.view.widgets;

import android.view.View;

class ItemCallbackClickListenerC implements View.OnClickListener {
    final MyViewGroup group;
    final MyViewGroup.OnLabelClickListener listener;

    ItemCallbackClickListenerC(MyViewGroup group, MyViewGroup.OnLabelClickListener listener) {
        this.group = group;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onLabelClick(view);
    }
}
