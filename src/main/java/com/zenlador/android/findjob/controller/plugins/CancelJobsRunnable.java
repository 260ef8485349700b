/*
 * Runnable that calls the plugin's cancelJobs when run, so the call can be posted or scheduled.
 */
package com.zenlador.android.findjob.controller.plugins;

class CancelJobsRunnable implements Runnable {
	final JobPlugin plugin;
	CancelJobsRunnable(JobPlugin plugin) {
		this.plugin = plugin;
	}
	@Override
	public void run() {
		plugin.cancelJobs();
	}
}
