/*
 * Hides the soft keyboard when the user drags upward by more than 10 pixels while the activity's
 * searchPending flag is set, and clears that flag either on that drag or when the finger lifts.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

class KeywordTouchListener implements View.OnTouchListener {
    final KeywordActivity activity;
    /**
     * Raw screen Y of the last ACTION_DOWN; moves are measured against it, so dy is positive for
     * an upward drag (down at 500 and a move to 480 gives 20).
     */
    float downY;

    KeywordTouchListener(KeywordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = downY - event.getRawY();
                if (activity.searchPending && dy > 10) {
                    activity.searchPending = false;
                    if (activity.getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
                        activity.hideKeyboard();
                    } else {
                        activity.hideSoftInput();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                activity.searchPending = false;
                break;
            default:
                break;
        }
        // Returns false so the touch still reaches the view's own handling.
        return false;

    }
}
