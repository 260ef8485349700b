/*
 * Posted to the UI thread by JobPlugin.execute, this builds a fresh loading dialog on the owner's
 * activity and stores it in the owner's loadingView.
 */
package com.zenlador.android.findjob.controller.plugins;

import com.zenlador.android.findjob.view.widgets.LoadingDialog;

class CreateLoadingViewTask implements Runnable {
	final JobPlugin owner;
	
	CreateLoadingViewTask(JobPlugin owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.loadingView = new LoadingDialog(owner.activity);
	}
}
