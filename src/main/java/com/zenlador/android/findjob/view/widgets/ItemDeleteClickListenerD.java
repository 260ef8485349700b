/*
 * Removes the clicked label from its MyViewGroup if the group allows deleting, then notifies the
 * optional delete listener with the same view, whether or not it was removed.
 */
package com.zenlador.android.findjob.view.widgets;

import android.view.View;

class ItemDeleteClickListenerD implements View.OnClickListener {


    final MyViewGroup group;
    final MyViewGroup.OnLabelDeleteListener listener;

    ItemDeleteClickListenerD(MyViewGroup group, MyViewGroup.OnLabelDeleteListener listener) {
        this.group = group;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (group.deleteEnable) {
            group.removeView(view);
        }
        if (listener != null) {
            listener.onLabelDelete(view);
        }

    }
}
