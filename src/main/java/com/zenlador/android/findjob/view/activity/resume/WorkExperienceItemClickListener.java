/*
 * Opens EditWorkExperienceActivity for the tapped entry, with request code 1111 for the result.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class WorkExperienceItemClickListener implements AdapterView.OnItemClickListener {
	final WorkExperienceListActivity activity;

	WorkExperienceItemClickListener(WorkExperienceListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		Intent editIntent = new Intent(activity, EditWorkExperienceActivity.class);
		// The entry is passed whole, so it must be Serializable. The activity's workExp and
		// workField go along as separate extras.
		editIntent.putExtra("work", (Serializable) activity.workList.get(i));
		editIntent.putExtra("work_experience", activity.workExp);
		editIntent.putExtra("work_field", activity.workField);
		activity.startActivityForResult(editIntent, 1111);
	}
}
