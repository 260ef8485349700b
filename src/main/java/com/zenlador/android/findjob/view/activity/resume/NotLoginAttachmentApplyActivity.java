/*
 * Lets a user who is not logged in apply to one or more jobs with an attached resume file and a
 * mobile number. onCreate reads the job ids from the intent and wires the views. restoreState then
 * either reuses the file cached by UploadHelper or shows the picker row, and fetches an
 * unregistered-user id from the server when none is cached. Picking a file goes through
 * SdcardBrowserActivity, and onActivityResult caches the choice for later visits. The apply button
 * validates the input and calls applyUnregistered; on success the result DTO and user id go back
 * to the caller and the screen closes.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.FileDto;
import com.zenlador.android.findjob.controller.dto.NotLoginAttachmentApplyResultDto;
import com.zenlador.android.findjob.controller.dto.UnRegUserIdDto;
import com.zenlador.android.findjob.controller.upload.UploadHelper;
import com.zenlador.android.findjob.controller.web.WebSessionManager;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.module.analytics.AnalyticsUtil;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.activity.sdcardBrowser.SdcardBrowserActivity;
import com.zenlador.android.findjob.view.widgets.DelEditText;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.zenlador.android.findjob.view.widgets.SlideDialog.CustomDialogBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 未登录 附件投简历
 */
public class NotLoginAttachmentApplyActivity extends BaseActivity {

	/**
	 * Request code for SdcardBrowserActivity; onActivityResult acts only on this value.
	 */
	private static final int selectFileRequestCode = 111;	// 选择文件requestCode
	public static final String resultExtraKey = "result";
	public static final String jobIdsExtraKey = "job_ids";
	public static final String unRegUserIdExtraKey = "un_reg_user_id";
    
