/*
 * Lazily loads the checked and unchecked icons from the application's resources on first request
 * and then returns the same shared Drawable instances on every later call.
 */
package com.zenlador.android.findjob.view.widgets;

import android.graphics.drawable.Drawable;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.module.application.MApplication;

public class CheckIcons {
	static Drawable checkOnIcon;
	static Drawable checkOffIcon;
	static Drawable checkOnIconAlt;
	static Drawable checkOffIconAlt;

	public static final Drawable getCheckOnIcon() {
		if (checkOnIcon == null) {
			checkOnIcon = MApplication.getInstance().getResources().getDrawable(R.drawable.check_on_icon);
			// Bounds are set to the intrinsic size so the icon draws at its natural dimensions; a
			// Drawable with an empty bounds rectangle draws nothing.
			checkOnIcon.setBounds(0, 0, checkOnIcon.getIntrinsicWidth(), checkOnIcon.getIntrinsicHeight());
		}
		return checkOnIcon;
	}

	public static final Drawable getCheckOffIcon() {
		if (checkOffIcon == null) {
			checkOffIcon = MApplication.getInstance().getResources().getDrawable(R.drawable.check_off_icon);
			checkOffIcon.setBounds(0, 0, checkOffIcon.getIntrinsicWidth(), checkOffIcon.getIntrinsicHeight());
		}
		return checkOffIcon;
	}

}
