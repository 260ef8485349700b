/*
 * Forwards honor-row taps to requestHonor only while canClickHonor is true; otherwise a tap does
 * nothing.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.View;

class HonorClickListener implements View.OnClickListener{
	final CompanyDetailPagerAdapter owner;
	
	HonorClickListener(CompanyDetailPagerAdapter owner){
		this.owner=owner;
	}

	/**
	 * 点击荣誉
	 */
	@Override
	public void onClick(View v) {
		if (owner.canClickHonor) {
			owner.requestHonor();
		}
	}
	
}
