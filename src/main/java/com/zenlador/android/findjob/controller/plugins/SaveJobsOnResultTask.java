/*
 * Runnable that calls the owner's saveJobs; JobPlugin posts it when a login for a pending save
 * returns.
 */
package com.zenlador.android.findjob.controller.plugins;

class SaveJobsOnResultTask implements Runnable {
	final JobPlugin owner;
	
	SaveJobsOnResultTask(JobPlugin owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.saveJobs();
	}
}
