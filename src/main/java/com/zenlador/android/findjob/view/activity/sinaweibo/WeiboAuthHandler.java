/*
 * Steps WeiboAuthActivity through sign-in: TOKEN_RECEIVED_MSG fetches the Weibo profile, and
 * USER_INFO_FETCHED_MSG then logs in with the saved weiboDto. Codes 333 and 444 equal the
 * activity's private progress codes and show or dismiss the loading dialog; SHOW_WEBVIEW_MSG
 * reveals the WebView.
 */
package com.zenlador.android.findjob.view.activity.sinaweibo;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class WeiboAuthHandler extends Handler {

    final WeiboAuthActivity authActivity;

    WeiboAuthHandler(WeiboAuthActivity authActivity) {
        this.authActivity = authActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case WeiboAuthActivity.USER_INFO_FETCHED_MSG:
                authActivity.requestLogin(authActivity.weiboDto);
                break;
            case WeiboAuthActivity.TOKEN_RECEIVED_MSG:
                authActivity.fetchWeiboUserInfo();
                break;
            case 333:
                // No dialog is shown for a screen that is already closing.
                if (!authActivity.isFinishing()) {
                    authActivity.loadingDialog.show();
                }
                break;
            case 444:
                if (null != authActivity.loadingDialog) {
                    authActivity.loadingDialog.dismiss();
                }
                break;
            case WeiboAuthActivity.SHOW_WEBVIEW_MSG:
                authActivity.webView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
