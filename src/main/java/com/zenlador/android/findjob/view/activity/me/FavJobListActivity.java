/*
 * Shows the user's saved jobs and lets them cancel saved entries or apply to the checked ones with
 * a resume. Rows from getSavedJobs go into the shared jobs list, which backs a SearchJobAdapter
 * and is cached through JobInfoFormatter; outcomes go to the handler as message codes. Applying is
 * a chain: the apply button collects checked ids, loadResumes fetches resumes, and its callback
 * opens a resume-creation screen, applies with a default resume, or shows a dialog whose confirm
 * button leads to confirmApply. Each cancel, resume or apply request shows the LoadingDialog,
 * which its callback dismisses.
 */
package com.zenlador.android.findjob.view.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.ResumeSelectAdapter;
import com.zenlador.android.findjob.controller.adapter.SearchJobAdapter;
import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.controller.dto.JobResultDto;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;
import com.zenlador.android.findjob.controller.job.JobInfoFormatter;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.resume.ResumeFinder;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.analytics.AnalyticsUtil;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.activity.resume.CreateResumeActivity;
import com.zenlador.android.findjob.view.activity.resume.CreateResumeTwoOptionsActivity;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.QuickReturnListView;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏夹列表
 */
public class FavJobListActivity extends BaseActivity {
	private static final int MSG_LOAD_SUCCESS = 11111;

	private static final int MSG_LOAD_ERROR = 22222;

	private static final int MSG_LOAD_EMPTY = 33333;

	/**
	 * Request code checked in onActivityResult; a result for it that carries
	 * JobInfoFormatter.defaultRequestCode triggers a full reload.
	 */
	private static final int REQUEST_CODE_JOB_INFO = 1;

	LinearLayout jobCountLayout;

	private ImageButton backButton;

	TextView countText;

	QuickReturnListView listView;

	View headerView; // 列表头

	View footerView; // 列表脚

	View progressFooterView;

	private LinearLayout cancelFavButton;

	private View applyButton;


	LinearLayout bottomView;

	View errorLayout;


	private TextView retryButton;

	TextView emptyText;

	private int pageSize = 20; // 每页最大记录数

	/**
	 * -1 means unknown. Only the first successful load after creation or after reloadList sets it,
	 * and a successful cancel subtracts the number of jobs removed.
	 */
	int totalCount = -1;

	SearchJobAdapter jobAdapter; // 职位信息

	String keyword = ""; // 关键字

	boolean loading = true; // 加载中

	boolean hasMore = true; // 更多

	List<JobModelsDto> jobs = new ArrayList<JobModelsDto>();

	private JobResultDto resultDto;

	/**
	 * Ids of the jobs that were checked when the apply button was last pressed. Both apply paths
	 * send this list, so it must be filled before loadResumes.
	 */
	private List<String> selectedJobIds = new ArrayList<String>();

	int selectedResumeIndex = -1;

	List<ResumeListDto> resumes = new ArrayList<ResumeListDto>(); // 简历列表

	private LoadingDialog progressDialog;

	private com.zenlador.android.findjob.view.widgets.SlideDialog resumeDialog;

	ExpandableListView resumeListView;

	ResumeSelectAdapter resumeAdapter;

	/**
	 * Time of the most recent confirm tap, accepted or not, used for the two-second debounce.
	 */
	private long lastClickTime = 0;

