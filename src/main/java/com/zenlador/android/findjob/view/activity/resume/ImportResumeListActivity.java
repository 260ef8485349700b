/*
 * Shows the resumes that the account screen received for one source and imports the one the user
 * chose. The list, source and server key come from the intent extras written by
 * ImportResumeInputAccountActivity. An import sends the chosen entry's url, title and attachment
 * flag with the key, source and current user id. Success opens the resume editor for the returned
 * id and finishes this screen. A failed or empty reply sends the user back to source selection,
 * while a request error keeps this screen so the user can retry.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.ImportResumeAdapter;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.ImportResumeListDto;
import com.zenlador.android.findjob.controller.dto.ImportResumeResultDto;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;

import java.util.List;

/**
 * 上传简历：简历列表选择
 */
public class ImportResumeListActivity extends BaseActivity {

	/**
	 * Key of the serialized resume list extra written by the account screen.
	 */
	public static final String EXTRA_RESUME_LIST = "resume_list";

	private String source;
	private String resumeKey;
	/**
	 * Remembered at import time because the success callback names the editor entry with it, not
	 * with anything from the reply.
	 */
	private String resumeTitle;

	private ImageButton backButton;
	private ImageButton importButton;
	private ListView listView;
	private TextView titleText;
	ImportResumeAdapter adapter;
	private LoadingDialog loadingDialog;

	private List<ImportResumeListDto> resumes;
	/**
	 * -1 means no row chosen; this class only reads the value, and an import is refused while it
	 * is -1.
	 */
	int selectedIndex = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.import_resume_list_activity);

		Intent intent = this.getIntent();
		// Unchecked cast of the serialized extra back to the list type it was written as.
		resumes = (List<ImportResumeListDto>) intent.getSerializableExtra(EXTRA_RESUME_LIST);
		source = intent.getStringExtra(ImportResumeInputAccountActivity.EXTRA_SOURCE);
		resumeKey = intent.getStringExtra(ImportResumeInputAccountActivity.EXTRA_KEY);

		initViews();
		initListeners();

		loadingDialog = new LoadingDialog(this);
		// The adapter is set up before the title, which also reads the list; with three resumes,
		// the format string gets the count 3.
		setupAdapter();
		if (source.equals(Constants.FILTER_64)) {
			titleText.setText(getString(R.string.import_resume_imput_select_title,
					getString(R.string.qianchengwuyou), resumes.size()));
		} else {
			titleText.setText(getString(R.string.import_resume_imput_select_title,
					getString(R.string.zhilianzhaopin), resumes.size()));
		}
		AppUtils.setGreenStatusBar(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;

		case R.id.import_btn:
			// Disabled so one tap sends one request; it is enabled again when nothing is selected,
			// and by the callback otherwise.
			importButton.setEnabled(false);
			if (selectedIndex != -1) {
				importResume(resumes.get(selectedIndex));
			} else {
				ToastUtil.showResource(R.string.import_resume_imput_select_error);
				importButton.setEnabled(true);
			}

		default:
			break;
		}
	}

	@Override
	protected void initViews() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		importButton = (ImageButton) findViewById(R.id.import_btn);
		listView = (ListView) findViewById(R.id.listView);
		titleText = (TextView) findViewById(R.id.select_title);
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
		importButton.setOnClickListener(this);
	}

	/**
	 * The adapter gets the application context, and the item listener gets this activity.
	 */
	private void setupAdapter() {
		adapter = new ImportResumeAdapter(getApplicationContext(), resumes);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ImportResumeItemClickListener(this));
	}

	/**
	 * The title is stored before the request so the callback can use it when building the editor
	 * entry.
	 */
	private void importResume(ImportResumeListDto data) {
		loadingDialog.show();
		resumeTitle = data.getTitle();
		ApiRequests.improtResume(new ImportResumeCallback(), data.getResumeUrl(), data.getTitle(),
				resumeKey, source, data.getIsAttachment(), UserSession.getUserId());
	}

	class ImportResumeCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			loadingDialog.dismiss();
			// Enabled again before any navigation, on both success and failure.
			importButton.setEnabled(true);
			if (result != null) {
				if (result.isSuccess()) {
					// Sets the ResumeFieldHelper flag before leaving for the editor.
					ResumeFieldHelper.setResumeCenterNeedOverload(true);
					ImportResumeResultDto dto = (ImportResumeResultDto) result.getBean();
					String resumeId = dto.getResumeId();
					Intent intent = new Intent(ImportResumeListActivity.this,
							EditResumeActivity.class);
					ResumeListDto data = new ResumeListDto();
					data.setId(resumeId);
					data.setName(resumeTitle);
					intent.putExtra("resume_data", data);
					startActivity(intent);
					finish();
				} else {
					// Code 30000 gets a fixed import-failure message; other failures show the
					// server message, and both go back to source selection.
					if (result.getCode() == 30000) {
						ToastUtil.showResource(R.string.faild_import_resume);
					} else {
						ToastUtil.show(result.getMessage());
					}
					Intent intent = new Intent(ImportResumeListActivity.this,
							ImportResumeSelectSourceActivity.class);
					startActivity(intent);
					finish();
				}
			} else {
				ToastUtil.showResource(R.string.faild_import_resume);
				Intent intent = new Intent(ImportResumeListActivity.this,
						ImportResumeSelectSourceActivity.class);
				startActivity(intent);
				finish();
			}
		}

		@Override
		public void onError(RequestHandle.ApiError error) {
			// Unlike a failed reply, a request error stays on this screen with the button enabled,
			// so the user can try again.
			super.onError(error);
			loadingDialog.dismiss();
			ToastUtil.showResource(R.string.faild_import_resume);
			importButton.setEnabled(true);
		}
	}
}
