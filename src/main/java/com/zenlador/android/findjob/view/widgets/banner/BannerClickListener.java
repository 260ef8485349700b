/*
 * Handles a tap on a banner image by sending message code 6000 to the handler given to the banner
 * in setupBanner, with arg1 holding the image's real index.
 */
package com.zenlador.android.findjob.view.widgets.banner;

import android.os.Message;
import android.view.View;

class BannerClickListener implements View.OnClickListener {
    private final BannerView.BannerPagerAdapter adapter;

    BannerClickListener(BannerView.BannerPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Message msg = adapter.banner.handler.obtainMessage(6000);
        // The index comes from the pager's current page rather than the tapped view, mapped into
        // 0..size-1.
        msg.arg1 = adapter.banner.viewPager.getRealPosition(adapter.banner.images.size());
        adapter.banner.handler.sendMessage(msg);
    }
}
