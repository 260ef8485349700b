/*
 * Animates a view's height between 0 and a fixed maximum. expand() and collapse() set the target
 * state and submit a task to a thread pool. That task posts step messages to SlideHandler, which
 * changes currentHeight and the view's layout height. The state field is shared by all three: the
 * tasks stop when it flips, and the handler reads it to pick the step direction.
 */
package com.zenlador.android.findjob.controller.jobtext;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenlador.android.findjob.util.AppUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Animates a panel's height between collapsed and expanded.
 */
public class PanelSlider {

    public static final int STATE_EXPANDED = 1100;
    public static final int STATE_COLLAPSED = 1200;
    private static final int MSG_STEP = 1000;
    private static final int STEP_SIZE = 40;
    private static final int STEP_LIMIT = 50;  //delay time for each step, in milliseconds

    public interface SlideListener {
        void onSlideStart(int toState);
        void onSlideEnd(int toState);
    }

    /**
     * Given in dp here and converted to pixels in initialize(). The height starts at 0 to match
     * the initial collapsed state.
     */
    int maxHeight = 124;
    int currentHeight = 0;

    View slidingView;
    private View inputView;
    SlideListener listener;
    Handler handler;
    /**
     * Public, and read from worker threads and the handler. Setting it to any other value makes
     * toggle() do nothing.
     */
    public int state;

    private ExecutorService executor;
    private Activity activity;

    public PanelSlider(Activity act, View slidingView, View inputView,
                       SlideListener listener) {
        this.activity = act;
        this.slidingView = slidingView;
        this.inputView = inputView;
        this.listener = listener;
        // A Handler built with no arguments binds to the Looper of the constructing thread.
        // Building this object on the UI thread makes the layout changes run there.
        this.handler = new SlideHandler(this);
        this.state = STATE_COLLAPSED;

        initialize();
    }

    private void initialize() {
        executor = Executors.newCachedThreadPool();

        // Converted once. Calling this again would scale the already converted pixel value a
        // second time.
        maxHeight = AppUtils.dpToPx(maxHeight);
    }

    public void expand() {
        // Repeated calls in the same state do nothing. The state is flipped before the task
        // starts, so a running collapse task sees the change and stops.
        if (state != STATE_EXPANDED) {
            this.state = STATE_EXPANDED;
            // Blocks the calling thread for 60 ms before the task is submitted.
            SystemClock.sleep(60);
            this.executor.execute(new ExpandTask(this));
            //hide keyboard
            hideKeyboard();
        }
    }

    public void collapse() {
        if (state != STATE_COLLAPSED) {
            this.state = STATE_COLLAPSED;
            SystemClock.sleep(60);
            this.executor.execute(new CollapseTask(this));
            hideKeyboard();
        }
    }

    private void hideKeyboard() {
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus!=null) {
            ((InputMethodManager)activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Toggles only between the two known states.
     */
    public void toggle() {
        if (state == STATE_EXPANDED) {
            collapse();
        } else if (state == STATE_COLLAPSED) {
            expand();
        }
    }

}
