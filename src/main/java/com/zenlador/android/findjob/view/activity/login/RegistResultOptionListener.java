/*
 * Dialog item listener that shows the label at the picked position in RegistResultActivity's
 * resume source text; options must have an entry at that index.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.content.DialogInterface;

class RegistResultOptionListener implements DialogInterface.OnClickListener {
	
	final RegistResultActivity resultActivity;
	final String[] options;
	
	RegistResultOptionListener(RegistResultActivity resultActivity, String[] options) {
		this.resultActivity = resultActivity;
		this.options = options;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
        resultActivity.resumeSourceText.setText(options[which]);
	}

}
