/*
 * Runs the account and password login screen and starts the Weibo, QQ and WeChat logins. onCreate
 * prefills the account field, first from the intent extra and otherwise from the stored
 * ACCOUNT_NAME preference. The login button checks both fields and sends
 * ApiRequests.loginPersonal, and LoginCallback handles the reply. If the server reports more than
 * one user, the callback sends the user on to SendMsgActivity. Otherwise it saves the session,
 * stores the account, sets the push alias and picks the next screen from registSource. onResume
 * and onActivityResult finish the screen as soon as UserSession reports a login, so a login that
 * completes through another flow also closes it.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.LoginDto;
import com.zenlador.android.findjob.controller.home.MainTabController;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.controller.weibo.WeiboManager;
import com.zenlador.android.findjob.controller.tencent.TencentLoginManager;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.module.jpush.JPushNotifier;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.activity.home.MainActivity;
import com.zenlador.android.findjob.view.activity.me.ResumeDownloadListWebActivity;
import com.zenlador.android.findjob.view.widgets.DelEditText;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.wxapi.WeChatLogin;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends BaseActivity {

	/**
	 * Intent key for an account to prefill; it takes priority over the stored ACCOUNT_NAME
	 * preference, and the same string is used when the account is passed to FindPasswordActivity.
	 */
	public static final String ACCOUNT_EXTRA = "account";
	private ImageView backButton;
	private Button loginButton;
	private DelEditText accountEdit, passwordEdit;
	private TextView findPasswordButton, registButton;
	private ImageView sinaWeiboButton, tencentQqButton, wechatButton,
			hidePasswordIcon;
	private Tencent tencent;
	private String account, password;
	private LoadingDialog loadingDialog;
	/**
	 * Nothing in this class changes it, so onCreate always passes true to
	 * UserSession.setRememberState.
	 */
	private boolean autoLogin = true;
	/**
	 * Read from the "regist_source" extra with a default of 100; it is forwarded to RegistActivity
	 * and picks the navigation after a successful single-account login.
	 */
	private int registSource;
	/**
	 * Used as the request code when RegistActivity is started for a result.
	 */
	public static final int SOURCE_NONE = 0;
	/**
	 * Starts at 0, so the first WeChat tap always reaches WeChatLogin.login because the elapsed
	 * time is far above 2000 ms.
	 */
	private long lastBackClickTime = 0;
	private boolean passwordVisible = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_activity);
		// The Tencent instance kept here also gets every onActivityResult, so the QQ SDK can
		// receive its login result.
		tencent = TencentLoginManager.getInstance().getTencent(LoginActivity.this);
		WeChatLogin.getInstance().register(this);

		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(123456);
		initViews();
		initListeners();

		initLoadingDialog();

		// Runs before any login request, so the remember state is already set when LoginCallback
		// saves the session.
		UserSession.setRememberState(autoLogin);

		Intent intent = getIntent();
		registSource = intent.getIntExtra("regist_source", 100);
		account = intent.getStringExtra(ACCOUNT_EXTRA);
		// Whichever source fills the account, focus moves to the password field so the user types
		// only the password.
		if (!TextUtils.isEmpty(account)) {
			accountEdit.setText(account);
			passwordEdit.requestFocus();
		} else {
			String accountStr = PreferenceStore.getInstance().getString2(
					"ACCOUNT_NAME");
			if (!TextUtils.isEmpty(accountStr)) {
				accountEdit.setText(accountStr);
				passwordEdit.requestFocus();
			}
		}
		AppUtils.setStatusBarColor(this,
				getResources().getColor(R.color.background_light_gray));
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Sends message 1 to TencentLoginManager's handler when no QQ expiry value is stored or
		// the last QQ login failed.
		if (TextUtils.isEmpty(PreferenceStore.getInstance().getString2(
				"tencent_expires_in"))
				|| TencentLoginManager.getInstance().loginFailed) {
			TencentLoginManager.getInstance().handler.sendEmptyMessage(1);
		}

		// Also runs when the user comes back from another screen, so a session created meanwhile
		// closes this one.
		if (UserSession.isLoggedIn(getApplicationContext())) {
			finish();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_btn:
			finish();
			overridePendingTransition(R.anim.slide_still,
					R.anim.slide_out_top);
			break;

		case R.id.login_btn:
            MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10115);
			// Both values are trimmed, so input made only of spaces counts as empty and is stopped
			// by the checks below.
			account = accountEdit.getText().toString().trim();
			password = passwordEdit.getText().toString().trim();

			if (TextUtils.isEmpty(account)) {
				ToastUtil.showResource(R.string.login_account_none_error);
				return;
			}

			if (TextUtils.isEmpty(password)) {
				ToastUtil.showResource(R.string.login_password_none_error);
				return;
			}

			doLogin();
			break;

		case R.id.find_password_btn:
            MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10117);
			Intent findIntent = new Intent(this, FindPasswordActivity.class);
			findIntent.putExtra("account", accountEdit.getText().toString()
					.trim());
			startActivity(findIntent);
			break;
		case R.id.regist_btn:
            MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10120);
			// Forwards registSource so the registration screen gets the same source, then this
			// screen finishes.
			Intent intent = new Intent(this, RegistActivity.class);
			intent.putExtra("regist_source", registSource);
			startActivityForResult(intent, SOURCE_NONE);
			overridePendingTransition(R.anim.slide_in_bottom,
					R.anim.slide_still);
			finish();
			break;

		case R.id.sinaweibo_login_btn:
            MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10119);
			// The screen finishes right after Weibo auth starts.
			WeiboManager.getInstance().startWeiboAuth(this);
			finish();
			break;

		case R.id.tencentqq_login_btn:
			TencentLoginManager.getInstance().login(LoginActivity.this);
			break;

		case R.id.wechat_login_btn:

			if (System.currentTimeMillis() - lastBackClickTime < 2000) {
				lastBackClickTime = System.currentTimeMillis();
			} else {
				WeChatLogin.getInstance().login(this);
			}

			break;
		case R.id.iv_hide_passwd:
			// Flips the flag, then swaps the icon and the input type to match the new state.
			passwordVisible = passwordVisible ? false : true;
			if (passwordVisible) {
				hidePasswordIcon.setImageResource(R.drawable.icon_show_passwd);
				passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			} else {
				hidePasswordIcon.setImageResource(R.drawable.icon_hide_passwd);
				passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}
			Editable editable = passwordEdit.getText();
			// Puts the cursor back at the end of the text after the input type changes.
			Selection.setSelection(editable, editable.length());
			break;
		}
	}

	@Override
	protected void initViews() {
		backButton = (ImageView) findViewById(R.id.back_btn);
		loginButton = (Button) findViewById(R.id.login_btn);
		accountEdit = (DelEditText) findViewById(R.id.account_edit);
		passwordEdit = (DelEditText) findViewById(R.id.password_et);
		findPasswordButton = (TextView) findViewById(R.id.find_password_btn);
		registButton = (TextView) findViewById(R.id.regist_btn);
		sinaWeiboButton = (ImageView) findViewById(R.id.sinaweibo_login_btn);
		tencentQqButton = (ImageView) findViewById(R.id.tencentqq_login_btn);
		wechatButton = (ImageView) findViewById(R.id.wechat_login_btn);
		hidePasswordIcon = (ImageView) findViewById(R.id.iv_hide_passwd);
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		findPasswordButton.setOnClickListener(this);
		registButton.setOnClickListener(this);
		sinaWeiboButton.setOnClickListener(this);
		tencentQqButton.setOnClickListener(this);
		wechatButton.setOnClickListener(this);
		hidePasswordIcon.setOnClickListener(this);
	}

	private void initLoadingDialog() {
		loadingDialog = new LoadingDialog(this);
	}

	/**
	 * Uses the account and password fields set by the login_btn branch, so it must run only after
	 * those checks pass.
	 */
	private void doLogin() {
		loadingDialog.show();
		ApiRequests.loginPersonal(new LoginCallback(), account, password);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The Tencent SDK gets the result before the login check, so a QQ login it completes can
		// close the screen in the same call.
		tencent.onActivityResult(requestCode, resultCode, data);
		if (UserSession.isLoggedIn(getApplicationContext())) {
			finish();
		}
	}

	/**
	 * Handles the loginPersonal reply and dismisses the loading dialog on every outcome, whether
	 * from onResult or onError.
	 */
	class LoginCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult modelResult) {
			super.onResult(modelResult);
			if (modelResult != null && modelResult.isSuccess()) {
				LoginDto bean = (LoginDto) modelResult.getBean();

				// A user number above 1 means the mobile number matches several accounts; no
				// session is saved, and the user goes to SendMsgActivity with
				// METHOD_MOBILE_SET_PASSWORD.
				if (bean.getUserNumber() > 1) {
					Intent i = new Intent(LoginActivity.this,
							SendMsgActivity.class);
					i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					i.putExtra("mobile_phone_number", account);
					i.putExtra("METHOD",
							MultiAccountActivity.METHOD_MOBILE_SET_PASSWORD);
					startActivity(i);
				} else {
					UserSession.saveLoginInfo(bean);
					PreferenceStore.getInstance().putString2(
							"ACCOUNT_NAME", account);

					
					// The push alias is set only when the user id is non-empty and passes
					// Validator.isValidName.
					String userId = bean.getUserId();
			        if (!TextUtils.isEmpty(userId)
			                && Validator.isValidName(userId)) {
			            // 为了标记用户，动态设置用户别名,只适用于登陆成功后调用
			            JPushNotifier.getInstance(LoginActivity.this)
			                    .updateAliasAndTags(userId, null);
			        }
					
					// Sources 200, 300, 600 and 2010 just finish; 710 opens
					// ResumeDownloadListWebActivity; 810 opens MainActivity with enter_source 110;
					// every other value, including the default 100, selects tab 2 in
					// MainTabController and tab 1 in MainActivity.
					switch (registSource) {
					case 200:
					case 300:
					case 600:
					case 2010:
						break;
					case 710:
						Intent i = new Intent(LoginActivity.this,
								ResumeDownloadListWebActivity.class);
						
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(i);
						break;

					case 810:
						Intent intent = new Intent(LoginActivity.this,  MainActivity.class);
						intent.putExtra("enter_source", 110);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
						break;
					default:
						MainTabController.selectTab(2);
						MainActivity.switchTab(1);
						break;
					}

					// RESULT_OK is set only on the single-account path; the multi-account path
					// finishes without a result.
					setResult(RESULT_OK);

				}
				finish();
			} else if (modelResult != null) {
				ToastUtil.show(modelResult.getMessage());
			} else {
				ToastUtil.showResource(R.string.faild);
			}
			// The dialog is dismissed after finish() on success, and after the toast on failure.
			loadingDialog.dismiss();
		}

		@Override
		public void onError(ApiError apiError) {
			super.onError(apiError);
			loadingDialog.dismiss();
			ToastUtil.showResource(R.string.faild);
		}
	}

	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.slide_still, R.anim.slide_out_top);
	}
}
