/*
 * Animation listener that calls shakeAction.onShake on the activity once the animation finishes;
 * start and repeat events are ignored.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.view.animation.Animation;

/**
 * 点击摇一摇图标：旋转动画结束后按摇一摇处理，搜索下一个职位
 */
class ShakeAnimationListener implements Animation.AnimationListener {

    final ShakeSearchJobActivity activity;

    ShakeAnimationListener(ShakeSearchJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs once for each completed animation, so each tap triggers one search.
        activity.shakeAction.onShake();
    }
}
