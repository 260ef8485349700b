/*
 * Dialog item listener that maps the picked position in a three-entry choice list to a user type
 * on BindingActivity, shows the picked label and closes the dialog.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.content.DialogInterface;

import com.zenlador.android.findjob.controller.config.SearchParams;

class BindingOptionSelectListener implements DialogInterface.OnClickListener {
	
	final BindingActivity bindingActivity;
	final String[] options;
	
	BindingOptionSelectListener(BindingActivity bindingActivity, String[] options) {
		this.bindingActivity = bindingActivity;
		this.options = options;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
        // Positions 0, 1 and 2 map to FILTER_24, FILTER_25 and FILTER_26; any other position
        // leaves userType unchanged.
        switch (which) {
            case 0:
                bindingActivity.userType = SearchParams.FILTER_24;
                break;
            case 1:
                bindingActivity.userType = SearchParams.FILTER_25;
                break;
            case 2:
                bindingActivity.userType = SearchParams.FILTER_26;
                break;
        }
        // The label is taken from options at the same index, so options must be ordered like the
        // cases above; for example, which 1 stores FILTER_25 and shows options[1].
        bindingActivity.personTypeText.setText(options[which]);
        bindingActivity.personTypeDialog.dismiss();
	}
}
