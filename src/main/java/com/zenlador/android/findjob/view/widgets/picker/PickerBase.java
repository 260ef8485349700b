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
		int padding = (int) (15 * density);
		RelativeLayout header = new RelativeLayout(activity);
		header.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (44 * density)));
		header.setBackgroundColor(Color.WHITE);

		TextView cancelButton = new TextView(activity);
		RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		cancelButton.setLayoutParams(cancelParams);
		cancelButton.setGravity(Gravity.CENTER);
		cancelButton.setPadding(padding, 0, padding, 0);
		cancelButton.setText(R.string.cancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				onCancel();
			}
		});
		header.addView(cancelButton);

		TextView submitButton = new TextView(activity);
		RelativeLayout.LayoutParams submitParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		submitParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		submitButton.setLayoutParams(submitParams);
		submitButton.setGravity(Gravity.CENTER);
		submitButton.setPadding(padding, 0, padding, 0);
		submitButton.setText(R.string.ok);
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				onSubmit();
			}
		});
		header.addView(submitButton);
		return header;
	}

	public void show() {
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		root.addView(makeHeaderView());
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
