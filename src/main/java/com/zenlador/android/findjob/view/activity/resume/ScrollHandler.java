/*
 * Handler that smoothly scrolls the activity's scrollView to the vertical offset in arg1 for
 * messages whose what is 100; other codes are dropped.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler {

    final EditWorkExperienceActivity activity;

    ScrollHandler(EditWorkExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                // x stays 0, so only the vertical position changes.
                activity.scrollView.smoothScrollTo(0, msg.arg1);
                break;
            default:
                break;
        }
    }
}
