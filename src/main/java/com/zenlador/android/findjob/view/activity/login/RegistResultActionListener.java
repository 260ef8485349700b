/*
 * Dialog item listener on RegistResultActivity that logs an analytics event for the picked resume
 * option. It then either opens the import-source screen, or records a creation method and requests
 * resume data with it. The option list depends on user type: a FILTER_26 user has two entries and
 * any other user has four.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.view.activity.resume.ImportResumeSelectSourceActivity;
import com.umeng.analytics.MobclickAgent;

class RegistResultActionListener implements DialogInterface.OnClickListener {
	
	final RegistResultActivity activity;
	
	RegistResultActionListener(RegistResultActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {

        if (UserSession.getUserType().equals(SearchParams.FILTER_26)) {
        	// For a FILTER_26 user, option 0 opens the import screen and option 1 stores
        	// FILTER_08.
        	switch (which) {
            case 0:
                MobclickAgent.onEvent(activity, EventCodes.EVENT_CODE_10150);
                Intent intent = new Intent(activity, ImportResumeSelectSourceActivity.class);
                // Option 0 leaves this screen for ImportResumeSelectSourceActivity and sets no
                // method, so the request below is skipped for it.
                activity.startActivity(intent);
                activity.finish();
                break;
            case 1:
                MobclickAgent.onEvent(activity, EventCodes.EVENT_CODE_10153);
                activity.createResumeMethod = SearchParams.FILTER_08;
                break;
            }
        } else {
        	// For other users, option 1 stores FILTER_07, option 2 stores FILTER_09 and option 3
        	// stores FILTER_08. For example, picking 2 logs EVENT_CODE_10152, stores FILTER_09 and
        	// then calls requestResumeInfo(FILTER_09).
        	switch (which) {
            case 0:
                MobclickAgent.onEvent(activity, EventCodes.EVENT_CODE_10150);
                Intent intent = new Intent(activity, ImportResumeSelectSourceActivity.class);
                activity.startActivity(intent);
                activity.finish();
                break;
            case 1:
                MobclickAgent.onEvent(activity, EventCodes.EVENT_CODE_10150);
                activity.createResumeMethod = SearchParams.FILTER_07;
                break;
            case 2:
                MobclickAgent.onEvent(activity, EventCodes.EVENT_CODE_10152);
                activity.createResumeMethod = SearchParams.FILTER_09;
                break;
            case 3:
                MobclickAgent.onEvent(activity, EventCodes.EVENT_CODE_10153);
                activity.createResumeMethod = SearchParams.FILTER_08;
                break;
            }
        }
        // every option except the first imports the resume from the chosen source
        if (which != 0) {
        	// A non-zero position that matches no case still reaches this call and reuses whatever
        	// createResumeMethod held before.
        	activity.requestResumeInfo(activity.createResumeMethod);
        }
	}
	
}
