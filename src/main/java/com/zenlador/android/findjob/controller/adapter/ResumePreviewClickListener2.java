/*
 * A click handler bound to one row position; on click it passes that position to the adapter's
 * OnPreviewClickListener.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.View;

class ResumePreviewClickListener2 implements View.OnClickListener {
    final NotLoginResumeAdapter adapter;
    final int position;

    ResumePreviewClickListener2(NotLoginResumeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onPreview(position);
    }
}
