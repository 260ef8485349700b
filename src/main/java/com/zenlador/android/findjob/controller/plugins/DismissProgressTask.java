/*
 * Dismisses the owner's progress dialog, which must already have been created by
 * CreateProgressTask.
 */
package com.zenlador.android.findjob.controller.plugins;

class DismissProgressTask implements Runnable {
	final JobDetailPlugin owner;
	
	DismissProgressTask(JobDetailPlugin owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.progressDialog.dismiss();
	}
}
