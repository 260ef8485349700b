/*
 * Finishes a Weibo login started for account binding. A null result is ignored. A user id of "0"
 * sets bindingType to "3", loads the account info for it and submits the binding; any other id
 * only shows the already-bound toast.
 */
package com.zenlador.android.findjob.view.activity.home;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.LoginDto;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.setting.AccountBindingActivity;

class SettingBindCallbackThree implements com.zenlador.android.findjob.controller.weibo.WeiboManager.WeiboLoginListener {

    final AccountBindingActivity activity;

    SettingBindCallbackThree(AccountBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginResult(LoginDto dto) {
        if (dto == null) {
            return;
        }

        if (dto.getUserId().equals("0")) {
            // submitBinding takes no argument, so the field must already hold the new type before
            // it runs.
            activity.bindingType = "3";
            activity.loadAccountInfo(activity.bindingType);
            activity.submitBinding();
        } else {
            ToastUtil.show(activity.getString(R.string.already_binding));
        }
    }
}
