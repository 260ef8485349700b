/*
 * Shows a paged list of recommended jobs, an advertisement banner and a city picker. onCreateView
 * binds the views, builds the dialogs, checks push registration, sets up the list, and requests
 * the first job page and the advertisement list before location starts. Job pages arrive in
 * JobListCallback, which updates jobList and pageIndex and posts a message code to handler. The
 * loading flag and requestSeq keep overlapping or outdated requests from changing that state.
 * Banner images fill per-index slots in bannerImages, and the banner appears once every slot has a
 * bitmap.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.RecommendJobAdapter;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.ActivityDto;
import com.zenlador.android.findjob.controller.dto.ImageDto;
import com.zenlador.android.findjob.controller.dto.JobModelsDto;
import com.zenlador.android.findjob.controller.dto.JobRecommendResultDto;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.dto.UnRegUserIdDto;
import com.zenlador.android.findjob.controller.jobtext.JobInfoUtil;
import com.zenlador.android.findjob.controller.jobtext.RecommendConfig;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.lbs.LbsManager;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.util.AppLogger;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.map.MapDisplayActivity;
import com.zenlador.android.findjob.view.activity.regular.ChooseCityActivity;
import com.zenlador.android.findjob.view.widgets.AutoEmailCompleteEditText;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.QuickReturnSwipeListView;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.zenlador.android.findjob.view.widgets.banner.BannerView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/**
 * 找工作Fragment
 * 
 */
public class FindJobFragment extends Fragment implements View.OnClickListener {
	/**
	 * 请求登录
	 */
	public static final int REQUEST_LOGIN = 2013;
	public static final int REQUEST_DELAY = 1000 * 6;

	QuickReturnSwipeListView listView;

	LinearLayout progressLayout;
	TextView emptyText;
	View errorLayout;

	private TextView retryButton;

	View footerView;

	/**
	 * Message codes that JobListCallback posts to handler: a failed or unreadable response, a page
	 * of jobs added to jobList, or an empty page.
	 */
	public static final int MSG_LOAD_FAILED = 2010;
	public static final int MSG_LIST_LOADED = 2011;
	public static final int MSG_LIST_EMPTY = 2012;
	private static final int DELAY_3000 = 3000;
	/**
	 * Posted once the advertisement list has arrived and its image placeholders exist.
	 */
	private static final int MSG_BANNER_READY = 5000;
	/**
	 * Posted after an unregistered user id is known, from checkPushRegister or UnRegUserCallback.
	 */
	private static final int MSG_PUSH_REGISTER = 9010;

	private LoadingDialog loadingDialog;

	SlideDialog loginDialog;
	SlideDialog emailDialog;

	private TextView areaText;

	private ImageView mapSearchButton;

	// 当前用户选中的城市
	public List<RegularDto> selectedCities = new ArrayList<RegularDto>();

	private ImageButton closeButton;

	private BannerView bannerView;

	private LbsManager lbsManager;

	private LinearLayout addressLayout;

	private TextView titleText;

	private View rootView;

	private LinearLayout bannerContainer;

	/**
	 * 定位信息改变的异步回调
	 */
	Observer locationObserver = new LocationObserver(this);

	/**
	 * 职位推荐的结果Dto
	 */
	public JobRecommendResultDto recommendResult;

	/**
	 * 活动列表(广告,最终以轮播图展示)
	 */
	List<ActivityDto> activityList = new ArrayList<ActivityDto>();

	/**
	 * 轮播图数据
	 */
	private List<ImageDto> bannerImages = new ArrayList<ImageDto>();

	RelativeLayout bannerLayout;

	/**
	 * 每页的数量
	 */
	private final int pageSize = 20;

	/**
	 * 当前加载到的页码
	 */
	private int pageIndex = 1;

	/**
	 * 当前请求推荐职位的模式
	 */
	private String requestMode = Constants.FILTER_94;

	/**
	 * 职位列表数据
	 */
	List<JobModelsDto> jobList = new ArrayList<JobModelsDto>();

	/**
	 * 当前选中城市的编码
	 */
	private List<String> regionCodes = new ArrayList<String>();

	/**
	 * 收藏的职位id列表
	 */
	List<String> jobIds = new ArrayList<String>();

	/**
	 * 防止滚动加载触发2次以上
	 */
	boolean loading;
	/**
	 * 最近一次职位请求的序号
	 */
	private int requestSeq;
	/**
	 * Set to true by every loadJobs call that passes the loading guard.
	 */
	boolean loadTriggered = true;
	/**
	 * Recomputed on every city pick; false only when the first region code is the same as before.
	 */
	private boolean cityChanged = true;

