/*
 * On a click, calls the owner's removeLastWithAnimation first and then forwards the clicked view
 * to the listener, which must be non-null because it is called without a check.
 */
package com.zenlador.android.findjob.view.widgets;

import android.view.View;

class DismissAndNotifyListener implements View.OnClickListener {
    final MyLinearLayout owner;
    final MyLinearLayout.ViewClickListener listener;


    DismissAndNotifyListener(MyLinearLayout owner, MyLinearLayout.ViewClickListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onClick(final View v) {
        owner.removeLastWithAnimation();
        listener.onClick(v);
    }
}
