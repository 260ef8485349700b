/*
 * Singleton for the whole process that registers the app with the WeChat SDK and sends the
 * authorization request. It remembers the calling activity and an optional listener, which
 * WXEntryActivity reads when the result comes back. register must run before login or
 * loginWithListener, since both use wxApi.
 */
package com.zenlador.android.findjob.wxapi;

import android.app.Activity;

import com.zenlador.android.findjob.controller.dto.LoginDto;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeChatLogin {
	
	public  static  final   String  APP_ID = "YOUR_WECHAT_APP_ID";
	public  static  final   String  APP_SECRET = "YOUR_WECHAT_APP_SECRET";
	public  static  final   String  STATE_LOGIN_CODE = "wx_login_code";
	public  static  final   String  STATE_ACCESS_TOKEN = "wx_login_access_token";
	public  static  final   String  STATE_USER_INFO = "wx_login_user_info";
	public  static  final   String  API_BASE_URL = "https://api.weixin.qq.com/sns";
    private IWXAPI wxApi;
    private static WeChatLogin instance = null;
    /**
     * Created on the first call and kept in a static field for the rest of the process.
     */
    public static WeChatLogin getInstance() {
        if (instance == null) {
        	instance = new WeChatLogin();
        }
        return instance;
    }
    
    public  void register(Activity activity) {
		
        wxApi = WXAPIFactory.createWXAPI(activity, APP_ID, false);
        wxApi.registerApp(APP_ID);
    }
    public  LoginListener loginListener;
	/**
	 * Kept until the next login; after a successful login, WXEntryActivity finishes it if it is a
	 * LoginActivity.
	 */
	public Activity loginActivity = null;
	public boolean pending = false;

	public  void login(Activity activity) {
		// Clearing the listener makes WXEntryActivity handle navigation itself instead of calling
		// back.
		loginListener = null;
		loginActivity = activity;
        SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope lets the resulting token fetch the user's profile later in the
        // chain.
        req.scope = "snsapi_userinfo";
        req.state = STATE_LOGIN_CODE;
        wxApi.sendReq(req);
	}

	public  void loginWithListener(Activity activity,LoginListener loginListener) {
		this.loginListener = loginListener;
		loginActivity = activity;
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = STATE_LOGIN_CODE;
		wxApi.sendReq(req);
	}
    
    public interface LoginListener{
		void onLoginResult(LoginDto userAccount);
	}

}
