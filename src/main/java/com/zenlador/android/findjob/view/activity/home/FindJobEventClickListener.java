/*
 * Dialog button handler that only records an analytics event through MobclickAgent, with the
 * fragment's activity as context; it changes no view or fragment state.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.content.DialogInterface;

import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.umeng.analytics.MobclickAgent;

class FindJobEventClickListener implements DialogInterface.OnClickListener {
	
	final FindJobFragment findJobFragment;
	
	FindJobEventClickListener(FindJobFragment findJobFragment) {
		this.findJobFragment = findJobFragment;
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		MobclickAgent.onEvent(findJobFragment.getActivity(), EventCodes.EVENT_CODE_10029);
	}
}
