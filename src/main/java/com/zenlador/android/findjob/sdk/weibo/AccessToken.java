/*
 * Holds a Sina Weibo token with its secret, plus an expiry in seconds that is set after
 * construction.
 */
package com.zenlador.android.findjob.sdk.weibo;

/**
 * 新浪微博 access_token
 */
public class AccessToken {

    private final String token;
    private final String secret;
    /** 有效期（秒） */
    private String expiresIn;

    public AccessToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }

    public String getToken() {
        return token;
    }

    public String getSecret() {
        return secret;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }
}
