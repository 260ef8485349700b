/*
 * Builds and shows a custom dialog from the single layout v_custom_dialog. CustomDialogBuilder
 * collects the title, message, button texts, listeners and one content mode. create() then
 * inflates the layout, shows or hides each part, wires this package's listener classes to the
 * buttons or list rows, and sizes the window. The returned SlideDialog can be held back with
 * setBlocked, and showSlideUp plays a slide-in animation before showing. The listener classes keep
 * a reference to the builder and read its listener fields when a tap happens, so the fields are
 * not copied at create time.
 */
package com.zenlador.android.findjob.view.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.CustomDialogItemsAdapter;
import com.zenlador.android.findjob.controller.adapter.CustomDialogMultiAdapter;
import com.zenlador.android.findjob.controller.adapter.CustomDialogSingleAdapter;
import com.zenlador.android.findjob.util.ScreenUtils;

public class SlideDialog extends Dialog {

	/**
	 * Static and reassigned on every create() call, so it holds the view of the last dialog built
	 * by any builder. showSlideUp animates whatever view this holds.
	 */
	private static View dialogView;

	private Context context;
	/**
	 * While true, both show and showSlideUp do nothing; it is changed only through setBlocked.
	 */
	boolean blocked = false;

	/**
	 * Static; a new animation replaces it on each showSlideUp call.
	 */
	private static TranslateAnimation slideAnimation;

	public SlideDialog(Context context) {
		super(context);
		this.context = context;
	}

	public SlideDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	@Override
	public void show() {
		if (!blocked) {
			super.show();
		}
	}

	/**
	 * Starts the view 60 percent of the screen height below its resting place and slides it up
	 * over 400 ms. The animation is attached to the view before super.show() makes the view
	 * visible.
	 */
	public void showSlideUp() {
		if (!blocked) {
			
			DisplayMetrics metrics = ScreenUtils.getDisplayMetrics(context);
			int height = metrics.heightPixels;
			// Example: on a screen 1920 pixels high, y is 1152, so the view starts 1152 pixels
			// down and moves to 0.
			int y = (int) (height*0.6);
			slideAnimation = new TranslateAnimation(0, 0, y, 0);
			
			slideAnimation.setDuration(400);
			dialogView.setAnimation(slideAnimation);
			slideAnimation.start();
			super.show();	
		}
	}

	

	public void setBlocked(boolean block) {
		blocked = block;
	}

	@Override
	public void setCancelable(boolean val) {
		super.setCancelable(val);
	}

	/**
	 * Builder class for creating a custom alert dialog
	 */
	public static class CustomDialogBuilder {

		/**
		 * Content modes. Each of setView, setItems, setMultiChoiceItems, setSingleChoiceItems and
		 * setBottomView overwrites the mode, so the last one called wins. TYPE_DEFAULT stays only
		 * if none of them is called.
		 */
		private static final int TYPE_DEFAULT = 0;
		private static final int TYPE_LIST = 1;
		private static final int TYPE_MULTI_CHOICE = 2;
		private static final int TYPE_SINGLE_CHOICE = 3;
		private static final int TYPE_VIEW = 4;
		private static final int TYPE_BOTTOM = 5;

		private Context context;
		private int mode = TYPE_DEFAULT;

		private String title;
		private String message;
		private String positiveText;
		private String negativeText;
		private String neutralText;
		/**
		 * Fraction of the display height used for bottom windows. The value 0.0 leaves the window
		 * height as it is.
		 */
		private double heightRatio = 0.0;

		/**
		 * Package-private so that the click listener classes can read them when a tap happens.
		 */
		DialogInterface.OnClickListener positiveListener;
		DialogInterface.OnClickListener negativeListener;
		DialogInterface.OnClickListener listItemListener;
		DialogInterface.OnClickListener singleChoiceListener;
		DialogInterface.OnMultiChoiceClickListener multiChoiceListener;
		/**
		 * Handed to CustomDialogMultiAdapter as given and read only in multi-choice mode.
		 */
		private boolean[] checkedItems;
		/**
		 * The row marked when the list opens; read only in single-choice mode.
		 */
		private int selectedIndex;

