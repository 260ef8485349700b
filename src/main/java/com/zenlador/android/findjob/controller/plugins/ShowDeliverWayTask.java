/*
 * Shows the owner's delivery-way dialog; JobPlugin posts it when a user who is not logged in
 * applies.
 */
package com.zenlador.android.findjob.controller.plugins;

class ShowDeliverWayTask implements Runnable {
	final JobPlugin owner;
	
	ShowDeliverWayTask(JobPlugin owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.showDeliverWayDialog();
	}
}