	/**
	 * Passed as the first address to ApiRequests.sendJob; it is not assigned in this class.
	 */
	String toEmail;
	/**
	 * 未注册用户id
	 */
	String unRegUserId;

	public static final String LOC_PROVINCE_KEY = "locProvince";
	public static final String CONDITION_KEY = "condition";
	String cityName;

	/**
	 * Bean of the latest accepted successful response, for any page; recommendResult keeps only
	 * page-1 results.
	 */
	JobRecommendResultDto lastResult;

	RecommendJobAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("找工作");
		// A pending reload restarts at page 1. loading is cleared so loadJobs is not skipped. Any
		// request still in flight is then dropped by its seq check, because loadJobs increments
		// requestSeq.
		if (RecommendConfig.isNeedOverload()) {
			RecommendConfig.setNeedOverload(false);
			pageIndex = 1;
			loading = false;
			listView.setVisibility(View.GONE);
			progressLayout.setVisibility(View.VISIBLE);
			loadJobs();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("找工作");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.findjob_fragment, container,
				false);
		// bindViews must run first: setupListView, called from initData, uses listView and
		// progressLayout.
		bindViews(rootView);
		bindClickListeners();
		initData();
		startLocation();
		return rootView;
	}

	private void bindViews(View view) {
		areaText = (TextView) view.findViewById(R.id.area_text);
		mapSearchButton = (ImageView) view.findViewById(R.id.map_search_btn);
		closeButton = (ImageButton) view.findViewById(R.id.close_btn);
		bannerLayout = (RelativeLayout) view.findViewById(R.id.banner_layout);
		bannerContainer = (LinearLayout) view
				.findViewById(R.id.banner_container);
		addressLayout = (LinearLayout) view.findViewById(R.id.ll_address);
		titleText = (TextView) view.findViewById(R.id.title_text);

		listView = (QuickReturnSwipeListView) view
				.findViewById(R.id.recommend_listView);
		progressLayout = (LinearLayout) view.findViewById(R.id.ll_progress);
		emptyText = (TextView) view.findViewById(R.id.empty_tv);
		errorLayout = view.findViewById(R.id.error_layout);

		retryButton = (TextView) errorLayout.findViewById(R.id.retry_btn);
	}

	private void bindClickListeners() {
		mapSearchButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		titleText.setOnClickListener(this);

		retryButton.setOnClickListener(this);
	}

	private void startLocation() {
		// The application context is used because the LbsManager instance outlives this fragment;
		// the observer is removed again when the map screen is opened.
		lbsManager = LbsManager.getInstance(getActivity().getApplicationContext());
		lbsManager.addObserver(locationObserver);
		lbsManager.start();
		lbsManager.requestLocation();
	}

	private void initData() {
		loadingDialog = new LoadingDialog(getActivity());
		buildLoginDialog();
		checkPushRegister();
		setupListView();
		loadJobs();
		loadActivities();
	}

	private void buildLoginDialog() {
		loginDialog = new SlideDialog.CustomDialogBuilder(getActivity())
				.setTitle(R.string.fav_job)
				.setMessage(R.string.fav_job_message)
				.setPositiveButton(getString(R.string.login_now),
						new FindJobLoginClickListener(this))
				.setNegativeButton(getString(R.string.cancel),
						new FindJobEventClickListener(this)).create();

	}

	public void setupListView() {
		listView.setVisibility(View.GONE);
		progressLayout.setVisibility(View.VISIBLE);

		footerView = LayoutInflater.from(getActivity()).inflate(
				R.layout.v_list_footer_loading, null);
		listView.addFooter(footerView, false);

		adapter = new RecommendJobAdapter(getActivity(), jobList);

		adapter.setOnItemClickListener(new FindJobItemCallback(this));

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FindJobItemClickListener(this));
		listView.setOnScrollToBottomListener(new FindJobLoadMoreListener(this));
	}

	/**
	 * The "is_add_push" preference works as a flag. If it is empty, an unregistered user id is
	 * fetched, and UnRegUserCallback sets the flag and posts MSG_PUSH_REGISTER. Otherwise
	 * MSG_PUSH_REGISTER is posted only when a registered or unregistered user id exists.
	 */
	public void checkPushRegister() {
		String userId = UserSession.getUserId();
		if (TextUtils.isEmpty(userId)) {
			userId = UserSession.getUnRegUserIdValue();
		}
		AppLogger.info("asd", "用户ID " + userId);
		if (TextUtils.isEmpty(PreferenceStore.getInstance().getString2(
				"is_add_push"))) {
			registerPush();
		} else {
			if (!TextUtils.isEmpty(userId)) {
				PreferenceStore.getInstance().putString2("is_add_push",
						"is_add_push");
				unRegUserId = UserSession.getUnRegUserIdValue();
				handler.sendEmptyMessage(MSG_PUSH_REGISTER);
			}
		}
	}

	/**
	 * 加载职位信息
	 */
	final void loadJobs() {
		// The loading guard drops calls made while a page request is pending, such as repeated
		// scroll-to-bottom events. Callers that must force a reload clear loading first.
		if (!loading) {
			loadTriggered = true;
			loading = true;

			String userId = UserSession.getUserId();

			// idType "1" marks a logged-in user id; "0" marks the fallback unregistered id.
			String idType = "1";
			if (TextUtils.isEmpty(userId)) {
				userId = UserSession.getUnRegUserIdValue();
				idType = "0";
			}

			// Page 1 uses mode FILTER_94 and later pages use FILTER_93. JobListCallback reads this
			// field to decide whether to refresh recommendResult.
			if (pageIndex > 1) {
				requestMode = Constants.FILTER_93;
			} else {
				requestMode = Constants.FILTER_94;
			}

			// requestSeq must be incremented before the callback is created, because
			// JobListCallback copies requestSeq and pageIndex in its field initializers. Reversing
			// the order would make the new response look outdated.
			requestSeq++;
			ApiRequests.getRecommendJobs(new JobListCallback(), pageIndex,
					pageSize, userId, idType, requestMode, regionCodes);

		}
	}

	/**
	 * Adds one empty ImageDto per activity so that ImageLoadCallback can set images by position.
	 * The banner waits until all these slots hold a bitmap.
	 */
	private void initBannerImages() {
		for (int i = 0; i < activityList.size(); i++) {
			bannerImages.add(new ImageDto());
		}
	}

	Handler handler = new FindJobHandler(this);

	/**
	 * 获取轮播图
	 */
	private void loadActivities() {
		ApiRequests.getAdvertisements(new ActivityListCallback());
	}

	/**
	 * 请求轮播图图片
	 * 
	 * @param url
	 * @param index
	 */
	void loadBannerImage(String url, int index) {
		// ImageLoadCallback stores the returned ImageDto at its getPosition() slot in
		// bannerImages.
		ApiRequests.loadImage(new ImageLoadCallback(), url, index);
	}

	/**
	 * 注册
	 */
	private void registerPush() {
		ApiRequests.getUnregUserId(new UnRegUserCallback());
	}

	/**
	 * 收藏职位
	 */
	final void collectJobs() {
		// The dialog is dismissed in both CollectJobCallback paths. A null result dismisses it
		// without a toast.
		loadingDialog.show();
		ApiRequests.saveJobs(new CollectJobCallback(),
				UserSession.getUserId(), jobIds);
	}

	/**
	 * 展示轮播图图
	 */
	private void showBanner() {
		// A new BannerView is created and added to bannerContainer on each call. handler is passed
		// so the banner can post to this fragment.
		bannerLayout.setVisibility(View.VISIBLE);
		bannerView = new BannerView(getActivity());
		bannerView.setupBanner(getActivity(), bannerImages, handler);
		bannerContainer.addView(bannerView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_text:
			Intent intent = new Intent(getActivity(), KeywordActivity.class);
			// recommendResult is the latest page-1 response and may still be null if that request
			// has not succeeded.
			intent.putExtra("hot_keyword", recommendResult);
			intent.putExtra("select_list", (Serializable) selectedCities);
			startActivity(intent);
			break;
		case R.id.ll_address:
			MobclickAgent.onEvent(getActivity(), EventCodes.EVENT_CODE_10002);
			intent = new Intent(getActivity(), ChooseCityActivity.class);
			intent.putExtra("select_list", (Serializable) selectedCities);
			// Request code 100 is handled in onActivityResult.
			intent.putExtra("total_count", 1);
			startActivityForResult(intent, 100);
			break;
		case R.id.map_search_btn:
			MobclickAgent.onEvent(getActivity(), EventCodes.EVENT_CODE_10155);
			// The location observer is detached before the map screen opens, and it is not
			// re-added in this class.
			lbsManager.deleteObserver(locationObserver);
			startActivity(new Intent(getActivity(), MapDisplayActivity.class));
			break;
		case R.id.close_btn:
			bannerLayout.setVisibility(View.GONE);
			// bannerView is assigned only in showBanner.
			bannerView.stopAutoScroll();
			break;
		case R.id.retry_btn:
			errorLayout.setVisibility(View.GONE);
			// The list is made INVISIBLE rather than GONE while the progress view shows.
			listView.setVisibility(View.INVISIBLE);
			progressLayout.setVisibility(View.VISIBLE);
			loadJobs();
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 100:
				if (data != null) {
					// 支持多选，取数组的第一个城市
					selectedCities = (List<RegularDto>) data
							.getSerializableExtra("select_list");
					updateAreaText();
					cityChanged = true;
					String newValue = "";
					if (selectedCities.size() > 0) {
						newValue = selectedCities.get(0).getDataValue();
					}
					String preValue = "";
					if (regionCodes.size() > 0) {
						preValue = regionCodes.get(0);
					}
					// Worked example: with previous code "A", picking "A" again keeps the list.
					// Picking "B", or any pick when regionCodes was empty, reloads from page 1.
					if (!TextUtils.isEmpty(preValue)
							&& newValue.equals(preValue)) {
						cityChanged = false;
					}
					regionCodes.clear();
					regionCodes.add(newValue);

					// 判断城市是否更改
					if (cityChanged) {
						pageIndex = 1;
						loading = false;
						listView.setVisibility(View.GONE);
						progressLayout.setVisibility(View.VISIBLE);
						loadJobs();
					}
				}
				break;
			case REQUEST_LOGIN:
				// After a login screen returns OK, the favorite save that needed login is retried
				// with the same jobIds.
				if (UserSession.isLoggedIn(getActivity())) {
					collectJobs();
				}
				break;
			}
		}
	}

	/**
	 * 展示所在城市
	 */
	public void updateAreaText() {
		// Joins city names with commas: cities X and Y give "X,Y". An empty selection leaves the
		// current text unchanged.
		if (selectedCities.size() != 0) {
			StringBuilder cityStr = new StringBuilder();
			for (int i = 0; i < selectedCities.size(); i++) {
				RegularDto dto = selectedCities.get(i);
				cityStr.append(dto.getDataName());
				if (i != selectedCities.size() - 1)
					cityStr.append(",");
			}

			areaText.setText(cityStr.toString());
		}
	}

	public void showSendEmailDialog() {
		View view = View.inflate(getActivity(),
				R.layout.v_send_email_dialog_view_new, null);
		final AutoEmailCompleteEditText toET = (AutoEmailCompleteEditText) view
				.findViewById(R.id.vdet_send_email);
		final AutoEmailCompleteEditText fromET = (AutoEmailCompleteEditText) view
				.findViewById(R.id.vdet_to_email);

		toET.setBackgroundNone();
		fromET.setBackgroundNone();

		// Auto-completion on fromET is switched off while the stored address is set into it, then
		// switched on again.
		toET.setDropDownEnable(true);
		fromET.setDropDownEnable(false);

		String email = UserSession.getEmail();

		// Falls back to the address used in the last sendEmail call.
		if (TextUtils.isEmpty(email)) {
			email = PreferenceStore.getInstance().getString2("send_email");
		}

		fromET.setText(email);
		fromET.setDropDownEnable(true);

		ImageView backBtn = (ImageView) view.findViewById(R.id.btn_back);
		ImageView sendBtn = (ImageView) view.findViewById(R.id.btn_confirm);
		backBtn.setOnClickListener(new FindJobDismissClickListener(this));
		sendBtn.setOnClickListener(new FindJobEmailSendClickListener(this, fromET, toET));
		// The dialog is built on the first call only and reused after that.
		if (emailDialog == null) {
			emailDialog = new SlideDialog.CustomDialogBuilder(getActivity())
					.setBottomView(view).create();
		}
		emailDialog.showSlideUp();
	}

	void sendEmail(String emailStr, List<String> jobIds) {
		loadingDialog.show();
		// Saving the address here lets showSendEmailDialog prefill it next time.
		PreferenceStore.getInstance().putString2("send_email", emailStr);
		ApiRequests.sendJob(new SendEmailCallback(),
				toEmail, UserSession.getUserId(), emailStr, jobIds);
	}

	class SendEmailCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			loadingDialog.dismiss();
			// A null result and an error both show the generic failure toast after the loading
			// dialog is dismissed.
			if (result != null) {
				if (result.isSuccess()) {
					ToastUtil.showResource(R.string.success);
				} else {
					ToastUtil.show(result.getMessage());
				}
			} else {
				ToastUtil.showResource(R.string.faild);
			}
		}

		@Override
		public void onError(ApiError error) {
			super.onError(error);
			loadingDialog.dismiss();
			ToastUtil.showResource(R.string.faild);
		}

	}

	class ActivityListCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			// A failed or null advertisement response is ignored, so no banner is shown.
			if (result != null && result.isSuccess()) {
				activityList = result.getList();
				initBannerImages();
				handler.sendEmptyMessage(MSG_BANNER_READY);
			}
		}

	}

	class JobListCallback extends SimpleTaskListener<Void, ModelResult> {

		/** The page this answer is for: a reload may ask for page 1 again while an earlier request is under way. */
		final int page = pageIndex;

		/** The request this answer belongs to; an older one is ignored. */
		final int seq = requestSeq;

		@Override
		public void onResult(final ModelResult result) {
			super.onResult(result);
			// Responses from any request other than the latest one are discarded without touching
			// loading or the list.
			if (seq != requestSeq) {
				return;
			}

			loading = false;
			if (result == null || !result.isSuccess()) {
				handler.sendEmptyMessage(MSG_LOAD_FAILED);
			} else {

				List<JobModelsDto> temp;
				try {
					// The cast and fillJobDisplayInfo are inside the try, so an unexpected bean or
					// missing data is reported as a load failure.
					lastResult = (JobRecommendResultDto) result.getBean();
					// requestMode is read when the response arrives. Because outdated responses
					// are dropped, it still matches the mode this request was sent with.
					if (Constants.FILTER_94.equals(requestMode)) {
						recommendResult = lastResult;
					}
					temp = JobInfoUtil
							.fillJobDisplayInfo(lastResult.getData());
				} catch (Exception e) {
					handler.sendEmptyMessage(MSG_LOAD_FAILED);
					e.printStackTrace();
					return;
				}

				// An empty page leaves jobList and pageIndex unchanged, even for page 1.
				if (temp == null || temp.size() == 0) {
					handler.sendEmptyMessage(MSG_LIST_EMPTY);
				} else {
					// Page 1 replaces the list; later pages append. After page 1 returns 20 jobs,
					// pageIndex becomes 2, and the next loadJobs asks for page 2 in FILTER_93
					// mode.
					if (page == 1) {
						jobList.clear();
					}
					jobList.addAll(temp);
					pageIndex = page + 1;
					handler.sendEmptyMessage(MSG_LIST_LOADED);
				}
			}
		}

		@Override
		public void onError(ApiError error) {
			super.onError(error);
			if (seq != requestSeq) {
				return;
			}
			loading = false;
			handler.sendEmptyMessage(MSG_LOAD_FAILED);
		}

	}

	class CollectJobCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			loadingDialog.dismiss();

			// A null result only dismisses the loading dialog, with no message.
			if (result != null) {
				if (result.isSuccess()) {
					ToastUtil.showResource(R.string.job_collection_success);
				} else {
					ToastUtil.show(result.getMessage());
				}
			}
		}

		@Override
		public void onError(ApiError error) {
			super.onError(error);
			loadingDialog.dismiss();
			ToastUtil.showResource(R.string.faild);
		}

	}

	class ImageLoadCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			if (result != null && result.isSuccess()) {
				ImageDto dto = (ImageDto) result.getBean();
				bannerImages.set(dto.getPosition(), dto);
				// 所有图片都加载完成后才展示轮播图
				for (ImageDto imgDto : bannerImages) {
					if (imgDto.getBitmap() == null) {
						return;
					}
				}
				showBanner();
			}
		}

		@Override
		public void onError(ApiError error) {
			super.onError(error);
		}

	}

	class UnRegUserCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			if (result != null && result.isSuccess()) {
				UnRegUserIdDto dto = (UnRegUserIdDto) result.getBean();
				unRegUserId = dto.getUnRegUserId();
				// The id and the push flag are stored only when the server returned a non-empty
				// id.
				if (!TextUtils.isEmpty(unRegUserId)) {
					PreferenceStore.getInstance().putString2("un_reg_user_id",
							unRegUserId);
					PreferenceStore.getInstance().putString2("is_add_push",
							"is_add_push");
					handler.sendEmptyMessage(MSG_PUSH_REGISTER);
				}
			}
		}

		@Override
		public void onError(ApiError error) {
			super.onError(error);
		}
	}

}
