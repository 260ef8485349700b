/*
 * Handles the job-list retry button: it shows the list, hides the error view, sends message 333 to
 * the handler and marks a request as in flight.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.View;

class JobListRetryClickListener implements View.OnClickListener{
	final CompanyDetailPagerAdapter owner;
	
	JobListRetryClickListener(CompanyDetailPagerAdapter owner){
		this.owner=owner;
	}

	@Override
	public void onClick(View v) {
		owner.listView.setVisibility(View.VISIBLE);
		owner.errorView.setVisibility(View.GONE);
		// 重试
		owner.handler.sendEmptyMessage(333);
		owner.isRequesting = true;
	}
	
}
