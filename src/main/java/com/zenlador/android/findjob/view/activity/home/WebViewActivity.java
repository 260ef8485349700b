/*
 * In-app browser that loads the URL from the EXTRA_URL extra with JavaScript enabled, keeps every
 * link navigation inside the same WebView, and shows a progress bar from page start until the page
 * finishes or fails. Opening it cancels notification 123457. The back button and the system back
 * key both detach and destroy the WebView and then finish.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.view.activity.BaseActivity;

public class WebViewActivity extends BaseActivity {
	public static final String EXTRA_URL = "URL" ;
	private String url ;
	private WebView webView;
	private ImageButton backButton ;
	private ProgressBar progressBar ;
	private LinearLayout container ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_activity);
		// Read before initViews and initWebView because initWebView loads this value.
		url = getIntent().getStringExtra(EXTRA_URL) ;
		initViews();
		initListeners();
		// Must follow initViews, which assigns the webView it configures.
		initWebView();
		int notificationID = 123457;
		NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(notificationID);
		AppUtils.setGreenStatusBar(WebViewActivity.this);
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView(){
		
		webView.setVerticalScrollBarEnabled(false) ;
		webView.setHorizontalScrollBarEnabled(false) ;
		webView.setWebViewClient(new PageProgressClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(url);
	}
	
	private class PageProgressClient extends WebViewClient {
		/**
		 * Loading the link here and returning true keeps navigation in this view instead of
		 * handing it to another app.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		public void onPageStarted(WebView view, String url, Bitmap bitmap) {
			super.onPageStarted(view, url, bitmap);
			progressBar.setVisibility(View.VISIBLE);
		}

		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			progressBar.setVisibility(View.INVISIBLE);
		}

		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			progressBar.setVisibility(View.INVISIBLE);//加载失败隐藏progressbar，不再处理
		}
	}
	
	

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:// 返回按钮
			try{
			// The view is detached from its container before being destroyed and nulled; any
			// exception is caught so finish still runs.
			container.removeView(webView);
			webView.removeAllViews();
			webView.destroy();
			webView = null;
			}catch (Exception e) {
				e.printStackTrace();
			}
			finish();
			break;
		}
	}
	
	
	@Override
	public void onBackPressed() {
		try{
		// Same teardown as the back button; finish closes the screen instead of the default back
		// handling.
		container.removeView(webView);
		webView.removeAllViews();
		webView.destroy();
		webView = null;
		}catch (Exception e) {
			e.printStackTrace();
		}
		finish();
	}
	
	

	@Override
	protected void initViews() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		webView = (WebView) findViewById(R.id.webview);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		container = (LinearLayout) findViewById(R.id.container) ;
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
	}

}
