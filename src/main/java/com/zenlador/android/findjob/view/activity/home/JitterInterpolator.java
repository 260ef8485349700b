/*
 * Interpolator that passes input through below 0.94, adds 0.03 in [0.94, 0.9708), e.g. 0.95 →
 * 0.98, subtracts 0.03 in [0.9708, 0.9844), e.g. 0.975 → 0.945, then passes through again.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.view.animation.Interpolator;

class JitterInterpolator implements Interpolator {
    final MainActivity mainActivity;

    JitterInterpolator(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public float getInterpolation(float input) {

        if (!(0.9400f > input)) {
            if (0.9708f > input) {
                input += 0.03f;
            } else if (0.9844f > input) {
                input -=0.03f;
            }
        }

        return input;
    }
}
