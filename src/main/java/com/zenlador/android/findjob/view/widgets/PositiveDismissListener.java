/*
 * Handles the confirm button when no positive listener was given. A tap only dismisses the dialog
 * and calls no listener.
 */
package com.zenlador.android.findjob.view.widgets;

import android.view.View;

class PositiveDismissListener implements android.view.View.OnClickListener {
	final SlideDialog.CustomDialogBuilder builder;
	final SlideDialog dialog;

	PositiveDismissListener(SlideDialog.CustomDialogBuilder builder,
			SlideDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
	}
}
