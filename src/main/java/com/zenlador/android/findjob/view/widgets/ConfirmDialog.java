/*
 * Builds a custom confirmation dialog from an inflated layout. The Builder records an optional
 * title, message, two buttons and an extra content view, and create() shows or hides each part of
 * the layout according to what was set. The built dialog is stored in a static field, which the
 * separate positive and negative click listeners read to report the click and dismiss the dialog.
 */
package com.zenlador.android.findjob.view.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.ScreenUtils;

public class ConfirmDialog extends Dialog {

	public ConfirmDialog(Context context, int theme) {
		super(context, theme);
	}

	public ConfirmDialog(Context context) {
		super(context);
	}

	/**
	 * Overwritten by each create() call and read by PositiveClickListener and
	 * NegativeClickListener when a button is tapped.
	 */
	static ConfirmDialog current;

	/**
	 * Each setter returns the builder for chaining and raises a has-flag. create() tests the flags
	 * rather than null, so calling setTitle(null) still shows the title row.
	 */
	public static class Builder {
		private Context context;
		private String title;
		private boolean hasTitle = false;
		private String message;
		private boolean hasMessage = false;
		private String positiveText;
		OnClickListener positiveListener;
		private boolean hasPositive = false;
		private String negativeText;
		OnClickListener negativeListener;
		private boolean hasNegative = false;
		private View contentView;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			hasTitle = true;
			return this;
		}

		/**
		 * The resource overloads resolve the string at once through the builder's context, so the
		 * id must be valid for that context.
		 */
		public Builder setTitle(int titleId) {
			this.title = context.getString(titleId);
			hasTitle = true;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			hasMessage = true;
			return this;
		}

		public Builder setMessage(int messageId) {
			this.message = context.getString(messageId);
			hasMessage = true;
			return this;
		}

		public Builder setPositiveButton(String text, OnClickListener listener) {
			this.positiveText = text;
			positiveListener = listener;
			hasPositive = true;
			return this;
		}

		public Builder setPositiveButton(int textId, OnClickListener listener) {
			this.positiveText = context.getString(textId);
			positiveListener = listener;
			hasPositive = true;
			return this;
		}

		public Builder setNegativeButton(String text, OnClickListener listener) {
			this.negativeText = text;
			negativeListener = listener;
			hasNegative = true;
			return this;
		}

		public Builder setNegativeButton(int textId, OnClickListener listener) {
			this.negativeText = context.getString(textId);
			negativeListener = listener;
			hasNegative = true;
			return this;
		}

		public Builder setContentView(View view) {
			this.contentView = view;
			return this;
		}

		/**
		 * Inflates a fresh layout on every call, sets each section's visibility from the
		 * has-flags, and wraps the result in a new dialog themed with the dialog style.
		 */
		public Dialog create() {
			View view = LayoutInflater.from(context).inflate(R.layout.v_mydialog_content, null);

			TextView titleTv = (TextView) view.findViewById(R.id.titleTv);
			TextView messageTv = (TextView) view.findViewById(R.id.messageTv);

			LinearLayout titleLine = (LinearLayout) view.findViewById(R.id.title_line);
			LinearLayout containerLine = (LinearLayout) view.findViewById(R.id.container_line);

			LinearLayout leftBtn = (LinearLayout) view.findViewById(R.id.left_btn);
			TextView leftTv = (TextView) view.findViewById(R.id.left_text);
			LinearLayout rightBtn = (LinearLayout) view.findViewById(R.id.right_btn);
			TextView rightTv = (TextView) view.findViewById(R.id.right_text);

			LinearLayout container = (LinearLayout) view.findViewById(R.id.container);

			if (hasTitle) {
				titleTv.setText(title);
				titleTv.setVisibility(View.VISIBLE);
				titleLine.setVisibility(View.VISIBLE);
			} else {
				titleTv.setVisibility(View.GONE);
				titleLine.setVisibility(View.GONE);
			}

			if (hasMessage) {
				messageTv.setText(message);
				messageTv.setVisibility(View.VISIBLE);
			} else {
				titleLine.setVisibility(View.GONE);
			}

			// The positive action sits on the left button and the negative action on the right.
			if (hasPositive) {
				leftTv.setText(positiveText);
				// The listener keeps this builder so it can read the caller's listener when the
				// click happens.
				leftBtn.setOnClickListener(new PositiveClickListener(Builder.this));
				leftBtn.setVisibility(View.VISIBLE);
			} else {
				leftBtn.setVisibility(View.GONE);
			}

			if (hasNegative) {
				rightTv.setText(negativeText);
				rightBtn.setOnClickListener(new NegativeClickListener(Builder.this));
				rightBtn.setVisibility(View.VISIBLE);
			} else {
				rightBtn.setVisibility(View.GONE);
			}

			// The content view is the only part decided by a null check instead of a has-flag.
			if (contentView != null) {
				container.addView(contentView);
				containerLine.setVisibility(View.VISIBLE);
			} else {
				container.setVisibility(View.GONE);
			}

			current = new ConfirmDialog(context, R.style.dialog);
			// The width is 90% of the screen width in pixels, for example (int)(1080 * 0.9) = 972
			// px; the height matches the parent.
			current.addContentView(view, new ViewGroup.LayoutParams((int) (ScreenUtils.getDisplayMetrics(context).widthPixels * 0.9),
					ViewGroup.LayoutParams.MATCH_PARENT));
			return current;
		}
	}
}
