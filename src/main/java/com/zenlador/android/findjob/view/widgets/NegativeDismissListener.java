/*
 * Handles the cancel button when no negative listener was given. A tap only dismisses the dialog
 * and calls no listener.
 */
package com.zenlador.android.findjob.view.widgets;

import android.view.View;

class NegativeDismissListener implements android.view.View.OnClickListener {
	final SlideDialog.CustomDialogBuilder builder;
	final SlideDialog dialog;

	NegativeDismissListener(SlideDialog.CustomDialogBuilder builder,
			SlideDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
	}
}
