/*
 * Handles a click on a row's preview image by passing that row's position to the adapter's
 * OnItemClickListener.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.View;

class QianResumePreviewListener implements View.OnClickListener {
	final NotLoginQianResumeAdapter adapter;
	/**
	 * Captured at bind time; it is the value delivered to onItemClick.
	 */
	final int position;

	QianResumePreviewListener(NotLoginQianResumeAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onItemClick(position);
	}
}
