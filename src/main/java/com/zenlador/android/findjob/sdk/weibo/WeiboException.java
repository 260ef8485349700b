/*
 * Error from a Weibo API call that carries the HTTP status. WeiboRequestRunner.openUrl throws it
 * for any status of 400 or above, with the error body as the message.
 */
package com.zenlador.android.findjob.sdk.weibo;

/**
 * 新浪微博接口返回的错误
 */
public class WeiboException extends Exception {

    private static final long serialVersionUID = 4236716399385208543L;

    /** HTTP状态码 */
    private final int statusCode;

    public WeiboException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
