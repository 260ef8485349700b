/*
 * Drives the home screen's start-page effects and shortcuts, choosing the work by message.what.
 * The cases reveal the account red points, open the shake search screen, reveal search lines one
 * at a time, pulse two circles and slide the search button area into view. Each case reads views
 * held by MainActivity, so those fields must be set before any message arrives. Case 2010 expects
 * a child index of searchLayout in arg1.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.zenlador.android.findjob.R;

class MainActivityHandler extends Handler {

    final MainActivity activity;

    MainActivityHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // A code that matches no case does nothing.
        switch (message.what) {
            case 300:
                // The two red point views are static fields of MainActivity, so they are reached
                // through the class rather than through the held activity.
                MainActivity.accountRedPoint.setVisibility(View.VISIBLE);
                MainActivity.accountRedPointBelow.setVisibility(View.VISIBLE);
                break;
            case 410:
                Intent shakeIntent = new Intent(activity, ShakeSearchJobActivity.class);
                activity.startActivity(shakeIntent);
                // Called right after startActivity so that the fade transition applies to this
                // launch.
                activity.overridePendingTransition(R.anim.fade_in, android.R.anim.fade_out);
                break;
            case 2010:
                int count = message.arg1;
                // The last child of searchLayout is never revealed here; an index that reaches it
                // starts the blink instead. With 4 children, arg1 values 0, 1 and 2 show children
                // 0 to 2, and 3 or more makes startPageSearchText blink.
                if (count < (activity.searchLayout.getChildCount() - 1)) {
                    activity.searchLayout.getChildAt(count).setVisibility(View.VISIBLE);
                } else if (count >= (activity.searchLayout.getChildCount() - 1)) {
                    // final text
                    Animation blinkingAnimation = AnimationUtils.loadAnimation(
                            activity.getApplicationContext(), android.R.anim.fade_out);
                    // REVERSE with a fade-out runs every other repeat backwards, so the text fades
                    // out and back in, for 1001 runs in all.
                    blinkingAnimation.setRepeatMode(Animation.REVERSE);
                    blinkingAnimation.setRepeatCount(1000);
                    activity.startPageSearchText.startAnimation(blinkingAnimation);
                }
                break;
            case 2011:
                // With false, each child keeps its own interpolator, while the duration and repeat
                // set on the set apply to both children.
                AnimationSet animationSet = new AnimationSet(false);
                Animation scale = new ScaleAnimation(0.8f, 1.2f, 0.8f, 1.2f, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                Animation alpha = new AlphaAnimation(1f, 0.5f);
                animationSet.addAnimation(scale);
                animationSet.addAnimation(alpha);
                animationSet.setDuration(1200);
                animationSet.setRepeatMode(Animation.RESTART);
                animationSet.setRepeatCount(1000);
                activity.startPageCircle.startAnimation(animationSet);

                // The outer ring starts at the scale 1.2 and alpha 0.5 where the inner ring ends,
                // and both last 1200 ms, so the two read as one expanding pulse.
                AnimationSet animationSet2 = new AnimationSet(false);
                Animation scale2 = new ScaleAnimation(1.2f, 1.8f, 1.2f, 1.8f, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                Animation alpha2 = new AlphaAnimation(0.5f, 0f);
                animationSet2.addAnimation(scale2);
                animationSet2.addAnimation(alpha2);
                animationSet2.setDuration(1200);
                animationSet2.setRepeatMode(Animation.RESTART);
                animationSet2.setRepeatCount(1000);
                activity.startPageCircle2.startAnimation(animationSet2);
                break;
            case 2012:
                // This constructor takes pixel deltas, so the view moves down from 0.5 to 1 pixel
                // over 4000 ms; a repeat count of 10 plays it 11 times.
                TranslateAnimation translateAnimation0 = new TranslateAnimation(0f, 0f, 0.5f, 1f);
                translateAnimation0.setDuration(4000);
                translateAnimation0.setRepeatMode(Animation.RESTART);
                translateAnimation0.setRepeatCount(10);
                activity.startPageSearchOnce.startAnimation(translateAnimation0);
                break;
            case 2013:
                activity.searchBtn.setImageResource(R.drawable.start_page_searchbtn1);
                // Starts 200 pixels below its laid-out place and slides up over 2400 ms. The view
                // is made visible first so that the slide can be seen.
                TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 200f, 0f);
                translateAnimation.setDuration(2400);
                activity.startPageSearchOnce.setVisibility(View.VISIBLE);
                activity.startPageSearchOnce.startAnimation(translateAnimation);

                break;
        }
    }
}
