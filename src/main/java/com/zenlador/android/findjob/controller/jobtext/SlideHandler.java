/*
 * Applies one animation step on the handler's thread for each message 1000. It moves the owner's
 * height 40 px in the direction of the current state, clamps it to the range 0 to maxHeight, and
 * writes it into the sliding view's layout params.
 */
package com.zenlador.android.findjob.controller.jobtext;

import android.os.Handler;
import android.os.Message;

class SlideHandler extends Handler {
    final PanelSlider owner;

    SlideHandler(final PanelSlider panelSlider) {
        owner = panelSlider;
    }

    @Override
    public void handleMessage( Message msg) {
        switch (msg.what) {
            // step message: move the height by 40 px
            case 1000:
                if (owner.state == PanelSlider.STATE_EXPANDED) {
                    owner.currentHeight += 40;
                } else {
                    owner.currentHeight -= 40;
                }

                // Clamping lets the tasks' loop conditions end. With a max of 372 px, a height of
                // 360 steps to 400 and is cut to 372.
                if (owner.currentHeight < 0) {
                    owner.currentHeight = 0;
                } else if (owner.currentHeight > owner.maxHeight) {
                    owner.currentHeight = owner.maxHeight;
                }

                owner.slidingView.getLayoutParams().height = owner.currentHeight;
                owner.slidingView.requestLayout();
                break;
        }
    }
}
