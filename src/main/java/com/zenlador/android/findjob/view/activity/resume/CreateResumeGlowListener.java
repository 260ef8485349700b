/*
 * Routes each choice on CreateResumeActivity's glow-pad chooser to resume creation. The standard,
 * attachment and text choices record an analytics event, write a type constant into the activity's
 * shared resumeType field, and call submitCreateResume with that value. The import choice instead
 * opens ImportResumeSelectSourceActivity for a result under request code 2011. The standard choice
 * first checks the login state; when logged out it starts LoginActivity for a result under request
 * code 22 and creates nothing.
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

class CreateResumeGlowListener implements MyGlowPadView.OnChooseListener {

	final CreateResumeActivity activity;

	CreateResumeGlowListener(CreateResumeActivity act) {
		activity = act;
	}

	@Override
	public void onStandardSelected(View positionedWidget) {

		// Only a logged-in user reaches the standard-resume path; otherwise the login outcome
		// returns to the activity under request code 22.
		if (UserSession.isLoggedIn(activity.context)) {
			MobclickAgent.onEvent(activity.context, EventCodes.EVENT_CODE_10150);

			activity.resumeType = SearchParams.FILTER_07;
			activity.submitCreateResume(activity.resumeType);
		} else {
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivityForResult(intent, 22);
			activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_still);
		}
	}

	@Override
	public void onImportSelected(View positionedWidget) {

		// Import records the same event code as the standard choice, not a code of its own.
		MobclickAgent.onEvent(activity.context, EventCodes.EVENT_CODE_10150);

		Intent intent = new Intent(activity.context, ImportResumeSelectSourceActivity.class);
		activity.startActivityForResult(intent, 2011);

	}

	@Override
	public void onAttachmentSelected(View positionedWidget) {

		MobclickAgent.onEvent(activity.context, EventCodes.EVENT_CODE_10152);

		activity.resumeType = SearchParams.FILTER_09;
		activity.submitCreateResume(activity.resumeType);

	}

	@Override
	public void onTextSelected(View positionedWidget) {

		MobclickAgent.onEvent(activity.context, EventCodes.EVENT_CODE_10153);

		activity.resumeType = SearchParams.FILTER_08;
		activity.submitCreateResume(activity.resumeType);
	}

}
