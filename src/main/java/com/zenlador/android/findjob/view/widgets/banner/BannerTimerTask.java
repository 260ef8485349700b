/*
 * Runs on the Timer's background thread and only posts message 1000 to the banner's scroll
 * handler, so the page change itself happens on that handler's thread.
 */
package com.zenlador.android.findjob.view.widgets.banner;

import java.util.TimerTask;

class BannerTimerTask extends TimerTask {
    private final BannerView banner;

    BannerTimerTask(BannerView banner) {
        this.banner = banner;
    }


    @Override
    public void run() {
        banner.scrollHandler.sendEmptyMessage(1000);
    }
}
