/*
 * Lets the user email a resume, passed in the starting Intent, to up to three addresses. onCreate
 * prefills the sender address, the subject and the two language check boxes from the user session,
 * stored preferences and the resume's allowed language. onClick toggles the two language options.
 * On OK it validates in order (language, recipients present, recipient count, each address,
 * subject) before sendResumeEmail shows a loading dialog and posts the request. SendEmailCallback
 * closes that dialog; on success it saves the sender address under "send_email" for later prefill
 * and finishes.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.AutoEmailCompleteEditText;
import com.zenlador.android.findjob.view.widgets.CheckIcons;
import com.zenlador.android.findjob.view.widgets.DelEditText;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SendResumeEmailActivity extends BaseActivity {

	/**
	 * The resume being sent, read from EXTRA_RESUME_DATA. Its id and source go into the request,
	 * and its allowed language sets the starting check boxes. The starting Intent must carry it,
	 * because initData dereferences it directly.
	 */
	private ResumeListDto resumeDto;
	private LoadingDialog loadingDialog;
	private DelEditText themeEdit;
	private AutoEmailCompleteEditText toEmailEdit, sendEmailEdit;

	// option chose
	private TextView chButton, enButton;
	/**
	 * Current state of the ch and en check boxes. At OK they combine into selectedLanguage: both
	 * true gives FILTER_18, only ch gives FILTER_16, only en gives FILTER_17, and neither blocks
	 * sending.
	 */
	private boolean chSelected, enSelected;

	private String selectedLanguage;

	/**
	 * 保存用户输入的邮箱地址
	 */
	private String sendEmailAddress;

	private ImageButton backButton;

	private TextView okButton;

	/**
	 * Extra key under which the caller puts the Serializable ResumeListDto.
	 */
	public static final String EXTRA_RESUME_DATA = "resume_data";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.send_resume_email_activity);

		// initViews must run first, because initListeners and initData use the views it looks up.
		initViews();
		initListeners();
		initData(getIntent());
		AppUtils.setGreenStatusBar(this);
	}

	private void initData(Intent intent) {

		// Created before any click can reach sendResumeEmail, which shows it.
		loadingDialog = new LoadingDialog(this);
		resumeDto = (ResumeListDto) intent.getSerializableExtra(EXTRA_RESUME_DATA);

		toEmailEdit.setBackgroundNone();
		sendEmailEdit.setBackgroundNone(); // 设置背景为空

		// The sender field's drop-down stays off while its text is filled in below and is switched
		// on again once prefill is done.
		toEmailEdit.setDropDownEnable(true);
		sendEmailEdit.setDropDownEnable(false);

		// 邮箱地址设置
		String userEmail = UserSession.getEmail();
		// The sender address comes from the session email first, then from the last address saved
		// under "send_email" after a successful send.
		if (TextUtils.isEmpty(userEmail)) {
			userEmail = PreferenceStore.getInstance().getString2(
					"send_email");
		}

		// When a sender is known, focus moves to the recipient field, which the user still has to
		// fill.
		if (!TextUtils.isEmpty(userEmail)) {
			sendEmailEdit.setText(userEmail);
			toEmailEdit.requestFocus();
		}
		sendEmailEdit.setDropDownEnable(true);

		
		// 默认主题
		if (TextUtils.isEmpty(UserSession.getName())) {
			// With no session name, the subject is a fixed personal-theme string; otherwise it is
			// a template formatted with the user's name.
			themeEdit.setText(getString(R.string.send_resume_theme_personal));
		}
		else {
			themeEdit.setText(getString(R.string.send_resume_theme,
					UserSession.getName()));
		}

		// 语言选择
		String canApplyLang;
		
		// An empty allowed-language value becomes FILTER_19, which matches none of the three cases
		// below. It lands in the last branch, with both options unchecked and disabled.
		if (TextUtils.isEmpty(resumeDto.getCanApplyLang())) {
			canApplyLang = SearchParams.FILTER_19;
		} else {
			canApplyLang = resumeDto.getCanApplyLang();
		}
		// Each branch sets both the flag and the enabled state, so an option the resume doesn't
		// allow starts unchecked and cannot be clicked. For example, FILTER_17 leaves only en
		// checked and enabled.
		if (canApplyLang.equals(SearchParams.FILTER_16)) {
			chSelected = true;
			chButton.setEnabled(true);
			chButton.setCompoundDrawables(CheckIcons.getCheckOnIcon(), null,
					null, null);

			enSelected = false;
			enButton.setCompoundDrawables(CheckIcons.getCheckOffIcon(), null,
					null, null);
			enButton.setEnabled(false);
		} else if (canApplyLang.equals(SearchParams.FILTER_17)) {
			chSelected = false;
			chButton.setEnabled(false);
			chButton.setCompoundDrawables(CheckIcons.getCheckOffIcon(), null,
					null, null);

			enSelected = true;
			enButton.setCompoundDrawables(CheckIcons.getCheckOnIcon(), null,
					null, null);
			enButton.setEnabled(true);
		} else if (canApplyLang.equals(SearchParams.FILTER_18)) {
			chSelected = true;
			chButton.setEnabled(true);
			chButton.setCompoundDrawables(CheckIcons.getCheckOnIcon(), null,
					null, null);

			enSelected = true;
			enButton.setCompoundDrawables(CheckIcons.getCheckOnIcon(), null,
					null, null);
			enButton.setEnabled(true);
		} else {
			// 没有选择任何语言
			chSelected = false;
			chButton.setEnabled(false);
			chButton.setCompoundDrawables(CheckIcons.getCheckOffIcon(), null,
					null, null);

			enSelected = false;
			enButton.setCompoundDrawables(CheckIcons.getCheckOffIcon(), null,
					null, null);
			enButton.setEnabled(false);
		}
	}

	/**
	 * Handles the send request's outcome. Every path, result or error, dismisses the loading
	 * dialog shown by sendResumeEmail.
	 */
	class SendEmailCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {

			super.onResult(result);
			loadingDialog.dismiss();
			// A null result and a transport error both show the generic failure toast. A failed
			// result with code 10017 gets its own message, and any other failure shows the
			// server's message.
			if (result != null) {
				if (result.isSuccess()) {
					ToastUtil.showResource(R.string.success);
					// The sender is persisted only after success, so initData later prefills an
					// address that has worked.
					PreferenceStore.getInstance().putString2("send_email", sendEmailAddress);
					finish();
				} else {
					if (result.getCode() == 10017) {
						ToastUtil.showResource(R.string.resume_send_email_registed);
					}
					else {
						ToastUtil.show(result.getMessage());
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

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.imagebutton_back:

			finish();
			break;
		case R.id.ok_btn:
			// The language check comes first. Each failed check shows a toast and breaks out of
			// the switch, so nothing is sent.
			if (chSelected && enSelected) {
				selectedLanguage = SearchParams.FILTER_18; // both
			}
			else if (chSelected) {
				selectedLanguage = SearchParams.FILTER_16;
			}
			else if (enSelected) {
				selectedLanguage = SearchParams.FILTER_17;
			}
			else {
				
				ToastUtil.showResource(R.string.resume_send_email_language_empty);
				break;
			}
			
			if (TextUtils.isEmpty(toEmailEdit.getText().toString())) {
				ToastUtil.showResource(R.string.resume_send_email_empty);
				break;
			}

			// 转成半角字符，并split邮箱地址
			String emailStr = Validator
					.toHalfWidth(toEmailEdit.getText().toString());

			// 逗号分隔转成list
			String[] emailArray = emailStr.split(",");

			if (emailArray.length > 3) {
				ToastUtil.showResource(R.string.resume_send_email_too_much);
				break;
			}

			// Every address must pass both Validator checks. The first failure shows its toast and
			// returns, so no request is made.
			for (String email : emailArray) {
				if (!Validator.isEmail(email)) {
					
					ToastUtil.showResource(R.string.resume_send_email_error);
					return;
				}

				if (Validator.isYahooEmail(email)) {					
					ToastUtil.showResource(R.string.yahoo_email_error_message);
					return;
				}
			}

			// 主题空
			if (TextUtils.isEmpty(themeEdit.getText().toString())) {
				ToastUtil.showResource(R.string.resume_send_email_theme_empty);
				break;
			}
			
			// The API takes a List, so the validated array is copied into one in the same order.
			List<String> sendEmailTargetList = new ArrayList<String>();
			for (String email : emailArray) {
				sendEmailTargetList.add(email);
			}

			// Trimmed, then both sent and kept in the field for saving in SendEmailCallback on
			// success.
			sendEmailAddress = sendEmailEdit.getText().toString().trim();

			sendResumeEmail(resumeDto.getId(), selectedLanguage, sendEmailAddress, sendEmailTargetList, themeEdit.getText().toString(), resumeDto.getSource());
			break;

		case R.id.ch_btn:
			// A toggle flips the flag, icon and text colour together; the OK handler reads only
			// the flag.
			if (chSelected) {
				chSelected = false;
				chButton.setCompoundDrawables(CheckIcons.getCheckOffIcon(),
						null, null, null);
				chButton.setTextColor(getResources().getColor(R.color.font_black));
			} else {
				chSelected = true;
				chButton.setCompoundDrawables(CheckIcons.getCheckOnIcon(),
						null, null, null);
				chButton.setTextColor(getResources().getColor(R.color.background_green));
			}
			break;
		case R.id.en_btn:
			if (enSelected) {
				enSelected = false;
				enButton.setCompoundDrawables(CheckIcons.getCheckOffIcon(),
						null, null, null);
				enButton.setTextColor(getResources().getColor(R.color.font_black));
			} else {
				enSelected = true;
				enButton.setCompoundDrawables(CheckIcons.getCheckOnIcon(),
						null, null, null);
				enButton.setTextColor(getResources().getColor(R.color.background_green));
			}
			break;
		}
	}

	/**
	 * Looks up every view this activity uses. These fields must be set before initListeners and
	 * initData touch them.
	 */
	@Override
	protected void initViews() {

		backButton = (ImageButton) findViewById(R.id.imagebutton_back);
		okButton = (TextView) findViewById(R.id.ok_btn);
		sendEmailEdit = (AutoEmailCompleteEditText) findViewById(R.id.vdet_send_email);
		toEmailEdit = (AutoEmailCompleteEditText) findViewById(R.id.vdet_to_email);
		themeEdit = (DelEditText) findViewById(R.id.theme_edit);
		chButton = (TextView) findViewById(R.id.ch_btn);
		enButton = (TextView) findViewById(R.id.en_btn);
	}

	/**
	 * 初始化事件监听器
	 */
	@Override
	protected void initListeners() {

		backButton.setOnClickListener(this);
		okButton.setOnClickListener(this);

		chButton.setOnClickListener(this);
		enButton.setOnClickListener(this);
	}

	/**
	 * 发送简历邮件
	 * 
	 * @param resumeId
	 *            简历id
	 * @param emails
	 *            要发送地址的email列表
	 */
	private void sendResumeEmail(String resumeId, String language,
			String fromEmail, List<String> emails, String subject,
			String resumeSource) {
		
		// Shown before the request. SendEmailCallback dismisses it on every outcome, so each send
		// pairs one show with one dismiss.
		loadingDialog.show();

		ApiRequests.sendResumeMail(new SendEmailCallback(), resumeId,
				language, fromEmail, emails, subject, resumeSource);
	}
}
