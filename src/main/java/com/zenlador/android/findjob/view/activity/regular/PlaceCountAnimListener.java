/*
 * When the tip animation ends, sets the activity's cart count to the size of selectedRegulars, so
 * the number shown is read at the end of the animation.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.animation.Animation;

import com.zenlador.android.findjob.view.widgets.TipAnimator;

class PlaceCountAnimListener implements TipAnimator.AnimationEndListener {
    final ChoosePlaceActivity activity;
    
    PlaceCountAnimListener(ChoosePlaceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.cartView.setCount(activity.selectedRegulars.size());
    }
}
