/*
 * Steers navigation inside the web view of ResumeDownloadListWebActivity and keeps that activity's
 * title, progress bar, share button, error layout and pageLoadedFlag in step with each page.
 * shouldOverrideUrlLoading takes over every link: mail links go to an external send intent, the
 * login page is replaced by a reload of the activity's pageUrl after cookies are synced, and other
 * links are reloaded with a Referer header and an isphonegap marker. onPageStarted and
 * onPageFinished bracket each load, clearing and then setting pageLoadedFlag, while
 * onReceivedError blanks the view, shows the error layout and marks the load as done.
 */
package com.zenlador.android.findjob.view.activity.me;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.web.WebSessionManager;
import com.zenlador.android.findjob.util.AppLogger;
import com.zenlador.android.findjob.util.UrlUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewClient;

/**
 * 定制网页加载事件处理,拦截部分网页,用于正确导航.
 */
class ResumeDownloadWebClient extends CordovaWebViewClient {

    final ResumeDownloadListWebActivity activity;

    ResumeDownloadWebClient(ResumeDownloadListWebActivity activity, CordovaInterface cordova,
            CordovaWebView view) {
        super(cordova, view);
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Non-mail links stay in this web view; mailto links leave the app through an intent.
        if (!url.startsWith("mailto:")) {
            if (url.startsWith("http://m.jobsite.example/login")) {// 登录
                // Cookies are synced for pageUrl first, so the reload that follows goes out with
                // them; the login URL itself is never loaded.
                WebSessionManager.getInstance().syncCookies(activity.pageUrl);// 同步Cookie
                view.loadUrl(activity.pageUrl);
            } else {
                Map<String, String> additionalHeaders = new HashMap<String, String>();
                // view.getUrl() is the page being left, so it becomes the Referer; when it is null
                // no header is sent.
                if (view.getUrl() != null) {// 设置referer
                    additionalHeaders.put("Referer", view.getUrl());
                }
                // Appends the marker once: a.html becomes a.html?isphonegap=1 and a.html?x=1
                // becomes a.html?x=1&isphonegap=1, while a URL already containing isphonegap is
                // loaded as is.
                if (!url.contains("isphonegap")) {
                    if (url.contains("?")) {
                        url += "&isphonegap=1";
                    } else {
                        url += "?isphonegap=1";
                    }
                }
                view.loadUrl(url, additionalHeaders);
            }
            AppLogger.info("asd", "url:  " + url);
        } else {
            // FLAG_ACTIVITY_NEW_TASK with ACTION_SENDTO hands the address to whichever mail app
            // handles the mailto URI.
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_SENDTO);
            // Every mailto: is stripped and one is put back, so the URI starts with exactly one
            // prefix.
            Uri uri = Uri.parse(
                    "mailto:" + url.replace("mailto:", ""));
            intent.setData(uri);
            activity.startActivity(intent);
        }
        // Returning true tells the WebView this method handled the URL itself, so the original
        // request is never loaded by the system.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The share button is hidden during every load; onPageFinished decides whether it comes
        // back.
        activity.shareButton.setVisibility(View.INVISIBLE);
        activity.progressBar.setVisibility(View.VISIBLE);
        // The download list page gets a fixed string title; any other page takes its title from
        // the URL's title query parameter, decoded as UTF-8.
        if (url != null && url.startsWith("http://m.jobsite.example/resume/downlist")) {
            activity.titleText.setText(activity.getString(R.string.webview_resume_dpwnload));
        } else {
            if (!TextUtils.isEmpty(url)) {
                String text = UrlUtils.parseQueryParams(url).get("title");
                if (!TextUtils.isEmpty(text)) {
                    // If decoding fails the still-encoded text is shown; an empty or missing title
                    // leaves the previous title in place.
                    try {
                        text = URLDecoder.decode(text, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    activity.titleText.setText(text);
                }
            }
        }
        // Cleared here and set again in onPageFinished or onReceivedError, so it stays false while
        // a load runs.
        activity.pageLoadedFlag = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.INVISIBLE);
        // 显示公司详情时，显示分享按钮
        if (url != null && url.startsWith("http://m.jobsite.example/com/") && url.contains("/job/")) {
            activity.shareButton.setVisibility(View.VISIBLE);
        } else {
            activity.shareButton.setVisibility(View.INVISIBLE);
        }
        activity.pageLoadedFlag = true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.progressBar.setVisibility(View.INVISIBLE);

        // 清空view
        activity.webView.loadData("", "text/html", "UTF-8");

        // The view is blanked before the error layout appears, so the failed page's content is not
        // left behind it.
        activity.netErrorLayout.setVisibility(View.VISIBLE);
        // Set to true so the activity treats the failed load as finished, as onPageFinished would.
        activity.pageLoadedFlag = true;
    }
}
