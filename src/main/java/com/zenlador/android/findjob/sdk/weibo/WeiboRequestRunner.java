/*
 * Runs a Weibo HTTP request on a new thread. openUrl encodes the params and adds them to the URL
 * for GET, or writes them as a form body for POST, reads the response as UTF-8, and turns error
 * statuses into WeiboException. request sends the outcome to exactly one listener method.
 */
package com.zenlador.android.findjob.sdk.weibo;

import com.zenlador.android.findjob.module.network.Action;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 异步执行新浪微博接口请求
 *
 * Each request runs on its own thread; the listener is called on that thread with the response
 * body, with the IOException of a failed connection, or with a WeiboException for an HTTP error
 * status.
 */
public class WeiboRequestRunner {

    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";

    /**
     * Used for both the connect timeout and the read timeout, in milliseconds.
     */
    private static final int TIMEOUT = 20000;

    public interface RequestListener {
        void onSuccess(String response);

        void onIoException(IOException e);

        void onWeiboException(WeiboException e);
    }

    public static void request(final String url, final Map<String, String> params, final String method,
                               final RequestListener listener) {
        // A new thread is started for every call; there is no pool and no way to cancel.
        new Thread("WeiboRequest") {
            @Override
            public void run() {
                try {
                    // Exceptions other than WeiboException and IOException are not caught here.
                    listener.onSuccess(openUrl(url, params, method));
                } catch (WeiboException e) {
                    listener.onWeiboException(e);
                } catch (IOException e) {
                    listener.onIoException(e);
                }
            }
        }.start();
    }

    static String openUrl(String url, Map<String, String> params, String method)
            throws IOException, WeiboException {
        String body = WeiboUtils.encodeParams(params);
        if (METHOD_GET.equals(method) && body.length() > 0) {
            // For example, url "u" with params a=1 and b=2 becomes "u?a=1&b=2". An empty body
            // leaves the URL as it is.
            url = url + (url.contains("?") ? "&" : "?") + body;
        }
        // 与接口请求一样经 Action 取得地址（设置了 findjob.api 时换成其协议和主机）
        Action<Void> action = new Action<Void>();
        action.setUrl(url);
        HttpURLConnection conn = (HttpURLConnection) new URL(action.getUrl()).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod(method);
            if (METHOD_POST.equals(method)) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = conn.getOutputStream();
                // The form body is UTF-8, matching the encoding used in WeiboUtils.encode.
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            int status = conn.getResponseCode();
            // For statuses of 400 and above the body comes from the error stream, which can be
            // null; a null stream is read as "".
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String response = in == null ? "" : read(in);
            if (status >= 400) {
                throw new WeiboException(response, status);
            }
            return response;
        } finally {
            // Disconnects on every path, including a thrown WeiboException.
            conn.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        // Bytes are collected first and decoded once, so a multi-byte character split across two
        // reads stays intact.
        return out.toString("UTF-8");
    }
}
