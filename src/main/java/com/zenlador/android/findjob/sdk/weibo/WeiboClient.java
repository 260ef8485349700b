/*
 * Holds the Weibo app settings and endpoint URLs, and builds the authorize URL. A single shared
 * instance keeps the current AccessToken; other code sets it and reads it.
 */
package com.zenlador.android.findjob.sdk.weibo;

/**
 * 新浪微博应用配置与当前 access_token
 */
public class WeiboClient {

    public static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
    public static final String APP_SECRET = "YOUR_WEIBO_APP_SECRET";
    public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";

    public static final String AUTHORIZE_URL = "https://open.weibo.cn/oauth2/authorize";
    public static final String ACCESS_TOKEN_URL = "https://api.weibo.com/oauth2/access_token";
    public static final String USER_SHOW_URL = "https://api.weibo.com/2/users/show.json";

    private static WeiboClient instance;

    /**
     * Null until setAccessToken is called.
     */
    private AccessToken accessToken;

    public static synchronized WeiboClient getInstance() {
        if (instance == null) {
            instance = new WeiboClient();
        }
        return instance;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public String getRedirectUrl() {
        return REDIRECT_URL;
    }

    /**
     * 授权页面地址：授权后跳转到 redirect_uri，并带上 code
     */
    public String getAuthorizeUrl() {
        // The key and redirect URL are URL-encoded, so the ":" and "/" in the redirect are
        // escaped. response_type=code makes the page return a code, and display=mobile asks for
        // the phone layout.
        return AUTHORIZE_URL + "?client_id=" + WeiboUtils.encode(APP_KEY) + "&response_type=code"
                + "&redirect_uri=" + WeiboUtils.encode(REDIRECT_URL) + "&display=mobile";
    }
}
