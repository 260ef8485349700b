/*
 * Dialog item listener that stores a FILTER value in RegistActivity.sourceUrl according to the
 * picked position, shows the matching label and closes the type dialog.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.content.DialogInterface;

import com.zenlador.android.findjob.controller.config.SearchParams;

class RegistOptionSelectListener implements DialogInterface.OnClickListener {
	
	final RegistActivity registActivity;
	final String[] options;
	
	RegistOptionSelectListener(RegistActivity registActivity, String[] options) {
		this.registActivity = registActivity;
		this.options = options;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
        // Positions 0 to 2 map to FILTER_24 through FILTER_26, the same mapping
        // BindingOptionSelectListener uses for userType; any other position leaves sourceUrl as it
        // was.
        switch (which) {
            case 0:
                registActivity.sourceUrl = SearchParams.FILTER_24;
                break;
            case 1:
                registActivity.sourceUrl = SearchParams.FILTER_25;
                break;
            case 2:
                registActivity.sourceUrl = SearchParams.FILTER_26;
                break;
        }
        // options is indexed by which, so it must hold at least which + 1 entries in the same
        // order as the cases above.
        registActivity.personTypeText.setText(options[which]);
        registActivity.personTypeDialog.dismiss();
	}
	
}
