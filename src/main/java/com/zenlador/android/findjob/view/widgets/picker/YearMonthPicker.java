/*
 * Holds the year and month lists and the two selected indices; the setters change only these
 * fields. makeCenterView builds two WheelViews from them each time the picker is shown, with
 * listeners that write the wheel positions back. onSubmit reads the stored indices, not the
 * wheels, and passes the strings to PickListener. The until-now entry is always the last year, and
 * isUntilNowSelected finds it by position.
 */
package com.zenlador.android.findjob.view.widgets.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.zenlador.android.findjob.controller.config.SearchParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 年月选择器：年、月两个滚轮。年份范围由 setYearRange 给出，可在最后加一项“至今”
 * （SearchParams.UNTIL_NOW_LABEL）。确定后回调 PickListener：年为四位数字，月为两位数字，
 * 如 "2015"、"03"；选“至今”时年为 UNTIL_NOW_LABEL，月为空串。
 */
public class YearMonthPicker extends AbstractPicker {

	private List<String> years = new ArrayList<String>();
	private List<String> months = new ArrayList<String>();
	private boolean untilNow = false;
	private int selectedYearIndex = 0;
	private int selectedMonthIndex = 0;
	private PickListener pickListener;

	public YearMonthPicker(Activity activity) {
		super(activity);
		for (int month = 1; month <= 12; month++) {
			// Zero-padded from "01" to "12", so month index 0 is January.
			months.add(month < 10 ? "0" + month : String.valueOf(month));
		}
	}

	/**
	 * 可选年份为 startYear 到 endYear（含），untilNow 为 true 时最后加一项“至今”。
	 * 原先选中的年份仍在范围内时保持选中，否则选中最后一个年份。
	 */
	public void setYearRange(int startYear, int endYear, boolean untilNow) {
		// Kept as text so the same year can be found again after the list is rebuilt.
		String selectedYear = selectedYearIndex < years.size() ? years.get(selectedYearIndex) : null;
		years.clear();
		for (int year = startYear; year <= endYear; year++) {
			years.add(String.valueOf(year));
		}
		this.untilNow = untilNow;
		if (untilNow) {
			years.add(SearchParams.UNTIL_NOW_LABEL);
		}
		int index = years.indexOf(selectedYear);
		// For example, with 2015 selected and a new range of 2016 to 2020, 2015 is missing, so
		// index 4 selects 2020, the last numeric year, even when an until-now entry follows it. An
		// until-now selection is kept if the new range also has one.
		selectedYearIndex = index >= 0 ? index : Math.max(0, endYear - startYear);
	}

	/**
	 * 选中年月，month 为 1 到 12。年份不在范围内时年份选中不变。
	 */
	public void setSelectedYearMonth(int year, int month) {
		// Matched as text, so only a year in the current list can be found.
		int index = years.indexOf(String.valueOf(year));
		if (index >= 0) {
			selectedYearIndex = index;
		}
		if (month >= 1 && month <= 12) {
			selectedMonthIndex = month - 1;
		}
	}

	/**
	 * 选中“至今”，setYearRange 未加这一项时不变
	 */
	public void selectUntilNow() {
		if (untilNow) {
			selectedYearIndex = years.size() - 1;
		}
	}

	public void setPickListener(PickListener listener) {
		this.pickListener = listener;
	}

	/**
	 * 当前选中的年
	 */
	protected String getSelectedYear() {
		return years.get(selectedYearIndex);
	}

	/**
	 * 当前选中的月，选“至今”时为空串
	 */
	protected String getSelectedMonth() {
		if (isUntilNowSelected()) {
			return "";
		}
		return months.get(selectedMonthIndex);
	}

	protected boolean isUntilNowSelected() {
		return untilNow && selectedYearIndex == years.size() - 1;
	}

	@Override
	protected View makeCenterView() {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.HORIZONTAL);

		final WheelView yearView = makeWheelView();
		final WheelView monthView = makeWheelView();
		layout.addView(yearView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
		layout.addView(monthView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

		yearView.setItems(years);
		// The wheels start at the stored indices, so a picker that is shown again opens at the
		// last recorded selection.
		yearView.setSelection(selectedYearIndex);
		monthView.setItems(months);
		monthView.setSelection(selectedMonthIndex);
		// INVISIBLE rather than GONE keeps the month wheel's space, so the year wheel keeps its
		// width.
		monthView.setVisibility(isUntilNowSelected() ? View.INVISIBLE : View.VISIBLE);

		yearView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
			@Override
			public void onSelected(int selectedIndex, String item) {
				// The listener's index already has the blank rows removed, so it lines up directly
				// with years.
				selectedYearIndex = selectedIndex;
				// 选“至今”时月份没有意义
				monthView.setVisibility(isUntilNowSelected() ? View.INVISIBLE : View.VISIBLE);
			}
		});
		monthView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
			@Override
			public void onSelected(int selectedIndex, String item) {
				selectedMonthIndex = selectedIndex;
			}
		});
		return layout;
	}

	private WheelView makeWheelView() {
		WheelView wheelView = new WheelView(activity);
		// These settings must come before makeCenterView calls setItems, because the wheel reads
		// offset and the text style when it builds its rows.
		wheelView.setOffset(visibleItems);
		wheelView.setTextSize(textSize);
		wheelView.setTextColors(selectedTextColor, normalTextColor);
		wheelView.setDividerColor(dividerColor);
		return wheelView;
	}

	@Override
	protected void onSubmit() {
		if (pickListener != null) {
			// The indices change only when a wheel stops on a row, so a wheel that is still moving
			// when OK is tapped reports its previous row.
			pickListener.onPickerResult(getSelectedYear(), getSelectedMonth());
		}
	}

	/**
	 * 确定后收到选中的年和月
	 */
	public interface PickListener {
		void onPickerResult(String year, String month);
	}
}
