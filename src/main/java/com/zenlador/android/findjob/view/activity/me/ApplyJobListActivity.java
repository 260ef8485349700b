/*
 * Shows the jobs the signed-in user has applied to. It fetches them page by page from the
 * applied-jobs API and appends them to one list backed by a JobModelsAdapter. onCreate builds the
 * views, wires the back and retry buttons, and attaches the header, item-click and scroll
 * listeners before starting the first request. loadJobs and ApplyJobQueryCallback share the
 * loading, pageIndex, totalCount and jobs fields. The callback appends the results, caches them,
 * advances the page and reports the outcome to the handler as one of three message codes.
 */
package com.zenlador.android.findjob.view.activity.me;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.JobModelsAdapter;
import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.controller.dto.JobResultDto;
import com.zenlador.android.findjob.controller.job.JobListCache;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 已申请职位列表
 */
public class ApplyJobListActivity extends BaseActivity {

	/**
	 * Message codes the query callback posts to the handler; the three values only need to differ
	 * from one another.
	 */
	private static final int MSG_LOAD_SUCCESS = 11;
	private static final int MSG_LOAD_ERROR = 22;
	private static final int MSG_LOAD_EMPTY = 33;

	LinearLayout jobCountLayout;

	ListView listView;

	View headerView; // 列表头

	View footerView; // 列表脚

	private ImageButton backButton;

	TextView countText;

	View errorLayout;

	private TextView retryButton;

	TextView emptyText;

	List<JobModelsDto> jobs = new ArrayList<JobModelsDto>(); // 已经申请的职位信息

	com.zenlador.android.findjob.controller.adapter.JobModelsAdapter adapter;

	/**
	 * Stays -1 until a successful response sets it from the server's count.
	 */
	int totalCount = -1; // 总记录数

	private int pageSize = 20; // 页面大小

	/**
	 * The 1-based page sent with the next request. It advances only after a page that returned
	 * rows, so a retry after an error or an empty page asks for the same page again.
	 */
	private int pageIndex = 1; // 页面索引

	boolean loading = true; // 正在查询更多

	boolean hasMore = true; // 更多

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apply_job_list_activity);
		initViews();
		initListeners();
		initList();
		// loading starts as true, so the guard in loadJobs blocks every call until this point,
		// after the list and its listeners exist; clearing it here lets this first request
		// through.
		loading = false;
		loadJobs();
		AppUtils.setGreenStatusBar(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn: // 返回
			finish();
			break;
		case R.id.retry_btn: { // 失败重试
			// Swap the error panel back for the list before asking again; pageIndex is unchanged,
			// so the failed page is requested again.
			errorLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			loadJobs();
		}
		break;
		}
	}

	private Handler handler = new ApplyJobHandler(this);

	// 新投递列表异步请求回调
	class ApplyJobQueryCallback extends
			SimpleTaskListener<Void, ModelResult> {
		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			// Cleared before any branch, so every outcome, including a failed or empty one, lets
			// loadJobs run again.
			loading = false;
			if (result != null && result.isSuccess()) {
				JobResultDto resultDto = (JobResultDto) result.getBean();
				totalCount = resultDto.getCount(); // 获取返回的总条数
				List<JobModelsDto> js = JobListCache.formatApplyInfo(resultDto
						.getData());
				if (js != null && js.size() != 0) {
					jobs.addAll(js); // 加入列表
					JobListCache.setCachedJobs(jobs); // 把信息缓存起来
					// Only a non-empty page moves the index on: with pageSize 20, once page 1
					// returns rows, the next loadJobs asks for page 2.
					pageIndex++;
					handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
				} else {
					handler.sendEmptyMessage(MSG_LOAD_EMPTY);
				}
			} else {
				handler.sendEmptyMessage(MSG_LOAD_ERROR);
			}
		}

		@Override
		public void onError(ApiError error) {
			// Same reset as in onResult, so a network error does not leave later loads blocked.
			loading = false;
			super.onError(error);
			handler.sendEmptyMessage(MSG_LOAD_ERROR);
		}
	}

	@Override
	protected void initViews() {
		jobCountLayout = (LinearLayout) findViewById(R.id.job_count_layout);
		listView = (ListView) findViewById(R.id.listView);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		countText = (TextView) findViewById(R.id.count);
		errorLayout = findViewById(R.id.error_layout);
		retryButton = (TextView) errorLayout.findViewById(R.id.retry_btn);
		emptyText = (TextView) findViewById(R.id.empty_tv);
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
		retryButton.setOnClickListener(this);
	}

	// 加载已申请的职位信息
	final void loadJobs() {
		// Guards against overlapping requests: while one is in flight, further calls are dropped
		// rather than queued.
		if (!loading) {
			hasMore = true;
			loading = true;
			ApiRequests.getAppliedJobs(new ApplyJobQueryCallback(), UserSession.getUserId(), pageSize,
					pageIndex);
		}
	}

	private void initList() {
		headerView = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.v_list_header_item, null);
		footerView = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.v_list_footer_progress, null);
		// The header is added before setAdapter and passed false, so it cannot be selected.
		listView.addHeaderView(headerView, null, false);
		listView.setHeaderDividersEnabled(false);
		adapter = new JobModelsAdapter(getApplicationContext(), jobs);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ApplyJobItemClickListener(this));
		listView.setOnScrollListener(new ApplyJobScrollListener(this));
	}
}
