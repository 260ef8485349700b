/*
 * Dismisses the owner's loading dialog, which must already exist from CreateLoadingViewTask.
 */
package com.zenlador.android.findjob.controller.plugins;

class HideLoadingTask implements Runnable {
	final JobPlugin owner;
	
	HideLoadingTask(JobPlugin owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.loadingView.dismiss();
	}
}
