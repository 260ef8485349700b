/*
 * Runs the second and third steps of the WeChat login for a WXEntryActivity. On the token message
 * it saves the token fields and requests the user profile. On the profile message it saves the
 * nickname and avatar URL and submits the app login.
 */
package com.zenlador.android.findjob.wxapi;

import android.os.Handler;
import android.os.Message;

import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.storage.PreferenceStore;

class WeChatHandler extends Handler {
	final WXEntryActivity activity;
	
	WeChatHandler(WXEntryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case WXEntryActivity.MSG_TOKEN_RECEIVED:
			PreferenceStore.getInstance().putString2("wechat_token", activity.accessToken);
			PreferenceStore.getInstance().putString2("wechat_openid", activity.openId);
			PreferenceStore.getInstance().putString2("wechat_unionid", activity.unionId);
			try {
				// Expiry is stored as an absolute time in milliseconds: an expiresIn of "7200" at
				// time T gives T + 7,200,000. A missing or non-numeric value throws, and the key
				// is then left unwritten.
				long tokenExp = System.currentTimeMillis() + Long.parseLong(activity.expiresIn) * 1000;
				PreferenceStore.getInstance().putString2("wechat_expires_in", "" + tokenExp);
			} catch (Exception e) {
			}
			String url = "/userinfo?access_token=" + activity.accessToken + "&openid=" + activity.openId;
			ApiRequests.getWeixinResource(activity.new UserInfoCallback(), url);
			break;
		case WXEntryActivity.MSG_USER_INFO_RECEIVED:
			PreferenceStore.getInstance().putString2("wechat_nickname", activity.nickname);
			PreferenceStore.getInstance().putString2("wechat_head_url", activity.headImageUrl);
			activity.submitWeChatLogin();
			break;
		default:
			break;
		}
	}
}
