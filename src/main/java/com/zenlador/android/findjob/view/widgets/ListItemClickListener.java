/*
 * Handles a tap on a plain list row in a SlideDialog. It reports the tapped position to the
 * builder's list item listener when one was set, then always dismisses the dialog, whether or not
 * a listener ran.
 */
package com.zenlador.android.findjob.view.widgets;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
	final SlideDialog.CustomDialogBuilder builder;
	final SlideDialog dialog;

	ListItemClickListener(SlideDialog.CustomDialogBuilder builder,
			SlideDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		if (this.builder.listItemListener != null) {
			this.builder.listItemListener.onClick(this.dialog,
					position);
		}
		this.dialog.dismiss();
	}
}
