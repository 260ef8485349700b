/*
 * Lists a resume's language entries and lets the user add, edit or delete them. The capability and
 * field objects come from the intent, and languages holds the rows on display. Item clicks and
 * long clicks go to listener classes that get this activity, and the confirm dialog's OK button
 * uses LanguageLevelDeleteClickListener. deleteLanguage's callback removes the row at
 * selectedPosition. The latest server reply, from a delete or an edit, is kept in updatedResult
 * and returned with RESULT_OK when the user leaves by the back key or back button. If nothing
 * changed, no result is set.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.LanguageAdapter;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.LanguageCapabilityDto;
import com.zenlador.android.findjob.controller.dto.LanguageDto;
import com.zenlador.android.findjob.controller.dto.LanguageUpdateResultDto;
import com.zenlador.android.findjob.controller.dto.ResumeLanguageChildField;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 语言能力列表
 */
public class LanguageLevelListActivity extends BaseActivity {

	/**
	 * Request code for EditLanguageActivity; onActivityResult handles only this code.
	 */
	public static final int REQUEST_EDIT_LANGUAGE = 1;
	/**
	 * Part type sent to deleteResumePart to mark the deleted item as a language entry.
	 */
	public static final String TYPE_LANGUAGE = "3";
	public static final String EXTRA_LANGUAGE = "language";
	public static final String EXTRA_LANGUAGE_FIELD = "language_field";

	private TextView titleText;
	private ImageButton backButton;
	private ListView listView;
	private TextView addLanguageText;
	private LanguageAdapter adapter;
	private SlideDialog confirmDialog;
	private LoadingDialog loadingDialog;
	private LinearLayout addLanguageButton;

	ResumeLanguageChildField languageField;
	LanguageCapabilityDto capability;
	List<LanguageDto> languages;
	/**
	 * Null until a delete succeeds or an edit returns; while it is null, leaving the screen sets
	 * no result.
	 */
	private LanguageUpdateResultDto updatedResult;
	/**
	 * Row to delete; it must name the deleted entry before the delete callback runs, because that
	 * callback removes this index.
	 */
	int selectedPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.language_level_list_activity);

		Intent intent = this.getIntent();
		languageField = (ResumeLanguageChildField) intent.getSerializableExtra(EXTRA_LANGUAGE_FIELD);
		capability = (LanguageCapabilityDto) intent.getSerializableExtra(EXTRA_LANGUAGE);
		// A capability without a list gets an empty one, so the adapter and later removals never
		// see null.
		languages = capability.getLanguage();
		if (languages == null) {
			languages = new ArrayList<LanguageDto>();
		}

		initViews();
		initListeners();
		loadData();
		AppUtils.setGreenStatusBar(this);
	}

	@Override
	public void onBackPressed() {
		// Mirrors the back button: a stored reply is returned as the result before finishing.
		if (updatedResult != null) {
			Intent intent = new Intent();
			intent.putExtra(EXTRA_LANGUAGE, updatedResult);
			setResult(Activity.RESULT_OK, intent);
		}
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			if (updatedResult != null) {
				Intent intent = new Intent();
				intent.putExtra(EXTRA_LANGUAGE, updatedResult);
				setResult(Activity.RESULT_OK, intent);
			}
			finish();
			break;

		case R.id.add_language_btn:
			MobclickAgent.onEvent(this.getApplicationContext(), EventCodes.EVENT_CODE_10105);
			Intent intent = new Intent(this, EditLanguageActivity.class);
			// The editor gets the same capability and field objects this screen received, and its
			// reply comes back through onActivityResult.
			intent.putExtra(EXTRA_LANGUAGE, capability);
			intent.putExtra(EXTRA_LANGUAGE_FIELD, languageField);
			startActivityForResult(intent, REQUEST_EDIT_LANGUAGE);
			break;

		default:
			break;
		}
	}

	@Override
	protected void initViews() {
		titleText = (TextView) findViewById(R.id.title_text);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		listView = (ListView) findViewById(R.id.listView);
		addLanguageButton = (LinearLayout) findViewById(R.id.add_language_btn);
		// The label is looked up inside the add-button layout rather than the whole screen.
		addLanguageText = (TextView) addLanguageButton.findViewById(R.id.add_language_text);
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
		addLanguageButton.setOnClickListener(this);
	}

	private void createLoadingDialog() {
		loadingDialog = new LoadingDialog(this);
	}

	private void loadData() {
		createLoadingDialog();
		updateTitles();
		setupList();
	}

	private void setupList() {
		// The adapter gets the current language code along with the list.
		adapter = new LanguageAdapter(getApplicationContext(), languages,
				ResumeFieldHelper.getLanguageCode());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new LanguageLevelItemClickListener(this));
		listView.setOnItemLongClickListener(new LanguageLevelItemLongClickListener(this));
		addLanguageButton.setOnClickListener(this);
	}

	final void showDeleteConfirm() {
		// The dialog is built on first use and reused for later deletes.
		if (confirmDialog == null) {
			confirmDialog = new SlideDialog.CustomDialogBuilder(this).setTitle(R.string.notice)
					.setMessage(R.string.language_delete_dialog_title).setNegativeButton(R.string.cancel, null)
					.setPositiveButton(R.string.ok, new LanguageLevelDeleteClickListener(this)).create();
		}
		confirmDialog.show();
	}

	/**
	 * Sends the entry id with the resume's user name, account and the language type, and shows the
	 * loading dialog until the callback dismisses it.
	 */
	void deleteLanguage(String languageId) {
		loadingDialog.show();
		ApiRequests.deleteResumePart(new DeleteLanguageCallback(), ResumeFieldHelper.getUserName(),
				ResumeFieldHelper.getUserAccount(), languageId, TYPE_LANGUAGE);
	}

	class DeleteLanguageCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			loadingDialog.dismiss();
			if (result != null && result.isSuccess()) {
				// The local row is removed only after the server confirms, and the adapter gets
				// the shortened list.
				languages.remove(selectedPosition);
				adapter.setLanguages(languages);
				// The reply is kept so that leaving the screen returns it to the caller.
				updatedResult = (LanguageUpdateResultDto) result.getBean();
				ToastUtil.showResource(R.string.success);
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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a confirmed edit with data replaces the list; a cancelled edit leaves the rows
		// unchanged.
		if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_EDIT_LANGUAGE && data != null) {
			updatedResult = (LanguageUpdateResultDto) data.getSerializableExtra(EXTRA_LANGUAGE);
			// The rows shown come from the part of the reply that matches the current language
			// code: cn for Chinese, en otherwise.
			if (ResumeFieldHelper.getLanguageCode().equals(Constants.LANGUAGE_CN)) {
				languages = updatedResult.getCn().getLanguage();
			} else {
				languages = updatedResult.getEn().getLanguage();
			}
			adapter.setLanguages(languages);
		}
	}

	private void updateTitles() {
		// Chinese strings are used when the language code is LANGUAGE_CN, and English strings for
		// any other code.
		if (ResumeFieldHelper.getLanguageCode().equals(Constants.LANGUAGE_CN)) {
			titleText.setText(getString(R.string.language_level));
			addLanguageText.setText(getString(R.string.add_language));
		} else {
			titleText.setText(getString(R.string.language_level_en));
			addLanguageText.setText(getString(R.string.add_language_en));
		}
	}
}
