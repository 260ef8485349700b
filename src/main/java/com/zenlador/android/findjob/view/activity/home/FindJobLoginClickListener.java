/*
 * Dialog button handler that starts LoginActivity for a result with a registration source extra,
 * then slides the login screen in from the bottom.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.view.activity.login.LoginActivity;

class FindJobLoginClickListener implements DialogInterface.OnClickListener {
	
	final FindJobFragment findJobFragment;
	
	FindJobLoginClickListener(FindJobFragment findJobFragment) {
		this.findJobFragment = findJobFragment;
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		Intent intent = new Intent();
		intent.setClass(findJobFragment.getActivity(), LoginActivity.class);
		intent.putExtra("regist_source", 2010);
		// Started through the fragment, so the result for request code 2013 is delivered to the
		// fragment's onActivityResult.
		findJobFragment.startActivityForResult(intent, 2013);

		// overridePendingTransition must come right after startActivity to affect this transition.
		findJobFragment.getActivity().overridePendingTransition(
				R.anim.slide_in_bottom, R.anim.slide_still);
	}
}
