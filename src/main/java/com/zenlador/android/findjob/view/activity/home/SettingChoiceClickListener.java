/*
 * Single-choice dialog handler that maps the chosen index 0, 1 or 2 to a user-type constant,
 * closes the dialog and applies the type through SettingFragment.updateUserType.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.content.DialogInterface;

import com.zenlador.android.findjob.controller.config.Constants;

class SettingChoiceClickListener implements DialogInterface.OnClickListener {
	
	final SettingFragment settingFragment;
	
	SettingChoiceClickListener(SettingFragment settingFragment) {
		this.settingFragment = settingFragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any other index leaves pendingUserType unchanged, so the previous pending value is
		// applied again.
		switch (which) {
		case 0:
			settingFragment.pendingUserType = Constants.FILTER_24;
			break;
		case 1:
			settingFragment.pendingUserType = Constants.FILTER_25;
			break;
		case 2:
			settingFragment.pendingUserType = Constants.FILTER_26;
			break;
		}
		settingFragment.personTypeDialog.dismiss();
		settingFragment.updateUserType(settingFragment.pendingUserType);
	}
}
