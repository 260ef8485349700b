/*
 * Declares the callback that hands a third-party login answer back as a LoginDto.
 */
package com.zenlador.android.findjob.controller.login;

import com.zenlador.android.findjob.controller.dto.LoginDto;

/**
 * 第三方登录
 */
public class LoginManager {

    /**
     * Receives the app's login answer for a third-party account instead of the normal login
     * flow, for example when the account is being bound. A user id of "0" means the account is
     * not bound to any user yet.
     */
    public interface LoginResultCallback {
        /**
         * Receives the whole LoginDto, so the receiver reads getUserId() itself to spot the
         * unbound "0" case.
         */
        void onLoginResult(LoginDto dto);
    }
}
