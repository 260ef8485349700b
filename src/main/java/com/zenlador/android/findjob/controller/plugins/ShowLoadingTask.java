/*
 * Shows the owner's loading dialog, which must already exist from CreateLoadingViewTask.
 */
package com.zenlador.android.findjob.controller.plugins;

class ShowLoadingTask implements Runnable {
	final JobPlugin owner;
	
	ShowLoadingTask(JobPlugin owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.loadingView.show();
	}
}
