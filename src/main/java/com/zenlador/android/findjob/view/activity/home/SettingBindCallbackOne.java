package com.zenlador.android.findjob.view.activity.home;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.LoginDto;
import com.zenlador.android.findjob.controller.login.LoginManager;
import com.zenlador.android.findjob.util.ToastUtil;

class SettingBindCallbackOne implements LoginManager.LoginResultCallback {

    final SettingActivity activity;

    SettingBindCallbackOne(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginFinished(LoginDto dto) {
        // A null result does nothing.
        if (dto == null) {
            return;
        }

        // A user id of "0" leads to binding; any other id shows the already-bound toast. bindType
        // is set before both calls use it.
        if (dto.getUserId().equals("0")) {
            activity.bindType = "1";
            activity.bindAccount(activity.bindType);
            activity.refreshBindings();
        } else {
            ToastUtil.show(activity.getString(R.string.already_binding));
        }
    }
}
