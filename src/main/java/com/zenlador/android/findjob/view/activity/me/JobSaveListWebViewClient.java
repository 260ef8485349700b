/*
 * Drives the saved-jobs web view and routes each link the page opens. Mail links go to an external
 * mail app. A login link reloads pageUrl after syncing cookies. Any other link loads in place with
 * a Referer header and the isphonegap parameter. Page start, finish and error keep the title,
 * progress bar and share button in step. They also set pageLoadedFlag, which
 * JobSaveListTouchListener reads to block touches during a load.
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

class JobSaveListWebViewClient extends CordovaWebViewClient{

    final JobSaveListWebActivity activity;

    JobSaveListWebViewClient(JobSaveListWebActivity activity, CordovaInterface cordova, CordovaWebView view){
        super(cordova, view);
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every url is handled here and the method always returns true, so the web view never
        // loads a url on its own.
        if (!url.startsWith("mailto:")) {
            if (url.startsWith("http://m.jobsite.example/login")) {
                // A login url is not followed. Cookies are synced for pageUrl and pageUrl itself
                // is reloaded.
                WebSessionManager.getInstance().syncCookies(activity.pageUrl);
                view.loadUrl(activity.pageUrl);
            } else {
                Map<String, String> headers = new HashMap<String, String>();
                // The Referer is the page currently shown. When getUrl returns null, no Referer
                // header is sent.
                if (view.getUrl() != null)
                    headers.put("Referer", view.getUrl());
                // append the isphonegap flag if the url lacks it
                if (!url.contains("isphonegap")) {
                    // For example, "a?x=1" becomes "a?x=1&isphonegap=1" and "a" becomes
                    // "a?isphonegap=1". A url that already contains the text isphonegap anywhere
                    // is left unchanged.
                    if (url.contains("?")) {
                        url += "&isphonegap=1";
                    } else {
                        url += "?isphonegap=1";
                    }
                }
                view.loadUrl(url, headers);
            }
            AppLogger.info("asd", "url:  " + url);
        } else {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.intent.action.SENDTO");
            intent.setData(Uri.parse("mailto:" + url.replace("mailto:", "")));
            activity.startActivity(intent);
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        // The share button is hidden at each start. onPageFinished shows it again only for urls
        // under the prefix it checks.
        activity.shareButton.setVisibility(View.INVISIBLE);
        activity.progressBar.setVisibility(View.VISIBLE);

        // The saved-jobs list page gets a fixed title from resources. Any other page takes its
        // title from a title query parameter, decoded as UTF-8. If decoding throws, the encoded
        // value is shown as is. If the parameter is missing or empty, the previous title stays.
        if (url != null && url.startsWith("http://m.jobsite.example/myjob/savedlist")) {
            activity.titleText.setText(activity.getString(R.string.webview_job_saved));
        } else {
            if (!TextUtils.isEmpty(url)) {
                Map<String, String> params = UrlUtils.parseQueryParams(url);
                String title = params.get("title");
                if (!TextUtils.isEmpty(title)) {
                    try {
                        title = URLDecoder.decode(title, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    activity.titleText.setText(title);
                }
            }
        }

        // Cleared at every start, so the touch listener blocks touches until onPageFinished or
        // onReceivedError sets the flag back to true.
        activity.pageLoadedFlag = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.INVISIBLE);

        if (url != null && url.startsWith("http://m.jobsite.example/com/")) {
            activity.shareButton.setVisibility(View.VISIBLE);
        } else {
            activity.shareButton.setVisibility(View.INVISIBLE);
        }
        activity.pageLoadedFlag = true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        activity.progressBar.setVisibility(View.INVISIBLE);
        // Loading empty data replaces the failed page. The resulting url starts with "data", and
        // the Back key listener finishes the activity on such a url.
        activity.webView.loadData("", "text/html", "UTF-8");
        activity.netErrorLayout.setVisibility(View.VISIBLE);
        // Set to true so touches are no longer blocked after a failure.
        activity.pageLoadedFlag = true;
    }
}
