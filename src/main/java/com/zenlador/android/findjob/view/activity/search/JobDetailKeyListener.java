/*
 * Handles the back key on the job web page. On key release it either reloads the activity's
 * homeUrl or closes the activity.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.view.KeyEvent;
import android.view.View;

/**
 * 职位网页返回键处理，与返回按钮相同
 */
class JobDetailKeyListener implements View.OnKeyListener {

    final JobDetailWebActivity activity;

    JobDetailKeyListener(JobDetailWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // Reloads homeUrl rather than going to the previous history entry. This happens when
            // the view has history and the current page is neither under the fixed site prefix nor
            // a data URL.
            if (activity.webView != null && activity.webView.canGoBack()
                    && !activity.webView.getUrl().startsWith("http://m.jobsite.example/com/")
                    && !activity.webView.getUrl().startsWith("data")) {
                activity.webView.loadUrl(activity.homeUrl);
            } else {
                activity.finish();
            }
        }
        // Both the down and the up event of back return true, so the system's own back handling
        // never runs; other keys pass through.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
