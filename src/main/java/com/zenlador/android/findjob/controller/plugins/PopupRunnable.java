/*
 * Builds a SharePopupWindow from the stored title and content and shows it at the bottom of the
 * plugin's activity, anchored to the window's decor view. Wrapping this in a Runnable lets it be
 * posted to the thread that owns the activity's views.
 */
package com.zenlador.android.findjob.controller.plugins;

import android.view.Gravity;

import com.zenlador.android.findjob.view.widgets.SharePopupWindow;

class PopupRunnable implements Runnable {
	final JobPlugin plugin;
	final String title, content;
	PopupRunnable(JobPlugin plugin, String title, String content) {
		this.plugin = plugin;
		this.title = title;
		this.content = content;
	}
	@Override
	public void run() {
		SharePopupWindow sharePopupWindow = new SharePopupWindow(plugin.activity, title, content);
		sharePopupWindow.showAtLocation(plugin.activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}
}
