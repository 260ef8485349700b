/*
 * Confirms deletion of the work entry whose index the long-click listener stored in
 * deletePosition. It asks the activity to delete that entry by its repeat id and sets
 * ResumeFieldHelper's resume-center overload flag.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.DialogInterface;

import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;

class WorkExperienceDeleteListener implements DialogInterface.OnClickListener {
	final WorkExperienceListActivity activity;

	WorkExperienceDeleteListener(WorkExperienceListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		WorkExperienceListActivity.requestDeleteWork(activity, activity.workList.get(activity.deletePosition).getRepeatId());
		ResumeFieldHelper.setResumeCenterNeedOverload(true);
	}
}
