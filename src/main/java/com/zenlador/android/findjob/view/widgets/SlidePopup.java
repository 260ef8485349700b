/*
 * Wraps a caller's view in a scrollable drop-down PopupWindow. The constructor places the view
 * inside the ScrollView of the v_regular_pop_content layout. It makes the window full width and
 * content height, focusable and closable by outside touches. It also loads a slide-down animation
 * for showing and a slide-up animation for hiding. show drops the window below a given view and
 * plays the show animation on the wrapper; dismiss2 closes the window at once if it is open.
 */
package com.zenlador.android.findjob.view.widgets;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.module.application.MApplication;

public class SlidePopup {
	private PopupWindow popup;
	private View contentView;
	private Animation showAnimation;
	private Animation hideAnimation;

	public SlidePopup(Context context, View contentView) {
		popup = new PopupWindow(context);
		this.contentView = LayoutInflater.from(context).inflate(
				R.layout.v_regular_pop_content, null);
		ScrollView sv = (ScrollView) this.contentView
				.findViewById(R.id.scroll_view);
		sv.addView(contentView);
		popup.setContentView(this.contentView);
		popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		// A background drawable is set so that PopupWindow treats touches outside as a reason to
		// close.
		popup.setBackgroundDrawable(new BitmapDrawable());

		showAnimation = AnimationUtils
				.loadAnimation(context, R.anim.slide_down_in);
		hideAnimation = AnimationUtils.loadAnimation(
				MApplication.getInstance(), R.anim.slide_up_out);
	}

	public void show(View parent) {
		popup.showAsDropDown(parent);
		contentView.startAnimation(showAnimation);
	}

	public void dismiss2() {
		if (popup != null && popup.isShowing())
			popup.dismiss();
	}

	/**
	 * A PopupWindow whose dismiss only starts the hide animation on contentView. It hands the
	 * actual closing to the animation listener it attaches.
	 */
	class AnimatedPopupWindow extends PopupWindow {
		public AnimatedPopupWindow(Context context) {
			super(context);
		}

		@Override
		public void dismiss() {
			hideAnimation.setAnimationListener(new PopupDismissAnimationListener(this));
			contentView.startAnimation(hideAnimation);
		}

		/**
		 * Closes the window at once, when the hide animation has ended.
		 */
		void dismissNow() {
			super.dismiss();
		}
	}
}
