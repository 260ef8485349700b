/*
 * Handler that makes ImportResumeInputAccountActivity show its captcha on every message, whatever
 * its what code or payload.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.os.Handler;
import android.os.Message;

class ImportAccountHandler extends Handler {

    final ImportResumeInputAccountActivity activity;

    ImportAccountHandler(ImportResumeInputAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        activity.showCaptcha();
    }
}
