/*
 * Applies shake-search outcomes to ShakeSearchJobActivity's job card. Failure (120) and empty
 * results (140) each show a toast and hide the card, while 130 fills the card from currentJob and
 * animates it in.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.util.ToastUtil;

class ShakeSearchJobHandler extends Handler {
	
	final ShakeSearchJobActivity shakeSearchJobActivity;
	
	ShakeSearchJobHandler(ShakeSearchJobActivity shakeSearchJobActivity) {
		this.shakeSearchJobActivity = shakeSearchJobActivity;
	}
	@Override
	public void handleMessage(Message msg) {
    	switch (msg.what) {
    	case 120:
    		ToastUtil.showResource(R.string.faild);
			shakeSearchJobActivity.jobInfoLayout.setVisibility(View.GONE);
    		break;
    	case 130:
        	// currentJob must be set before 130 is sent, as ShakeSearchCycleTask does.
        	shakeSearchJobActivity.jobInfoLayout.setVisibility(View.VISIBLE);
    		shakeSearchJobActivity.jobNameText.setText(shakeSearchJobActivity.currentJob.getJobTitle());
    		// A salary display equal to Constants.FILTER_04 shows the salary through the
    		// salary_number format string; any other value shows the negotiable text.
    		if (Constants.FILTER_04.equals(shakeSearchJobActivity.currentJob.getSalaryDisplay())) {
    			shakeSearchJobActivity.salaryText.setText(shakeSearchJobActivity.getString(R.string.salary_number, shakeSearchJobActivity.currentJob.getSalary()));
    		} else {
    			shakeSearchJobActivity.salaryText.setText(shakeSearchJobActivity.getString(R.string.job_detail_negotiable));
    		}
    		shakeSearchJobActivity.companyNameText.setText(shakeSearchJobActivity.currentJob.getComName());
    		// The card is made visible before the fall animation starts on it.
    		shakeSearchJobActivity.startFallAnimation(shakeSearchJobActivity.jobInfoLayout);
    		break;
    	case 140:
        	ToastUtil.showResource(R.string.shake_job_empty_message);
    		shakeSearchJobActivity.jobInfoLayout.setVisibility(View.GONE);
    		break;
    	}
    }
}
