package com.zenlador.android.findjob.view.activity.me;

import android.view.KeyEvent;
import android.view.View;

/**
 * 完全委托的键盘监听事件处理 <br>
 */
class ResumeDownloadKeyListener implements View.OnKeyListener {
    final ResumeDownloadListWebActivity activity;

    ResumeDownloadKeyListener(ResumeDownloadListWebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Back on any page except the download list or the blank error page returns to pageUrl,
        // not one history step. Otherwise the activity closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back acts once, on release.
            if (event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
            if (activity.webView != null && activity.webView.canGoBack()
                    && !activity.webView.getUrl().startsWith("http://m.jobsite.example/resume/downlist")
                    && !activity.webView.getUrl().startsWith("data")) {
                activity.webView.loadUrl(activity.pageUrl);
            } else {
                activity.finish();
            }
            return true;
        }
        // Returns false for every other key, so those keys pass on to the page and the system.
        return false;
    }

}
