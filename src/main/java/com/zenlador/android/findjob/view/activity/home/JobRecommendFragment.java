/*
 * Hosts a Cordova web view that shows the mobile job recommendation page. onCreateView binds views
 * and listeners, initializes Cordova from its config, attaches the WebSessionManager singleton,
 * syncs cookies for the page URL, installs a custom web view client and key listener, applies zoom
 * density and loads the page. Button clicks either navigate the web view back to that page or hand
 * control to the host activity.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.web.WebSessionManager;

import org.apache.cordova.Config;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;

/**
 * 职位推荐Fragment
 * 
 */
public class JobRecommendFragment extends Fragment implements
		View.OnClickListener {

	private View rootView;
	private RelativeLayout contentContainer;

	CordovaWebView webView;

	RelativeLayout networkErrorLayout;

	private ImageView refreshButton;

	ImageButton backButton;
	ImageButton shareButton;
	TextView titleText;
	ProgressBar progressBar;

	boolean webLoaded = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(
				R.layout.job_recommend_fragment, container, false);

		bindViews(rootView);
		bindListeners();
		initWebView();

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The singleton is re-attached on each resume so it points at this activity and web view
		// again.
		WebSessionManager.getInstance().attach(getActivity(), webView);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			// Lets Cordova release the web view and its plugins when the fragment is destroyed.
			webView.handleDestroy();
		}
	}

	private void bindViews(View view) {
		contentContainer = (RelativeLayout) view.findViewById(R.id.container);
		networkErrorLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout_net_error);

		refreshButton = (ImageView) view.findViewById(R.id.webview_error_refresh_btn);

		webView = (CordovaWebView) view.findViewById(R.id.cordovaWebView);

		backButton = (ImageButton) view.findViewById(R.id.back_btn);
		shareButton = (ImageButton) view.findViewById(R.id.share_btn);
		titleText = (TextView) view.findViewById(R.id.title_text);
		progressBar = (ProgressBar) view.findViewById(R.id.progress);
	}

	private void bindListeners() {
		webView.setOnLongClickListener(new JobRecommendLongClickListener(this));
		webView.setOnTouchListener(new JobRecommendTouchListener(this));

		networkErrorLayout.setOnClickListener(this);

		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
	}

	private void initWebView() {
		Config.init(getActivity());
		// The host activity must implement CordovaInterface; otherwise these casts throw
		// ClassCastException.
		webView.init((CordovaInterface) getActivity(),
				webView.makeWebViewClient((CordovaInterface) getActivity()),
				webView.makeWebChromeClient((CordovaInterface) getActivity()),
				Config.getPluginEntries(), Config.getWhitelist(),
				Config.getExternalWhitelist(), Config.getPreferences());

		WebSessionManager mgr = WebSessionManager.getInstance();
		mgr.attach(getActivity(), webView);
		// Cookies are synced before the first loadUrl so that the initial request carries them.
		mgr.syncCookies("https://m.jobsite.example/job/recommendjob?isphonegap=1");

		// Replaces the client created during init with the fragment's own client.
		webView.setWebViewClient(new JobRecommendWebViewClient(this, (CordovaInterface) getActivity(), webView));

		webView.setOnKeyListener(new JobRecommendKeyListener(this));

		mgr.applyZoomDensity();

		webView.loadUrl("https://m.jobsite.example/job/recommendjob?isphonegap=1");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_btn :
				// Inside the web view's history, except on a /jobs page or a data: URL, back
				// returns to the recommendation page instead of stepping back. All other cases
				// pass the back press to the activity.
				if (webView != null && webView.canGoBack() && !webView.getUrl().startsWith("https://m.jobsite.example/jobs")
						&& !webView.getUrl().startsWith("data")) {
					webView.loadUrl("https://m.jobsite.example/job/recommendjob?isphonegap=1");
				} else {
					getActivity().onBackPressed();
				}
				break;
			case R.id.share_btn :
				// Asks the loaded page to run its getShareInfo function with no arguments.
				WebSessionManager.getInstance().executeJs("getShareInfo", new String[0]);
				break;
			case R.id.relativeLayout_net_error :
				reloadHomeUrl();
				break;
		}
	}
	
	private void reloadHomeUrl() {
		networkErrorLayout.setVisibility(View.GONE);
		webView.loadUrl("https://m.jobsite.example/job/recommendjob?isphonegap=1");
	}
	
	/**
	 * Returns to the recommendation page only when a /jobs page is showing; a null URL is left
	 * alone.
	 */
	public void reloadIfJobPage() {
		if (webView != null && webView.getUrl() != null && webView.getUrl().startsWith("https://m.jobsite.example/jobs")) {
			webView.loadUrl("https://m.jobsite.example/job/recommendjob?isphonegap=1");
		}
	}
	
}
