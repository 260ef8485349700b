/*
 * Shows one company job page in a Cordova web view. onCreate reads the job URL, job id and company
 * name from the intent, builds the page address through WebSessionManager, syncs cookies and loads
 * it. The class implements CordovaInterface, so plugins get this activity as their context, use
 * its thread pool and receive its activity results. Back reloads the home page from deeper pages
 * and otherwise closes the screen, and tapping the error layout retries the load.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public class JobDetailWebActivity extends BaseActivity implements CordovaInterface {
	private static final int REQUEST_WEB = 1100;
	private ImageButton backButton;
	CordovaWebView webView;
	String homeUrl;
	ProgressBar progressBar;
	ImageButton shareButton;
	public static final String EXTRA_JOB_ID = "job_jobid";
	public static final String EXTRA_COM_NAME = "job_comname";
	public static final String EXTRA_COM_URL = "job_comurl";
	TextView titleText;
	/**
	 * Handed to Cordova plugins through getThreadPool for background work.
	 */
	private final ExecutorService threadPool = Executors.newCachedThreadPool();
	/**
	 * Plugin waiting for an activity result; onActivityResult forwards results to it.
	 */
	protected CordovaPlugin activityResultPlugin = null;
	/**
	 * Set to false while a plugin waits for a result; the previous value is kept in
	 * previousCanHandleResume.
	 */
	protected boolean canHandleResume = true;
	protected boolean previousCanHandleResume;
	boolean hasError = false;
	RelativeLayout netErrorLayout;
	private RelativeLayout container;
	private ImageView errorRefreshImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.job_detail_web_activity);
		initViews();
		initListeners();
		loadJobPage(getIntent());
		AppUtils.setGreenStatusBar(this);
	}

	private void loadJobPage(Intent intent) {
		// Must run before the Config getters below read plugin entries, whitelists and
		// preferences.
		Config.init(this);
		webView.init(this, webView.makeWebViewClient(this),
				webView.makeWebChromeClient(this), Config.getPluginEntries(),
				Config.getWhitelist(), Config.getExternalWhitelist(),
				Config.getPreferences());

		// 获取职位详情url,职位id和公司名
		String jobUrl = intent.getStringExtra(EXTRA_COM_URL);
		String jobId = intent.getStringExtra(EXTRA_JOB_ID);
		String comName = intent.getStringExtra(EXTRA_COM_NAME);

		titleText.setText(comName);

		// Kept in a field because back and retry reload this same address.
		homeUrl = WebSessionManager.getInstance().buildCompanyJobUrl(jobUrl,
				jobId);

		WebSessionManager app = WebSessionManager.getInstance();
		app.attach(this, webView);
		app.syncCookies(homeUrl);
		// Replaces the client set during init with the job-detail client; running after init keeps
		// init from overwriting it.
		webView.setWebViewClient(new JobDetailWebViewClient(this, this, webView));
		webView.setOnKeyListener(new JobDetailKeyListener(this));
		app.applyZoomDensity();
		webView.loadUrl(homeUrl);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			// When the view has history and the current page is neither under the fixed company
			// prefix nor a data URL, back reloads homeUrl instead of stepping through history; in
			// any other case the activity finishes.
			if (null != webView && webView.canGoBack() && !webView.getUrl().startsWith("http://m.jobsite.example/com/") && !webView.getUrl().startsWith("data")) {
				webView.loadUrl(homeUrl);
			} else {
				finish();
			}
			break;
		case R.id.share_btn:
			// Asks the page to run getShareInfo with no arguments.
			WebSessionManager.getInstance().executeJs("getShareInfo",
					new String[] {});
			break;
		case R.id.relativeLayout_net_error:
			retryLoad();
			break;
		}
	}

	private void retryLoad() {
		netErrorLayout.setVisibility(View.GONE);
		webView.loadUrl(homeUrl);
	}

	@Override
	protected void initViews() {
		container = (RelativeLayout) findViewById(R.id.container);
		netErrorLayout = (RelativeLayout) findViewById(R.id.relativeLayout_net_error);
		errorRefreshImage = (ImageView) findViewById(R.id.webview_error_refresh_btn);
		titleText = (TextView) findViewById(R.id.title_text);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		webView = (CordovaWebView) findViewById(R.id.cordovaWebView);
		shareButton = (ImageButton) findViewById(R.id.share_btn);
		progressBar = (ProgressBar) findViewById(R.id.progress);
	}

	@Override
	protected void initListeners() {
		webView.setOnLongClickListener(new JobDetailLongClickListener(this));
		webView.setOnTouchListener(new JobDetailTouchListener(this));
		netErrorLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	public Context getContext() {
		return this;
	}

	@Override
	public Object onMessage(String id, Object data) {
		return null;
	}

	@Override
	public void setActivityResultCallback(CordovaPlugin plugin) {
		activityResultPlugin = plugin;
	}

	@Override
	public void startActivityForResult(CordovaPlugin command, Intent intent,
			int requestCode) {
		// Records the plugin so onActivityResult can route the result to it. A null command leaves
		// canHandleResume unchanged.
		this.activityResultPlugin = command;
		this.previousCanHandleResume = canHandleResume;
		if (command != null) {
			this.canHandleResume = false;
		}
		super.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Results go to the last plugin recorded, and the field is not cleared afterward.
		if (activityResultPlugin != null) {
			activityResultPlugin.onActivityResult(requestCode, resultCode,
					intent);
		}
	}

	@Override
	public ExecutorService getThreadPool() {
		return threadPool;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Lets Cordova tear down the web view after the activity itself is destroyed.
		if (webView != null) {
			webView.handleDestroy();
		}
	}
}
