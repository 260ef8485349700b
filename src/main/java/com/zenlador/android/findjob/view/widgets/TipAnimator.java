/*
 * Plays a short flying-text hint. A TextView with the given text is placed on a transparent
 * full-size overlay at the origin view's vertical middle and animated toward the target view's
 * vertical middle. A TipHandler message then hides it 300 ms later and calls the listener.
 * getInstance hands out one shared instance. canShow works as a gate: showTip clears it and only
 * the handler sets it again, so a call made while a tip is running only replaces the listener and
 * returns. The two overloads differ in where the overlay goes and in how long the move lasts.
 */
package com.zenlador.android.findjob.view.widgets;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;

public class TipAnimator {

	private static final int MSG_HIDE = 1000;
	/**
	 * Created lazily on the first getInstance call.
	 */
	private static TipAnimator instance;

	/**
	 * Gate against overlapping tips: showTip clears it and TipHandler sets it back.
	 */
	boolean canShow = true;
	TextView tipView;
	/**
	 * Callback for the current tip. It is replaced on every showTip call, including one that the
	 * gate refuses.
	 */
	AnimationEndListener listener;

	/**
	 * Handler() binds to the Looper of the thread that builds the instance, so the hide message is
	 * delivered on that thread.
	 */
	private Handler handler = new TipHandler(this);

	public static TipAnimator getInstance() {
		if (instance == null)
			instance = new TipAnimator();
		return instance;
	}

	/**
	 * Adds a transparent overlay that fills the activity's decor view. The tip is placed by
	 * margins inside this overlay.
	 */
	private ViewGroup addOverlay(Activity activity) {
		ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView();
		LinearLayout view = new LinearLayout(activity);
		view.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		view.setId(Integer.MAX_VALUE);
		view.setBackgroundResource(android.R.color.transparent);
		parent.addView(view);
		return view;
	}

	private ViewGroup addOverlay(RelativeLayout layout) {
		LinearLayout view = new LinearLayout(layout.getContext());
		view.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		view.setId(Integer.MAX_VALUE);
		view.setBackgroundResource(android.R.color.transparent);
		layout.addView(view);
		return view;
	}

	/**
	 * Positions the view with left and top margins equal to location. For example, {120, 340} puts
	 * it 120 pixels right of and 340 pixels below the carrier's top-left corner.
	 */
	private View placeAt(View view, int[] location) {
		int x = location[0], y = location[1];
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.leftMargin = x;
		lp.topMargin = y;
		view.setLayoutParams(lp);
		return view;
	}

	public void showTip(Activity activity, View origin, View target, AnimationEndListener listener, String content) {
		this.listener = listener;
		if (! canShow)
			return;
		
		canShow = false;
		int[] originLocation = new int[2];
		origin.getLocationInWindow(originLocation);
		// Moves the start point to the origin's vertical middle: a row at y 400 with height 80
		// gives 440.
		originLocation[1] += origin.getMeasuredHeight() / 2;

		tipView = new TextView(activity);
		tipView.setTextSize(14);
		tipView.setTextColor(activity.getResources().getColor(R.color.text_black));
		tipView.setText(content);
		ViewGroup carrier = addOverlay(activity);
		carrier.addView(tipView);
		tipView = (TextView)placeAt(tipView, originLocation);
		
		int[] location = new int[2];
		target.getLocationInWindow(location);
		// Offsets from the tip's start to the target: horizontally to the target's left edge,
		// vertically to its middle. Example: a start of (100, 440) and a target at (300, 900) with
		// height 60 give x 200 and y 490.
		int x = location[0] - originLocation[0];
		int y = location[1] - originLocation[1] + target.getMeasuredHeight() / 2;
		
		// The horizontal move runs at constant speed while the vertical move accelerates, so the
		// tip travels along a curve.
		TranslateAnimation a = new TranslateAnimation(0, x, 0, 0);
		a.setInterpolator(new LinearInterpolator());
	    a.setRepeatCount(0);
	    a.setFillAfter(true);
	    
	    TranslateAnimation a2 = new TranslateAnimation(0, 0f, 0, y);
	    a2.setInterpolator(new AccelerateInterpolator());
	    a2.setRepeatCount(0);
	    a.setFillAfter(true);
	    
	    // Passing false lets each move keep its own interpolator instead of sharing the set's.
	    AnimationSet set = new AnimationSet(false);
	    set.setFillAfter(false);
	    set.addAnimation(a2);
	    set.addAnimation(a);
	    
	    // The set's duration is passed down to both moves.
	    set.setDuration(500);

		tipView.startAnimation(set);
		
		// After 300 ms, TipHandler hides the tip, reopens the gate and calls the listener.
		handler.sendEmptyMessageDelayed(MSG_HIDE, 300);
	}
	
	/**
	 * Same steps as the Activity overload, except that the overlay goes into the given layout and
	 * both moves last 300 ms.
	 */
	public void showTip(RelativeLayout layout, View origin, View target, AnimationEndListener listener, String content) {
		this.listener = listener;
		if (! canShow)
			return;
		canShow = false;
		Context ctx = layout.getContext();
		int[] originLocation = new int[2];
		origin.getLocationInWindow(originLocation);
		originLocation[1] += origin.getMeasuredHeight() / 2;

		tipView = new TextView(ctx);
		tipView.setTextSize(14);
		tipView.setTextColor(ctx.getResources().getColor(R.color.text_black));
		tipView.setText(content);
		ViewGroup carrier = addOverlay(layout);
		carrier.addView(tipView);
		tipView = (TextView)placeAt(tipView, originLocation);
		
		int[] location = new int[2];
		target.getLocationInWindow(location);
		int x = location[0] - originLocation[0];
		int y = location[1] - originLocation[1] + target.getMeasuredHeight() / 2;
		
		TranslateAnimation a = new TranslateAnimation(0, x, 0, 0);
		a.setInterpolator(new LinearInterpolator());
	    a.setRepeatCount(0);
	    a.setFillAfter(true);
	    
	    TranslateAnimation a2 = new TranslateAnimation(0, 0f, 0, y);
	    a2.setInterpolator(new AccelerateInterpolator());
	    a2.setRepeatCount(0);
	    a.setFillAfter(true);
	    
	    AnimationSet set = new AnimationSet(false);
	    set.setFillAfter(false);
	    set.addAnimation(a2);
	    set.addAnimation(a);
	    set.setDuration(300);

		tipView.startAnimation(set);
		handler.sendEmptyMessageDelayed(MSG_HIDE, 300);
	}
	
	/**
	 * TipHandler calls this with a null animation once the tip has been hidden.
	 */
	public interface AnimationEndListener {
		public void onAnimationEnd(Animation animation);
	}
}
