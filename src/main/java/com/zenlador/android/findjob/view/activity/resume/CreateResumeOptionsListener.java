/*
 * Handles the four choices of the create-resume glow pad for CreateResumeTwoOptionsActivity. Each
 * choice logs an analytics event and then either submits a resume of a chosen type through the
 * activity or starts another activity for a result. Three of the choices write their type into the
 * activity's resumeType and pass that value to submitCreateResume. The import choice starts
 * ImportResumeSelectSourceActivity instead.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Intent;
import android.view.View;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.view.activity.login.LoginActivity;
import com.zenlador.android.findjob.view.widgets.padView.MyGlowPadView;
import com.umeng.analytics.MobclickAgent;

class CreateResumeOptionsListener implements MyGlowPadView.OnChooseListener {
	final CreateResumeTwoOptionsActivity activity;

	CreateResumeOptionsListener(CreateResumeTwoOptionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStandardSelected(View view) {
		// Only the standard choice checks login. A logged-out user is sent to LoginActivity with
		// request code 22, and nothing is submitted here.
		if (UserSession.isLoggedIn(activity.context)) {
			// 正常创建简历
			MobclickAgent.onEvent(activity.context, EventCodes.EVENT_CODE_10150);
			activity.resumeType = SearchParams.FILTER_07;
			activity.submitCreateResume(activity.resumeType);
		} else {
			// 先登录
			Intent loginIntent = new Intent(activity, LoginActivity.class);
			activity.startActivityForResult(loginIntent, 22);
			activity.overridePendingTransition(R.anim.slide_in_bottom,
					R.anim.slide_still);
		}
	}

	@Override
	public void onImportSelected(View view) {
		// 导入其他简历
		MobclickAgent.onEvent(activity.context, EventCodes.EVENT_CODE_10150);
		Intent importIntent = new Intent(activity.context,
				ImportResumeSelectSourceActivity.class);
		// Request code 2011 tags the import result that comes back to the activity.
		activity.startActivityForResult(importIntent,
				2011);
	}

	@Override
	public void onAttachmentSelected(View view) {
		MobclickAgent.onEvent(activity.context, EventCodes.EVENT_CODE_10152);
		activity.resumeType = SearchParams.FILTER_09;
		activity.submitCreateResume(activity.resumeType);
	}

	@Override
	public void onTextSelected(View view) {
		MobclickAgent.onEvent(activity.context, EventCodes.EVENT_CODE_10153);
		activity.resumeType = SearchParams.FILTER_08;
		activity.submitCreateResume(activity.resumeType);
	}
}
