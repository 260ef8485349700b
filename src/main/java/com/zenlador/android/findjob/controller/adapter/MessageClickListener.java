/*
 * Sends empty message 444 to the owning adapter's handler when the detail page's homepage text is
 * tapped.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.View;

class MessageClickListener implements View.OnClickListener{
	final CompanyDetailPagerAdapter owner;
	
	MessageClickListener(CompanyDetailPagerAdapter owner){
		this.owner=owner;
	}

	@Override
	public void onClick(View v) {
		// 网页url点击
		owner.handler.sendEmptyMessage(444);
	}
	
}
