/*
 * Shows shakeBgImage while an animation this listener is attached to runs, and hides it when that
 * animation ends. Repeats change nothing, and INVISIBLE keeps the image's layout space.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.view.View;
import android.view.animation.Animation;

class MainViewAnimationListener implements Animation.AnimationListener {

    final MainActivity activity;

    MainViewAnimationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.shakeBgImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.shakeBgImage.setVisibility(View.INVISIBLE);

    }
}
