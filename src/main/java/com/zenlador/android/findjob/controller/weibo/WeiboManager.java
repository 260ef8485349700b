/*
 * Drives Sina Weibo sign-in. startWeiboAuth opens the authorize page. requestAccessToken trades
 * the returned code for a token, and requestUserInfo reads the profile using the token saved in
 * PreferenceStore. The two parse methods turn those JSON answers into WeiboDto objects. Both
 * requests go through WeiboRequestRunner, so their listeners run on a background thread.
 */
package com.zenlador.android.findjob.controller.weibo;

import android.content.Context;
import android.content.Intent;

import com.zenlador.android.findjob.controller.dto.LoginDto;
import com.zenlador.android.findjob.controller.dto.WeiboDto;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.sdk.weibo.WeiboClient;
import com.zenlador.android.findjob.sdk.weibo.WeiboRequestRunner;
import com.zenlador.android.findjob.view.activity.sinaweibo.WeiboAuthActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 新浪微博登录
 *
 * startWeiboAuth opens the authorization page in WeiboAuthActivity, which exchanges the code for
 * a token, reads the user's profile and logs in to the app.
 */
public class WeiboManager {

    /**
     * Created on the first getInstance call; authListener lives on it, so setting it affects every
     * later login.
     */
    private static WeiboManager instance;

    /**
     * When set, WeiboAuthActivity hands the app's login answer to it (account binding) instead of
     * logging the user in.
     */
    public WeiboLoginListener authListener;

    /**
     * Receives the app's LoginDto when authListener is set.
     */
    public interface WeiboLoginListener {
        void onLoginResult(LoginDto dto);
    }

    public static synchronized WeiboManager getInstance() {
        if (instance == null) {
            instance = new WeiboManager();
        }
        return instance;
    }

    public void startWeiboAuth(Context context) {
        Intent intent = new Intent(context, WeiboAuthActivity.class);
        // The URL's redirect_uri carries the code that the exchange below needs.
        intent.putExtra("url", WeiboClient.getInstance().getAuthorizeUrl());
        context.startActivity(intent);
    }

    /**
     * 用授权码换取 access_token
     */
    public void requestAccessToken(Context context, String code, WeiboRequestRunner.RequestListener listener) {
        // LinkedHashMap keeps insertion order, so the form body lists the fields in the order they
        // are put here.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("client_id", WeiboClient.APP_KEY);
        params.put("client_secret", WeiboClient.APP_SECRET);
        params.put("grant_type", "authorization_code");
        params.put("code", code);
        params.put("redirect_uri", WeiboClient.getInstance().getRedirectUrl());
        // Sent as a form-encoded POST body; the listener runs on the request thread.
        WeiboRequestRunner.request(WeiboClient.ACCESS_TOKEN_URL, params, WeiboRequestRunner.METHOD_POST, listener);
    }

    /**
     * 获取微博用户信息，使用已保存的 access_token
     */
    public void requestUserInfo(Context context, String uid, WeiboRequestRunner.RequestListener listener) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("uid", uid);
        // Uses whatever token was last saved under "sina_weibo_token", so the token must be stored
        // before this call.
        params.put("access_token", PreferenceStore.getInstance().getString2("sina_weibo_token"));
        WeiboRequestRunner.request(WeiboClient.USER_SHOW_URL, params, WeiboRequestRunner.METHOD_GET, listener);
    }

    /**
     * access_token 接口的返回：access_token, expires_in, uid
     */
    public static WeiboDto parseUserDto(String response) {
        // On JSON that does not parse, the dto comes back with nothing set. A missing key gives ""
        // through optString rather than null.
        WeiboDto dto = new WeiboDto();
        try {
            JSONObject json = new JSONObject(response);
            dto.setAccess_token(json.optString("access_token"));
            dto.setExpires_in(json.optString("expires_in"));
            dto.setUid(json.optString("uid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dto;
    }

    /**
     * users/show 接口的返回：idstr, screen_name, avatar_large
     */
    public static WeiboDto parseUserInfo(String response) {
        WeiboDto dto = new WeiboDto();
        try {
            JSONObject json = new JSONObject(response);
            // idstr is the string form of the user id, so it goes into the same uid field as the
            // token answer.
            dto.setUid(json.optString("idstr"));
            dto.setNickName(json.optString("screen_name"));
            dto.setImageLargeUrl(json.optString("avatar_large"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dto;
    }
}