		/**
		 * Content added to the container. In the three list modes, create() replaces it with the
		 * ListView it builds.
		 */
		private View customView;
		private String[] items = null;
		private DialogInterface.OnDismissListener dismissListener;

		private ListView listView;

		public CustomDialogBuilder(Context context) {
			this.context = context;
		}

		public CustomDialogBuilder self() {
			return this;
		}

		/**
		 * Set the Dialog message from String
		 */
		public CustomDialogBuilder setMessage(String message) {
			this.message = message;

			return this;
		}

		/**
		 * Set the Dialog message from resource
		 */
		public CustomDialogBuilder setMessage(int message) {
			// Assumes the resource text is a String. Styled text is not a String, so the cast
			// would throw.
			this.message = (String) context.getText(message);
			return this;
		}

		/**
		 * Set the Dialog title from resource
		 */
		public CustomDialogBuilder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		/**
		 * Set the Dialog title from String
		 */
		public CustomDialogBuilder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * View mode places the view in the container under the message. The window gets the normal
		 * 80 percent width.
		 */
		public CustomDialogBuilder setView(View view) {
			this.mode = TYPE_VIEW;
			this.customView = view;
			return this;
		}

		/**
		 * Set the positive button resource and it's listener
		 */
		public CustomDialogBuilder setPositiveButton(int positiveButtonText,
				DialogInterface.OnClickListener listener) {
			this.positiveText = (String) context.getText(positiveButtonText);
			this.positiveListener = listener;
			return this;
		}

		public CustomDialogBuilder setPositiveButton(String positiveButtonText,
				DialogInterface.OnClickListener listener) {
			this.positiveText = positiveButtonText;
			this.positiveListener = listener;
			return this;
		}

		/**
		 * Set the negative button resource and it's listener
		 */
		public CustomDialogBuilder setNegativeButton(int negativeButtonText,
				DialogInterface.OnClickListener listener) {
			this.negativeText = (String) context.getText(negativeButtonText);
			this.negativeListener = listener;
			return this;
		}

		public CustomDialogBuilder setNegativeButton(String negativeButtonText,
				DialogInterface.OnClickListener listener) {
			this.negativeText = negativeButtonText;
			this.negativeListener = listener;
			return this;
		}

		public CustomDialogBuilder setOnDismissListener(
				DialogInterface.OnDismissListener listener) {
			this.dismissListener = listener;
			return this;
		}

		/**
		 * List mode: rows come from the array, and a tap reports its position and then dismisses
		 * the dialog.
		 */
		public CustomDialogBuilder setItems(int arrayResId,
				DialogInterface.OnClickListener listener) {
			this.mode = TYPE_LIST;
			this.items = context.getResources().getStringArray(arrayResId);
			this.listItemListener = listener;
			return this;
		}

		public CustomDialogBuilder setItems(String[] items,
				DialogInterface.OnClickListener listener) {
			this.mode = TYPE_LIST;
			this.items = items;
			this.listItemListener = listener;
			return this;
		}

		/**
		 * Multi-choice mode: taps toggle rows and keep the dialog open.
		 */
		public CustomDialogBuilder setMultiChoiceItems(int arrayResId,
				boolean[] checkedItems,
				DialogInterface.OnMultiChoiceClickListener listener) {
			this.mode = TYPE_MULTI_CHOICE;
			this.items = context.getResources().getStringArray(arrayResId);
			this.checkedItems = checkedItems;
			this.multiChoiceListener = listener;
			return this;
		}

		public CustomDialogBuilder setMultiChoiceItems(String[] items,
				boolean[] checkedItems,
				DialogInterface.OnMultiChoiceClickListener listener) {
			this.mode = TYPE_MULTI_CHOICE;
			this.items = items;
			this.checkedItems = checkedItems;
			this.multiChoiceListener = listener;
			return this;
		}

