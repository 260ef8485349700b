/*
 * Handles a tap on a child row inside a RegularChildPopup. If the tapped child is not yet selected
 * and the popup reports no selection in its type, it starts a flying tip from the tapped row
 * toward the popup's anchor layout. The tip is labelled with the child's name for langCode. It
 * then always forwards the child to the controller callback, refreshes the popup's adapter and
 * updates its check state.
 */
package com.zenlador.android.findjob.view.widgets;

import android.view.View;
import android.widget.AdapterView;

import com.zenlador.android.findjob.controller.adapter.RegularController;

class RegularItemClickListener implements AdapterView.OnItemClickListener {
	final RegularChildPopup popup;
	final TipAnimator.AnimationEndListener listener;
	final RegularController.ItemClickCallback controller;
	final String langCode;

	RegularItemClickListener(RegularChildPopup popup,
			TipAnimator.AnimationEndListener listener,
			String langCode, RegularController.ItemClickCallback controller) {
		this.popup = popup;
		this.listener = listener;
		this.langCode = langCode;
		this.controller = controller;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// This check runs before the controller call, so it sees the selection from before this
		// tap.
		if ((!popup.isDtoSelected(popup.dto
				.getChildren().get(position)))
				&& (!popup.isSelectedInType()))
			popup.animator
					.showTip(
							popup.animContainer,
							view,
							popup.anchorLayout,
							listener,
							popup.dto
									.getChildren().get(position)
									.getDataNameByLanguage(langCode));
		controller.onItemClick(
				popup.dto.getChildren()
						.get(position), view, false);
		popup.adapter.notifyDataSetChanged();
		popup.updateCheck();
	}
}
