/*
 * Cordova web client for the job-recommendation page that keeps navigation inside the web view and
 * syncs the fragment's header with the page being loaded. Each navigation it intercepts is
 * reloaded with a Referer header and an isphonegap parameter, while mailto and tel links go to
 * other apps. onPageStarted clears webLoaded and shows the progress bar, and onPageFinished and
 * onReceivedError set it back to true. JobRecommendTouchListener reads that flag to block touches
 * in between. Fixed URL prefixes decide the title, the share button and the back button.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.UrlUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewClient;

class JobRecommendWebViewClient extends CordovaWebViewClient {
	
	final JobRecommendFragment jobRecommendFragment;

	JobRecommendWebViewClient(JobRecommendFragment jobRecommendFragment, CordovaInterface cordova, CordovaWebView view) {
		super(cordova, view);
		this.jobRecommendFragment = jobRecommendFragment;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// A mail or phone link opens its app instead of loading in this view.
		if (url.startsWith("mailto:") || url.startsWith("tel:")) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			jobRecommendFragment.startActivity(intent);
			return true;
		}
		// The current page URL, when there is one, is sent as Referer on the new request.
		Map<String, String> extraHeaders = new HashMap<String, String>();
		if (view.getUrl() != null) {
			extraHeaders.put("Referer", view.getUrl());
		}
		// Appends the marker once: a URL ending "?id=5" becomes "?id=5&isphonegap=1", one without
		// a query gains "?isphonegap=1", and a URL already containing the text is left unchanged.
		if (!url.contains("isphonegap")) {
			if (url.contains("?")) {
				url += "&isphonegap=1";
			} else {
				url += "?isphonegap=1";
			}
		}
		// Loading here and returning true means the WebView never loads the unmodified URL itself.
		view.loadUrl(url, extraHeaders);
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap fav) {
		super.onPageStarted(view, url, fav);
		// The share button is hidden during every load and reconsidered only in onPageFinished.
		jobRecommendFragment.shareButton.setVisibility(View.INVISIBLE);
		jobRecommendFragment.progressBar.setVisibility(View.VISIBLE);
		if (url != null && url.startsWith("https://m.jobsite.example/jobs")) {
			jobRecommendFragment.titleText.setText(jobRecommendFragment.getString(R.string.me_job_recomment));
		} else {
			// Other pages take their title from a "title" query parameter decoded as UTF-8; if
			// decoding throws, the raw value is shown, and with no title the previous text stays.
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
					jobRecommendFragment.titleText.setText(title);
				}
			}
		}
		jobRecommendFragment.webLoaded = false;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		jobRecommendFragment.progressBar.setVisibility(View.INVISIBLE);
		// Share is shown only under one fixed prefix, and back is hidden only on the jobs list
		// prefix, the same one that sets the list title in onPageStarted.
		if (url != null && url.startsWith("https://m.jobsite.example/com/")) {
			jobRecommendFragment.shareButton.setVisibility(View.VISIBLE);
		} else {
			jobRecommendFragment.shareButton.setVisibility(View.INVISIBLE);
		}
		if (url != null && url.startsWith("https://m.jobsite.example/jobs")) {
			jobRecommendFragment.backButton.setVisibility(View.INVISIBLE);
		} else {
			jobRecommendFragment.backButton.setVisibility(View.VISIBLE);
		}
		jobRecommendFragment.webLoaded = true;
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		jobRecommendFragment.progressBar.setVisibility(View.INVISIBLE);
		// On error the view is blanked by loading an empty HTML document and the network-error
		// layout is shown; webLoaded is set so touches stop being swallowed.
		jobRecommendFragment.webView.loadData("" , "text/html", "UTF-8");
		jobRecommendFragment.networkErrorLayout.setVisibility(View.VISIBLE);
		jobRecommendFragment.webLoaded = true;
	}
}
