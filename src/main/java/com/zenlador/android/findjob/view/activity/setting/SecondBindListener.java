/*
 * Handles the login result for the flow that binds with bindingType "3" on AccountBindingActivity.
 * A dto whose user id is "0" starts binding: the type is stored, passed to loadAccountInfo, and
 * then submitBinding runs. Any other id shows the already-bound toast, and a null dto does
 * nothing.
 */
package com.zenlador.android.findjob.view.activity.setting;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.LoginDto;
import com.zenlador.android.findjob.controller.weibo.WeiboManager.WeiboLoginListener;
import com.zenlador.android.findjob.util.ToastUtil;

/**
 * 第三方账号绑定监听.
 *
 */
class SecondBindListener implements WeiboLoginListener {
	final AccountBindingActivity activity;

	SecondBindListener(AccountBindingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoginResult(LoginDto dto) {
		if (dto != null) {
			// The comparison is against the string "0", so an id such as "00" does not match.
			if (dto.getUserId().equals(String.valueOf(0))) {
				activity.bindingType = "3";
				activity.loadAccountInfo(activity.bindingType);
				activity.submitBinding();
			} else {
				ToastUtil.show(activity.getString(R.string.already_binding));
			}
		}
	}
}
