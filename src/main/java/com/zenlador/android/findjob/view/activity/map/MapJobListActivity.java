/*
 * Shows a paged list of job search results for a search condition passed in the launching Intent,
 * and lets the user select jobs to favorite or apply to. onCreate builds the views and dialogs,
 * then loadJobs sends a search request; JobListCallback appends each returned page to jobModels,
 * advances page and posts a success, empty or failure code to handler. Applying depends on login
 * state: logged-in users fetch their resume list and either apply with the default resume or pick
 * one in a slide-up dialog, while other users go through SelectResumeActivity, whose outcome
 * returns through onActivityResult. The favorite and apply paths share selectedJobIds, which the
 * button handlers refill from the adapter's current selection.
 */
package com.zenlador.android.findjob.view.activity.map;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.JobListAdapter;
import com.zenlador.android.findjob.controller.adapter.ResumeSelectAdapter;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.controller.dto.JobResultDto;
import com.zenlador.android.findjob.controller.dto.NotLoginAttachmentApplyResultDto;
import com.zenlador.android.findjob.controller.dto.NotLoginImportResumeListResultDto;
import com.zenlador.android.findjob.controller.dto.NotLoginResultDto;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;
import com.zenlador.android.findjob.controller.dto.SearchConditionDto;
import com.zenlador.android.findjob.controller.dto.SearchOrderDto;
import com.zenlador.android.findjob.controller.jobtext.JobInfoUtil;
import com.zenlador.android.findjob.controller.resume.ResumeFinder;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.analytics.AnalyticsUtil;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.activity.login.AttachmentApplyLoginActivity;
import com.zenlador.android.findjob.view.activity.login.AttachmentApplyRegistActivity;
import com.zenlador.android.findjob.view.activity.login.LoginActivity;
import com.zenlador.android.findjob.view.activity.resume.CreateResumeActivity;
import com.zenlador.android.findjob.view.activity.resume.CreateResumeTwoOptionsActivity;
import com.zenlador.android.findjob.view.activity.resume.NotLoginAttachmentApplyActivity;
import com.zenlador.android.findjob.view.activity.resume.SelectResumeActivity;
import com.zenlador.android.findjob.view.activity.resume.SelectResumeSourceActivity;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.QuickReturnListView;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MapJobListActivity extends BaseActivity {

	/**
	 * Request codes for the attachment and website apply flows; onActivityResult matches on them,
	 * and a website-apply result may carry either of two result DTO types.
	 */
	public static final int REQUEST_FILE_APPLY = 130;
	public static final int REQUEST_WEBSITE_APPLY = 140;

	/**
	 * Message codes that JobListCallback posts to handler; only their being distinct from one
	 * another matters here.
	 */
	private static final int MSG_LOAD_SUCCESS = 11111;
	private static final int MSG_LOAD_FAILED = 22222;
	private static final int MSG_LOAD_EMPTY = 33333;

	TextView titleText;
	QuickReturnListView listView;
	View applyButton;
	private LinearLayout favButton;
	private ImageButton backButton;
	
	View errorLayout;
	LinearLayout progressLayout;
	private TextView retryButton;
	View headerView, footerView;
	private View mapHeaderView;
	TextView emptyText;
	private LoadingDialog loadingDialog;
	LinearLayout bottomView;
	/**
	 * Backing list handed directly to jobAdapter; each loaded page is appended to it and it is not
	 * cleared in this class.
	 */
	List<JobModelsDto> jobModels = new ArrayList<JobModelsDto>();
	JobListAdapter jobAdapter;

	JobResultDto jobResult;
	private SearchOrderDto searchOrder;
	private SearchConditionDto searchCondition;

	/**
	 * page starts at 1 and is advanced only after a non-empty page arrives; pageSize is sent with
	 * every search request.
	 */
	private int pageSize = 20, page = 1;
	/**
	 * loading blocks overlapping loadJobs calls; it starts true so nothing can load until onCreate
	 * clears it after setup.
	 */
	boolean loading = true, refreshPending = true;
	private SlideDialog favDialog, confirmDialog, waitDialog,
			deliverWayDialog;
	/**
	 * IDs of the jobs the current favorite or apply acts on; as an ArrayList it is Serializable,
	 * which lets it go into Intent extras.
	 */
	private List<String> selectedJobIds = new ArrayList<String>();

	private List<RegularDto> regularList = new ArrayList<RegularDto>();
	private List<RegularDto> regularListCopy = new ArrayList<RegularDto>();
	private boolean canLoadMore = true;
	private String keyword, city, category, industry;
	private String sortOrder;
	/**
	 * Handle of the latest search request, passed to addCancelable when the back button finishes
	 * the screen.
	 */
	private RequestHandle currentRequest;
	public static final String KEY_WORD = "key_word";
	public static final String JOB_NAME = "job_name";
	public static final String COMPANY_NAME = "company_name";
	public static final String WORK_PLACE = "work_place";
	public static final String JOB_CATEGORY = "job_category";
	public static final String COMPANY_INDUSTRY = "company_industry";

	/**
	 * REQUEST_LOGIN_APPLY serves twice: as a request code after logging in to favorite, and as a
	 * value of the request_apply_type extra inside a REQUEST_APPLY result.
	 */
	public static final int REQUEST_LOGIN_APPLY = 33;
	public static final int REQUEST_APPLY = 2015;
	public static final int REQUEST_LOGIN = 44;

	// 上次点击申请按钮的时间
	private long lastApplyClickTime = 0;
    /**
     * Receives the MSG_LOAD_* codes from JobListCallback and is also handed to
     * ResumeSelectAdapter.
     */
    private Handler handler = new MapJobListHandler(this);


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: views must be found before listeners are attached and before initData
		// uses them, and loading is cleared just before loadJobs so the guard does not skip the
		// first request.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_job_list_activity);
		Intent intent = getIntent();
		initViews();
		initListeners();
		initData(intent);
		loading = false;
		loadJobs();
		AppUtils.setGreenStatusBar(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are handled; a cancelled or failed return is ignored for every
		// request code.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_FILE_APPLY:
				if (data != null) {
					// The cast assumes the result extra holds this DTO type when it comes back
					// from the attachment flow.
					NotLoginAttachmentApplyResultDto notLoginAttachmentApplyResultDto = (NotLoginAttachmentApplyResultDto) data
							.getSerializableExtra("result");
					if (notLoginAttachmentApplyResultDto != null) {
						handleNotLoginResult(
								notLoginAttachmentApplyResultDto.getUsertype(),
								notLoginAttachmentApplyResultDto);
					}
				}
				break;
			case REQUEST_WEBSITE_APPLY:
				if (data != null) {
					Serializable serializable = data
							.getSerializableExtra("result");
					// The website flow can return either DTO type; instanceof picks which
					// user-type getter (getAccounttype or getUsertype) feeds handleNotLoginResult,
					// and a null or other type does nothing.
					if (serializable instanceof NotLoginImportResumeListResultDto) {
						NotLoginImportResumeListResultDto notLoginImportResumeListResultDto = (NotLoginImportResumeListResultDto) data
								.getSerializableExtra("result");
						if (notLoginImportResumeListResultDto != null) {
							handleNotLoginResult(
									notLoginImportResumeListResultDto
											.getAccounttype(),
									notLoginImportResumeListResultDto);
						}
					} else if (serializable instanceof NotLoginAttachmentApplyResultDto) {
						NotLoginAttachmentApplyResultDto notLoginAttachmentApplyResultDto = (NotLoginAttachmentApplyResultDto) data
								.getSerializableExtra("result");
						if (notLoginAttachmentApplyResultDto != null) {
							handleNotLoginResult(
									notLoginAttachmentApplyResultDto
											.getUsertype(),
									notLoginAttachmentApplyResultDto);
						}
					}
				}
				break;
			case REQUEST_LOGIN_APPLY:// 收藏后登录
				// selectedJobIds still holds the IDs collected when the favorite button opened
				// favDialog, so favoriting resumes with them once the login has succeeded.
				if (UserSession.isLoggedIn(getApplicationContext())) {
					favoriteSelectedJobs();
				}
				break;
			case REQUEST_LOGIN:// 登录后申请
				if (UserSession.isLoggedIn(getApplicationContext())) {
					// The adapter's selection is appended to selectedJobIds without clearing it
					// first, then the normal logged-in apply path runs.
					for (JobModelsDto dto : jobAdapter.getSelectedItems()) {
						selectedJobIds.add(dto.getId());
					}
					applySelectedJobs();
				}
				break;
			case REQUEST_APPLY:// 申请后登录
				if (data != null) {
					// A missing extra yields -1, which matches no case, so nothing happens.
					int request_apply_type = data.getIntExtra(
							"request_apply_type", -1);
					switch (request_apply_type) {
					case REQUEST_LOGIN_APPLY:// 未注册用户申请选择登录后
						NotLoginAttachmentApplyResultDto resultDto = (NotLoginAttachmentApplyResultDto) data
								.getSerializableExtra("result");
						if (resultDto != null) {
							String usertype = resultDto.getUsertype();
							if (!TextUtils.isEmpty(usertype)) {
								// FILTER_82 opens the attachment login screen, FILTER_83 opens
								// registration with regist_source 500, and any other user type is
								// ignored.
								if (usertype.equals(SearchParams.FILTER_82)) {// 登录
									Intent loginIntent = new Intent(this,
											AttachmentApplyLoginActivity.class);
									loginIntent.putExtra("result", resultDto);
									startActivity(loginIntent);

								} else if (usertype
										.equals(SearchParams.FILTER_83)) {// 注册
									Intent registIntent = new Intent(this,
											AttachmentApplyRegistActivity.class);
									registIntent.putExtra("result", resultDto);
									registIntent.putExtra("regist_source", 500);
									startActivity(registIntent);
								}
							}
						}
						break;
					// Value 22 resumes applying with selectedJobIds, but only when the user is now
					// logged in.
					case 22:// 登录
						if (UserSession.isLoggedIn(getApplicationContext())) {
							// 调用申请方法
							applySelectedJobs();
						}
						break;
					}
				}
				break;
			}
		}
	}

	/**
	 * 处理接口返回结果(通过投简历页面调用的申请接口或者附件简历申请)
	 * 
	 * @param usertype
	 * @param notLoginResultDto
	 */
	public void handleNotLoginResult(String usertype,
			NotLoginResultDto notLoginResultDto) {
		// A null or empty usertype does nothing. FILTER_82, FILTER_84 and FILTER_85 open the login
		// screen with a slide-in animation; FILTER_83 opens registration carrying the unregistered
		// user id and regist_source 400; other values are ignored.
		if (!TextUtils.isEmpty(usertype)) {
			if (SearchParams.FILTER_82.equals(usertype)
					|| SearchParams.FILTER_85.equals(usertype)
					|| SearchParams.FILTER_84.equals(usertype)) {// 登录
				Intent intent = new Intent(this,
						AttachmentApplyLoginActivity.class);
				intent.putExtra("result", notLoginResultDto);
				startActivity(intent);
				this.overridePendingTransition(R.anim.slide_in_bottom,
						R.anim.slide_still);

			} else if (usertype.equals(SearchParams.FILTER_83)) {// 注册
				String unRegUserId = UserSession.getUnRegUserIdValue();
				Intent intent = new Intent(this,
						AttachmentApplyRegistActivity.class);
				intent.putExtra("result", notLoginResultDto);
				intent.putExtra("un_reg_user_id", unRegUserId);
				intent.putExtra("regist_source", 400);
				startActivity(intent);
			}
		}
	}

	@Override
	protected void initViews() {
		// retryButton is looked up inside errorLayout, so errorLayout must be found before it.
		titleText = (TextView) findViewById(R.id.title_text);
		listView = (QuickReturnListView) findViewById(R.id.listView);
		applyButton = findViewById(R.id.apply_btn);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		favButton = (LinearLayout) findViewById(R.id.fav_btn);
		errorLayout = findViewById(R.id.error_layout);
		progressLayout = (LinearLayout) findViewById(R.id.ll_progress);
		retryButton = (TextView) errorLayout.findViewById(R.id.retry_btn);
		emptyText = (TextView) findViewById(R.id.empty_tv);
		bottomView = (LinearLayout) findViewById(R.id.bottom_view);
	}

	@Override
	protected void initListeners() {
		// Every listener is this activity, so all clicks go through onClick, which switches on the
		// view id.
		applyButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		favButton.setOnClickListener(this);
		retryButton.setOnClickListener(this);
		applyButton.setOnClickListener(this);
		favButton.setOnClickListener(this);
	}

	private void loadSearchParams(Intent intent) {
		// The condition extra is passed to searchJobs as is, null if absent; the sort order is
		// fixed to SearchParams.LAST_PUBTIME with key FRESH_TIME whatever the Intent holds.
		searchCondition = (SearchConditionDto) intent.getSerializableExtra("condition");
		searchOrder = new SearchOrderDto();
		searchOrder.setSort(SearchParams.LAST_PUBTIME);
		searchOrder.setKey(SearchParams.FRESH_TIME);
	}

	private void initData(Intent intent) {
		// Search params are loaded first and the list is built before the first loadJobs call in
		// onCreate.
		loadSearchParams(intent);
		initLoadingDialog();
		initListView();
		initDialogs();
	}

	private void initDialogs() {

		// favDialog prompts a logged-out user who taps favorite; its buttons are handled by
		// separate listener objects that hold this activity.
		favDialog = new SlideDialog.CustomDialogBuilder(this)
				.setTitle(R.string.fav_job)
				.setMessage(R.string.fav_job_message)
				.setPositiveButton(getString(R.string.login_now),
						new MapJobListLoginListener(this))
				.setNegativeButton(getString(R.string.cancel),
						new MapJobListDialogListener(this)).create();
	}

	private void initLoadingDialog() {
		loadingDialog = new LoadingDialog(this);
	}

	private void initListView() {
		// The list stays invisible behind the progress layout until the first response is handled.
		listView.setVisibility(View.INVISIBLE);
		progressLayout.setVisibility(View.VISIBLE);
		headerView = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.v_list_header_item, null);
		footerView = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.v_list_footer_progress, null);
		mapHeaderView = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.v_map_list_header, null);
		// mapHeaderView is added as a header but starts hidden with GONE; header dividers are
		// turned off for it.
		mapHeaderView.setVisibility(View.GONE);
		listView.addHeader(mapHeaderView, true);
		listView.setHeaderDividersEnabled(false);
		// The adapter wraps jobModels directly, so appending a page to jobModels changes what the
		// adapter holds.
		jobAdapter = new JobListAdapter(getApplicationContext(), jobModels);
		listView.setAdapter(jobAdapter);
		listView.setOnItemClickListener(new MapJobListItemClickListener(this));
		// 从下面向上移动的view，配合quickreturnlistview一起进行，添加的位置决定了其出现在listview的哪一边
		listView.setBottomView(bottomView);
		// QuickReturnListView在滑动到底部的时候回调
		listView.setOnScrollToBottomListener(new MapJobListScrollListener(this));

	}

	/**
	 * Returns at once while a request is in flight. A logged-in user is sent with userIdType "1";
	 * otherwise the unregistered user id is sent with type "0". An analytics event whose code is
	 * derived from the page number is logged per request.
	 */
	final void loadJobs() {
		if (loading)
			return;
		refreshPending = true;
		loading = true;
		this.emptyText.setVisibility(View.GONE);
		String userId = UserSession.getUserId();
		String userIdType = "1";
		if (TextUtils.isEmpty(userId)) {
			userId = UserSession.getUnRegUserIdValue();
			userIdType = "0";
		}
		// The request asks for the current page; page is advanced only in the callback, so a
		// failed or empty response leaves the next call asking for the same page.
		currentRequest = ApiRequests.searchJobs(new JobListCallback(), page, pageSize, searchOrder, searchCondition, userId, userIdType);
		MobclickAgent.onEvent(getApplicationContext(),
				AnalyticsUtil.eventCodeOf(page));
	};


	@SuppressWarnings("unused")
	private void showDeliverWayDialog() {
		// Builds a chooser with website, file and login/register options whose clicks go to
		// onClick; those cases dismiss deliverWayDialog, so it must have been built here first.
		View view = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.v_select_deliver_way_dialog, null);
		TextView textViewWebsites = (TextView) view
				.findViewById(R.id.textview_websites_deliver);
		TextView textViewFile = (TextView) view
				.findViewById(R.id.textview_file_deliver);
		TextView textViewLoginRegist = (TextView) view
				.findViewById(R.id.textview_login_regist);
		textViewWebsites.setOnClickListener(this);
		textViewFile.setOnClickListener(this);
		textViewLoginRegist.setOnClickListener(this);
		deliverWayDialog = new SlideDialog.CustomDialogBuilder(this)
				.setView(view).create();

		deliverWayDialog.show();
	}

	/**
	 * Uses selectedJobIds as prepared by the caller; the loading dialog shown here is dismissed in
	 * FavoriteCallback.
	 */
	private void favoriteSelectedJobs() {
		loadingDialog.show();
		ApiRequests.saveJobs(new FavoriteCallback(), UserSession.getUserId(), selectedJobIds);
	}


	/**
	 * Only fetches the user's resumes; ResumeListCallback decides whether to apply directly, ask
	 * for a resume or open resume creation.
	 */
	private void applySelectedJobs() {
		loadingDialog.show();
		ApiRequests.getResumeList(new ResumeListCallback(), UserSession.getUserId());
	}

	/**
	 * 申请时候选定的简历
	 */
	List<ResumeListDto> resumeList = new ArrayList<ResumeListDto>();

	ExpandableListView resumeListView;
	ResumeSelectAdapter resumeAdapter;
	int selectedResumeIndex = -1;

	/**
	 * Builds the resume picker from the current resumeList, which ResumeListCallback replaces on
	 * each fetch; its add, back and confirm buttons are handled in onClick by view id.
	 */
	public void showResumeDialog() {
		View v = View.inflate(this, R.layout.v_select_resume_dialog_view, null);
		TextView addResumeButton = (TextView) v.findViewById(R.id.btn_add_resume);
		ImageView cancelButton = (ImageView) v.findViewById(R.id.btn_back_resume);
		ImageView confirmButton = (ImageView) v.findViewById(R.id.btn_confirm_resume);
		resumeListView = (ExpandableListView) v
				.findViewById(R.id.selectResumeListView);
		resumeAdapter = new ResumeSelectAdapter(resumeList, this, handler);
		resumeListView.setAdapter(resumeAdapter);
		resumeListView.setOnGroupClickListener(new MapResumeGroupClickListener(this));
		addResumeButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		resumeDialog = new SlideDialog.CustomDialogBuilder(this)
				.setBottomView(v).create();
		resumeDialog.showSlideUp();

	}

	/**
	 * Null until showResumeDialog first runs, hence the null checks before dismissing it.
	 */
	private SlideDialog resumeDialog;

	/**
	 * At most 20 jobs go in one apply: with 21 selected a toast is shown and no request is sent.
	 */
	private void applyWithSelectedResume() {
		if (selectedJobIds.size() > 20) {
			ToastUtil.show(getString(
					R.string.single_apply_with_max_size,
					20));
			return;
		}
		loadingDialog.show();
		// The index comes from the adapter; onClick only calls this after isSelectedApplyOk
		// passes.
		ResumeListDto dto = resumeList.get(resumeAdapter.getSelectedIndex());

		ApiRequests.applyWithResume(new SingleApplyCallback(), UserSession.getUserId(), dto.getId(), selectedJobIds,
				resumeAdapter.getSelectedLang(), dto.getSource());
	}

	/**
	 * Used for the default-resume path, so the language comes from the resume's getCanApplyLang
	 * rather than from the picker adapter; the same limit of 20 jobs applies.
	 */
	private void applyWithResume(ResumeListDto dto, List<String> ids) {
		if (ids.size() > 20) {
			ToastUtil.show(getString(
					R.string.single_apply_with_max_size,
					20));
			return;
		}
		loadingDialog.show();
		ApiRequests.applyWithResume(new ApplyResponseCallback(), UserSession.getUserId(), dto.getId(), ids, dto.getCanApplyLang(),
				dto.getSource());
	}

	/**
	 * On success logs the number of applied jobs, shows a toast, closes the resume dialog if one
	 * exists and clears the list selection; a failed result shows the server message, and a null
	 * result only dismisses the loading dialog.
	 */
	class ApplyResponseCallback extends SimpleTaskListener<Void, ModelResult> {
		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			loadingDialog.dismiss();
			if (result != null) {
				if (result.isSuccess()) {
					AnalyticsUtil.logEventTimesDefault(
							getApplicationContext(), selectedJobIds.size());
					ToastUtil.showResource(R.string.success);
					if (resumeDialog != null) {
						resumeDialog.dismiss();
					}
					jobAdapter.clearSelection();
				} else {
					ToastUtil.show(result.getMessage());
				}
			}
		}

		@Override
		public void onError(RequestHandle.ApiError error) {
			super.onError(error);
			loadingDialog.dismiss();
			ToastUtil.showResource(R.string.faild);
		}
	}

	/**
	 * Handles the apply sent from the resume picker, with the same success, failure and null
	 * handling as ApplyResponseCallback.
	 */
	class SingleApplyCallback extends SimpleTaskListener<Void, ModelResult> {
		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			loadingDialog.dismiss();
			if (result != null) {
				if (result.isSuccess()) {
					AnalyticsUtil.logEventTimesDefault(
							getApplicationContext(), selectedJobIds.size());
					ToastUtil.showResource(R.string.success);
					if (resumeDialog != null) {
						resumeDialog.dismiss();
					}
					jobAdapter.clearSelection();
				} else {
					ToastUtil.show(result.getMessage());
				}
			}
		}

		@Override
		public void onError(RequestHandle.ApiError error) {
			super.onError(error);
			loadingDialog.dismiss();
			ToastUtil.showResource(R.string.faild);
		}
	}

	/**
	 * Three outcomes: no resumes opens a create-resume screen chosen by user type, a default
	 * resume applies at once, otherwise the picker dialog opens.
	 */
	class ResumeListCallback extends SimpleTaskListener<Void, ModelResult> {
		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			loadingDialog.dismiss();
			if (result != null && result.isSuccess()) {
				// 得到简历列表
				resumeList = result.getList();
				if (resumeList == null || resumeList.size() == 0) {
					if (UserSession.getUserType().equals(
							SearchParams.DIRECT_CREATE_USER_TYPE)) {
						Intent intent = new Intent(MapJobListActivity.this,
								CreateResumeActivity.class);
						startActivity(intent);
					} else {
						Intent intent = new Intent(MapJobListActivity.this,
								CreateResumeTwoOptionsActivity.class);
						startActivity(intent);
					}
				} else {
					// 找到默认简历
					ResumeListDto dto = ResumeFinder.findDefaultResume(resumeList);
					if (dto != null) {
						applyWithResume(dto, selectedJobIds);
					} else {
						showResumeDialog();
					}
				}
			} else {
				ToastUtil.showResource(R.string.faild);
			}
		}

		@Override
		public void onError(RequestHandle.ApiError error) {
			super.onError(error);
			loadingDialog.dismiss();
			ToastUtil.showResource(R.string.faild);
		}
	}

	/**
	 * Dismisses the loading dialog first; on success shows a toast and clears the selection,
	 * otherwise shows the server message.
	 */
	class FavoriteCallback extends SimpleTaskListener<Void, ModelResult> {
		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			loadingDialog.dismiss();
			if (result != null) {
				if (result.isSuccess()) {
					ToastUtil.showResource(R.string.job_collection_success);
					jobAdapter.clearSelection();
				} else {
					ToastUtil.show(result.getMessage());
				}
			}
		}

		@Override
		public void onError(RequestHandle.ApiError error) {
			super.onError(error);
			loadingDialog.dismiss();
			ToastUtil.showResource(R.string.faild);
		}
	}

	/**
	 * Clears loading first so a later loadJobs can run. Any exception while casting the bean or
	 * filling display info is reported as a load failure, an empty page posts MSG_LOAD_EMPTY
	 * without advancing page, and a non-empty page is appended.
	 */
	class JobListCallback extends SimpleTaskListener<Void, ModelResult> {
		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			loading = false;
			if (result != null && result.isSuccess()) {
				List<JobModelsDto> list;
				try {
					jobResult = (JobResultDto) result.getBean();
					list = JobInfoUtil.fillJobDisplayInfo(jobResult.getData());
				} catch (Exception e) {
					handler.sendEmptyMessage(MSG_LOAD_FAILED);
					e.printStackTrace();
					return;
				}
				if (list != null && list.size() != 0) {
					jobModels.addAll(list);
					// Example: after the first page of 20 arrives, page goes from 1 to 2, so the
					// next scroll-to-bottom load asks for page 2.
					page++;
					// The cache is replaced with every job loaded so far, not just the newest
					// page.
					JobInfoUtil.replaceCachedJobs(jobModels);
					handler.sendEmptyMessage(MSG_LOAD_SUCCESS);

				} else {
					handler.sendEmptyMessage(MSG_LOAD_EMPTY);
				}
			} else {
				handler.sendEmptyMessage(MSG_LOAD_FAILED);
			}
		}

		@Override
		public void onError(RequestHandle.ApiError error) {
			// loading is reset on errors as well, so retry can send a new request.
			loading = false;
			super.onError(error);
			handler.sendEmptyMessage(MSG_LOAD_FAILED);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			// The pending search request is handed to addCancelable before the screen closes.
			addCancelable(currentRequest);
			finish();
			break;
		case R.id.apply_btn:
			MobclickAgent.onEvent(getApplicationContext(),
					EventCodes.EVENT_CODE_10027);
			selectedJobIds.clear();// 清空上次选择的岗位列表
			for (JobModelsDto dto : jobAdapter.getSelectedItems()) {
				selectedJobIds.add(dto.getId());
			}
			// An empty selection shows a toast and sends nothing.
			if (jobAdapter.getSelectedItems().size() == 0) {
				ToastUtil
						.showResource(R.string.job_select_none_error);
				return;
			}
			// Logged-out users pick how to apply in SelectResumeActivity; its result comes back as
			// REQUEST_APPLY.
			if (!UserSession.isLoggedIn(getApplicationContext())) {
				Intent intent2 = new Intent(MapJobListActivity.this,
						SelectResumeActivity.class);
				intent2.putExtra("job_ids",
						(Serializable) selectedJobIds);
				startActivityForResult(intent2, REQUEST_APPLY);
			} else {
				applySelectedJobs();
			}
			break;
		case R.id.fav_btn:
			MobclickAgent.onEvent(getApplicationContext(),
					EventCodes.EVENT_CODE_10028);
			selectedJobIds.clear();// 清空上次选择的岗位列表
			for (JobModelsDto dto : jobAdapter.getSelectedItems()) {
				selectedJobIds.add(dto.getId());
			}
			if (selectedJobIds.size() == 0) {
				ToastUtil
						.showResource(R.string.job_collection_empty_error);
				return;
			}
			// Logged-out users see favDialog; the IDs stay in selectedJobIds for the
			// REQUEST_LOGIN_APPLY return.
			if (UserSession.isLoggedIn(getApplicationContext())) {
				favoriteSelectedJobs();
			} else {
				favDialog.show();
			}

			break;
		case R.id.retry_btn:
			// Returns the screen to its loading state; page is unchanged, so the same page is
			// requested again.
			errorLayout.setVisibility(View.GONE);
			listView.setVisibility(View.INVISIBLE);
			progressLayout.setVisibility(View.VISIBLE);
			loadJobs();
			break;
		case R.id.textview_websites_deliver:
			deliverWayDialog.dismiss();
			// Sends the selected job IDs with regist_source 500; the result is handled under
			// REQUEST_WEBSITE_APPLY.
			Intent intent = new Intent(this, SelectResumeSourceActivity.class);
			intent.putExtra("job_ids",
					(Serializable) selectedJobIds);
			intent.putExtra("regist_source", 500);
			startActivityForResult(intent, REQUEST_WEBSITE_APPLY);
			startActivity(intent);
			break;
		case R.id.textview_file_deliver:
			deliverWayDialog.dismiss();
			// The attachment result comes back under REQUEST_FILE_APPLY and goes to
			// handleNotLoginResult.
			Intent intentFile = new Intent(this,
					NotLoginAttachmentApplyActivity.class);
			intentFile.putExtra("job_ids",
					(Serializable) selectedJobIds);
			startActivityForResult(intentFile, REQUEST_FILE_APPLY);
			break;
		case R.id.textview_login_regist:
			deliverWayDialog.dismiss();
			// After login, the REQUEST_LOGIN result collects the selection again and applies.
			Intent loginIntent = new Intent(MapJobListActivity.this,
					LoginActivity.class);
			startActivityForResult(loginIntent, REQUEST_LOGIN);
			MapJobListActivity.this.overridePendingTransition(
					R.anim.slide_in_bottom, R.anim.slide_still);
			break;
		case R.id.btn_back_resume:
			if (resumeDialog != null) {
				resumeDialog.dismiss();
			}
			break;
		case R.id.btn_add_resume:
			// The create-resume screen depends on user type, and the picker is closed afterwards.
			if (UserSession.getUserType().equals(
					SearchParams.DIRECT_CREATE_USER_TYPE)) {
				Intent createResumeIntent= new Intent(MapJobListActivity.this,
						CreateResumeActivity.class);
				startActivity(createResumeIntent);
			} else {
				Intent createResumeIntent = new Intent(MapJobListActivity.this,
						CreateResumeTwoOptionsActivity.class);
				startActivity(createResumeIntent);
			}
			if (resumeDialog != null) {
				resumeDialog.dismiss();
			}
			break;
		case R.id.btn_confirm_resume:
			MobclickAgent.onEvent(getApplicationContext(),
					EventCodes.EVENT_CODE_10042);
			// Confirming requires a valid selection in the picker adapter.
			if (!resumeAdapter.isSelectedApplyOk()) {
				ToastUtil.showResource(R.string.apply_no_resume);
				return;
			}
			// 两秒内重复点击不再提交
			long nowTime = System.currentTimeMillis();
			// Example: clicks at 0 ms and 1500 ms, and the second is ignored; an ignored click
			// also resets lastApplyClickTime, so clicks kept under two seconds apart keep being
			// ignored.
			if (nowTime - lastApplyClickTime < 2000) {
				lastApplyClickTime = nowTime;
				return;
			}
			lastApplyClickTime = nowTime;
			applyWithSelectedResume();
		default:
			break;
		}
	}
}
