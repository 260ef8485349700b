/*
 * Opens the detail screen for a tapped job in the fragment's list, ignoring positions outside 0 to
 * jobList.size()-1. For a valid tap it logs an analytics event and hands the whole list to
 * UploadHelper. It then marks the job as seen, refreshes the adapter so the row can redraw, and
 * starts JobDetailActivity with the position and the job as extras.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.controller.upload.UploadHelper;
import com.zenlador.android.findjob.controller.jobtext.JobInfoUtil;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.view.activity.search.JobDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

class FindJobItemClickListener implements AdapterView.OnItemClickListener {
	
	final FindJobFragment findJobFragment;
	
	FindJobItemClickListener(FindJobFragment findJobFragment) {
		this.findJobFragment = findJobFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position >= 0 && position < findJobFragment.jobList.size()) {
			MobclickAgent.onEvent(findJobFragment.getActivity(), EventCodes.EVENT_CODE_10085_B);
			UploadHelper.setJobModels(findJobFragment.jobList);
			// mark the job as seen before refreshing the list
			JobInfoUtil.addSeenKey(findJobFragment.jobList.get(position).getId());
			findJobFragment.adapter.notifyDataSetChanged();
			Intent intent = new Intent(findJobFragment.getActivity(), JobDetailActivity.class);
			intent.putExtra("position", position);
			// The cast to Serializable throws ClassCastException at runtime if the job object is
			// not Serializable.
			intent.putExtra("job_models_dto", (Serializable)findJobFragment.jobList.get(position));
			// setFlags replaces any existing intent flags with JobDetailActivity's source constant
			// for recommended jobs.
			intent.setFlags(JobDetailActivity.SOURCE_RECOMMENDED_JOBS);
			findJobFragment.startActivity(intent);
		}
	}

}
