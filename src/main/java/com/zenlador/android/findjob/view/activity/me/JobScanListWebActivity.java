/*
 * Shows the list of viewed jobs as a web page in a Cordova web view, on a portrait-only screen
 * with back, share and network-error controls. The order in onCreate is views, then listeners,
 * then web view, so each field exists before it is used. initWebView readies Cordova's config,
 * reads the page address from WebSessionManager, attaches the web view and syncs cookies before
 * loading. The activity is also the CordovaInterface: it remembers which plugin launched a child
 * activity so the result can be passed back, and owns the thread pool Cordova uses.
 */
package com.zenlador.android.findjob.view.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.web.WebSessionManager;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.view.activity.BaseActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.cordova.Config;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;

public class JobScanListWebActivity extends BaseActivity implements
		CordovaInterface {
	private static final int REQUEST_CODE = 1100;
	private ImageButton backButton;

	CordovaWebView webView;

	ProgressBar progressBar;
	ImageButton shareButton;
	RelativeLayout netErrorLayout;

	TextView titleText;

	/**
	 * Page address from the session manager, reused when going back to the list and on retry.
	 */
	String pageUrl;
	private RelativeLayout container;
	/**
	 * Per-activity cached pool, returned to Cordova by getThreadPool.
	 */
	private final ExecutorService threadPool = Executors.newCachedThreadPool();
	/**
	 * Plugin waiting for a child-activity result, or null.
	 */
	protected CordovaPlugin activityResultCallback = null;
	protected boolean savedInitialFlag;
	protected boolean initialActivityFlag = true;
	boolean pageLoadedFlag = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.job_scan_web_activity);
		initViews();
		initListeners();
		initWebView();
		AppUtils.setGreenStatusBar(this);
	}


	private void initWebView() {
		// Config is initialised first because init below reads its plugin entries, whitelists and
		// preferences.
		Config.init(this);
		webView.init(this, webView.makeWebViewClient(this),
				webView.makeWebChromeClient(this), Config.getPluginEntries(),
				Config.getWhitelist(), Config.getExternalWhitelist(),
				Config.getPreferences());
		WebSessionManager manager = WebSessionManager.getInstance();
		pageUrl=manager.getViewJobUrl();
		manager.attach(this, webView);
		// Attachment and cookie sync for pageUrl precede the loadUrl call below.
		manager.syncCookies(pageUrl);
		// Overrides the default client from init with this screen's client.
		webView.setWebViewClient(new JobScanListWebViewClient(this,this, webView));
		webView.setOnKeyListener(new JobScanListKeyListener(this));
		manager.applyZoomDensity();

		webView.loadUrl(pageUrl);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_btn:
				// Back goes to the list, not through history. It reloads pageUrl only when there
				// is history and the current page is neither under the viewed-jobs prefix nor a
				// data URL. Otherwise the activity finishes, for example when back is pressed on
				// the list itself.
				if(webView!=null && webView.canGoBack()&&!webView.getUrl().startsWith("http://m.jobsite.example/myjob/viewjob")&&!webView.getUrl().startsWith("data")){
					webView.loadUrl(pageUrl);
				}else{
					finish();
				}
				break;
			case R.id.share_btn:
				// Runs the page's getShareInfo function with an empty argument array.
				WebSessionManager.getInstance().executeJs("getShareInfo", new String[0]);
				break;
			case R.id.relativeLayout_net_error:
				reloadPage();
				break;
		}
	}


	private void reloadPage() {
		// Hides the error panel, then loads the list again from pageUrl.
		netErrorLayout.setVisibility(View.GONE);
		webView.loadUrl(pageUrl);
	}

	@Override
	protected void initViews() {
		// Must run first in onCreate; initListeners and initWebView use these fields.
		container=(RelativeLayout)findViewById(R.id.container);
		netErrorLayout=(RelativeLayout)findViewById(R.id.relativeLayout_net_error);
		titleText=(TextView)findViewById(R.id.title_text);
		backButton=(ImageButton)findViewById(R.id.back_btn);
		webView=(CordovaWebView)findViewById(R.id.cordovaWebView);
		shareButton=(ImageButton)findViewById(R.id.share_btn);
		progressBar=(ProgressBar)findViewById(R.id.progress);

	}

	@Override
	protected void initListeners(){
		webView.setOnLongClickListener(new JobScanListLongClickListener(this));
		webView.setOnTouchListener(new JobScanListTouchListener(this));
		// The three click targets share onClick, which dispatches on view id.
		netErrorLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
	}

	@Override
	public Activity getActivity() {
		return this;
	}


	@Override
	public Object onMessage(String id, Object data) {
		// Ignores every plugin message and returns null.
		return null;
	}

	@Override
	public void setActivityResultCallback(CordovaPlugin plugin) {
		this.activityResultCallback = plugin;
	}

	@Override
	public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {
		// Keeps the plugin for result delivery. initialActivityFlag is saved, then cleared only if
		// a plugin is given.
		this.activityResultCallback = command;
		this.savedInitialFlag = this.initialActivityFlag;
		if(command != null) {
			this.initialActivityFlag = false;
		}

		super.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the result to the stored plugin if present, without clearing it.
		if(this.activityResultCallback != null) {
			this.activityResultCallback.onActivityResult(requestCode, resultCode, data);
		}

	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	/**
	 * Called when the activity is to be shut down.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Destroys the Cordova web view after the base class, if it was found.
		if (this.webView != null) {
			this.webView.handleDestroy();
		}
	}
	@Override
	public ExecutorService getThreadPool() {
		return threadPool;
	}
}
