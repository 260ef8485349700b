/*
 * Shows the signed-in user's resumes in an expandable list, with a header of personal details read
 * from PreferenceStore and a footer that holds either a progress view or a network-error view.
 * Each list operation sends a request through ApiRequests, and an inner callback class gets the
 * result. On success the callback changes resumeList, re-sorts it with ResumeFieldHelper and posts
 * MSG_REFRESH_LIST to the shared handler. The refresh, delete, default, copy and options actions
 * all index resumeList by selectedPosition, so that field must point at the chosen entry before
 * any of them runs. onCreateView must run initViews before initData, because initData attaches
 * listeners to the pad views that initViews looks up.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.ResumeListAdapter;
import com.zenlador.android.findjob.controller.config.RegularLookup;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.CreateResumeResultDto;
import com.zenlador.android.findjob.controller.dto.RefreshResumeDto;
import com.zenlador.android.findjob.controller.dto.ResumeFieldDto;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;
import com.zenlador.android.findjob.controller.photo.ResumeImportController;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.module.storage.AppFileManager;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.util.BitmapUtils;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.CacheKeys;
import com.zenlador.android.findjob.util.RegularDataLoader;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.resume.CreateResumeActivity;
import com.zenlador.android.findjob.view.activity.resume.CreateResumeTwoOptionsActivity;
import com.zenlador.android.findjob.view.activity.resume.EditPersionalInfoActivity;
import com.zenlador.android.findjob.view.widgets.ActionSheetDialog;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.zenlador.android.findjob.view.widgets.animExpList.AnimatedExpandableListView;
import com.zenlador.android.findjob.view.widgets.padView.MyGlowPadView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ResumeCenterFragment extends Fragment implements View.OnClickListener {
	/**
	 * Request code for the edit screen. onActivityResult uses it to swap the returned resume into
	 * the list at selectedPosition.
	 */
	public static final int REQUEST_EDIT_RESUME = 1;

	/**
	 * Message codes for the handler. In this class, the callbacks post only MSG_REFRESH_LIST,
	 * MSG_LOAD_FAILED and MSG_HEAD_IMAGE_UPDATED.
	 */
	public static final int MSG_REFRESH_LIST = 11;
	public static final int MSG_LOAD_FAILED = 22;
	public static final int MSG_REFRESH_RESUME = 1111;
	public static final int MSG_EDIT_RESUME = 2222;
	public static final int MSG_PREVIEW_RESUME = 3333;
	public static final int MSG_SET_RESUME_PRIVACY = 4444;
	public static final int MSG_SEND_RESUME_EMAIL = 5555;
	public static final int MSG_SET_DEFAULT_RESUME = 6666;
	public static final int MSG_COPY_RESUME = 7777;
	public static final int MSG_DELETE_RESUME = 9999;
	public static final int MSG_CODE_8888 = 8888;
	public static final int MSG_CODE_6789 = 6789;
	public static final int MSG_HEAD_IMAGE_UPDATED = 10000;
	public static final int MSG_HEAD_IMAGE_DEFAULT = 11000;
	public static final int MSG_UPLOAD_HEAD_IMAGE = 12000;

	ImageButton addButton;
	AnimatedExpandableListView expandableListView;
	private TextView retryButton;
	ImageView headImage;
	private LoadingDialog loadingDialog;
	private TextView nameText;
	private TextView sexText;

	private TextView ageText;
	private TextView degreeText;
	private TextView addressText;
	private TextView emailText;
	private TextView phoneText;
	private LinearLayout emailLayout;
	private LinearLayout phoneLayout;

	ImageView headImageView;
	RelativeLayout containerLayout;

	MyGlowPadView glowPadView;
	MyGlowPadView glowPadTwoOptionsView;

	Dialog deleteDialog;
	private Dialog headImageDialog;
	Animation fadeInAnimation;
	private View headerView;

	/**
	 * Footer added to the list. loadResumeList clears it and puts loadingView in, so only one
	 * state view shows at a time.
	 */
	ViewGroup footerContainer;
	/**
	 * Full width and wrap-content height, used when a state view is added to footerContainer.
	 */
	ViewGroup.LayoutParams fullWidthParams;

	View networkErrorView;
	private View loadingView;
	Context context;
	/**
	 * Set by HeadImageUploadCallback just before it posts MSG_HEAD_IMAGE_UPDATED, so the bitmap is
	 * ready when that message is handled.
	 */
	Bitmap pendingHeadBitmap;
	/**
	 * Read by CreateResumeCallback to choose which white-collar field template opens the
	 * personal-info editor.
	 */
	String resumeSource;
	/**
	 * Index into resumeList of the resume being acted on. Callbacks read it after their request
	 * returns, so it must not change while a request is in flight.
	 */
	int selectedPosition;
	ResumeListAdapter resumeAdapter;
	/**
	 * Captured by showResumeOptions. SetDefaultResumeCallback reads these fields, not the
	 * arguments passed to setDefaultResume.
	 */
	String defaultFlag, applyLang;

	String photoIdKey = "photoId";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cached so the fragment keeps a Context reference after it is first attached.
		context = getActivity();
		fadeInAnimation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.fade_in);
		// resumeList and handler are field initialisers, so both exist before this line runs. The
		// adapter is built before onCreateView attaches it to the list.
		resumeAdapter = new ResumeListAdapter(resumeList, getActivity(), handler);

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("简历");
		// When another screen has flagged the resume center as stale, this resets both head images
		// to the placeholder and reruns initData. It then gives the adapter an empty list before
		// reloading, so old entries never show beside new ones.
		if (ResumeFieldHelper.isResumeCenterNeedOverload()) {
			headImage.setImageResource(R.drawable.icon_head_image);
			headImage.startAnimation(fadeInAnimation);
			headImageView.setImageResource(R.drawable.icon_head_image);
			headImageView.startAnimation(fadeInAnimation);
			initData();
			resumeList = new ArrayList<ResumeListDto>();
			resumeAdapter.setResumes(resumeList);
			loadResumeList();
		}
		// A separate cache flag asks only for the head photo to be reloaded on a background
		// thread. It is a no-op when the key is absent or false.
		if (CacheKeys.getCached("is_user_head_need_overload") != null) {
			if ((Boolean) CacheKeys
					.getCached("is_user_head_need_overload")) {
				startBackgroundLoad();
			}
		}
		// Header text is read again on every resume, because the details may have been edited on
		// another screen.
		updateBasicInfo();
		// Puts both pad views back to their rest state, in case one was left dragged when the user
		// left.
		if (glowPadView != null && glowPadTwoOptionsView != null) {
			glowPadView.resetDraggedView();
			glowPadTwoOptionsView.resetDraggedView();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("简历");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.resume_center_fragment, container, false);
		// The header is inflated with no parent because addHeaderView attaches it to the list.
		headerView = View.inflate(getActivity(),
				R.layout.resume_center_fragment_header, null);

		fullWidthParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		footerContainer = new RelativeLayout(getActivity());
		networkErrorView = View.inflate(getActivity(),
				R.layout.network_error_layout, null);
		// Inflated now, but it is shown only when a failed load moves it into footerContainer.
		networkErrorView.setVisibility(View.VISIBLE);
		networkErrorView
				.setPadding(0, AppUtils.dpToPx(48), 0, 0);

		loadingView = View.inflate(getActivity(), R.layout.v_progres, null);
		loadingView.setPadding(0, AppUtils.dpToPx(48), 0, 0);

		initViews(view);
		bindListeners();
		// Header, footer and adapter are set in this order because header and footer views must be
		// added before the adapter is set.
		expandableListView.setHeaderDividersEnabled(false);
		expandableListView.setGroupIndicator(null);
		expandableListView.addHeaderView(headerView);
		expandableListView.addFooterView(footerContainer);
		expandableListView.setAdapter(resumeAdapter);
		expandableListView
				.setOnGroupClickListener(new ResumeGroupClickListener(this));
		// First load. initData also clears the overload flag, so onResume does not load a second
		// time right after creation.
		initData();
		loadResumeList();
		return view;
	}

	private void initViews(View view) {
		// The retry button lives in the error layout, not in the fragment view, so it is looked up
		// there.
		retryButton = (TextView) networkErrorView
				.findViewById(R.id.retry_btn);
		headImage = (ImageView) headerView.findViewById(R.id.head_image);
		nameText = (TextView) headerView.findViewById(R.id.name);
		sexText = (TextView) headerView.findViewById(R.id.sex);
		ageText = (TextView) headerView.findViewById(R.id.age);
		degreeText = (TextView) headerView.findViewById(R.id.degree);
		addressText = (TextView) headerView.findViewById(R.id.address);
		emailText = (TextView) headerView.findViewById(R.id.email_text);
		phoneText = (TextView) headerView.findViewById(R.id.phone_text);
		addButton = (ImageButton) view.findViewById(R.id.add_btn);
		expandableListView = (AnimatedExpandableListView) view
				.findViewById(R.id.expand_list_view);
		emailLayout = (LinearLayout) headerView.findViewById(R.id.ll_email);
		phoneLayout = (LinearLayout) headerView.findViewById(R.id.ll_phone);
		containerLayout = (RelativeLayout) view
				.findViewById(R.id.rl_container);
		headImageView = (ImageView) view.findViewById(R.id.iv_head_image);
		glowPadView = (MyGlowPadView) view.findViewById(R.id.padView);
		glowPadTwoOptionsView = (MyGlowPadView) view
				.findViewById(R.id.padViewTwoOptions);
	}

	private void bindListeners() {

		// The fragment is the single click listener; onClick tells the views apart by their ids.
		addButton.setOnClickListener(ResumeCenterFragment.this);
		retryButton.setOnClickListener(ResumeCenterFragment.this);
		headImage.setOnClickListener(ResumeCenterFragment.this);
		headImageView.setOnClickListener(ResumeCenterFragment.this);
	}

	/**
	 * Collapses each expanded group with its animation and scrolls back to the top. The data
	 * change is then announced, so rows follow a list that was re-sorted.
	 */
	final void collapseAllGroups() {
		for (int i = 0; i < resumeAdapter.getGroupCount(); i++) {
			if (expandableListView.isGroupExpanded(i)) {
				expandableListView.collapseGroupWithAnimation(i);
			}
		}
		expandableListView.setSelection(0);
		resumeAdapter.notifyDataSetChanged();
	}

	private void initData() {
		// A new LoadingDialog is made on each call, replacing the old one, and every callback
		// dismisses whichever one is current.
		createLoadingDialog();
		startBackgroundLoad();
		updateBasicInfo();
		// Clears the flag that onResume checks, so the reload it starts is not repeated on the
		// next resume.
		ResumeFieldHelper.setResumeCenterNeedOverload(false);
		// Both pad views get fresh listeners that hold this fragment; the two-options view has its
		// own listener class.
		glowPadView.setOnChooseListener(new ResumeCenterPadListener(this));
		glowPadTwoOptionsView.setOnChooseListener(new ResumeCenterPadListenerAlt(this));
	}

	/**
	 * Each header field follows one rule: a non-empty value is shown, and an empty one hides its
	 * view (GONE). This way no separator or stale text is left behind.
	 */
	private void updateBasicInfo() {
		nameText.setText(PreferenceStore.getInstance().getString2("name"));

		// The stored sex code is turned into a display name. SearchParams.FILTER_16 is passed as
		// the same extra argument that the degree lookup gets.
		String sex = RegularLookup
				.getGenderName(PreferenceStore.getInstance().getString2("sex"),
						SearchParams.FILTER_16);
		if (!TextUtils.isEmpty(sex)) {
			sexText.setVisibility(View.VISIBLE);
			sexText.setText(sex);
		} else {
			sexText.setVisibility(View.GONE);
		}

		// The age is passed through blankIfZero, and an empty result hides the field. A value such
		// as 25 shows as the age plus the age unit string, inside the slash format.
		String age = RegularLookup.blankIfZero(PreferenceStore
				.getInstance().getString2("age"));
		if (!TextUtils.isEmpty(age)) {
			ageText.setVisibility(View.VISIBLE);
			ageText.setText(getString(R.string.slash_with_content, age
					+ getString(R.string.age)));
		} else {
			ageText.setVisibility(View.GONE);
		}

		String degree = RegularLookup.findDegreeName(PreferenceStore
				.getInstance().getString2("degree"),
						SearchParams.FILTER_16);
		if (!TextUtils.isEmpty(degree)) {
			degreeText.setVisibility(View.VISIBLE);
			degreeText.setText(getString(R.string.slash_with_content, degree));
		} else {
			degreeText.setVisibility(View.GONE);
		}

		String address = PreferenceStore.getInstance().getString2(
				"address_info");
		if (TextUtils.isEmpty(address)) {
			addressText.setVisibility(View.GONE);
		} else {
			addressText.setVisibility(View.VISIBLE);
			addressText.setText(getString(R.string.slash_with_content, address));
		}

		// Email and phone toggle their whole row layouts, not just the text, so the icon or label
		// hides as well.
		String email = PreferenceStore.getInstance().getString2("email");
		String phone = PreferenceStore.getInstance().getString2("phone");
		if (TextUtils.isEmpty(email)) {
			emailLayout.setVisibility(View.GONE);
		} else {
			emailLayout.setVisibility(View.VISIBLE);
			emailText.setText(email);
		}
		if (TextUtils.isEmpty(phone)) {
			phoneLayout.setVisibility(View.GONE);
		} else {
			phoneLayout.setVisibility(View.VISIBLE);
			phoneText.setText(phone);
		}
	}

	/**
	 * Each call starts a new thread running ResumePhotoLoader, so overlapping calls are not
	 * merged.
	 */
	private void startBackgroundLoad() {
		Thread thread = new Thread(new ResumePhotoLoader(this));
		thread.start();
	}

	private void createLoadingDialog() {
		loadingDialog = new LoadingDialog(getActivity());
	}

	/**
	 * Shared by the adapter and every callback. Results are posted here instead of updating views
	 * inside the network callbacks.
	 */
	Handler handler = new ResumeCenterHandler(this);

	/**
	 * The delete confirmation is built on first use and reused afterwards. Its positive button
	 * goes to ResumeRefreshDialogListener.
	 */
	final void showDeleteDialog() {
		if (deleteDialog == null) {
			deleteDialog = new SlideDialog.CustomDialogBuilder(getActivity())
					.setTitle(getResources().getString(R.string.notice))
					.setMessage(getResources()
							.getString(R.string.resume_delete_dialog_title))
					.setPositiveButton(getString(R.string.ok),
							new ResumeRefreshDialogListener(this))
					.setNegativeButton(getString(R.string.cancel),
							new ResumeDialogDismissListener(this)).create();
		}
		deleteDialog.show();
	}

	final void showResumeOptions() {
		// Builds a cancellable sheet whose three items depend on the selected resume's default
		// state and apply language.
		ActionSheetDialog dialog = new ActionSheetDialog(getActivity()).builder().setCancelable(true)
				.setCanceledOnTouchOutside(true).setTitle(getString(R.string.resume_default));
		ResumeListDto dto = resumeList.get(selectedPosition);
		// An empty can-apply language falls back to SearchParams.FILTER_19 before it is given to
		// the item listener.
		String lang = TextUtils.isEmpty(dto.getCanApplyLang()) ? SearchParams.FILTER_19 : dto.getCanApplyLang();
		defaultFlag = dto.getIsDefault();
		applyLang = dto.getApplyLang();
		String[] optionStrings = getResources().getStringArray(
				R.array.resume_default_item);
		// For a resume whose default flag equals FILTER_34, the first item comes from indices 3–5,
		// chosen by applyLang, and is followed by the two of indices 0–2 that the language does
		// not exclude. For example, applyLang FILTER_17 gives items 4, 0 and 2. Any other flag
		// gives items 0, 1 and 2.
		if (defaultFlag.equals(SearchParams.FILTER_34)) {
			if (SearchParams.FILTER_16.equals(applyLang)) {
				dialog.addSheetItem(optionStrings[3]);
				dialog.addSheetItem(optionStrings[1]);
				dialog.addSheetItem(optionStrings[2]);
			} else if (SearchParams.FILTER_17.equals(applyLang)) {
				dialog.addSheetItem(optionStrings[4]);
				dialog.addSheetItem(optionStrings[0]);
				dialog.addSheetItem(optionStrings[2]);
			} else {
				dialog.addSheetItem(optionStrings[5]);
				dialog.addSheetItem(optionStrings[0]);
				dialog.addSheetItem(optionStrings[1]);
			}
		} else {
			dialog.addSheetItem(optionStrings[0]);
			dialog.addSheetItem(optionStrings[1]);
			dialog.addSheetItem(optionStrings[2]);
		}
		// The listener gets the whole string array and the resolved language, so it can map the
		// tapped text back to an action.
		dialog.setOnSheetItemClickListener(new ResumeLanguageSelectListener(this, optionStrings, lang));
		dialog.show();
	}

	private void showHeadImageDialog() {
		// The head-image chooser is also built once and reused; its item taps go to
		// ResumeImportChoiceListener.
		if (headImageDialog == null) {
			String[] datas = getResources().getStringArray(
					R.array.set_head_image_method);
			headImageDialog = new SlideDialog.CustomDialogBuilder(getActivity())
					.setItems(datas, new ResumeImportChoiceListener(this)).create();
		}
		headImageDialog.show();
	}
	
	/**
	 * Shows the loading dialog; CreateResumeCallback dismisses it on both result and error.
	 */
	void createResumeFromSource(String resumeSource) {
		loadingDialog.show();
		ApiRequests.addResume(new CreateResumeCallback(), UserSession.getUserId(),
				resumeSource, UserSession.getUserType());
	}

	/**
	 * Puts the progress view in the footer first, so it shows until the handler gets a refresh or
	 * failure message.
	 */
	private void loadResumeList() {
		footerContainer.removeAllViews();
		footerContainer.addView(loadingView, fullWidthParams);
		ApiRequests.getResumeList(new LoadResumeListCallback(), PreferenceStore.getInstance().getString2(
				"user_id"));
	}
	
	final void refreshResume() {
		loadingDialog.show();
		// Sends the id and source of the selected entry; RefreshResumeCallback then updates that
		// same index.
		ApiRequests.refreshResume(new RefreshResumeCallback(), resumeList.get(selectedPosition).getId(), resumeList.get(selectedPosition).getSource());
	}
	
	final void deleteResume() {
		loadingDialog.show();
		ApiRequests.deleteResume(new DeleteResumeCallback(), resumeList.get(selectedPosition).getId(), resumeList.get(selectedPosition).getSource());
	}
	
	final void setDefaultResume(String defaultFlag, String applyLang) {
		loadingDialog.show();
		ApiRequests.setDefaultResume(new SetDefaultResumeCallback(), resumeList.get(selectedPosition).getId(), defaultFlag, applyLang, resumeList.get(selectedPosition).getSource());
	}
	
	final void addResume() {
		// Caps the list at 10 resumes before sending a copy request; the add button applies the
		// same limit.
		if (resumeList != null && resumeList.size() >= 10) {
			ToastUtil.show(getActivity().getString(R.string.created_resume_has_enough));
		} else {
			loadingDialog.show();
			ApiRequests.copyResume(new AddResumeCallback(), resumeList.get(selectedPosition).getId(), resumeList.get(selectedPosition).getSource());
		}
	}
	
	final void uploadHeadImage(String imageString) {
		// Sends the head image string with FILTER_62 and an empty final argument; the result comes
		// back in HeadImageUploadCallback.
		ApiRequests.getFile(new HeadImageUploadCallback(), imageString, SearchParams.FILTER_62, "");
	}
	
	/**
	 * Replaced by new sorted lists in several callbacks, so code that keeps an older reference
	 * does not see later changes until setResumes or a refresh message runs.
	 */
	List<ResumeListDto> resumeList = new ArrayList<ResumeListDto>();
	class SetDefaultResumeCallback extends SimpleTaskListener<Void, ModelResult> {
		
		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			if (result != null && result.isSuccess()) {
				// When the new flag equals FILTER_34, every entry is first reset to FILTER_33.
				// Then the selected one gets the new flag, so at most one entry holds FILTER_34
				// afterwards.
				if (defaultFlag.equals(SearchParams.FILTER_34)) {
					for (int i = 0; i < resumeList.size(); i++) {
						resumeList.get(i).setIsDefault(SearchParams.FILTER_33);
					}
				}
				// The selected entry is updated before sorting, because the sort can move it and
				// selectedPosition would then point elsewhere.
				resumeList.get(selectedPosition).setIsDefault(defaultFlag);
				resumeList.get(selectedPosition).setApplyLang(applyLang);
				resumeList = ResumeFieldHelper.sortResumeList(resumeList);
				// Groups are collapsed before the new order is given to the adapter, so an
				// expanded group does not stay open on a different resume.
				collapseAllGroups();
				resumeAdapter.setResumes(resumeList);
				ToastUtil.showResource(R.string.resume_set_default_success);
			}
			// Dismissed on every result, successful or not, so the dialog cannot stay on screen.
			loadingDialog.dismiss();
		}
		
		@Override
		public void onError(ApiError error) {
			super.onError(error);
			loadingDialog.dismiss();
		}
		
	}
	
	class DeleteResumeCallback extends SimpleTaskListener<Void, ModelResult> {
		
		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			if (result != null && result.isSuccess()) {
				// Removed by index. Any later selectedPosition refers to the shorter list.
				resumeList.remove(selectedPosition);
				handler.sendEmptyMessage(MSG_REFRESH_LIST);
				ToastUtil.showResource(R.string.success);
			}
			loadingDialog.dismiss();
		}
		
		@Override
		public void onError(ApiError error) {
			super.onError(error);
			loadingDialog.dismiss();
		}
		
	}
	
	class RefreshResumeCallback extends SimpleTaskListener<Void, ModelResult> {
		
		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			if (result != null && result.isSuccess()) {
				RefreshResumeDto dto  = (RefreshResumeDto) result.getBean();
				// Takes the new create time from the response, then re-sorts so the entry can move
				// to its new place.
				resumeList.get(selectedPosition).setCreateTime(dto.getCreateTime());
				resumeList = ResumeFieldHelper.sortResumeList(resumeList);
				handler.sendEmptyMessage(MSG_REFRESH_LIST);
				ToastUtil.showResource(R.string.success);
			}
			loadingDialog.dismiss();
		}
		
		@Override
		public void onError(ApiError error) {
			super.onError(error);
			loadingDialog.dismiss();
		}
		
	}
	
	class LoadResumeListCallback extends
			SimpleTaskListener<Void, ModelResult> {
		@SuppressWarnings("unchecked")
		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			if (result != null && result.isSuccess()) {
				List<ResumeListDto> list = new ArrayList<ResumeListDto>();
				// Replaces the empty list made on the line above with the server list. A null list
				// leaves the footer showing the progress view, since no message is posted.
				list = (List<ResumeListDto>) result.getList();
				if (list != null) {
					// A fresh list is made so the reply never aliases the list inside the result
					// object.
					resumeList = new ArrayList<ResumeListDto>();
					resumeList.addAll(list);
					resumeList = ResumeFieldHelper.sortResumeList(resumeList);
					handler.sendEmptyMessage(MSG_REFRESH_LIST);
				}
			}else {
				// An unsuccessful or null result is treated as a load failure, the same as a
				// transport error below.
				handler.sendEmptyMessage(MSG_LOAD_FAILED);
			}
		}
		@Override
		public void onError(ApiError error) {
			super.onError(error);
			handler.sendEmptyMessage(MSG_LOAD_FAILED);
		}
	}
	
	class AddResumeCallback extends
	SimpleTaskListener<Void, ModelResult> {
		
		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			if (result != null && result.isSuccess()) {
				ResumeListDto dto = (ResumeListDto) result.getBean();
				if (dto != null) {
					// The copy is inserted at the top, and sorting then decides its final place.
					resumeList.add(0, dto);
					resumeList = ResumeFieldHelper.sortResumeList(resumeList);
					handler.sendEmptyMessage(MSG_REFRESH_LIST);
					ToastUtil.showResource(R.string.success);

				}else {
					ToastUtil.showResource(R.string.faild);
				}
			}else {
				// The server message is shown when the request did not succeed.
				ToastUtil.show(result.getMessage());
			}
			loadingDialog.dismiss();
		}
		@Override
		public void onError(ApiError error) {
			super.onError(error);
			loadingDialog.dismiss();
			ToastUtil.showResource(R.string.faild);
		}
	}
	
	class HeadImageUploadCallback extends SimpleTaskListener<Void, ModelResult> {
		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			if (result != null && result.isSuccess()) {
				// After a successful upload the head image is read back from local storage, and
				// display is left to the handler.
				pendingHeadBitmap = AppFileManager.getInstance().loadHeadImage();
				handler.sendEmptyMessage(MSG_HEAD_IMAGE_UPDATED);
			}
		}
		@Override
		public void onError(ApiError error) {
			super.onError(error);
		}
	}
	
	class CreateResumeCallback extends
	SimpleTaskListener<Void, ModelResult> {
		
		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			// Dismissed first, so an early branch below cannot leave it showing.
			loadingDialog.dismiss();
			if (result != null) {
				if (result.isSuccess()) {
					// Marks the resume center stale, so onResume reloads the list after the editor
					// returns.
					ResumeFieldHelper.setResumeCenterNeedOverload(true);
					CreateResumeResultDto dto = (CreateResumeResultDto) result
							.getBean();
					Intent intent = new Intent(getActivity(),
							EditPersionalInfoActivity.class);
					intent.putExtra("is_last_company_show", false);
					ResumeFieldDto personalField = null;
					// The response's identity picks the field template. For FILTER_24 identities,
					// resumeSource also chooses between the standard, paste and upload-file
					// templates.
					if (dto.getCn().getIdentity()
							.equals(SearchParams.FILTER_24)) {
						if (resumeSource.equals(SearchParams.FILTER_07)) {
							personalField = RegularDataLoader.getResumeField()
									.getWhiteCollarStanded();
						} else if (resumeSource
								.equals(SearchParams.FILTER_08)) {
							personalField = RegularDataLoader.getResumeField()
									.getWhiteCollarPaste();
						} else if (resumeSource
								.equals(SearchParams.FILTER_09)) {
							personalField = RegularDataLoader.getResumeField()
									.getWhiteCollarUploadFile();
						}
					} else {
						if (dto.getCn().getIdentity()
								.equals(SearchParams.FILTER_26)) {
							// 蓝领
							personalField = RegularDataLoader.getResumeField()
									.getBlueCollarPaste();
						} else {
							// 校园招聘
							personalField = RegularDataLoader.getResumeField()
									.getStudent();

						}
					}
					// Only the child fields of the template's personal-info section are sent to
					// the editor, together with the new resume's personal information.
					intent.putExtra("personal_field",
							personalField.getPersonalInfo().getChild());
					intent.putExtra("personal_info", dto.getCn()
							.getPersonalInformation());
					intent.putExtra("is_from_create_resume", true);
					// Shared helper state is set before the editor starts, so the editor can read
					// the language and the new resume's id, source and name.
					ResumeFieldHelper.setLanguageCode(SearchParams.FILTER_16);
					ResumeFieldHelper.setUserName(dto.getId());
					ResumeFieldHelper.setUserAccount(dto.getCn().getSource());
					ResumeFieldHelper.setSelectedResumeId(dto.getCn().getName());
					startActivity(intent);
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

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Both head images open the same chooser and log the same analytics event.
		case R.id.head_image:
			MobclickAgent.onEvent(getActivity(), EventCodes.EVENT_CODE_10053);
			showHeadImageDialog();
			break;

		case R.id.add_btn:
			// The same 10-resume cap as addResume. Below it, a FILTER_24 user type opens the
			// single create screen, and any other type opens the two-option screen.
			if (resumeList != null && resumeList.size() >= 10) {
				ToastUtil.show(getActivity().getString(R.string.created_resume_has_enough));
			}else {
				if (UserSession.getUserType().equals(SearchParams.FILTER_24)) {
					startActivity(new Intent(getActivity(),
							CreateResumeActivity.class));
				}else {
					startActivity(new Intent(getActivity(),
							CreateResumeTwoOptionsActivity.class));
				}
			}
			break;
		case R.id.retry_btn:
			loadResumeList();
			break;
		case R.id.iv_head_image:
			MobclickAgent.onEvent(getActivity(), EventCodes.EVENT_CODE_10053);
			showHeadImageDialog();
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK are ignored for every request code.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case REQUEST_EDIT_RESUME:
				if (data == null) {
					return;
				}
				ResumeListDto resumeDto = (ResumeListDto) data
						.getSerializableExtra("resume_data");
				if (resumeDto != null) {
					// Replaces the entry in place without re-sorting, so it stays where it was
					// selected.
					resumeList.set(selectedPosition, resumeDto);
					resumeAdapter.setResumes(resumeList);
				}
				break;
			case 100:
				// Request code 100 hands off to ResumeImportController to start the import step.
				ResumeImportController.startImport(this);
				break;
			case 200:
				if (data == null) {
					return;
				} else {
					Bundle bundle = data.getExtras();
					if (bundle == null) {
						return;
					} else {
						// 获取相机返回的数据，并转换为Bitmap图片格式
						Bitmap bitmap = (Bitmap) bundle.getParcelable("data");
						if (bitmap != null) {
							// Each view gets its own bitmap from createHeadBitmap. The unprocessed
							// bitmap is what gets saved and passed to showHeadImage.
							headImage.setImageBitmap(BitmapUtils
									.createHeadBitmap(bitmap));
							headImageView.setImageBitmap(BitmapUtils
									.createHeadBitmap(bitmap));
							AppFileManager.getInstance().saveHeadImage(bitmap);
							ResumeImportController.showHeadImage(headImage,
									bitmap);
						} else {
							Bitmap bitmapDefault = AppFileManager.getInstance()
									.loadDefaultHeadImage();
							ResumeImportController.showHeadImage(headImage,
									bitmapDefault);
						}
						headImage.startAnimation(fadeInAnimation);
						headImageView.startAnimation(fadeInAnimation);
					}
					break;
				}
			default:
				break;
			}
		}
	}
	
}
