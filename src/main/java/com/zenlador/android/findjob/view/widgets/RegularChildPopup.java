/*
 * Shows a full-screen popup that lists the children of one RegularDto, with a header row for the
 * parent and a check icon for its selection state. Selection is not held here: it is read from
 * static methods of the chooser activity that matches the regularType code. Clicks go to the
 * caller's ItemClickCallback, through the title row handled here and through
 * RegularItemClickListener for list rows. show() must run before any click handling, because it
 * sets the dto and adapter that onClick, updateCheck and openChildren use.
 */
package com.zenlador.android.findjob.view.widgets;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.RegularController;
import com.zenlador.android.findjob.controller.adapter.RegularPopListAdapter;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ScreenUtils;
import com.zenlador.android.findjob.view.activity.regular.ChooseIndustryActivity;
import com.zenlador.android.findjob.view.activity.regular.ChooseMajorActivity;
import com.zenlador.android.findjob.view.activity.regular.ChooseProfessionActivity;

public class RegularChildPopup implements View.OnClickListener {

	private boolean titleVisible;
	private View anchorView;
	private DisplayMetrics displayMetrics;
	private PopupWindow popupWindow;
	private TextView parentNameView;
	private LinearLayout titleLayout;
	LinearLayout anchorLayout;
	RelativeLayout animContainer;
	TipAnimator animator;
	private RelativeLayout mainLayout;
	private LinearLayout contentLayout;
	private ListView listView;
	private ImageView checkView;
	RegularPopListAdapter adapter;
	RegularDto dto;
	private String language;
	private int regularType;
	private RegularController.ItemClickCallback selectListener;
	private TipAnimator.AnimationEndListener callback;
	/**
	 * Caches the result of the latest isDtoSelected call; isSelected() returns it without
	 * recomputing.
	 */
	private boolean selected;

	public RegularChildPopup(View anchorView, RegularController.ItemClickCallback list, boolean isForRegular,
			int regularType, String language, TipAnimator.AnimationEndListener callback) {
		this.titleVisible = isForRegular;
		this.anchorView = anchorView;
		this.selectListener = list;
		this.regularType = regularType;
		this.language = language;
		this.callback = callback;
		animator = TipAnimator.getInstance();
		final View contentView = LayoutInflater.from(anchorView.getContext()).inflate(R.layout.v_regular_child_pop_content, null);

		initPopup(anchorView.getContext(), contentView);

		mainLayout = ((RelativeLayout) contentView.findViewById(R.id.main_layout));
		titleLayout = ((LinearLayout) contentView.findViewById(R.id.title));
		contentLayout = ((LinearLayout) contentView.findViewById(R.id.content_layout));
		parentNameView = ((TextView) contentView.findViewById(R.id.parent_name));
		listView = ((ListView) contentView.findViewById(R.id.listView));
		checkView = ((ImageView) contentView.findViewById(R.id.check));
		anchorLayout = (LinearLayout)contentView.findViewById(R.id.anchor);
		animContainer = (RelativeLayout)contentView.findViewById(R.id.anim_container);

		displayMetrics = ScreenUtils.getDisplayMetrics(anchorView.getContext());

		mainLayout.setOnClickListener(this);
		titleLayout.setOnClickListener(this);
		listView.setOnItemClickListener(new RegularItemClickListener(this, callback, language, list));

		// The title row, whose click reports the parent dto itself, is shown only when the popup
		// is built for a regular selection.
		if (titleVisible) {
			titleLayout.setVisibility(View.VISIBLE);
		} else {
			titleLayout.setVisibility(View.GONE);
		}
	}

	private void initPopup(Context context, View contentView) {
		this.popupWindow = new PopupWindow(context);

		this.popupWindow.setContentView(contentView);
		// -1 is LayoutParams.MATCH_PARENT, so the window covers the whole screen.
		this.popupWindow.setWidth(-1);
		this.popupWindow.setHeight(-1);

		// Setting a background together with focusable and outside-touchable lets the window close
		// on the back key and on outside touches.
		this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
		this.popupWindow.setFocusable(true);
		this.popupWindow.setOutsideTouchable(true);
		this.popupWindow.setAnimationStyle(R.style.childPopAnimStyle);
	}

