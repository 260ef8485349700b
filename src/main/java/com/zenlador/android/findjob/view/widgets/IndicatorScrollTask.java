/*
 * Drives IndicatorHandler by posting a message carrying targetValue every 5 ms until the
 * indicator's indicatorX reaches targetX. A targetValue of 100 loops while indicatorX is below the
 * target; any other value loops while it is above. The loop only ends because the handler changes
 * indicatorX, so it depends on the handler's thread processing those messages.
 */
package com.zenlador.android.findjob.view.widgets;

class IndicatorScrollTask implements Runnable {
        final MainPageIndicator indicator;

        final int targetValue;

        IndicatorScrollTask(MainPageIndicator indicator, int value) {
            this.indicator = indicator;
            this.targetValue = value;
        }

        @Override
        public void run() {
            if (targetValue == 100) {
                while (indicator.indicatorX < indicator.targetX) {
                    try {
                        indicator.handler.sendEmptyMessage(targetValue);
                        // An interruption is only printed; the loop keeps running until the
                        // position condition ends it.
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                while (indicator.indicatorX > indicator.targetX) {
                    try {
                        indicator.handler.sendEmptyMessage(targetValue);
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
