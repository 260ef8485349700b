/*
 * Receives WeChat's answer to a login request and runs it through a chain of network calls. The
 * auth code is exchanged for an access token, the token fetches the user's profile, and then the
 * openid, token and unionid go to the app's login API. Each callback stores its result in this
 * activity's fields and posts a message to a WeChatHandler, which saves the values in
 * PreferenceStore and starts the next step, so the steps run one after another. The final result
 * goes to the listener registered with WeChatLogin if there is one; otherwise it decides between
 * the binding screen and the main tabs.
 */
package com.zenlador.android.findjob.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.controller.dto.LoginDto;
import com.zenlador.android.findjob.module.jpush.JPushNotifier;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppLogger;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.controller.home.MainTabController;
import com.zenlador.android.findjob.view.activity.home.MainActivity;
import com.zenlador.android.findjob.view.activity.login.BindingActivity;
import com.zenlador.android.findjob.view.activity.login.LoginActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	
	/**
	 * Message codes read by WeChatHandler: the first triggers the profile request and the second
	 * the app login.
	 */
	public  static  final   int  MSG_TOKEN_RECEIVED =  2010;
	public  static  final   int  MSG_USER_INFO_RECEIVED = 2011;
	private IWXAPI wxApi;
	private String authCode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		wxApi = WXAPIFactory.createWXAPI(this, WeChatLogin.APP_ID);
        // Each launch intent and each new intent is handed to the SDK, which calls back onReq or
        // onResp on this activity.
        wxApi.handleIntent(getIntent(), this);
	}

	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the latest intent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }
	
    public void onReq(BaseReq req) {
    }

    public void onResp(BaseResp resp) {
    	
    	// type 1: response to a SendAuth request
    	if(resp.getType() == 1) {
    		
    		// Only a successful auth continues the chain. Denial or cancel closes the activity,
    		// and any other error code leaves it open with nothing more done.
    		switch(resp.errCode) {
    		case BaseResp.ErrCode.ERR_OK:
    			SendAuth.Resp sendAuthResp = (SendAuth.Resp)resp;
    			String code = sendAuthResp.code;
    			
    			// The code is exchanged for a token with the OAuth 2.0 authorization_code grant;
    			// ApiRequests.getWeixinResource sends this relative path.
    			String url = "/oauth2/access_token?appid="+ WeChatLogin.APP_ID
    					+ "&secret=" + WeChatLogin.APP_SECRET
    					+ "&code=" + code
    					+ "&grant_type=authorization_code";
                ApiRequests.getWeixinResource(new AccessTokenCallback(), url);
    			break;
    		case BaseResp.ErrCode.ERR_AUTH_DENIED:
    		case BaseResp.ErrCode.ERR_USER_CANCEL:
    			finish();
    			
    			break;
    		default:
    			break;
    		}
    	} else {
    	
    		finish();
    	}
    }

    
    /**
     * Set by AccessTokenCallback and read later by WeChatHandler and submitWeChatLogin, so they
     * must stay on this same activity instance between steps.
     */
    String accessToken;
    String openId;
    String unionId;
    String expiresIn;
    class AccessTokenCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult results) {
			super.onResult(results);
			
			// A null or empty result is ignored with no message, and the activity stays open.
			if(results != null && !TextUtils.isEmpty(results.getJson())) {
				
				String json = results.getJson();
				JSONObject jsonObj = new JSONObject();
				try {
					jsonObj = new JSONObject(json);
					// optString does not throw on missing keys, so only JSON that cannot be parsed
					// reaches the catch block.
					accessToken = jsonObj.optString("access_token");
					openId = jsonObj.optString("openid");
					unionId = jsonObj.optString("unionid");
					// The handler was built on the thread that created the activity; it continues
					// there by saving the token and requesting the profile.
					handler.sendEmptyMessage(MSG_TOKEN_RECEIVED);
				} catch (Exception e) {
					try {
						AppLogger.verbose("asd", "errmsg:" + jsonObj.optString("openid"));
					} catch (Exception err) {
						
					}
				}
			}
		}

		@Override
		public void onError(RequestHandle.ApiError error) {
			super.onError(error);
			// On request failure a toast is shown and the activity stays open.
			ToastUtil.showResource(R.string.faild);
		}
    }

    /**
     * Called by WeChatHandler after the profile is saved; the literal "4" is the same value
     * LoginResultCallback passes to BindingActivity as third_source.
     */
    public  void submitWeChatLogin() {
    	ApiRequests.loginWithApi(new LoginResultCallback(), openId, WeChatLogin.APP_SECRET, accessToken, "4", unionId);
    }
    
    class LoginResultCallback extends SimpleTaskListener<Void, ModelResult>{
        @Override
        public void onResult(ModelResult results) {
            super.onResult(results);
            if(results != null && results.isSuccess()) {
                LoginDto loginDto = (LoginDto) results.getBean();
                // When loginWithListener set a listener, the result goes only to that listener and
                // this activity does not finish itself; after a plain login, navigation is decided
                // here.
                WeChatLogin.LoginListener loginListener = WeChatLogin.getInstance().loginListener;
				if (loginListener == null) {
					String thirdSource = "4";
					// A user id of "0" opens BindingActivity; any other id is treated as logged
					// in.
					if (loginDto.getUserId().equals("0")) {
						Intent intent = new Intent(WXEntryActivity.this, BindingActivity.class);
						intent.putExtra("third_source", thirdSource);
						startActivity(intent);
						WXEntryActivity.this.finish();
					} else {
						// Stored by WeChatLogin when the login started; it is finished only if its
						// class is exactly LoginActivity.
						Activity activityLogin = WeChatLogin.getInstance().loginActivity;
						if (activityLogin.getClass() == LoginActivity.class) {
							activityLogin.finish();
						}
						UserSession.saveLoginInfo(loginDto);

						String regMobile = loginDto.getUserId();
						// The user id becomes the push alias only when it is non-empty and
						// Validator.isValidName accepts it.
						if (!TextUtils.isEmpty(regMobile) && Validator.isValidName(regMobile)) {
							JPushNotifier.getInstance(WXEntryActivity.this).updateAliasAndTags(regMobile, null);
						}
						MainTabController.selectTab(2);
						MainActivity.switchTab(1);
						WXEntryActivity.this.finish();
					}
				} else {
					loginListener.onLoginResult(loginDto);
				}
            } else {
                // A null or unsuccessful result shows a failure toast and leaves the activity
                // open.
                ToastUtil.showResource(R.string.faild);
            }
        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
            ToastUtil.showResource(R.string.faild);
        }
    }
    
    /**
     * Set by UserInfoCallback and read by WeChatHandler.
     */
    String  nickname;
    String  headImageUrl;
    class UserInfoCallback extends SimpleTaskListener<Void, ModelResult>{
		
    	@Override
		public void onResult(ModelResult results) {
			super.onResult(results);
			if(results != null && !TextUtils.isEmpty(results.getJson())) {
				String json = results.getJson();
				JSONObject jsonObj = new JSONObject();
				try {
					jsonObj = new JSONObject(json);
					// Unlike optString, getString throws on a missing key, so a reply without
					// nickname or headimgurl takes the catch path: a toast is shown and the
					// activity closes.
					nickname = jsonObj.getString("nickname");
					headImageUrl = jsonObj.getString("headimgurl");
					
					handler.sendEmptyMessage(MSG_USER_INFO_RECEIVED);
				} catch (Exception e) {
					ToastUtil.showResource(R.string.faild);
					WXEntryActivity.this.finish();
					try {
						// Parses again only to log the server's errmsg; any failure here is
						// ignored.
						jsonObj = new JSONObject(json);
						AppLogger.verbose("asd", "errmsg:" + jsonObj.optString("errmsg"));
					} catch (Exception err) {
						
					}
				}
			}
		}

		@Override
		public void onError(RequestHandle.ApiError error) {
			super.onError(error);
			ToastUtil.showResource(R.string.faild);
		}
    }
    
    /**
     * Created when the activity object is constructed, so it is tied to that thread's looper; the
     * callbacks reach it through the outer instance.
     */
    private Handler handler = new WeChatHandler(this);
}