	private ImageButton backButton;
	private ImageButton deleteButton;
	private TextView fileNameView;
	private TextView applyButton;
	LinearLayout selectFileLayout;
	LinearLayout fileLayout;
	/**
	 * Id of the chosen or cached file; while it is empty, tapping apply shows the no-resume
	 * message and sends nothing.
	 */
	String fileId;	// 附件id
	private LoadingDialog loadingDialog;
	private InputMethodManager inputMethodManager;
	private DelEditText mobileEdit;
	private String unRegUserId;
	private List<String> jobIds;
	/**
	 * Sent with the apply request: FILTER_10 once a file is chosen or found in the cache,
	 * FILTER_08 otherwise.
	 */
	private String uploadType;							// 附件类型
	private FileDto selectedFile;
	private String fileName;
	private SlideDialog dialog;
	private String mobile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.not_login_attachment_apply_activity);
		// Callers must supply this list, because its size is logged after a successful apply.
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
			// Checks run in order, so with no file and a bad number only the file message appears;
			// Validator.isMobile is reached only for a non-empty number.
			mobile = mobileEdit.getText().toString().trim();
			if(TextUtils.isEmpty(fileId)){
				ToastUtil.showResource(R.string.apply_no_resume);
			}else if(TextUtils.isEmpty(mobile)){
				ToastUtil.showResource(R.string.login_phone_none_error);
			} else if(!TextUtils.isEmpty(mobile) && !Validator.isMobile(mobile)){
				ToastUtil.showResource(R.string.mobile_phone_error_message);
			}else{
				submitApply();
			}
			break;
		case R.id.select_file_layout:
			MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10032);
			// Set before the picker opens, so the type is FILTER_10 even if the user cancels and
			// fileId stays as it was.
			uploadType = SearchParams.FILTER_10;
			Intent intent = new Intent(this, SdcardBrowserActivity.class);
			intent.putExtra("type", SearchParams.FILTER_53);
			startActivityForResult(intent, selectFileRequestCode);
			break;
		case R.id.delete_btn:
			showDeleteDialog();
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case selectFileRequestCode:
			if(resultCode == RESULT_OK && data != null){
				// 从SD卡选择的文件
				selectedFile = (FileDto) data.getSerializableExtra("FILE");
				// The picker returns a FileDto under the "FILE" extra; its id and name replace any
				// cached file, and the layout switches to the file row.
				fileId = selectedFile.getFileId();
				selectFileLayout.setVisibility(View.GONE);
				fileLayout.setVisibility(View.VISIBLE);
				fileName = selectedFile.getFileName();
				fileNameView.setText(fileName);
				// 保存
				UploadHelper.saveUploadFile(selectedFile);
			}
			break;
		}
	}
	
	@Override
	protected void initViews() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		deleteButton = (ImageButton) findViewById(R.id.delete_btn);
		selectFileLayout = (LinearLayout)findViewById(R.id.select_file_layout);
		fileLayout = (LinearLayout)findViewById(R.id.file_layout);
		fileNameView = (TextView)findViewById(R.id.file_name);
		applyButton = (TextView)findViewById(R.id.apply_btn);
		mobileEdit = (DelEditText)findViewById(R.id.mobile_edit);
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
		selectFileLayout.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		applyButton.setOnClickListener(this);
	}
	
	/**
	 * Must run after initViews, since it toggles the two layouts and fills the file name; it also
	 * creates the loading dialog that both network calls use.
	 */
	private void restoreState() {
		loadingDialog = new LoadingDialog(this);
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// 有缓存使用缓存，没有再点击从SD卡中选择
		if(!TextUtils.isEmpty(UploadHelper.getUploadFileId())){
			uploadType = SearchParams.FILTER_10;
			// 选过文件，显示文件布局
			selectFileLayout.setVisibility(View.GONE);
			fileLayout.setVisibility(View.VISIBLE);
			fileId = UploadHelper.getUploadFileId();
			fileName = UploadHelper.getUploadFileName();
			fileNameView.setText(UploadHelper.getUploadFileName());
		}else{
			uploadType = SearchParams.FILTER_08;
			// 没选过文件，显示从SD卡中选择布局
			selectFileLayout.setVisibility(View.VISIBLE);
			fileLayout.setVisibility(View.GONE);
		}
		// A cached id is reused; otherwise one is requested while the loading dialog covers the
		// screen.
		if(TextUtils.isEmpty(UploadHelper.getUnRegUserId())){
			requestUnRegUserId();
		}else{
			unRegUserId = UploadHelper.getUnRegUserId();
		}
	}
	
	private void showDeleteDialog() {
		CustomDialogBuilder builder = new CustomDialogBuilder(this);
		// The message embeds the current file name; confirming hands this activity to
		// AttachmentApplyResetClickListener.
		dialog = builder.setTitle(R.string.notice).setMessage(getString(R.string.delete_upload_file_resume_message, fileName))
				.setPositiveButton(R.string.ok, new AttachmentApplyResetClickListener(this))
				.setNegativeButton(R.string.cancel, null).create();
		dialog.show();
	}
	
	private void requestUnRegUserId() {
		loadingDialog.show();
		ApiRequests.getUnregUserId(new AttachmentUnRegUserCallback());
	}
	
	private void submitApply() {
		loadingDialog.show();
		// The file id goes in the slot where the text screen passes an empty string, and the last
		// argument, which carries pasted text on that screen, is empty here.
		ApiRequests.applyUnregistered(new AttachmentApplyCallback(), uploadType, fileId, unRegUserId, jobIds, "", mobile, "");
	}
	
	class AttachmentApplyCallback extends SimpleTaskListener<Void, ModelResult> {
		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			// Dismissed before branching so every outcome, including a null or failed result,
			// releases the loading dialog.
			loadingDialog.dismiss();
			if (result != null) {
				if (result.isSuccess()) {
					AnalyticsUtil.logEventTimes(getApplicationContext(), jobIds.size(), uploadType);
					// Runs the appApplyJobCallback script with no arguments through the
					// WebSessionManager singleton.
					WebSessionManager.getInstance().executeJs("appApplyJobCallback", new String[0]);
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
	
	class AttachmentUnRegUserCallback extends SimpleTaskListener<Void, ModelResult> {
		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			loadingDialog.dismiss();
			if (result != null) {
				if (result.isSuccess()) {
					UnRegUserIdDto lastResumeDto = (UnRegUserIdDto) result.getBean();
					// Saved under the same key name as the result extra; a null or unsuccessful
					// result leaves unRegUserId unchanged and the screen open.
					unRegUserId = lastResumeDto.getUnRegUserId();
					PreferenceStore.getInstance().putString2(unRegUserIdExtraKey, unRegUserId);
				}
			}
		}
		
		@Override
		public void onError(ApiError error) {
			super.onError(error);
			loadingDialog.dismiss();
			// A network error closes the screen, whereas an unsuccessful response only dismisses
			// the dialog.
			finish();
		}
	}

}
