/*
 * Item click listener that marks the tapped row as selected in the account adapter and records
 * that row's user id as MultiAccountActivity's selected account.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.view.View;
import android.widget.AdapterView;

import com.zenlador.android.findjob.controller.dto.MobileVerifyResultDto;

class MultiAccountItemClickListener implements AdapterView.OnItemClickListener {
	
	final MultiAccountActivity activity;
	
	MultiAccountItemClickListener(MultiAccountActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.accountAdapter.setSelectedPosition(position);
        // position indexes accounts directly, so the adapter's rows must follow the list's order.
        activity.selectedAccount = activity.accounts.get(position).getUserId();
	}

}
