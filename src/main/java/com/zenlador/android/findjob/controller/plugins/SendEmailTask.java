/*
 * Opens the owner's send-email dialog for the job id last parsed into lastJobId.
 */
package com.zenlador.android.findjob.controller.plugins;

class SendEmailTask implements Runnable {
	final JobPlugin owner;
	
	SendEmailTask(JobPlugin owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.showSendEmailDialog(owner.lastJobId);
	}
}
