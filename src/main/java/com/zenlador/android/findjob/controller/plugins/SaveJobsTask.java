/*
 * Runnable that calls the owner's saveJobs when the user is already logged in.
 */
package com.zenlador.android.findjob.controller.plugins;

class SaveJobsTask implements Runnable {
	final JobPlugin owner;
	
	SaveJobsTask(JobPlugin owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.saveJobs();
	}
}
