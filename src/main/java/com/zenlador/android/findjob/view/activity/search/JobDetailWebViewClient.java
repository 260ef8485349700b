/*
 * Drives the job page's Cordova web view. It takes over every link and marks pages with an
 * isphonegap query flag. It sends mailto links to an outside mail app. It keeps the activity's
 * title, progress bar, share button, error layout and hasError flag in step with page loads.
 * onPageStarted and onPageFinished each call the Cordova base first and then adjust the activity's
 * views.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.zenlador.android.findjob.util.UrlUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewClient;

/**
 * WebView事件监听器
 * 
 */
class JobDetailWebViewClient extends CordovaWebViewClient
{
    private final JobDetailWebActivity activity;
    
    JobDetailWebViewClient(JobDetailWebActivity activity, CordovaInterface cdv, CordovaWebView webView)
    {
        super(cdv, webView);
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // Returning true for every URL means the WebView never follows a link by itself. Other
        // links are loaded here, with the current page as Referer when there is one.
        if (!url.startsWith("mailto:"))
        {
            Map<String, String> headers = new HashMap<String, String>();

            if (view.getUrl() != null)
            {
                headers.put("Referer", view.getUrl());
            }
            // Adds isphonegap=1 once, choosing & or ? by whether the URL already has a ?. For
            // example, a/b?x=1 becomes a/b?x=1&isphonegap=1.
            if (!url.contains("isphonegap"))
            {
                if (url.contains("?"))
                {
                    url = url + "&isphonegap=1";
                } else
                {
                    url = url + "?isphonegap=1";
                }
            }
            view.loadUrl(url, headers);
        } else
        {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_SENDTO);
            // Every mailto: is removed and a single one is put in front, so the intent carries one
            // scheme. FLAG_ACTIVITY_NEW_TASK starts the mail app in its own task.
            intent.setData(Uri.parse("mailto:" + url.replace("mailto:", "")));
            activity.startActivity(intent);
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
        activity.shareButton.setVisibility(View.INVISIBLE);
        
        if(!TextUtils.isEmpty(url)){
            // A title query parameter, when present, replaces the page title after URL decoding.
            // If decoding fails, the raw value is shown.
            Map<String, String> queryMap = UrlUtils.parseQueryParams(url);
            String title = queryMap.get("title");
            if(!TextUtils.isEmpty(title)){
                try
                {
                    title = URLDecoder.decode(title, "UTF-8");
                } catch (UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                } catch (IllegalArgumentException e)
                {
                    e.printStackTrace();
                }
                activity.titleText.setText(title);
            }
        }
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.hasError = false;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        activity.progressBar.setVisibility(View.INVISIBLE);
        
        if (activity.webView.getUrl().startsWith("http://m.jobsite.example/com/"))
        {
            activity.shareButton.setVisibility(View.VISIBLE);
        } else
        {
            activity.shareButton.setVisibility(View.INVISIBLE);
        }

        activity.hasError = true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        activity.progressBar.setVisibility(View.INVISIBLE);
        // Loading empty HTML clears the failed page from view before the network error layout is
        // shown.
        activity.webView.loadData("", "text/html", "UTF-8");
        activity.netErrorLayout.setVisibility(View.VISIBLE);
        activity.hasError = true;
    }
}
