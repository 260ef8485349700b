/*
 * Removes one language test row when its remove control is clicked, and logs an analytics event.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.view.View;

import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.umeng.analytics.MobclickAgent;

class EditLanguageRemoveClickListener implements View.OnClickListener {
	final EditLanguageActivity activity;

	EditLanguageRemoveClickListener(EditLanguageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.testViews.size() != 1) {// 最后一个不可以删除
			MobclickAgent.onEvent(activity.getApplicationContext(), EventCodes.EVENT_CODE_10109);
			// The clicked view's tag is the key for its row in testViews. The view is removed from
			// the container before the key is dropped, because the lookup is what finds it.
			activity.testContainer.removeView(activity.testViews.get(v.getTag()));
			activity.testViews.remove(v.getTag());
		}
	}
}
