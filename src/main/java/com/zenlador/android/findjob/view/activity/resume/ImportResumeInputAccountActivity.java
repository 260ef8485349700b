/*
 * Collects an account and password for an outside resume source, sends them with the current user
 * id to the import request, and routes the user by the reply's type. The source extra picks the
 * title text and is passed on to the request and the next screen. A type "1" reply asks for a
 * captcha, and the next login also sends the typed code and the key from that reply, because
 * doLogin reads both from fields. Type "2" opens the resume editor for the imported resume and
 * type "3" hands the resume list to the selection screen; both finish this screen.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.GetImportResumeListResultDto;
import com.zenlador.android.findjob.controller.dto.ImportResumeListDto;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.Base64Utils;
import com.zenlador.android.findjob.util.BitmapUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.DelEditText;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

/**
 * 填写上传简历的帐号信息
 */
public class ImportResumeInputAccountActivity extends BaseActivity {

	/**
	 * What the delayed handler message sent when a captcha image arrives is identified by.
	 */
	private static final int MSG_SHOW_CAPTCHA = 100;

	/**
	 * Extra keys for the source and the server key; ImportResumeListActivity reads both when this
	 * screen starts it.
	 */
	public static final String EXTRA_SOURCE = "source";
	public static final String EXTRA_KEY = "key";

	private String sourceType;
	/**
	 * Key from the latest typed reply; it starts empty for the first attempt and is sent back on
	 * every later login.
	 */
	private String resumeKey = "";
	/**
	 * Captcha text; it stays empty until a captcha has been asked for, and doLogin always sends
	 * it.
	 */
	private String verifyCode = "";

	private ImageButton backButton;
	private Button loginButton;
	private DelEditText accountEdit;
	private DelEditText passwordEdit;
	private TextView importMessage;
	private TextView verifyCodeTitle;
	private ImageView verifyCodeImage;
	private LinearLayout verifyCodeLayout;
	private DelEditText verifyCodeEdit;
	private String account;
	private String password;
	/**
	 * Base64 image text from the last type "1" reply, decoded later by showCaptcha.
	 */
	private String captchaImage;
	private List<ImportResumeListDto> resumes;
	private LoadingDialog loadingDialog;
	/**
	 * True only while a captcha image is showing; it makes the login click require a non-empty
	 * code.
	 */
	private boolean verifyCodeRequired = false;

