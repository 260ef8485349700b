/*
 * Handles a tap on a single-choice row in a SlideDialog. The adapter marks that row as selected,
 * and the builder's single-choice listener receives the adapter's selected index. The dialog stays
 * open.
 */
package com.zenlador.android.findjob.view.widgets;

import android.view.View;
import android.widget.AdapterView;

import com.zenlador.android.findjob.controller.adapter.CustomDialogSingleAdapter;

class SingleChoiceItemListener implements AdapterView.OnItemClickListener {
	final SlideDialog.CustomDialogBuilder builder;
	final CustomDialogSingleAdapter singleAdapter;
	final SlideDialog dialog;

	SingleChoiceItemListener(SlideDialog.CustomDialogBuilder builder,
			CustomDialogSingleAdapter singleAdapter, SlideDialog dialog) {
		this.builder = builder;
		this.singleAdapter = singleAdapter;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// Set the selection before reading getSelected, so the listener sees this tap's row.
		this.singleAdapter.setSelected(position);
		this.builder.singleChoiceListener.onClick(
				this.dialog, this.singleAdapter
						.getSelected());
	}
}
