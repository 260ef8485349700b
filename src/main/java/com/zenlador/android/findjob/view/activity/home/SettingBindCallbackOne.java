package com.zenlador.android.findjob.view.activity.home;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.LoginDto;
import com.zenlador.android.findjob.controller.login.LoginManager;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.setting.AccountBindingActivity;

class SettingBindCallbackOne implements LoginManager.LoginResultCallback {

    final AccountBindingActivity activity;

    SettingBindCallbackOne(AccountBindingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginResult(LoginDto dto) {
        // A null result does nothing.
        if (dto == null) {
            return;
        }

        // A user id of "0" leads to binding; any other id shows the already-bound toast. bindingType
        // is set before both calls use it.
        if (dto.getUserId().equals("0")) {
            activity.bindingType = "1";
            activity.loadAccountInfo(activity.bindingType);
            activity.submitBinding();
        } else {
            ToastUtil.show(activity.getString(R.string.already_binding));
        }
    }
}
