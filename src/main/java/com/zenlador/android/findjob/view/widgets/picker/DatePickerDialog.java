/*
 * Adds to the year-month picker a second callback that reports only OK or cancel. On OK, the
 * caller reads the combined date string through getSelectedDate.
 */
package com.zenlador.android.findjob.view.widgets.picker;

import android.app.Activity;

/**
 * 日期选择对话框。目前只有年月一种（DatePickerType.YEAR_MONTH）。结果可由 PickListener
 * 直接收到年和月，也可由 DatePickerListener 收到结果码后用 getSelectedDate() 取 "yyyy-MM"。
 */
public class DatePickerDialog extends YearMonthPicker {

	public static final int PICKER_RESULT_CANCEL = 0;
	public static final int PICKER_RESULT_OK = 1;

	public enum DatePickerType {
		YEAR_MONTH
	}

	private DatePickerType type;
	private DatePickerListener pickerListener;

	public DatePickerDialog(Activity activity, DatePickerType type) {
		super(activity);
		this.type = type;
	}

	public void setOnPickerListener(DatePickerListener listener) {
		this.pickerListener = listener;
	}

	/**
	 * 选中的日期，如 "2015-03"；选“至今”时为 UNTIL_NOW_LABEL
	 */
	public String getSelectedDate() {
		if (isUntilNowSelected()) {
			return getSelectedYear();
		}
		// The month always has two digits, so year 2015 with March gives "2015-03".
		return getSelectedYear() + "-" + getSelectedMonth();
	}

	@Override
	protected void onSubmit() {
		// super.onSubmit runs first, so a PickListener gets the year and month before this
		// listener gets PICKER_RESULT_OK.
		super.onSubmit();
		if (pickerListener != null) {
			pickerListener.onPickerResult(PICKER_RESULT_OK);
		}
	}

	@Override
	protected void onCancel() {
		// Only this listener hears about a cancel; PickListener is called on submit only.
		if (pickerListener != null) {
			pickerListener.onPickerResult(PICKER_RESULT_CANCEL);
		}
	}

	/**
	 * 收到结果码：PICKER_RESULT_OK 或 PICKER_RESULT_CANCEL
	 */
	public interface DatePickerListener {
		void onPickerResult(int result);
	}
}
