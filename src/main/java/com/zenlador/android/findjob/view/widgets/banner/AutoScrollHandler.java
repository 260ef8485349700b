/*
 * Turns every message it receives, whatever its code, into a one-page advance of the banner's
 * pager, run on the thread this handler is bound to.
 */
package com.zenlador.android.findjob.view.widgets.banner;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {
    private final BannerView banner;

    AutoScrollHandler(BannerView banner) {
        this.banner = banner;
    }

    @Override
    public void handleMessage(Message msg) {
        banner.viewPager.nextPage();
    }
}