	private Handler handler = new FavJobHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fav_job_list_activity);
		initViews();
		initListeners();
		initList();
		initProgress();
		// loading starts as true, so no load can start before this point; clearing it here lets
		// the first loadJobs through.
		loading = false;
		loadJobs();
		AppUtils.setGreenStatusBar(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_JOB_INFO
				&& resultCode == JobInfoFormatter.defaultRequestCode) {
			reloadList();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn: // 返回
			finish();
			break;
		case R.id.cancel_fav_btn: //取消收藏
			MobclickAgent.onEvent(getApplicationContext(),
					EventCodes.EVENT_CODE_10132);
			cancelFavorites();
			break;
		case R.id.apply_btn: // 投递
			MobclickAgent.onEvent(getApplicationContext(),
					EventCodes.EVENT_CODE_10131);
			// The id list is rebuilt on every press, so ids from an earlier selection do not carry
			// over.
			selectedJobIds.clear();
			for (JobModelsDto selectedJob : jobAdapter.getSelectedJobs()) {
				selectedJobIds.add(selectedJob.getId());
			}
			if (jobAdapter.getSelectedJobs().size() == 0) {
				// 提醒用户勾选职位
				ToastUtil.showResource(R.string.job_select_none_error);
			} else {
				// 职位投递
				loadResumes();
			}
			break;
		case R.id.retry_btn: { // 失败重试
			// Retry shows the list again and repeats the same query.
			errorLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			loadJobs();
		}
			break;
		case R.id.btn_back_resume: // 简历选取框返回点击事件
			if (resumeDialog != null) {
				resumeDialog.dismiss();
			}
			break;
			case R.id.btn_add_resume: { // 新建简历
				String userType = UserSession.getUserType();
				// Users whose type equals SearchParams.FILTER_24 get CreateResumeActivity and
				// every other type gets CreateResumeTwoOptionsActivity; ResumeQueryCallback makes
				// the same choice when no resume exists.
				if(userType.equals(SearchParams.FILTER_24)){
					startActivity(new Intent(FavJobListActivity.this, CreateResumeActivity.class));
				}else {
					startActivity(new Intent(FavJobListActivity.this, CreateResumeTwoOptionsActivity.class));
				}
				if (resumeDialog != null) {
					resumeDialog.dismiss();
				}
			}
			break;
		case R.id.btn_confirm_resume:{ //投递确定简历
			MobclickAgent.onEvent(getApplicationContext(),
					EventCodes.EVENT_CODE_10042);
			// The resume adapter decides whether the chosen resume may be used; when it may not,
			// only a message is shown.
			boolean selectedApplyOk = resumeAdapter.isSelectedApplyOk();
		if(!selectedApplyOk){
			com.zenlador.android.findjob.util.ToastUtil.showResource(R.string.apply_no_resume);
		}else {
			//如果与上次点击的时间间隔不小于2秒,则响应此次点击
			long currentTimeMillis = System.currentTimeMillis();
			// Every tap, accepted or not, resets lastClickTime, so a tap counts only after a
			// two-second pause. For taps at 0 ms, 1500 ms and 3000 ms, only the first applies,
			// because lastClickTime starts at 0. Each later tap is under 2000 ms from the one
			// before.
			if((currentTimeMillis-lastClickTime)<2*1000){
				lastClickTime = currentTimeMillis;
			}else {
				lastClickTime = currentTimeMillis;
				confirmApply();
			}
		}
		break;
	}
		}
	}

	// 确定投递
	private void confirmApply() {
		// More than 20 ids are rejected with a message showing the limit of 20; 20 or fewer go to
		// the server in one request.
		if(selectedJobIds.size() > 20){
			com.zenlador.android.findjob.util.ToastUtil.show
					(getString(R.string.single_apply_with_max_size,20));
		}else {
			progressDialog.show();
		// The resume is picked by the index the dialog adapter reports, and it is sent with the
		// adapter's chosen language and the resume's own source.
		ResumeListDto resumeListDto = resumes.get(resumeAdapter
				.getSelectedIndex());
		ApiRequests.applyWithResume(new ConfirmApplyCallback(), UserSession
				.getUserId(), resumeListDto.getId(), selectedJobIds, resumeAdapter
				.getSelectedLang(),resumeListDto.getSource());
		}
	}

	// 确定投递
	class ConfirmApplyCallback extends
			SimpleTaskListener<Void, ModelResult> {
		@Override
		public void onResult(ModelResult mr) {
			super.onResult(mr);
			progressDialog.dismiss();
			// A null result only closes the progress dialog; no message is shown.
			if (null == mr) {
				return;
			}
			if (mr.isSuccess()) {
				// The event count is the number of ids that were sent.
				AnalyticsUtil.logEventTimesDefault(getApplicationContext(),
						selectedJobIds.size());
				ToastUtil.showResource(R.string.success);
				if (resumeDialog != null) {
					resumeDialog.dismiss();
				}
				jobAdapter.setJobs(jobs, true);
			} else {
				ToastUtil.show(mr.getMessage());
			}

		}

		@Override
		public void onError(ApiError error) {
			super.onError(error);
			progressDialog.dismiss();
			ToastUtil.showResource(R.string.faild);
		}
	}

	@Override
	protected void initViews() {
		jobCountLayout = (LinearLayout) findViewById(R.id.job_count_layout);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		countText = (TextView) findViewById(R.id.count);
		listView = (QuickReturnListView) findViewById(R.id.listView);
		cancelFavButton = (LinearLayout) findViewById(R.id.cancel_fav_btn);
		applyButton = findViewById(R.id.apply_btn);
		errorLayout = findViewById(R.id.error_layout);
		retryButton = (TextView) errorLayout.findViewById(R.id.retry_btn);
		emptyText = (TextView) findViewById(R.id.empty_tv);
		bottomView = (LinearLayout) findViewById(R.id.bottom_view);
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
		cancelFavButton.setOnClickListener(this);
		applyButton.setOnClickListener(this);
		retryButton.setOnClickListener(this);
	}

	private void initProgress() {
		progressDialog = new LoadingDialog(this);
	}

	private void initList() {
		headerView = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.v_list_header_item, null);
		footerView = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.v_list_footer_item, null);
		progressFooterView = LayoutInflater.from(getApplicationContext())
				.inflate(R.layout.v_list_footer_progress, null);

		listView.addHeader(headerView, false);
		listView.setHeaderDividersEnabled(false);
		jobAdapter = new SearchJobAdapter(getApplicationContext(), jobs);

		listView.setAdapter(jobAdapter);
		listView.setBottomView(bottomView);

		footerView.setOnClickListener(new FavJobRetryClickListener(this));
		listView.setOnItemClickListener(new FavJobItemClickListener(this));
		listView.setOnScrollToBottomListener(new FavJobLoadMoreListener(this));
	}

	// 重新加载收藏列表
	private void reloadList() {
		jobCountLayout.setVisibility(View.GONE);
		// 列表没有头部时重新添加头部
		if (listView.getHeaderViewsCount() == 0) {
			// The adapter is removed before the header is re-added and set again afterwards, so
			// the header goes in while the list has no adapter.
			listView.setAdapter(null);
			listView.addHeader(headerView, false);
			listView.setAdapter(jobAdapter);
		}

		// Resets the query state so the reload starts like the first load: empty keyword and
		// unknown total, which the next success will fill.
		keyword = "";
		totalCount = -1;
		// 清空职位列表
		jobs = new ArrayList<JobModelsDto>();
		// jobs now points to a new empty list, and the adapter is given that same object, so rows
		// that FavJobQueryCallback appends land in the list it shows.
		jobAdapter.setJobs(jobs, true);
		loadJobs();
	}

	// 加载收藏的职位信息
	final void loadJobs() {
		// Skipped while a request is running; both outcomes of FavJobQueryCallback clear loading.
		if (!loading) {
			hasMore = true;
			loading = true;
			ApiRequests.getSavedJobs(new FavJobQueryCallback(), UserSession.getUserId(), 1, pageSize,
					keyword);
		}
	}

	// 取消我的收藏
	class CancelFavCallback extends
			SimpleTaskListener<Void, ModelResult> {
		@Override
		public void onResult(ModelResult mr) {
			super.onResult(mr);
			progressDialog.dismiss();
			if (mr != null && mr.isSuccess()) {
				// The total is reduced by the size of the selection before the list changes: with
				// 25 in total, cancelling 3 selected jobs leaves 22.
				totalCount = totalCount - jobAdapter.getSelectedJobs().size();
				// removeAll matches by equals, so only entries equal to the selected objects are
				// dropped.
				jobs.removeAll(jobAdapter.getSelectedJobs());
				// An emptied list is reported with the empty code and any remaining rows with the
				// success code.
				if (jobs.size() == 0) {
					handler.sendEmptyMessage(MSG_LOAD_EMPTY);
				} else {
					handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
				}
				// The cache gets the trimmed list, so it matches what is displayed.
				JobInfoFormatter.setCachedJobs(jobs);
				jobAdapter.setJobs(jobs, true);
				ToastUtil.showResource(R.string.success);
			} else {
				ToastUtil.showResource(R.string.faild);
			}
		}

		@Override
		public void onError(ApiError error) {
			super.onError(error);
			progressDialog.dismiss();
			ToastUtil.showResource(R.string.faild);
		}
	}

	// 取消收藏
	private void cancelFavorites() {
		// Ids come from the adapter's checked jobs; an empty selection sends no request.
		List<String> favoriteIds = new ArrayList<String>();
		for (JobModelsDto selectedJob : jobAdapter.getSelectedJobs()) {
			favoriteIds.add(selectedJob.getId());
		}

		if (favoriteIds.size() == 0) {
			ToastUtil.showResource(R.string.fav_job_cancel_none); // 提醒用户勾选职位
		} else {
			progressDialog.show();
			ApiRequests.cancelSavedJobs(new CancelFavCallback(), UserSession
					.getUserId(), favoriteIds);
		}
	}

	// 加载用户所有简历
	private void loadResumes() {
		// The dialog stays up until ResumeQueryCallback runs, which dismisses it first on both
		// paths.
		progressDialog.show();
		ApiRequests.getResumeList(new ResumeQueryCallback(), UserSession
				.getUserId());
	}

	class ResumeQueryCallback extends
			SimpleTaskListener<Void, ModelResult> {
		@Override
		public void onResult(ModelResult mr) {
			super.onResult(mr);
			progressDialog.dismiss();
			if (mr != null && mr.isSuccess()) { //查询成功
				// The response list replaces the resumes field, which the dialog adapter and
				// confirmApply index into.
				resumes = mr.getList();
				if (resumes == null || resumes.size() == 0) { //没有简历
					String userType = UserSession.getUserType();
					if(userType.equals(SearchParams.FILTER_24)){
						Intent intent = new Intent(FavJobListActivity.this, CreateResumeActivity.class);
						startActivity(intent);
					}else {
						Intent intent = new Intent(FavJobListActivity.this, CreateResumeTwoOptionsActivity.class);
						startActivity(intent);
					}
				} else { //有简历
					 // When ResumeFinder returns a default resume, that resume's own language and
					 // source are used and no dialog is shown.
					 ResumeListDto listDto = 
	                         ResumeFinder.findDefaultResume(FavJobListActivity.this.resumes);
	                if(listDto != null) { //找到默认简历,直接投递
	              	    applyJobs(listDto, FavJobListActivity.this.selectedJobIds);
	                } else { //未找到,弹出简历选择框
	              	 showResumeDialog();
	                }
				}
			}else { //查询失败
				ToastUtil.showResource(R.string.faild);
			}
		}

		@Override
		public void onError(ApiError error) {
			super.onError(error);
			progressDialog.dismiss();
			ToastUtil.showResource(R.string.faild);
		}
	}

	public void showResumeDialog() {
		View view = View.inflate(this, R.layout.v_select_resume_dialog_view,
				null);
		TextView btn_add_resume = (TextView) view
				.findViewById(R.id.btn_add_resume);
		ImageView btn_back_resume = (ImageView) view
				.findViewById(R.id.btn_back_resume);
		ImageView btn_confirm_resume = (ImageView) view
				.findViewById(R.id.btn_confirm_resume);
		resumeListView = (ExpandableListView) view
				.findViewById(R.id.selectResumeListView);
		// A fresh adapter over the current resumes is built, and handed the handler, each time the
		// dialog opens, and resumeDialog is replaced by the new dialog.
		resumeAdapter = new ResumeSelectAdapter(resumes, FavJobListActivity.this, handler);
		resumeListView.setAdapter(resumeAdapter);
		resumeListView.setOnGroupClickListener(new FavJobGroupClickListener(this));
		btn_add_resume.setOnClickListener(this);
		btn_back_resume.setOnClickListener(this);
		btn_confirm_resume.setOnClickListener(this);
		resumeDialog = new SlideDialog.CustomDialogBuilder(FavJobListActivity.this).setBottomView(
				view).create();
		resumeDialog.showSlideUp();
	}  

	// 投递
	class ResumeApplyCallback extends
			SimpleTaskListener<Void, ModelResult> {
		@Override
		public void onResult(ModelResult mr) {
			super.onResult(mr);
			progressDialog.dismiss();
			if (null == mr) {
				return;
			}
			if (mr.isSuccess()) {
				AnalyticsUtil.logEventTimesDefault(getApplicationContext(),
						jobs.size());
				ToastUtil.showResource(R.string.success);
				if (resumeDialog != null) {
					resumeDialog.dismiss();
				}
				jobAdapter.setJobs(jobs, true);
			} else {
				ToastUtil.show(mr.getMessage());
			}

		}

		@Override
		public void onError(ApiError error) {
			super.onError(error);
			progressDialog.dismiss();
			ToastUtil.showResource(R.string.faild);
		}
	}

	private void applyJobs(ResumeListDto resume, List<String> jobIds) {
		// Same limit of 20 as in confirmApply.
		if(jobIds.size() > 20){
			com.zenlador.android.findjob.util.ToastUtil.show
					(getString(R.string.single_apply_with_max_size,20));
		}else {
			progressDialog.show();
		// Here the language and source both come from the default resume itself, not from a dialog
		// selection.
		ApiRequests.applyWithResume(new ResumeApplyCallback(), UserSession
				.getUserId(), resume.getId(), jobIds, resume.getCanApplyLang(),
				resume.getSource());
		}
	}

	// 加载职位信息异步请求回调
	class FavJobQueryCallback extends
			SimpleTaskListener<Void, ModelResult> {
		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			loading = false;

			if (result != null && result.isSuccess()) {
				resultDto = (JobResultDto) result.getBean();
				// The total comes only from the first successful response after creation or
				// reloadList; later loads keep it.
				if (totalCount == -1) {
					totalCount = Integer.valueOf(resultDto.getCount());
				}
				List<JobModelsDto> jobList = resultDto.getData();
				if (jobList != null && jobList.size() != 0) {
					// Rows are formatted before being appended; the handler is notified, then the
					// whole list is cached.
					List<JobModelsDto> result1 = JobInfoFormatter.formatJobInfo(jobList);
					jobs.addAll(result1);
					handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
					// 把信息缓存起来
					JobInfoFormatter.setCachedJobs(jobs);
				} else {
					handler.sendEmptyMessage(MSG_LOAD_EMPTY);
				}
			} else {
				handler.sendEmptyMessage(MSG_LOAD_ERROR);
			}
		}

		@Override
		public void onError(ApiError error) {
			// Cleared first, so an error does not block later loads.
			loading = false;
			super.onError(error);
			handler.sendEmptyMessage(MSG_LOAD_ERROR);
		}
	}
}