		/**
		 * Single-choice mode: taps change the selection and keep the dialog open.
		 */
		public CustomDialogBuilder setSingleChoiceItems(int arrayResId,
				int selectedIndex, DialogInterface.OnClickListener listener) {
			this.mode = TYPE_SINGLE_CHOICE;
			this.items = context.getResources().getStringArray(arrayResId);
			this.selectedIndex = selectedIndex;
			this.singleChoiceListener = listener;
			return this;
		}

		public CustomDialogBuilder setSingleChoiceItems(String[] items,
				int selectedIndex, DialogInterface.OnClickListener listener) {
			this.mode = TYPE_SINGLE_CHOICE;
			this.items = items;
			this.selectedIndex = selectedIndex;
			this.singleChoiceListener = listener;
			return this;
		}

		/**
		 * Bottom mode uses the alert_dialog style and spans the full display width at the bottom
		 * edge. It can be cancelled by touching outside, and it keeps the current window height.
		 */
		public CustomDialogBuilder setBottomView(View view) {
			this.mode = TYPE_BOTTOM;
			this.customView = view;
			return this;
		}

		/**
		 * ratio scales the display height; for example, 0.5 on a 1280-pixel display gives a
		 * 640-pixel window.
		 */
		public CustomDialogBuilder setBottomView(View view, double ratio) {
			this.mode = TYPE_BOTTOM;
			this.customView = view;
			this.heightRatio = ratio;
			return this;
		}

		/**
		 * Create the custom dialog
		 */
		public SlideDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			SlideDialog dialog;
			// Bottom windows use the alert_dialog style; every other mode uses the dialog style.
			if (this.mode == TYPE_BOTTOM)
				dialog = new SlideDialog(context, R.style.alert_dialog);
			else
				dialog = new SlideDialog(context, R.style.dialog);

			// Inflated without a parent and attached later by setContentView. It is also stored in
			// the static field that showSlideUp animates.
			dialogView = inflater.inflate(R.layout.v_custom_dialog, null);
			TextView h5Title = (TextView) dialogView.findViewById(R.id.title);
			TextView h5Message = (TextView) dialogView
					.findViewById(R.id.message);
			LinearLayout positiveBtn = (LinearLayout) dialogView
					.findViewById(R.id.confirm_btn);
			TextView positiveTxt = (TextView) dialogView
					.findViewById(R.id.confirm_text);
			LinearLayout negativeBtn = (LinearLayout) dialogView
					.findViewById(R.id.cancel_btn);
			TextView negativeTxt = (TextView) dialogView
					.findViewById(R.id.cancel_text);
			LinearLayout container = (LinearLayout) dialogView
					.findViewById(R.id.container);
			LinearLayout singleLine = (LinearLayout) dialogView
					.findViewById(R.id.single_line);
			LinearLayout cutOffLine = (LinearLayout) dialogView
					.findViewById(R.id.cut_off_line);

			// set the dialog title
			if (!TextUtils.isEmpty(title)) {
				h5Title.setText(title);
				// Makes the title bold through its Paint, without a bold typeface.
				h5Title.getPaint().setFakeBoldText(true);
				h5Title.setVisibility(View.VISIBLE);
			} else {
				h5Title.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(message)) {
				h5Message.setText(message);
				h5Message.setVisibility(View.VISIBLE);
			} else {
				h5Message.setVisibility(View.GONE);
			}
			// set the confirm button
			if (!TextUtils.isEmpty(positiveText)) {
				positiveTxt.setText(positiveText);
				// With a listener, a tap calls the listener and then dismisses; without one, a tap
				// only dismisses.
				if (positiveListener != null)
					positiveBtn
							.setOnClickListener(new PositiveClickListener2(
									this, dialog));
				else {
					positiveBtn.setOnClickListener(new PositiveDismissListener(
							this, dialog));
				}
			} else {
				// With no confirm text, the cancel button takes the single-button background and
				// the divider between the two buttons is hidden.
				positiveBtn.setVisibility(View.GONE);
				negativeBtn
						.setBackgroundResource(R.drawable.dialog_single_btn_select);
				singleLine.setVisibility(View.GONE);
			}

