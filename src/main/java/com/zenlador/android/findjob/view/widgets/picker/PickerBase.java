/*
 * Base for pickers that pop up from the bottom. show assembles a vertical layout with a button bar
 * above the subclass's makeCenterView and puts it in a PopupDialog that is created once in the
 * constructor. Every call to show builds all the views again, so settings changed before show take
 * effect. The popup is as wide as the screen measured at construction. Tapping either button
 * dismisses the popup and then calls onSubmit or onCancel.
 */
package com.zenlador.android.findjob.view.widgets.picker;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;

/**
 * 从底部弹出的选择器基类：上方是“取消”“确定”按钮栏，下方是子类给出的选择视图（makeCenterView）。
 * 每次 show() 都重新生成选择视图，所以 show 之前的设置都会生效。
 */
public abstract class PickerBase<V extends View> {

	protected Activity activity;
	protected int screenWidthPixels;
	private PopupDialog popup;

	public PickerBase(Activity activity) {
		this.activity = activity;
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// Read only once; show always uses this width, so a later change in screen width does not
		// resize the popup.
		screenWidthPixels = metrics.widthPixels;
		popup = new PopupDialog(activity);
	}

	/**
	 * 选择区域
	 */
	protected abstract V makeCenterView();

	/**
	 * 点“确定”后调用，随后关闭
	 */
	protected void onSubmit() {
	}

	/**
	 * 点“取消”后调用，随后关闭
	 */
	protected void onCancel() {
	}

	private View makeHeaderView() {
		float density = activity.getResources().getDisplayMetrics().density;
		// 15 dp and 44 dp truncated to pixels; for example, density 1.5 gives 22 px of padding and
		// a 66 px bar.
		int padding = (int) (15 * density);
		RelativeLayout header = new RelativeLayout(activity);
		header.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (44 * density)));
		header.setBackgroundColor(Color.WHITE);
		addHeaderButton(header, RelativeLayout.ALIGN_PARENT_LEFT, R.string.cancel, padding, false);
		addHeaderButton(header, RelativeLayout.ALIGN_PARENT_RIGHT, R.string.ok, padding, true);
		return header;
	}

	/**
	 * 按钮栏上的“取消”或“确定”（submit）按钮：点后关闭，再调用 onCancel 或 onSubmit
	 */
	private void addHeaderButton(RelativeLayout header, int alignRule, int textId, int padding, final boolean submit) {
		TextView button = new TextView(activity);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		params.addRule(alignRule);
		button.setLayoutParams(params);
		button.setGravity(Gravity.CENTER);
		button.setPadding(padding, 0, padding, 0);
		button.setText(textId);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The popup is dismissed before the callback runs, so onSubmit or onCancel finds
				// it closed and may call show again.
				dismiss();
				if (submit) {
					onSubmit();
				} else {
					onCancel();
				}
			}
		});
		header.addView(button);
	}

	public void show() {
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		root.addView(makeHeaderView());
		// Full width with wrap-content height, so the center view and the header together set the
		// popup's height.
		root.addView(makeCenterView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		popup.setContentView(root);
		popup.setContentSize(screenWidthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.show();
	}

	public void dismiss() {
		popup.dismiss();
	}

	public boolean isShowing() {
		return popup.isShowing();
	}
}
