/*
 * Page change listener that keeps FindPasswordActivity's mode in step with the ViewPager: page 0
 * switches to mobile recovery and page 1 to email recovery.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.support.v4.view.ViewPager;

class FindPasswordPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final FindPasswordActivity activity;
	
	FindPasswordPageChangeListener(FindPasswordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageSelected(int position) {
		// Positions other than 0 and 1 change nothing, and the two scroll callbacks below do
		// nothing.
		if (position == 0) {
			activity.switchToMobile();
		} else if (position == 1) {
			activity.switchToEmail();
		}
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}
	
	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
