/*
 * Forwards taps on the company address row to the owning adapter's handler as empty message 666.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.View;

class AddressClickListener implements View.OnClickListener{
	final CompanyDetailPagerAdapter owner;
	
	AddressClickListener(CompanyDetailPagerAdapter owner){
		this.owner=owner;
	}

	/**
	 * 点击地址
	 */
	@Override
	public void onClick(View v) {
		owner.handler.sendEmptyMessage(666);
	}
	
}
