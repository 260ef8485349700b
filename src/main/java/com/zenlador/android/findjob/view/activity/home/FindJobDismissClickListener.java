/*
 * Button click handler that closes the fragment's email dialog without sending anything, acting on
 * the fragment it was built with.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.view.View;

class FindJobDismissClickListener implements View.OnClickListener {
	
	final FindJobFragment findJobFragment;
	
	FindJobDismissClickListener(FindJobFragment findJobFragment) {
		this.findJobFragment = findJobFragment;
	}

	@Override
	public void onClick(View view) {
		findJobFragment.emailDialog.dismiss();
	}
}
