/*
 * Runs on a pool thread to shrink the panel. It reports the start, posts a step message to the
 * owner's handler every 50 ms until the height reaches 0, then reports the end.
 */
package com.zenlador.android.findjob.controller.jobtext;

import android.os.SystemClock;

class CollapseTask implements Runnable {
    final PanelSlider owner;

    CollapseTask(final PanelSlider panelSlider) {
        owner = panelSlider;
    }

    @Override
    public void run() {
        owner.listener.onSlideStart(PanelSlider.STATE_COLLAPSED);

        while (owner.currentHeight > 0) {
            // expand() has already flipped the state, so returning here hands the panel to the
            // expand task and skips onSlideEnd.
            if (owner.state == PanelSlider.STATE_EXPANDED) {
                //cancel to expand task
                return;
            }

            // step message, then 50 ms per step
            owner.handler.sendEmptyMessage(1000);
            SystemClock.sleep(50);
        }

        owner.listener.onSlideEnd(PanelSlider.STATE_COLLAPSED);
    }
}
