/*
 * Creates a progress dialog on the owner's activity and stores it in the owner's progressDialog
 * field.
 */
package com.zenlador.android.findjob.controller.plugins;

import android.app.ProgressDialog;

class CreateProgressTask implements Runnable {
	final JobDetailPlugin owner;
	
	CreateProgressTask(JobDetailPlugin owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.progressDialog = new ProgressDialog(owner.activity);
	}
}
