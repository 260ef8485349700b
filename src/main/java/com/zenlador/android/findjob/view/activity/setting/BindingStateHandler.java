/*
 * Drives the account-binding screen from messages posted to this Handler, writing straight into
 * the layouts, buttons and thirdPartyTypes list held by AccountBindingActivity. Message 1000
 * switches to the error layout. Message 1100 shows the account layout and sets each of the Sina,
 * QQ and WeChat buttons according to whether thirdPartyTypes contains that type. Any other message
 * code changes nothing.
 */
package com.zenlador.android.findjob.view.activity.setting;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.Constants;

/**
 * 更新绑定界面状态.
 */
class BindingStateHandler extends Handler {
	/**
	 * handleMessage reads this screen's views and thirdPartyTypes, so they must be set up before
	 * any message arrives.
	 */
	final AccountBindingActivity activity;

	BindingStateHandler(AccountBindingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// The progress and account layouts are hidden together, so only the error view remains.
		case 1000:
			activity.progressLayout.setVisibility(View.GONE);
			activity.accountLayout.setVisibility(View.GONE);
			activity.errorLayout.setVisibility(View.VISIBLE);
			break;
		case 1100:
			activity.progressLayout.setVisibility(View.GONE);
			activity.accountLayout.setVisibility(View.VISIBLE);
			activity.errorLayout.setVisibility(View.GONE);
			// A bound type gets the gray background and the completed text, and is disabled. An
			// unbound type gets the green selector and the bind text. The unbound branch never
			// calls setEnabled, so the button keeps whatever enabled state it already had.
			if (activity.thirdPartyTypes.contains(Constants.TYPE_SINA)) {
				activity.sinaBindingView.setBackgroundResource(R.drawable.layout_gray_dark_bg);
				activity.sinaBindingView.setText(activity
						.getString(R.string.binding_complete));
				activity.sinaBindingView.setEnabled(false);
			} else {
				activity.sinaBindingView.setBackgroundResource(R.drawable.layout_green_round_seletor);
				activity.sinaBindingView.setText(activity
						.getString(R.string.binding_account));
			}
			if (activity.thirdPartyTypes.contains(Constants.TYPE_QQ)) {
				activity.qqBindingView.setBackgroundResource(R.drawable.layout_gray_dark_bg);
				activity.qqBindingView.setText(activity
						.getString(R.string.binding_complete));
				activity.qqBindingView.setEnabled(false);
			} else {
				activity.qqBindingView.setBackgroundResource(R.drawable.layout_green_round_seletor);
				activity.qqBindingView.setText(activity
						.getString(R.string.binding_account));
			}
			if (activity.thirdPartyTypes.contains(Constants.TYPE_WECHAT)) {
				activity.wechatBindingView.setBackgroundResource(R.drawable.layout_gray_dark_bg);
				activity.wechatBindingView
						.setText(activity.getString(R.string.binding_complete));
				activity.wechatBindingView.setEnabled(false);
			} else {
				activity.wechatBindingView.setBackgroundResource(R.drawable.layout_green_round_seletor);
				activity.wechatBindingView
						.setText(activity.getString(R.string.binding_account));
			}
			break;
		}
	}
}
