/*
 * Dialog button listener that closes the dialog it belongs to through DialogUtil, passing true.
 * JobPlugin uses it for the email dialog's cancel button.
 */
package com.zenlador.android.findjob.controller.plugins;

import android.content.DialogInterface;

import com.zenlador.android.findjob.util.DialogUtil;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final JobPlugin owner;
	
	DismissDialogListener(JobPlugin owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DialogUtil.dismiss(dialog, true);
	}
}
