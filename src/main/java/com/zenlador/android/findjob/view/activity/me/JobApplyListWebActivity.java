/*
 * Shows the job-application list as a web page in a Cordova web view, on a portrait-only screen
 * with back, share and network-error controls. onCreate runs initViews, then initListeners, then
 * initWebView, so every view field is set before anything uses it. initWebView sets up Cordova's
 * config and gets the list address from WebSessionManager. It attaches the web view to that
 * manager and syncs cookies before the first load. The activity also serves as the
 * CordovaInterface: it routes child-activity results back to the plugin that asked for them and
 * supplies the thread pool handed to Cordova.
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

public class JobApplyListWebActivity extends BaseActivity implements
		CordovaInterface {
	private static final int REQUEST_CODE = 1100;
	private ImageButton backButton;

	CordovaWebView webView;

	ProgressBar progressBar;
	ImageButton shareButton;
	RelativeLayout netErrorLayout;

	TextView titleText;

	/**
	 * Address of the list page, set in initWebView and reused by the back button and the retry
	 * panel to return to the list.
	 */
	String pageUrl;
	private RelativeLayout container;
	/**
	 * Cached pool returned from getThreadPool; one pool exists per activity instance and grows
	 * with demand.
	 */
	private final ExecutorService threadPool = Executors.newCachedThreadPool();
	/**
	 * Plugin that receives the next onActivityResult; null until setActivityResultCallback or
	 * startActivityForResult stores one.
	 */
	protected CordovaPlugin activityResultCallback = null;
	protected boolean savedInitialFlag;
	protected boolean initialActivityFlag = true;
	boolean pageLoadedFlag = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.job_apply_web_activity);
		initViews();
		initListeners();
		initWebView();
		AppUtils.setGreenStatusBar(this);
	}


	private void initWebView() {
		// Cordova's Config must be initialised before its plugin entries, whitelists and
		// preferences are read for init below.
		Config.init(this);
		webView.init(this, webView.makeWebViewClient(this),
				webView.makeWebChromeClient(this), Config.getPluginEntries(),
				Config.getWhitelist(), Config.getExternalWhitelist(),
				Config.getPreferences());
		WebSessionManager manager = WebSessionManager.getInstance();
		pageUrl=manager.getApplyJobUrl();
		// Attaching and cookie syncing for pageUrl both happen before the loadUrl at the end of
		// this method.
		manager.attach(this, webView);
		manager.syncCookies(pageUrl);
		// Replaces the client passed to init with a screen-specific one that is given this
		// activity twice and the web view.
		webView.setWebViewClient(new JobApplyListWebViewClient(this,this, webView));
		webView.setOnKeyListener(new JobApplyListKeyListener(this));
		manager.applyZoomDensity();

		webView.loadUrl(pageUrl);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_btn:
				// Back returns to the list rather than stepping through history. If the web view
				// has history and the current page is neither under the list's own address prefix
				// nor a data URL, pageUrl is reloaded. On the list itself, on a data page or with
				// no history, the activity closes. Example: one press on a page opened from the
				// list reloads the list, and a second press finishes.
				if(webView!=null && webView.canGoBack()&&!webView.getUrl().startsWith("http://m.jobsite.example/myjob/applyjob")&&!webView.getUrl().startsWith("data")){
					webView.loadUrl(pageUrl);
				}else{
					finish();
				}
				break;
			case R.id.share_btn:
				// Calls the page's getShareInfo function through the session manager with an empty
				// argument list.
				WebSessionManager.getInstance().executeJs("getShareInfo", new String[0]);
				break;
			case R.id.relativeLayout_net_error:
				reloadPage();
				break;
		}
	}


	private void reloadPage() {
		// The error panel is hidden first, and loading always restarts from pageUrl, not from the
		// page that failed.
		netErrorLayout.setVisibility(View.GONE);
		webView.loadUrl(pageUrl);
	}

	@Override
	protected void initViews() {
		// Must run before initListeners and initWebView, which dereference webView,
		// netErrorLayout, backButton and shareButton.
		container=(RelativeLayout)findViewById(R.id.container);
		netErrorLayout=(RelativeLayout)findViewById(R.id.relativeLayout_net_error);
		titleText=(TextView)findViewById(R.id.title_text);
		backButton=(ImageButton)findViewById(R.id.back_btn);
		webView=(CordovaWebView)findViewById(R.id.cordovaWebView);
		backButton=(ImageButton)findViewById(R.id.back_btn);
		shareButton=(ImageButton)findViewById(R.id.share_btn);
		titleText=(TextView)findViewById(R.id.title_text);
		progressBar=(ProgressBar)findViewById(R.id.progress);

	}

	@Override
	protected void initListeners(){
		webView.setOnLongClickListener(new JobApplyListLongClickListener(this));
		webView.setOnTouchListener(new JobApplyListTouchListener(this));
		// All three clickable views route to onClick, which switches on the view id.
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
		// Every plugin message is ignored, and null is returned for all of them.
		return null;
	}

	@Override
	public void setActivityResultCallback(CordovaPlugin plugin) {
		this.activityResultCallback = plugin;
	}

	@Override
	public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {
		// Records the plugin so onActivityResult can forward the result to it. The old
		// initialActivityFlag is saved, and the flag is cleared only when a plugin made the
		// request.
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
		// The result goes to the last registered plugin, if any. The field is not cleared after
		// delivery, so a later result reaches the same plugin unless it is replaced.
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
		// The Cordova web view is torn down after the base class, and only if initViews found it.
		if (this.webView != null) {
			this.webView.handleDestroy();
		}
	}
	@Override
	public ExecutorService getThreadPool() {
		return threadPool;
	}
}
