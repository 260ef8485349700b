/*
 * Drives the SideIndexBar fade by repeated messages on the thread that created it. Each message
 * reads the bar's state and steps its shared alpha, then invalidates the list so that the bar is
 * redrawn, and queues the next step 10 ms later through scheduleFade. A step that reaches the end
 * state still queues one more message. That message lets the shown state notice fadeOutPending; in
 * the hidden state it matches no case and the cycle stops.
 */
package com.zenlador.android.findjob.view.widgets.city;

import android.os.Handler;
import android.os.Message;

class SideBarHandler extends Handler
{
    final SideIndexBar owner;
    
    SideBarHandler(SideIndexBar sidebar)
    {
        owner = sidebar;
    }
    
    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch (owner.state)
        {
            case SideIndexBar.STATE_FADING_IN:
                // Each step closes 20% of the gap to 1. From 0 the alpha goes 0.2, 0.36, 0.488 and
                // so on, passing 0.9 on the 11th step, about 110 ms in, where it snaps to 1.
                owner.alpha += (1 - (owner.alpha)) * 0.2;
                if (owner.alpha > 0.9)
                {
                    owner.alpha = 1;
                    owner.setState(SideIndexBar.STATE_SHOWN);
                }
                owner.listView.invalidate();
                owner.scheduleFade(10);
                break;
            case SideIndexBar.STATE_SHOWN:
                // setState(STATE_FADING_OUT) resets alpha to 1 and waits 1500 ms before the first
                // fade step.
                if (owner.fadeOutPending)
                {
                    owner.setState(SideIndexBar.STATE_FADING_OUT);
                }
                break;
            case SideIndexBar.STATE_FADING_OUT:
                // Each step keeps 80% of the current alpha, so from 1 it drops below 0.1 on the
                // 11th step and then snaps to 0.
                owner.alpha -= (owner.alpha) * 0.2;
                if (owner.alpha < 0.1)
                {
                    owner.alpha = 0;
                    owner.setState(SideIndexBar.STATE_HIDDEN);
                }
                owner.listView.invalidate();
                owner.scheduleFade(10);
                break;
        }
    }
}
