/*
 * Runnable that calls the plugin's fetchResumesAndApply when run, so the call can be posted or
 * scheduled.
 */
package com.zenlador.android.findjob.controller.plugins;

class FetchResumesRunnable implements Runnable {
	final JobPlugin plugin;
	FetchResumesRunnable(JobPlugin plugin) {
		this.plugin = plugin;
	}
	@Override
	public void run() {
		plugin.fetchResumesAndApply();
	}
}
