/*
 * Shows jobs similar to those just applied for, using the ids passed in the "job_ids" extra.
 * onCreate wires the views, attaches the adapter to jobs, and requests getSimilarJobs.
 * JobListCallback stores the returned jobs, hands them to UploadHelper, and posts MSG_JOBS_LOADED
 * or MSG_LOAD_FAILED to the handler, which owns the view updates. The retry button restores the
 * loading state and sends the request again.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.RecommendJobAdapter2;
import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.controller.dto.JobResultDto;
import com.zenlador.android.findjob.controller.jobtext.JobInfoUtil;
import com.zenlador.android.findjob.controller.upload.UploadHelper;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 投递成功推荐职位页
 * </pre>
 */
public class ApplyRegSuccessActivity extends BaseActivity {

	/** 加载职位 **/
	private static final int MSG_JOBS_LOADED = 1;
	/** 加载失败 **/
	private static final int MSG_LOAD_FAILED = 2;

	/** 职位列表 **/
	ListView listView;
	/** 推荐职位集合 **/
	List<JobModelsDto> jobs = new ArrayList<JobModelsDto>();
	/** Handler **/
	private Handler handler = new ApplyRegSuccessHandler(this);
	/** 职位适配器 **/
	RecommendJobAdapter2 adapter;
	/** loading进度条 **/
	ProgressBar progressBar;
	/** 加载失败显示图片 **/
	View errorLayout;
	/** 刷新按钮 **/
	private TextView retryButton;
	/** 返回键按钮 **/
	private ImageButton backButton;
	/** 传过来的职位id集合 **/
	private List<String> jobIds;

	// ---------------------------------------------------------------------------------------
	// Activity 及基类方法重写
	// ---------------------------------------------------------------------------------------

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.apply_reg_success_activity);
		// getSerializableExtra returns null when the extra is missing; jobIds is then passed to
		// the request as it is.
		jobIds = (List<String>) getIntent().getSerializableExtra("job_ids");
		initViews();
		initListeners();
		// The adapter is attached before any data arrives, over the initially empty jobs list.
		setupAdapter();
		AppUtils.setGreenStatusBar(this);
		// Called after setupAdapter, so the list and its adapter exist before the callback can
		// report.
		loadJobs();
	}

	/**
	 * <pre>
	 *
	 * 针对二级页面的点击事件详细处理方法

	* @param v
	 * </pre>
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.retry_btn:
			// Shows the progress bar and hides the error layout before resending with the same
			// jobIds.
			progressBar.setVisibility(View.VISIBLE);
			errorLayout.setVisibility(View.GONE);
			loadJobs();
			break;
		default:
			break;
		}
	}

	/**
	 * <pre>
	 *
	 * 初始化布局控件
	 * </pre>
	 */
	@Override
	protected void initViews() {

		listView = (ListView) findViewById(R.id.listView);
		progressBar = (ProgressBar) this.findViewById(R.id.progress);
		errorLayout = this.findViewById(R.id.error_layout);
		retryButton = (TextView) findViewById(R.id.retry_btn);
		backButton = (ImageButton) findViewById(R.id.back_btn);
	}

	/**
	 * <pre>
	 * 初始化监听事件
	 * </pre>
	 */
	@Override
	protected void initListeners() {

		retryButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	// ---------------------------------------------------------------------------------------
	// 私有方法
	// ---------------------------------------------------------------------------------------

	/**
	 * <pre>
	 *
	 * 初始化职位列表的Adapter
	 * </pre>
	 */
	private void setupAdapter() {

		adapter = new RecommendJobAdapter2(getApplicationContext(), jobs);
		listView.setAdapter(adapter);
		// Row taps go to ApplyRegSuccessItemListener, which receives this activity.
		listView.setOnItemClickListener(new ApplyRegSuccessItemListener(this));

	}

	/**
	 * <pre>
	 * 加载推荐职位
	 * </pre>
	 */
	private void loadJobs() {

		// Each call sends a new request with a new JobListCallback; onCreate and the retry button
		// both go through here.
		ApiRequests.getSimilarJobs(new JobListCallback(), jobIds);
	}

	// -----------------------------------------------------
	// 内部类
	// -----------------------------------------------------

	// --------------------------------------------------------------------------------
	// 回调接口区
	// --------------------------------------------------------------------------------

	/**
	 * <pre>
	 *
	 * 职位列表请求回调
	 *
	 * </pre>
	 */
	class JobListCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult modelResult) {

			super.onResult(modelResult);
			// A null result and an unsuccessful one are both treated as a load failure.
			if (modelResult != null && modelResult.isSuccess()) {

				JobResultDto jobResult = (JobResultDto) modelResult.getBean();
				// jobs is replaced with the list from fillJobDisplayInfo rather than filled in
				// place, and that same list is stored in UploadHelper.
				jobs = JobInfoUtil.fillJobDisplayInfo(jobResult.getData());
				UploadHelper.setJobModels(jobs);
				// The callback only posts a message code; showing the result is left to the
				// handler.
				handler.sendEmptyMessage(MSG_JOBS_LOADED);

			} else {
				handler.sendEmptyMessage(MSG_LOAD_FAILED);
			}
		}

		@Override
		public void onError(RequestHandle.ApiError error) {

			super.onError(error);
			// Request errors take the same MSG_LOAD_FAILED path as an unsuccessful result, so the
			// retry flow is shared.
			handler.sendEmptyMessage(MSG_LOAD_FAILED);
		}

	}

}
