/*
 * Runs on a pool thread to grow the panel. It reports the start, posts a step message every 50 ms
 * until the height reaches maxHeight, then reports the end.
 */
package com.zenlador.android.findjob.controller.jobtext;

import android.os.SystemClock;

class ExpandTask implements Runnable {
    final PanelSlider owner;

    ExpandTask(final PanelSlider panelSlider) {
        owner = panelSlider;
    }

    @Override
    public void run() {
        owner.listener.onSlideStart(PanelSlider.STATE_EXPANDED);

        while (owner.currentHeight < owner.maxHeight) {
            // collapse() has already flipped the state, so returning here hands the panel to the
            // collapse task and skips onSlideEnd.
            if (owner.state == PanelSlider.STATE_COLLAPSED) {
                //cancel to collapse task
                return;
            }

            // step message, then 50 ms per step
            owner.handler.sendEmptyMessage(1000);
            SystemClock.sleep(50);
        }

        owner.listener.onSlideEnd(PanelSlider.STATE_EXPANDED);
    }
}
