package com.zenlador.android.findjob.view.widgets;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenlador.android.findjob.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 从屏幕底部弹出的选项菜单：可选标题、若干选项和取消按钮。先 builder()，再加选项，最后 show()。
 */
public class ActionSheetDialog {

	/** 选项多于此数时，选项区限定高度并可滚动 */
	private static final int MAX_VISIBLE_ITEMS = 7;

	private Context context;
	private Dialog dialog;
	private TextView titleText;
	private TextView cancelText;
	private LinearLayout contentLayout;
	private ScrollView contentScroll;
	private boolean showTitle = false;
	private List<String> sheetItems = new ArrayList<String>();
	private OnItemClickListener itemClickListener;

	public ActionSheetDialog(Context context) {
		this.context = context;
	}

	/**
	 * 创建对话框及其视图，其余方法都要在这之后调用。
	 */
	public ActionSheetDialog builder() {
		View view = LayoutInflater.from(context).inflate(R.layout.v_sheet_dialog_view, null);
		// 宽度撑满屏幕
		view.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);

		contentScroll = (ScrollView) view.findViewById(R.id.sLayout_content);
		contentLayout = (LinearLayout) view.findViewById(R.id.lLayout_content);
		titleText = (TextView) view.findViewById(R.id.txt_title);
		cancelText = (TextView) view.findViewById(R.id.txt_cancel);
		cancelText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		dialog.setContentView(view);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		WindowManager.LayoutParams params = window.getAttributes();
		params.x = 0;
		params.y = 0;
		window.setAttributes(params);
		return this;
	}

	public ActionSheetDialog setTitle(String title) {
		showTitle = true;
		titleText.setVisibility(View.VISIBLE);
		titleText.setText(title);
		return this;
	}

	public ActionSheetDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	/**
	 * 按加入顺序排列选项
	 */
	public ActionSheetDialog addSheetItem(String itemName) {
		sheetItems.add(itemName);
		return this;
	}

	/**
	 * 点击选项时回调，随后关闭对话框
	 */
	public ActionSheetDialog setOnSheetItemClickListener(OnItemClickListener listener) {
		this.itemClickListener = listener;
		return this;
	}

	private void setSheetItems() {
		int size = sheetItems.size();
		if (size == 0) {
			return;
		}
		if (size > MAX_VISIBLE_ITEMS) {
			// 只显示约一半屏幕高度，其余滚动查看
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentScroll.getLayoutParams();
			params.height = context.getResources().getDisplayMetrics().heightPixels / 2;
			contentScroll.setLayoutParams(params);
		}
		float density = context.getResources().getDisplayMetrics().density;
		for (int i = 0; i < size; i++) {
			final int index = i;
			final String itemName = sheetItems.get(i);
			TextView textView = new TextView(context);
			textView.setText(itemName);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			textView.setGravity(Gravity.CENTER);
			textView.setTextColor(context.getResources().getColor(R.color.actionsheet_blue));

			// 背景按位置区分：单个、顶部、中间、底部；有标题时第一个选项不是顶部
			if (size == 1) {
				textView.setBackgroundResource(showTitle ? R.drawable.actionsheet_bottom_selector
						: R.drawable.actionsheet_single_selector);
			} else if (i == 0) {
				textView.setBackgroundResource(showTitle ? R.drawable.actionsheet_middle_selector
						: R.drawable.actionsheet_top_selector);
			} else if (i < size - 1) {
				textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
			} else {
				textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
			}

			textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					(int) (45 * density + 0.5f)));
			textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (itemClickListener != null) {
						itemClickListener.onItemClick(index, itemName);
					}
					dialog.dismiss();
				}
			});
			contentLayout.addView(textView);
		}
	}

	public void show() {
		setSheetItems();
		dialog.show();
	}

	public interface OnItemClickListener {
		void onItemClick(int position, String result);
	}
}
