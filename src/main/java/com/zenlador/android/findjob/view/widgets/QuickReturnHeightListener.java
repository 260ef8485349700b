/*
 * On every global layout pass, copies the header's measured height into the list's
 * quickReturnHeight field, so that field follows the header after each layout or resize.
 */
package com.zenlador.android.findjob.view.widgets;

import android.view.View;
import android.view.ViewTreeObserver;

class QuickReturnHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final QuickReturnListView list;
    final View header;

    QuickReturnHeightListener(QuickReturnListView list, View header) {
        this.list = list;
        this.header = header;
    }

    @Override
    public void onGlobalLayout() {
        list.quickReturnHeight = header.getHeight();
    }
}
