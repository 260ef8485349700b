/*
 * Runnable that calls the owner's fetchResumesAndApply so the apply flow continues after login.
 */
package com.zenlador.android.findjob.controller.plugins;

class FetchResumesTask implements Runnable {
	final JobPlugin owner;
	
	FetchResumesTask(JobPlugin owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.fetchResumesAndApply();
	}
}
