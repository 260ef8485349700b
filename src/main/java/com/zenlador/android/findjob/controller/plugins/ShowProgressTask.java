/*
 * Shows the owner's progress dialog, which CreateProgressTask must have created earlier.
 */
package com.zenlador.android.findjob.controller.plugins;

class ShowProgressTask implements Runnable {
	final JobDetailPlugin owner;
	
	ShowProgressTask(JobDetailPlugin owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.progressDialog.show();
	}
}
