/*
 * Handles the cancel button when the builder has a negative listener. The tap calls that listener
 * with -1 as the which argument, then dismisses the dialog.
 */
package com.zenlador.android.findjob.view.widgets;

import android.view.View;

class NegativeClickListener2 implements android.view.View.OnClickListener {
	final SlideDialog.CustomDialogBuilder builder;
	final SlideDialog dialog;

	NegativeClickListener2(SlideDialog.CustomDialogBuilder builder,
			SlideDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.builder.negativeListener.onClick(this.dialog, -1);
		this.dialog.dismiss();
	}
}
