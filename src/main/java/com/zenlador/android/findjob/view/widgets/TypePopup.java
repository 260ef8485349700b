/*
 * Shows a full-screen drop-down PopupWindow built from the v_type_pop_view layout. It offers two
 * text choices, all_job and new_job, and both send clicks to the single listener the caller
 * passes. The window is focusable and closes on outside touches, and the dismiss listener is
 * passed straight to it. dismissIfShowing closes the window and returns true only if it was open.
 */
package com.zenlador.android.findjob.view.widgets;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenlador.android.findjob.R;

public class TypePopup {

	private PopupWindow popup;

	public TypePopup(View parent, View.OnClickListener listener) {
		popup = new PopupWindow(parent.getContext());
		View root = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.v_type_pop_view, null);
		popup.setContentView(root);
		popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// A background drawable is set so that PopupWindow closes the window on touches outside
		// it.
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);

		TextView allJob = (TextView) root.findViewById(R.id.all_job);
		TextView newJob = (TextView) root.findViewById(R.id.new_job);
		allJob.setOnClickListener(listener);
		newJob.setOnClickListener(listener);
	}

	public void setDismissListener(PopupWindow.OnDismissListener listener) {
		popup.setOnDismissListener(listener);
	}

	public void show(View parent) {
		popup.update();
		popup.showAsDropDown(parent);
	}

	public boolean dismissIfShowing() {
		if (popup.isShowing()) {
			popup.dismiss();
			return true;
		}
		return false;
	}
}
