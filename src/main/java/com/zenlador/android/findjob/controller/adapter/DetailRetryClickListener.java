/*
 * Handles the detail page's retry button: it sends empty message 222 to the adapter's handler,
 * then shows the spinner while hiding both the error and content layouts.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.view.View;

/**
 * 网络错误点击
 * 
 */
class DetailRetryClickListener implements View.OnClickListener{
	final CompanyDetailPagerAdapter owner;
	
	DetailRetryClickListener(CompanyDetailPagerAdapter owner){
		this.owner=owner;
	}

	@Override
	public void onClick(View v) {
		// 重试
		owner.handler.sendEmptyMessage(222);
		
		owner.progressBar.setVisibility(View.VISIBLE);
		owner.errorLayout.setVisibility(View.GONE);
		owner.descriptionLayout.setVisibility(View.GONE);
	}
}