	private Handler handler = new ImportAccountHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.import_resume_input_account_activity);
		sourceType = getIntent().getStringExtra(EXTRA_SOURCE);

		initViews();
		initListeners();
		// Picks which source name fills the title format string; any value other than FILTER_64
		// gets the second name.
		if (sourceType.equals(Constants.FILTER_64)) {
			importMessage.setText(getString(R.string.import_resume_imput_account_title,
					getString(R.string.qianchengwuyou)));
		} else {
			importMessage.setText(getString(R.string.import_resume_imput_account_title,
					getString(R.string.zhilianzhaopin)));
		}

		// Built here and shown by doLogin; the callback dismisses it on both result and error.
		loadingDialog = new LoadingDialog(this);
		AppUtils.setGreenStatusBar(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;

		case R.id.login_btn:
			// The button is disabled first so repeated taps cannot send parallel requests. Each
			// validation failure below enables it again, and after doLogin it stays disabled until
			// the callback runs.
			loginButton.setEnabled(false);
			MobclickAgent.onEvent(this.getApplicationContext(), EventCodes.EVENT_CODE_10154);
			// Account and password are trimmed, but the captcha code read below is not.
			account = accountEdit.getText().toString().trim();
			password = passwordEdit.getText().toString().trim();
			if (TextUtils.isEmpty(account)) {
				ToastUtil.showResource(R.string.account_empty);
				loginButton.setEnabled(true);
			} else if (TextUtils.isEmpty(password)) {
				ToastUtil.showResource(R.string.password_empty);
				loginButton.setEnabled(true);
			} else if (verifyCodeRequired) {
				verifyCode = verifyCodeEdit.getText().toString();
				if (TextUtils.isEmpty(verifyCode)) {
					ToastUtil.showResource(R.string.mobile_verify_code_empty);
					loginButton.setEnabled(true);
				} else {
					doLogin();
				}
			} else {
				doLogin();
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void initViews() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		loginButton = (Button) findViewById(R.id.login_btn);
		accountEdit = (DelEditText) findViewById(R.id.account_edit);
		passwordEdit = (DelEditText) findViewById(R.id.password_et);
		importMessage = (TextView) findViewById(R.id.import_message);

		verifyCodeImage = (ImageView) findViewById(R.id.verify_code_image);
		verifyCodeLayout = (LinearLayout) findViewById(R.id.verify_code_layout);
		verifyCodeEdit = (DelEditText) findViewById(R.id.verify_code_edit);
		verifyCodeTitle = (TextView) findViewById(R.id.verify_code_title);
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
	}

	/**
	 * Sends the current field values. On a retry after a captcha reply, resumeKey and verifyCode
	 * carry that reply's key and the typed code.
	 */
	private void doLogin() {
		loadingDialog.show();
		ApiRequests.getImportResumes(new LoginCallback(), sourceType, account, password,
				UserSession.getUserId(), resumeKey, verifyCode);
	}

	/**
	 * 登录回调处理类
	 */
	class LoginCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			loadingDialog.dismiss();
			// Enabled again before the reply is inspected, so every outcome leaves the button
			// usable.
			loginButton.setEnabled(true);
			if (result != null) {
				if (result.isSuccess()) {
					GetImportResumeListResultDto dto = (GetImportResumeListResultDto) result
							.getBean();
					// A success without a bean or a type shows the generic failure. A type other
					// than "1", "2" or "3" leaves the screen as it is, with no message.
					if (dto != null && dto.getType() != null) {
						// The key is stored before branching, so a captcha retry sends it back and
						// a type "3" reply passes it to the list screen.
						resumeKey = dto.getKey();
						if (dto.getType().equals("1")) {// 验证码
							ToastUtil.show(dto.getErrorMsg());
							captchaImage = dto.getImg();
							if (!TextUtils.isEmpty(captchaImage)) {
								// The message is posted 200 ms later, after this callback returns
								// and after the layout below becomes visible. showCaptcha reads
								// measured sizes, which stay zero until a layout pass.
								handler.sendEmptyMessageDelayed(MSG_SHOW_CAPTCHA, 200);
								verifyCodeLayout.setVisibility(View.VISIBLE);
								verifyCodeRequired = true;
							} else {
								// A type "1" reply with no image hides the captcha row and clears
								// the requirement, so the next login does not ask for a code.
								verifyCodeLayout.setVisibility(View.GONE);
								verifyCodeRequired = false;
							}
						} else if (dto.getType().equals("2")) {// 直接导入到编辑简历
							ResumeFieldHelper.setResumeCenterNeedOverload(true);
							String resumeId = dto.getResumeId();
							resumes = dto.getResumes();
							Intent intent = new Intent(ImportResumeInputAccountActivity.this,
									EditResumeActivity.class);
							ResumeListDto data = new ResumeListDto();
							data.setId(resumeId);
							// The editor entry is named after the first resume in the reply's
							// list.
							data.setName(resumes.get(0).getTitle());
							intent.putExtra("resume_data", data);
							startActivity(intent);
							finish();
						} else if (dto.getType().equals("3")) {// 选择导入列表
							resumes = dto.getResumes();
							Intent intent = new Intent(ImportResumeInputAccountActivity.this,
									ImportResumeListActivity.class);
							intent.putExtra(EXTRA_KEY, resumeKey);
							intent.putExtra(ImportResumeListActivity.EXTRA_RESUME_LIST,
									(Serializable) resumes);
							intent.putExtra(EXTRA_SOURCE, sourceType);
							startActivity(intent);
							finish();
						}
					} else {
						ToastUtil.showResource(R.string.faild);
					}
				} else if (result.getCode() == 30000) {
					ToastUtil.showResource(R.string.faild_login);
				} else {
					ToastUtil.show(result.getMessage());
				}
			} else {
				ToastUtil.showResource(R.string.faild);
			}
		}

		@Override
		public void onError(RequestHandle.ApiError error) {
			super.onError(error);
			loadingDialog.dismiss();
			loginButton.setEnabled(true);
			ToastUtil.showResource(R.string.faild);
		}
	}

	/**
	 * Decodes the Base64 captcha into bytes and a bitmap, and scales it to the measured height and
	 * width of the captcha title, in that argument order. It then shows the image and marks the
	 * code as required, which the login click checks.
	 */
	final void showCaptcha() {
		byte[] c = Base64Utils.decode(captchaImage);
		Bitmap bit = BitmapFactory.decodeByteArray(c, 0, c.length);
		int scaleHeight = verifyCodeTitle.getMeasuredHeight();
		int scaleWidth = verifyCodeTitle.getMeasuredWidth();
		Bitmap scaled = BitmapUtils.scaleBitmap(bit, scaleHeight, scaleWidth);
		verifyCodeImage.setImageBitmap(scaled);
		verifyCodeLayout.setVisibility(View.VISIBLE);
		verifyCodeRequired = true;
	}

}