			// set the cancel button
			if (!TextUtils.isEmpty(negativeText)) {
				negativeTxt.setText(negativeText);
				if (negativeListener != null)
					negativeBtn
							.setOnClickListener(new NegativeClickListener2(
									this, dialog));
				else {
					negativeBtn.setOnClickListener(new NegativeDismissListener(
							this, dialog));
				}
			} else {
				// Mirror of the confirm case: the confirm button takes the single-button
				// background.
				negativeBtn.setVisibility(View.GONE);
				positiveBtn
						.setBackgroundResource(R.drawable.dialog_single_btn_select);
				singleLine.setVisibility(View.GONE);
			}

			// The line above the button row is hidden only when both button texts are empty.
			if (TextUtils.isEmpty(positiveText)
					&& TextUtils.isEmpty(negativeText)) {
				cutOffLine.setVisibility(View.GONE);
			}

			// Each list mode builds a new ListView with a transparent selector and cache hint. It
			// stores the list in customView, so the step below adds it to the container.
			switch (this.mode) {
			case TYPE_LIST:
				// Plain lists hide the line above the buttons even when a button is shown.
				cutOffLine.setVisibility(View.GONE);
				listView = new ListView(context);
				listView.setCacheColorHint(context.getResources().getColor(
						R.color.transparent));
				listView.setSelector(R.color.transparent);
				listView.setAdapter(new CustomDialogItemsAdapter(context, items));
				listView.setOnItemClickListener(new ListItemClickListener(this,
						dialog));
				this.customView = listView;
				break;
			case TYPE_MULTI_CHOICE:
				listView = new ListView(context);
				listView.setCacheColorHint(context.getResources().getColor(
						R.color.transparent));
				listView.setSelector(R.color.transparent);
				// The same adapter instance goes to the listener, so its toggles and reads act on
				// the state the list draws.
				CustomDialogMultiAdapter mutliAdapter = new CustomDialogMultiAdapter(
						context, items, checkedItems);
				listView.setAdapter(mutliAdapter);
				listView.setOnItemClickListener(new MultiChoiceItemListener(
						this, mutliAdapter, dialog));
				this.customView = listView;
				break;
			case TYPE_SINGLE_CHOICE:
				listView = new ListView(context);
				listView.setCacheColorHint(context.getResources().getColor(
						R.color.transparent));
				listView.setSelector(R.color.transparent);
				CustomDialogSingleAdapter singleAdapter = new CustomDialogSingleAdapter(
						context, items, selectedIndex);
				listView.setAdapter(singleAdapter);
				listView.setOnItemClickListener(new SingleChoiceItemListener(
						this, singleAdapter, dialog));
				this.customView = listView;
				break;
			}
			

			// set the content view
			if (customView != null) {
				// The content fills the container's width and wraps its own height.
				container.addView(customView, new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			dialog.setContentView(dialogView);
			// Casts the context to Activity, so create() needs an Activity context.
			Display display = ((Activity) context).getWindowManager()
					.getDefaultDisplay();
			WindowManager.LayoutParams params = dialog.getWindow()
					.getAttributes();
			// The dismiss listener is registered only in bottom mode; other modes never attach it.
			if (this.mode == TYPE_BOTTOM) {
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(true);
				if (this.dismissListener != null) {
					dialog.setOnDismissListener(dismissListener);
				}
				params.gravity = Gravity.BOTTOM;
				params.width = display.getWidth();
				if (heightRatio != 0.0) {
					params.height = (int) (display.getHeight() * heightRatio);
				}
			} else {
				// Other modes take 80 percent of the display width, for example 864 pixels on a
				// 1080-pixel display. The height is left unchanged.
				params.width = (int) (display.getWidth() * 0.8);
			}

			// The attributes must be written back to the window for the new gravity and size to
			// take effect.
			dialog.getWindow().setAttributes(params);
			return dialog;
		}
	}
}
