/*
 * Handles a click on one row's check icon by toggling that row's selection in
 * NotLoginZhiResumeAdapter, which redraws every row.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.View;

class ZhiResumeCheckListener implements View.OnClickListener {
	final NotLoginZhiResumeAdapter adapter;
	/**
	 * Fixed when getView binds the row; rebinding a recycled view installs a new listener.
	 */
	final int position;

	ZhiResumeCheckListener(NotLoginZhiResumeAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.toggleCheckedPosition(position);
	}
}
