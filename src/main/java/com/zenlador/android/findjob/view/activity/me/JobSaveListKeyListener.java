package com.zenlador.android.findjob.view.activity.me;

import android.view.KeyEvent;
import android.view.View;

class JobSaveListKeyListener implements View.OnKeyListener{

    final JobSaveListWebActivity activity;

    JobSaveListKeyListener(JobSaveListWebActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only Back is consumed, and it acts once, on release. From
        // a deeper page it reloads pageUrl instead of stepping back.
        if(keyCode==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_UP){
            if(activity.webView != null&&activity.webView.canGoBack()){
                // A "data" URL, such as the blank error page, also closes the activity.
                if (activity.webView.getUrl().startsWith("http://m.jobsite.example/myjob/savedlist") || activity.webView.getUrl().startsWith("data")) {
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
