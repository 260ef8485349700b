/*
 * Keeps link navigation on the push activity page inside the Cordova WebView, and sends mailto
 * links to a mail app instead. It holds the owning DisplayActivityActivity only to start that mail
 * intent.
 */
package com.zenlador.android.findjob.module.jpush;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 推送活动页面的WebView事件监听器
 */
class DisplayWebViewClient extends CordovaWebViewClient {

    /**
     * Used only to start the mail intent.
     */
    private final DisplayActivityActivity activity;

    DisplayWebViewClient(DisplayActivityActivity activity, CordovaInterface cordova, CordovaWebView webView) {
        super(cordova, webView);
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Links stay in this WebView, with the current page as Referer and the isphonegap marker
        // added once; mailto links open the mail app.
        if (!url.startsWith("mailto:")) {
            Map<String, String> headers = new HashMap<String, String>();
            // No Referer is sent when the view has no current URL, for example on the first load.
            if (view.getUrl() != null) {
                headers.put("Referer", view.getUrl());
            }
            // Marks the page as opened in the app. For example, "page" becomes "page?isphonegap=1"
            // and "page?a=1" becomes "page?a=1&isphonegap=1", and a URL that already holds the
            // marker is left unchanged.
            if (!url.contains("isphonegap")) {
                if (url.contains("?")) {
                    url = url + "&isphonegap=1";
                } else {
                    url = url + "?isphonegap=1";
                }
            }
            view.loadUrl(url, headers);
        } else {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            // NEW_TASK opens the mail app in a task of its own.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
        // Returning true in both branches stops the WebView from loading the URL itself.
        return true;
    }
}
