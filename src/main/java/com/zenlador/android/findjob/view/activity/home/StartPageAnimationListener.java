/*
 * Animation listener on MainActivity that posts two messages to the activity's handler when the
 * animation ends; start and repeat events are ignored.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.view.animation.Animation;

/**
 * 启动页手指掉落结束后：按下搜索按钮，"搜一次"上移，随后轻微浮动
 */
class StartPageAnimationListener implements Animation.AnimationListener {

    final MainActivity activity;

    StartPageAnimationListener(MainActivity activity) {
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
        // 2013 的上移动画为 2400 毫秒，结束后再开始 2012 的浮动
        activity.handler.sendEmptyMessage(2013);
        // Queued now, but handled only 2400 ms later on the handler's thread.
        activity.handler.sendEmptyMessageDelayed(2012, 2400);
    }
}
