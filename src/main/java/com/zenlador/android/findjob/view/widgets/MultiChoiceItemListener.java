/*
 * Handles a tap on a multi-choice row in a SlideDialog. It flips that row's checked state in the
 * adapter it shares with the dialog's ListView, then reports the row and its new state to the
 * builder's multi-choice listener. The dialog stays open.
 */
package com.zenlador.android.findjob.view.widgets;

import android.view.View;
import android.widget.AdapterView;

import com.zenlador.android.findjob.controller.adapter.CustomDialogMultiAdapter;

class MultiChoiceItemListener implements AdapterView.OnItemClickListener {
	final SlideDialog.CustomDialogBuilder builder;
	final CustomDialogMultiAdapter mutliAdapter;
	final SlideDialog dialog;

	MultiChoiceItemListener(SlideDialog.CustomDialogBuilder builder,
			CustomDialogMultiAdapter mutliAdapter, SlideDialog dialog) {
		this.builder = builder;
		this.mutliAdapter = mutliAdapter;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// Toggle first, so that getChecked reports the state after this tap.
		this.mutliAdapter.toggle(position);
		this.builder.multiChoiceListener.onClick(
				this.dialog, position, this.mutliAdapter
						.getChecked()[position]);
	}
}
