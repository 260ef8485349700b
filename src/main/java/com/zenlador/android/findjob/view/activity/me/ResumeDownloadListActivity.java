/*
 * Loads records page by page from ApiRequests.getDownloadResumes into a native list view with a
 * header row, an error view with retry, and a back button. onCreate binds views, installs the
 * header and adapter, clears loadingInProgress, dismisses a notification and requests the first
 * page. ResumeDownloadCallback receives each reply, appends rows to companyModels (the list the
 * adapter shows) and advances pageIndex. It then posts a success, empty or failure code to handler
 * instead of touching the views itself. loadingInProgress is the shared guard that stops a second
 * request from starting until the callback clears it.
 */
package com.zenlador.android.findjob.view.activity.me;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.CompanyModelsAdapter;
import com.zenlador.android.findjob.controller.dto.CompanyModelsDto;
import com.zenlador.android.findjob.controller.dto.CompanyResultDto;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ResumeDownloadListActivity extends BaseActivity {


	/**
	 * Codes the callback posts to handler; they only need to be distinct.
	 */
	private static final int MSG_LOAD_SUCCESS = 11;
	private static final int MSG_LOAD_FAILED = 22;
	private static final int MSG_LOAD_EMPTY = 33;

	ListView listView;
	LinearLayout jobCountLayout;
	TextView countText;
	View errorLayout;
	private TextView retryButton;
	private ImageButton backButton;
	View footerView;
	View headerView;
	TextView emptyText;
	/**
	 * Shared with the adapter, so rows appended by the callback are the rows the list shows.
	 */
	List<CompanyModelsDto> companyModels = new ArrayList<CompanyModelsDto>();
	CompanyModelsAdapter adapter;
	/**
	 * Count from the last successful reply's CompanyResultDto; -1 until one arrives.
	 */
	int totalCount = -1;
	private int pageSize = 20;
	/**
	 * 1-based index of the next page to request. It advances only after a non-empty reply, so a
	 * failed or empty load asks for the same page again. Example: with pageSize 20, a first reply
	 * of 20 rows moves it from 1 to 2.
	 */
	private int pageIndex = 1;
	/**
	 * Starts true so loadPage does nothing until onCreate clears it just before the first request.
	 */
	boolean loadingInProgress = true;
	boolean hasMore = true;

	private Handler handler = new ResumeDownloadHandler(ResumeDownloadListActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resume_download_list_activity);
		initViews();
		initListeners();
		setupList();
		loadingInProgress = false;

		// Dismisses the notification posted under this fixed id whenever the list is opened.
		NotificationManager nm = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(123456);

		loadPage();
		AppUtils.setGreenStatusBar(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_btn:
				finish();
				break;
			// Retry shows the list again and reloads; pageIndex was not advanced by the failure,
			// so the same page is requested.
			case R.id.retry_btn:
				errorLayout.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				loadPage();
				break;
		}
	}

	@Override
	protected void initViews() {
		jobCountLayout=(LinearLayout)findViewById(R.id.job_count_layout);
		listView=(ListView)findViewById(R.id.listView);
		backButton=(ImageButton)findViewById(R.id.back_btn);
		countText=(TextView)findViewById(R.id.count);
		errorLayout=findViewById(R.id.error_layout);
		// The retry button is looked up inside the error layout, not the whole window.
		retryButton=(TextView)errorLayout.findViewById(R.id.retry_btn);
		emptyText=(TextView)findViewById(R.id.empty_tv);
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
		retryButton.setOnClickListener(this);
	}

	final void loadPage() {
		// At most one request runs at a time. The flag is set before the call and cleared only by
		// the callback, so calls made while a page is loading are dropped. hasMore is reset to
		// true on every request.
		if (!loadingInProgress) {
			hasMore = true;
			loadingInProgress = true;
			ApiRequests.getDownloadResumes(new ResumeDownloadCallback(),
					UserSession.getUserId(),
					pageSize,
					pageIndex);
		}
	}



	class ResumeDownloadCallback extends SimpleTaskListener<Void,ModelResult>{

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			// The guard is cleared before the reply is examined, so another loadPage can run
			// whatever the outcome.
			ResumeDownloadListActivity.this.loadingInProgress = false;
			if (result != null && result.isSuccess()) {
				// A successful reply is cast to CompanyResultDto; its count replaces totalCount
				// even when the page is empty.
				CompanyResultDto dto = (CompanyResultDto) result.getBean();
				ResumeDownloadListActivity.this.totalCount = dto.getCount();
				List<CompanyModelsDto> jobs = dto.getData();

				// A null or empty data list posts MSG_LOAD_EMPTY and leaves both companyModels and
				// pageIndex unchanged.
				if (jobs == null || jobs.size() == 0) {
					ResumeDownloadListActivity.this.handler.sendEmptyMessage(MSG_LOAD_EMPTY);
					return;
				}

				ResumeDownloadListActivity.this.companyModels.addAll(jobs);
				ResumeDownloadListActivity.this.pageIndex++;
				ResumeDownloadListActivity.this.handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
			} else {
				// A null reply or one not marked successful is reported as a failure, and
				// pageIndex stays where it was.
				ResumeDownloadListActivity.this.handler.sendEmptyMessage(MSG_LOAD_FAILED);
			}
		}

		@Override
		public void onError(RequestHandle.ApiError error) {
			// Clears the guard before delegating, so retry works after a network error.
			ResumeDownloadListActivity.this.loadingInProgress = false;
			super.onError(error);
			ResumeDownloadListActivity.this.handler.sendEmptyMessage(MSG_LOAD_FAILED);
		}
	}

	private void setupList() {
		// Stores the current time in whole seconds as a string each time the list is set up; for
		// example, 12345678 ms is stored as "12345".
		PreferenceStore.getInstance().putString2("last_seen_resume_download_time", ""
				+ (System.currentTimeMillis() / 1000));
		headerView = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.v_list_header_item, null);
		footerView = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.v_list_footer_progress, null);
		// The header is added before setAdapter, which older ListView versions require. It is
		// passed isSelectable false, so taps on it are not item clicks.
		listView.addHeaderView(headerView, null, false);
		listView.setHeaderDividersEnabled(false);
		adapter = new CompanyModelsAdapter(getApplicationContext(),companyModels);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ResumeDownloadItemClickListener(this));
		listView.setOnScrollListener(new ResumeDownloadScrollListener(this));
	}



}
