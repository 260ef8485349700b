/*
 * Runs the LinkedIn authorization step inside an embedded WebView and returns the resulting code
 * and state to the calling activity. onCreate builds the views, installs AuthWebViewClient, then
 * calls getLinkedinUrl; LinkedinUrlCallback loads the returned URL into the WebView. When a page
 * whose URL starts with redirectUrl begins loading, AuthWebViewClient parses its query, sets
 * RESULT_OK with the two extras and finishes. The back button and the system back key both destroy
 * the WebView before finishing.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.UrlDto;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppLogger;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;

public class LinkedinAuthActivity extends BaseActivity {

	/**
	 * Passed to getLinkedinUrl as the callback address; any page load whose URL starts with it is
	 * intercepted in onPageStarted instead of being shown.
	 */
	public static final String redirectUrl = "http://m.jobsite.example/resume/linkedin";
	public static final String codeExtraKey = "result_linkedin_code";
	public static final String stateExtraKey = "result_linkedin_state";
	
	private ImageButton backButton;
	private WebView webView;
	private ProgressBar progressBar;
	private String code;
	private String state;
	/**
	 * One-time guard for delivering the result: it starts true and is cleared on the first
	 * callback page, so a repeated redirect does not call setResult and finish again.
	 */
	private boolean resultSent = true;
	private LinearLayout container;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linkedin_auth);
        initViews();
        initListeners();
        initWebView();
        AppUtils.setGreenStatusBar(this);
        requestAuthUrl();
    }
	
	private void requestAuthUrl() {
		ApiRequests.getLinkedinUrl(new LinkedinUrlCallback(), redirectUrl);
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setWebViewClient(new AuthWebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			destroyWebView();
			finish();
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		destroyWebView();
		finish();
	}
	
	/**
	 * Removes the WebView from its container before destroying it, then nulls the field so a late
	 * LinkedinUrlCallback skips loadUrl; exceptions are only printed, so finish still runs
	 * afterwards.
	 */
	private void destroyWebView() {
	    try {
	        if (webView != null) {
	        	container.removeView(webView);
	        	container.removeAllViews();
	            webView.destroy();
	            webView = null;
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	}

	@Override
	protected void initViews() {
		backButton = (ImageButton)findViewById(R.id.back_btn);
		webView = (WebView)findViewById(R.id.webview);
		progressBar = (ProgressBar)findViewById(R.id.progress);
		container = (LinearLayout)findViewById(R.id.container);
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
	}
	
	class LinkedinUrlCallback extends SimpleTaskListener<Void, ModelResult>{
		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			if(result != null){
				if(result.isSuccess()){
					UrlDto urlDto = (UrlDto) result.getBean();
					// The URL response can arrive after the user has backed out and destroyWebView
					// has cleared the field.
					if (webView != null) {
						webView.loadUrl(urlDto.getUrl());
					}
				}else{
					ToastUtil.show(result.getMessage());
				}
			}else{
				ToastUtil.showResource(R.string.faild);
			}
		}
		
		@Override
		public void onError(ApiError error) {
			super.onError(error);
			ToastUtil.showResource(R.string.faild);
		}
	}
	
	private class AuthWebViewClient extends WebViewClient{
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// 回调地址带有授权 code，不写入日志
			AppLogger.info("asd", "url:  " + (url.startsWith(redirectUrl) ? redirectUrl : url));
			// 拦截回调地址，解析 code 和 state 并返回
			if(url.startsWith(redirectUrl)){
				// Skips the redirect URL and the one separator character after it, e.g.
				// redirectUrl + "?code=abc&state=xyz" leaves "code=abc&state=xyz", which splits
				// into two name=value pairs; an absent parameter leaves its field unchanged, null
				// on first use.
				String query = url.substring(redirectUrl.length() + 1);
				String[] results = query.split("&");
				for (int i = 0; i < results.length; i++) {
					String result = results[i];
					if(result.startsWith("code=")){
						code = result.substring("code=".length());
					}else if(result.startsWith("state=")){
						state = result.substring("state=".length());
					}
				}
				if(resultSent){
					resultSent = false;
					Intent intent = new Intent();
					setResult(RESULT_OK, intent);
					intent.putExtra(codeExtraKey, code);
					intent.putExtra(stateExtraKey, state);
					finish();
				}
				// Replaces the callback page with an empty document, whether or not the result had
				// already been sent.
				webView.loadData("", "text/html", "utf-8");
			}else{
				super.onPageStarted(view, url, favicon);
				// The spinner is shown for each non-callback page and hidden again in
				// onPageFinished or onReceivedError.
				progressBar.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			progressBar.setVisibility(View.INVISIBLE);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			progressBar.setVisibility(View.INVISIBLE);
		}
		     
	}
	
}
