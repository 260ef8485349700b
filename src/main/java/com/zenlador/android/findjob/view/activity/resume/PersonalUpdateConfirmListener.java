/*
 * Delivers a fixed PersonalUpdateResultDto to onPersonalUpdated on the PersonalUpdateCallback's
 * activity when its dialog button is clicked.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.DialogInterface;

import com.zenlador.android.findjob.controller.dto.PersonalUpdateResultDto;

class PersonalUpdateConfirmListener implements DialogInterface.OnClickListener {
	
	final EditPersionalInfoActivity.PersonalUpdateCallback owner;
	/**
	 * Captured when the dialog is built, so the click delivers this exact result.
	 */
	final PersonalUpdateResultDto result;
	
	PersonalUpdateConfirmListener(EditPersionalInfoActivity.PersonalUpdateCallback p, PersonalUpdateResultDto resultDto) {
		
		owner = p;
		result = resultDto;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		owner.activity.onPersonalUpdated(result);
		
	}
	
}
