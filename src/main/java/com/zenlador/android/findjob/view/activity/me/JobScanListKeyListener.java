package com.zenlador.android.findjob.view.activity.me;

import android.view.KeyEvent;
import android.view.View;

class JobScanListKeyListener implements View.OnKeyListener{

    final JobScanListWebActivity activity;

    JobScanListKeyListener(JobScanListWebActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only Back is consumed, and it acts once, on key up. From
        // a deeper page it reloads pageUrl instead of stepping back.
        if(keyCode==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_UP){
            if(activity.webView != null&&activity.webView.canGoBack()){
                // A "data" URL, such as the blank error page, also closes the activity.
                if (activity.webView.getUrl().startsWith("http://m.jobsite.example/myjob/viewjob") || activity.webView.getUrl().startsWith("data")) {
                    activity.finish();
                } else {
                    activity.webView.loadUrl(activity.pageUrl);
                }
            }else{
                activity.finish();
            }
        }

        return keyCode==KeyEvent.KEYCODE_BACK;
    }
}
