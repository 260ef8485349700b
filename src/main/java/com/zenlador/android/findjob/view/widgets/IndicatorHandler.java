/*
 * Moves a MainPageIndicator's indicatorX one 10-pixel step toward targetX for each message,
 * without overshooting; message code 100 steps rightward and any other code steps leftward. The
 * view is invalidated before the value changes, so each redraw shows the position reached by the
 * previous message.
 */
package com.zenlador.android.findjob.view.widgets;

import android.os.Handler;
import android.os.Message;

    class IndicatorHandler extends Handler {
        final MainPageIndicator indicator;

        IndicatorHandler(MainPageIndicator indicator) {
            this.indicator = indicator;
        }

        @Override
        public void handleMessage(Message msg) {
            indicator.invalidate();
            if (msg.what == 100) {
                // Clamp example: indicatorX 95 and targetX 100 give 105 > 100, so indicatorX snaps
                // to exactly 100 instead of 105.
                if (indicator.indicatorX + 10 > indicator.targetX)
                    indicator.indicatorX = indicator.targetX;
                else
                    indicator.indicatorX += 10;
            } else {
                if (indicator.indicatorX - 10 < indicator.targetX)
                    indicator.indicatorX = indicator.targetX;
                else
                    indicator.indicatorX -= 10;
            }
        }
    }
