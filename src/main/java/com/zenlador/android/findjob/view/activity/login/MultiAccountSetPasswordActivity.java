/*
 * Second step after an account is picked in MultiAccountActivity: it reads the user id, mobile,
 * code and method from the intent, then collects a new password twice. When the method is
 * METHOD_MOBILE_SET_PASSWORD it sends setMobileLoginPassword; for any other method it sends
 * setMobilePassword with "1". Both callbacks save the returned login, switch the main tabs and
 * finish the screen. ApiSetPasswordCallback also shows a success toast and starts MainActivity.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.LoginDto;
import com.zenlador.android.findjob.controller.home.MainTabController;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.controller.account.AccountValidator;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.activity.home.MainActivity;
import com.zenlador.android.findjob.view.widgets.DelEditText;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;

public class MultiAccountSetPasswordActivity extends BaseActivity {

	/**
	 * These keys must match the ones MultiAccountActivity uses when it starts this screen.
	 */
	public static String EXTRA_USER_ID = "USER_ID";
	public static String EXTRA_MOBILE = "MOBILE";
	public static String EXTRA_CODE = "CODE";
	private String userId;
	private String mobile;
	private String code;
	private String method;

	private String password;
	private String confirmPassword;
	private DelEditText passwordEdit;
	private DelEditText confirmEdit;
	private ImageButton okButton;
	private ImageButton backButton;
	private LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multi_acctount_set_password_activity);

		Intent intent = getIntent();
		userId = intent.getStringExtra(EXTRA_USER_ID);
		mobile = intent.getStringExtra(EXTRA_MOBILE);
		code = intent.getStringExtra(EXTRA_CODE);
		// Read with MultiAccountActivity's key; onClick calls equals on it, so the caller must
		// always set it.
		method = intent.getStringExtra(MultiAccountActivity.EXTRA_METHOD);

		initViews();
		initListeners();
		loadingDialog = new LoadingDialog(this);
		
		 AppUtils.setGreenStatusBar(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;

		case R.id.ok_btn:
			password = passwordEdit.getText().toString();
			confirmPassword = confirmEdit.getText().toString();
			// When AccountValidator rejects the password, no request is sent.
			if (AccountValidator.validatePassword(password)) {
				if (TextUtils.isEmpty(confirmPassword)) {
					ToastUtil
							.showResource(R.string.login_password_confirm_none_error);
				} else if (!password.equals(confirmPassword)) {
					ToastUtil.showResource(R.string.login_password_same_error);
				} else if (method
						.equals(MultiAccountActivity.METHOD_MOBILE_SET_PASSWORD)) {
					submitMobileSetPassword();
				} else {
					submitApiSetPassword();
				}
			}
			break;

		default:
			break;
		}

	}

	@Override
	protected void initViews() {
		okButton = (ImageButton) findViewById(R.id.ok_btn);
		backButton = (ImageButton) findViewById(R.id.back_btn);
		passwordEdit = (DelEditText) findViewById(R.id.password_et);
		confirmEdit = (DelEditText) findViewById(R.id.password_confirm_et);

	}

	@Override
	protected void initListeners() {

		okButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	private void submitMobileSetPassword() {
		loadingDialog.show();
		ApiRequests.setMobileLoginPassword(new MobileSetPasswordCallback(), userId,
				mobile, code, password);
	}

	private void submitApiSetPassword() {
		loadingDialog.show();
		// Unlike the mobile variant, this call adds the literal "1" after the password.
		ApiRequests.setMobilePassword(new ApiSetPasswordCallback(), userId, mobile,
				code, password, "1");
	}

	/**
	 * Dismisses the dialog first; on success it saves the session, selects tab 2 and MainActivity
	 * tab 1, then finishes; otherwise it shows the server message or a generic error.
	 */
	class MobileSetPasswordCallback extends
			SimpleTaskListener<Void, ModelResult> {
		@Override
		public void onResult(ModelResult modelResult) {
			super.onResult(modelResult);
			loadingDialog.dismiss();
			if (modelResult != null) {
				if (modelResult.isSuccess()) {
					LoginDto bean = (LoginDto) modelResult.getBean();
					UserSession.saveLoginInfo(bean);

					MainTabController.selectTab(2);
					MainActivity.switchTab(1);
					finish();
				} else {
					ToastUtil.show(modelResult.getMessage());
				}
			} else {
				ToastUtil.showResource(R.string.faild);
			}

		}

		@Override
		public void onError(ApiError apiError) {
			super.onError(apiError);
			loadingDialog.dismiss();
			ToastUtil.showResource(R.string.faild);
		}
	}

	class ApiSetPasswordCallback extends SimpleTaskListener<Void, ModelResult> {
		@Override
		public void onResult(ModelResult modelResult) {
			super.onResult(modelResult);
			loadingDialog.dismiss();
			if (modelResult != null && modelResult.isSuccess()) {
				LoginDto bean = (LoginDto) modelResult.getBean();
				UserSession.saveLoginInfo(bean);

				MainTabController.selectTab(2);
				MainActivity.switchTab(1);
				// Besides saving and switching tabs like the mobile callback, this one shows a
				// success toast and starts MainActivity before finishing.
				ToastUtil.showResource(R.string.success);
				Intent intent = new Intent(
						MultiAccountSetPasswordActivity.this,
						MainActivity.class);
				startActivity(intent);
				finish();
			}

			else if (modelResult != null) {
				ToastUtil.show(modelResult.getMessage());
			}

			else {
				ToastUtil.showResource(R.string.faild);
			}

		}

		@Override
		public void onError(ApiError apiError) {
			// Any API error dismisses the dialog and shows the same generic failure message as a
			// null result.
			super.onError(apiError);
			loadingDialog.dismiss();
			ToastUtil.showResource(R.string.faild);
		}

	}
}
