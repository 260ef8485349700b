/*
 * Lets a user who is not logged in apply to jobs by pasting resume text and giving a mobile
 * number. onCreate reads the job ids and wires the views and listeners. restoreState picks the
 * upload type from whether UploadHelper holds a cached file id, and fetches an unregistered-user
 * id when none is cached. The apply button validates the text and the number, then calls
 * applyUnregistered with the text and an empty file id. On success the result DTO and user id go
 * back to the caller and the screen finishes.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.NotLoginAttachmentApplyResultDto;
import com.zenlador.android.findjob.controller.dto.UnRegUserIdDto;
import com.zenlador.android.findjob.controller.upload.UploadHelper;
import com.zenlador.android.findjob.module.analytics.AnalyticsUtil;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.DelEditText;
import com.zenlador.android.findjob.view.widgets.KeyBoardView;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.zenlador.android.findjob.view.widgets.SlideDialog.CustomDialogBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 未登录 文本框投简历
 */
public class NotLoginTextApplyActivity extends BaseActivity {

	public static final String resultExtraKey = "result";
	public static final String jobIdsExtraKey = "job_ids";
	public static final String unRegUserIdExtraKey = "un_reg_user_id";
	
	private ImageButton backButton;
	private TextView applyButton;
	protected EditText contentEdit;
	private LoadingDialog loadingDialog;
	InputMethodManager inputMethodManager;
	DelEditText mobileEdit;
	private String unRegUserId;
	private List<String> jobIds;
	private String mobile;
	private String content;
	/**
	 * This starting value is always replaced in restoreState.
	 */
	private String uploadType = SearchParams.FILTER_08;
	private SlideDialog dialog;
	ImageButton deleteCopyButton;
	EditText copyResumeEdit;
	LinearLayout noticeView;
	private KeyBoardView keyboardView;
	private static final int requestCode = 111;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.not_login_text_apply_activity);
		jobIds = (List<String>)getIntent().getSerializableExtra(jobIdsExtraKey);
		initViews();
		initListeners();
		restoreState();
		AppUtils.setGreenStatusBar(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.apply_btn:
			MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10178);
			mobile = mobileEdit.getText().toString().trim();
			// Text is read from copyResumeEdit; checks run content first, then empty number, then
			// number format, and only the first failure is shown.
			content = copyResumeEdit.getText().toString().trim();
			if (TextUtils.isEmpty(content)) {
				ToastUtil.showResource(R.string.apply_no_resume_content);
			} else if(TextUtils.isEmpty(mobile)){
				ToastUtil.showResource(R.string.login_phone_none_error);
			} else if(!TextUtils.isEmpty(mobile) && !Validator.isMobile(mobile)){
				ToastUtil.showResource(R.string.mobile_phone_error_message);
			}else{
				submitApply();
			}
			break;
		case R.id.delete_copy_resume_btn:
			// Non-empty text asks for confirmation, handled by TextApplyClearClickListener;
			// whitespace-only text is cleared at once and the soft keyboard is hidden.
			if (!TextUtils.isEmpty(copyResumeEdit.getText().toString().trim())) {
				showDeleteDialog();
			} else {
				copyResumeEdit.setText("");
				inputMethodManager.hideSoftInputFromWindow(copyResumeEdit.getWindowToken(), 0);
			}
			break;
		}
	}

	@Override
	protected void initViews() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		applyButton = (TextView)findViewById(R.id.apply_btn);
		mobileEdit = (DelEditText)findViewById(R.id.mobile_edit);
		deleteCopyButton = (ImageButton)findViewById(R.id.delete_copy_resume_btn);
		copyResumeEdit = (EditText)findViewById(R.id.copy_resume_edit);
		noticeView = (LinearLayout)findViewById(R.id.ll_notice_view);
		keyboardView = (KeyBoardView)findViewById(R.id.keyboard_view);
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
		applyButton.setOnClickListener(this);
		deleteCopyButton.setOnClickListener(this);
		// The voice listener, the text watcher and both focus listeners each receive this
		// activity.
		keyboardView.setOnVoiceListener(new KeyBoardInputListener(this));
		copyResumeEdit.addTextChangedListener(new TextApplyWatcher(this));
		copyResumeEdit.setOnFocusChangeListener(new TextApplyFirstFieldFocusListener(this));
		mobileEdit.setOnFocusChangeListener(new TextApplySecondFieldFocusListener(this));
	}
	
	private void restoreState() {
		loadingDialog = new LoadingDialog(this);
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// The type is chosen the same way as on the attachment screen, even though this screen
		// sends an empty file id.
		if(!TextUtils.isEmpty(UploadHelper.getUploadFileId())){
			uploadType = SearchParams.FILTER_10;
		}else{
			uploadType = SearchParams.FILTER_08;
		}
		if(TextUtils.isEmpty(UploadHelper.getUnRegUserId())){
			requestUnRegUserId();
		}else{
			unRegUserId = UploadHelper.getUnRegUserId();
		}
	}
	
	private void showDeleteDialog() {
		CustomDialogBuilder builder = new CustomDialogBuilder(this);
		dialog = builder.setTitle(R.string.notice).setMessage(getString(R.string.delete_copy_resume_message))
				.setNegativeButton(R.string.cancel, null)
				.setPositiveButton(R.string.ok, new TextApplyClearClickListener(this)).create();
		dialog.show();
	}
	
	private void requestUnRegUserId() {
		loadingDialog.show();
		ApiRequests.getUnregUserId(new TextUnRegUserCallback());
	}
	
	private void submitApply() {
		loadingDialog.show();
		// The file id slot is empty and the trimmed text goes in the last argument; unRegUserId
		// holds whatever the cache or the id request has set so far.
		ApiRequests.applyUnregistered(new TextApplyCallback(), uploadType, "", unRegUserId, jobIds, "", mobile, content);
	}
	
	class TextApplyCallback extends SimpleTaskListener<Void, ModelResult> {
		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			// Dismissed before branching so every outcome releases the loading dialog.
			loadingDialog.dismiss();
			if (result != null) {
				if (result.isSuccess()) {
					// Logged by job count and upload type; unlike the attachment screen, no web
					// script runs here.
					AnalyticsUtil.logEventTimes(getApplicationContext(), jobIds.size(), uploadType);
					ToastUtil.showResource(R.string.success);
					NotLoginAttachmentApplyResultDto resultDto = (NotLoginAttachmentApplyResultDto) result.getBean();
					Intent intent = new Intent();
					intent.putExtra(resultExtraKey, resultDto);
					// The caller receives the unregistered id used for this apply together with
					// the result DTO.
					intent.putExtra(unRegUserIdExtraKey, unRegUserId);
					setResult(RESULT_OK, intent);
					finish();
					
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
	
	class TextUnRegUserCallback extends SimpleTaskListener<Void, ModelResult> {
		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			loadingDialog.dismiss();
			if (result != null) {
				if (result.isSuccess()) {
					UnRegUserIdDto lastResumeDto = (UnRegUserIdDto) result.getBean();
					unRegUserId = lastResumeDto.getUnRegUserId();
					// Saved under the un_reg_user_id key; a null or unsuccessful result leaves the
					// id as it was.
					PreferenceStore.getInstance().putString2(unRegUserIdExtraKey, unRegUserId);
				}
			}
		}
		
		@Override
		public void onError(ApiError error) {
			super.onError(error);
			loadingDialog.dismiss();
			// A network error closes the screen, while an unsuccessful response only dismisses the
			// dialog.
			finish();
		}
	}

}