	public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
		popupWindow.setOnDismissListener(dismissListener);
	}

	public boolean isShowing() {
		if (this.popupWindow != null) {
			return popupWindow.isShowing();
		}
		return false;
	}

	/**
	 * Builds a new adapter for the dto's children on every call, so one popup can be reused for
	 * different parents.
	 */
	public void show(RegularDto dto) {
		this.dto = dto;
		adapter = new RegularPopListAdapter(dto.getChildren(), regularType, language, this);
		listView.setAdapter(adapter);
		parentNameView.setText(dto.getDataNameByLanguage(language));
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(0, 0);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		layoutParams.width = (int) (displayMetrics.widthPixels * 0.9);
		// The content is 90% of the screen width. Its height is capped at 80% of the screen when
		// the measured list plus 48 dp exceeds that cap; for example, on a 2000 px screen a 1500
		// px list plus 144 px (48 dp at density 3) is 1644 > 1600, so the height becomes 1600.
		// Otherwise the height wraps the content.
		if (AppUtils.measureListViewHeight(listView) + AppUtils.dpToPx(48) > displayMetrics.heightPixels * 0.8) {
			layoutParams.height = (int) (displayMetrics.heightPixels * 0.8);
			contentLayout.setLayoutParams(layoutParams);
		} else {
			layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
			contentLayout.setLayoutParams(layoutParams);
		}

		updateCheck();

		popupWindow.update();
		// 17 is Gravity.CENTER, so the popup is centred in the window that holds anchorView, with
		// no offset.
		popupWindow.showAtLocation(anchorView, 17, 0, 0);
	}

	/**
	 * Goes through isDtoSelected, so refreshing the icon also updates the cached selected flag.
	 */
	final void updateCheck() {
		if (isDtoSelected(dto)) {
			checkView.setImageResource(R.drawable.check);
		} else {
			checkView.setImageResource(R.drawable.un_check);
		}
	}

	/**
	 * Returns the answer from the chooser activity that matches regularType (200, 300 or 400); any
	 * other code gives false.
	 */
	final boolean isSelectedInType() {
		boolean result;
		switch (regularType) {
		case 200:
			result = ChooseProfessionActivity.isSelectionFull();
			break;
		case 300:
			result = ChooseIndustryActivity.isFull();
			break;
		case 400:
			result = ChooseMajorActivity.isFull();
			break;
		default:
			result = false;
		}
		return result;
	}

	/**
	 * Delegates to the static check of the chooser activity for regularType and stores the answer
	 * in selected; unknown codes give false.
	 */
	final boolean isDtoSelected(RegularDto dto) {
		boolean result = false;
		switch (regularType) {
		case 200:
			result = ChooseProfessionActivity.containsItem(dto);
			break;
		case 300:
			result = ChooseIndustryActivity.isSelected(dto);
			break;
		case 400:
			result = ChooseMajorActivity.isSelected(dto);
			break;
		default:
			result = false;
		}
		selected = result;
		return result;
	}

	public boolean hide() {
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title:
			// The tip animation runs only when dto is not selected and isSelectedInType is false.
			// The callback is notified in every case, and the list and check icon are redrawn
			// afterwards so they show the state the callback left.
			if (!isDtoSelected(dto) && !isSelectedInType()) {
				animator.showTip(animContainer, parentNameView, anchorLayout, callback, dto.getDataName());
			}
			selectListener.onItemClick(dto, v, false);
			adapter.notifyDataSetChanged();
			updateCheck();
			break;
		case R.id.main_layout:
			// Taps that reach the outer layout close the popup.
			popupWindow.dismiss();
			break;
		}
	}

	/**
	 * Plays the same tip animation as a title click without changing any selection; dto must
	 * already have been set by show().
	 */
	public void openChildren() {
		animator.showTip(animContainer, parentNameView, anchorLayout, callback, dto.getDataName());
	}

	public boolean isSelected() {
		return selected;
	}

}
