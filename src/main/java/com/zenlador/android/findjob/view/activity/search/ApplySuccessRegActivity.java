/*
 * Registers a personal account after a job application, with the mobile number prefilled from the
 * launching intent. The register button checks, in order, the mobile number, the password, its
 * confirmation and the agreement flag, then calls registerPersonal with the unregistered user id
 * from UploadHelper. On success, RegisterCallback clears the unregistered id and upload, saves the
 * login, updates the push alias, and opens ApplyRegSuccessActivity with the same job ids. A
 * locked-account code opens a dialog that offers login or password recovery.
 */
package com.zenlador.android.findjob.view.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.account.AccountValidator;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.LoginDto;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.controller.upload.UploadHelper;
import com.zenlador.android.findjob.module.jpush.JPushNotifier;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.activity.login.ProtocalActivity;
import com.zenlador.android.findjob.view.widgets.DelEditText;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.SlideDialog;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 * 职位投递成功注册页
 * 
 * </pre>
 */
public class ApplySuccessRegActivity extends BaseActivity {

	/**
	 * Intent key for the mobile number that onCreate copies into the input.
	 */
	public static final String EXTRA_MOBILE = "mobile";
	public static final String EXTRA_EMAIL = "email";

	/** 传过来的职位id集合 **/
	private List<String> jobIds;
	/** 登陆方式 **/
	String loginType = SearchParams.FILTER_24;
	/** 投递成功注册选择个人-企业对对话框 **/
	SlideDialog personTypeDialog;
	private SlideDialog confirmDialog;
	/** 登录错误提示对话框 **/
	private SlideDialog loginErrorDialog;
	/** 手机号校验--右边有X一键删除 **/
	private DelEditText mobileEdit;
	/** 密码校验--右边有X一键删除 **/
	private DelEditText passwordEdit;
	/** 密码确认校验--右边有X一键删除 **/
	private DelEditText passwordConfirmEdit;
	/** 是否接受协议按钮 **/
	private ImageButton acceptButton;
	/** 注册按钮 **/
	private Button registButton;
	/** 返回按钮 **/
	private ImageButton backButton;
	/*** 进行个人、企业类型选择页 **/
	private RelativeLayout personTypeLayout;
	/** 选择个人、企业类型字段 **/
	TextView personTypeText;
	/** 同意服务条款点击TextView **/
	private TextView acceptText;
	/** 手机号 **/
	private String mobileNumber = "";
	/** 用户类型代码 **/
	private String userType = "";
	/** 密码 **/
	private String password = "";
	/** 密码校验2 **/
	private String passwordConfirm = "";
	/** 加载提示 **/
	private LoadingDialog loadingDialog;
	/** 是否接受服务协议 **/
	private boolean acceptedAgreement = true;

	// ---------------------------------------------------------------------------------------
	// Activity 及基类方法重写
	// ---------------------------------------------------------------------------------------

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.apply_success_reg_activity);
		// 传过来的职位id集合
		Intent intent = getIntent();
		// The job ids are only held here and forwarded to ApplyRegSuccessActivity after a
		// successful registration.
		jobIds = (List<String>) intent.getSerializableExtra("job_ids");
		initViews();
		initListeners();
		// Created in onCreate so that requestRegister can show the dialog and RegisterCallback can
		// dismiss it.
		createLoadingDialog();
		// mobileNumber is read again from the input on each submit, so this value only prefills
		// the field.
		mobileNumber = intent.getStringExtra(EXTRA_MOBILE);
		mobileEdit.setText(mobileNumber);
		AppUtils.setGreenStatusBar(this);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.person_type_btn:
			showPersonTypeDialog();
			break;
		case R.id.regist_btn:
			submitRegistration();
			break;
		case R.id.accept_btn:
			// Flips the agreement flag and swaps the check image. The flag starts true, so the
			// first tap unchecks it.
			if (acceptedAgreement) {
				acceptButton.setImageResource(R.drawable.un_check);
				acceptedAgreement = false;
			} else {
				acceptButton.setImageResource(R.drawable.check);
				acceptedAgreement = true;
			}
			break;
		case R.id.accept_tv:
			startActivity(new Intent(this, ProtocalActivity.class));
			break;
		default:
			break;
		}

	}

	/**
	 * <pre>
	 * 初始化布局控件
	 * </pre>
	 */
	@Override
	protected void initViews() {

		mobileEdit = (DelEditText) findViewById(R.id.mobile_phone_edit);
		passwordEdit = (DelEditText) findViewById(R.id.password_et);
		passwordConfirmEdit = (DelEditText) findViewById(R.id.password_confirm_et);
		acceptButton = (ImageButton) this.findViewById(R.id.accept_btn);
		backButton = (ImageButton) this.findViewById(R.id.back_btn);
		registButton = (Button) this.findViewById(R.id.regist_btn);
		personTypeLayout = (RelativeLayout) this.findViewById(R.id.person_type_btn);
		personTypeText = (TextView) findViewById(R.id.person_type_text);
		acceptText = (TextView) findViewById(R.id.accept_tv);

	}

	/**
	 * <pre>
	 * 初始化监听事件
	 * </pre>
	 */
	@Override
	protected void initListeners() {

		acceptButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		registButton.setOnClickListener(this);
		personTypeLayout.setOnClickListener(this);
		acceptText.setOnClickListener(this);

	}

	// ---------------------------------------------------------------------------------------
	// 私有方法
	// ---------------------------------------------------------------------------------------

	/**
	 * <pre>
	 * 
	 * 创建进度圈对话框
	 * </pre>
	 */
	private void createLoadingDialog() {

		loadingDialog = new LoadingDialog(this);
	}

	/**
	 * <p>
	 *
	 * 提交注册
	 * </p>
	 */
	private void submitRegistration() {

		// Only the mobile number is trimmed; the passwords are compared and sent exactly as typed.
		mobileNumber = mobileEdit.getText().toString().trim();
		password = passwordEdit.getText().toString();
		passwordConfirm = passwordConfirmEdit.getText().toString();
		// userType is set to SearchParams.FILTER_11 on every submit.
		userType = SearchParams.FILTER_11;
		// 校验手机号
		if (TextUtils.isEmpty(mobileNumber)) {
			// Checks stop at the first failure, so an empty mobile number reports only that error
			// even when the passwords also differ.
			ToastUtil.showResource(R.string.login_phone_none_error);
		} else if (!TextUtils.isEmpty(mobileNumber) && !Validator.isValidLength(mobileNumber)) {
			ToastUtil.showResource(R.string.mobile_phone_error_message);
		} else if (!TextUtils.isEmpty(mobileNumber) && !Validator.isMobile(mobileNumber)) {
			ToastUtil.showResource(R.string.mobile_phone_error_message);
		} else if (AccountValidator.validatePassword(password)) {
			// Reached only when validatePassword returns true; when it returns false, this method
			// shows no toast of its own.
			if (!password.equals(passwordConfirm)) {
				ToastUtil.showResource(R.string.login_password_same_error);
			} else if (!acceptedAgreement) {
				ToastUtil.showResource(R.string.not_accept_error);
			} else {
				// The request is sent only when every check has passed and the agreement is
				// accepted.
				requestRegister();
			}
		}
	}

	/**
	 * <p>
	 * 弹出选择个人/代理机构的对话框
	 * </p>
	 */
	private void showPersonTypeDialog() {

		// Built once and reused; the items come from R.array.person_type, and the choice listener
		// gets the same array.
		if (personTypeDialog == null) {
			String[] items = getResources().getStringArray(R.array.person_type);
			personTypeDialog = new SlideDialog.CustomDialogBuilder(this)
					.setItems(items, new ChoiceDialogClickListener(this, items)).create();
		}
		personTypeDialog.show();
	}

	// //////////////////////////////////////////////////////
	// ///////////////////登录错误提示框/////////////////////
	// //////////////////////////////////////////////////////
	private void showLoginErrorDialog(String message) {

		// Built once, so later calls show the first message they were given. The positive button
		// uses FinishDialogListener and the negative button uses FindPasswordDialogListener.
		if (loginErrorDialog == null) {
			loginErrorDialog = new SlideDialog.CustomDialogBuilder(this)
					.setTitle(R.string.notice)
					.setMessage(message)
					.setPositiveButton(getString(R.string.login), new FinishDialogListener(this))
					.setNegativeButton(getString(R.string.find_password), new FindPasswordDialogListener(this)).create();
		}
		loginErrorDialog.show();
	}

	/**
	 * <pre>
	 *
	 * 注册
	 * </pre>
	 */
	private void requestRegister() {

		// Shown before the request; RegisterCallback dismisses it on a result or an error.
		loadingDialog.show();
		// loginType keeps its SearchParams.FILTER_24 default. The id from getUnRegUserId is the
		// one cleared on success.
		ApiRequests.registerPersonal(new RegisterCallback(), loginType, mobileNumber, userType, "", password,
				UploadHelper.getUnRegUserId(), "");
	}

	// 注册后登陆回调接口
	class RegisterCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {

			super.onResult(result);
			// A null result skips both branches and only dismisses the dialog below.
			if (result != null) {
				if (result.isSuccess()) {
					// 成功注册后清除未注册的用户id
					UploadHelper.clearUnRegUserId();
					// 成功注册后清除未注册时上传的简历
					UploadHelper.clearUploadFile();
					// 保存登录信息
					LoginDto dto = (LoginDto) result.getBean();
					// The bean is cast to LoginDto and saved before the push alias is updated and
					// the next screen starts.
					UserSession.saveLoginInfo(dto);
					String userId = dto.getUserId();
					// The push alias is set only for a non-empty user id that passes
					// Validator.isValidName; tags are passed as null.
					if (!TextUtils.isEmpty(userId) && Validator.isValidName(userId)) {
						JPushNotifier.getInstance(ApplySuccessRegActivity.this).updateAliasAndTags(userId, null);
					}
					Intent newintent = new Intent(ApplySuccessRegActivity.this, ApplyRegSuccessActivity.class);
					// The extra uses the same "job_ids" key that ApplyRegSuccessActivity reads.
					newintent.putExtra("job_ids", (Serializable) jobIds);
					// 注册后跳入职位推荐页
					startActivity(newintent);
					// Finishing removes the form from the back stack, so back from the
					// recommendations skips it.
					finish();
				} else {
					// 账号错误锁定时弹出对话框
					if (AccountValidator.isAccountLockedCode(result.getCode())) {
						// For a locked-account code, the server message goes into the login or
						// find-password dialog; other failures show it as a toast.
						showLoginErrorDialog(result.getMessage());
					} else {
						// 系统给出提示
						ToastUtil.show(result.getMessage());
					}
				}
			}

			// Dismissed after every outcome of onResult, including a null result.
			loadingDialog.dismiss();
		}

		@Override
		public void onError(RequestHandle.ApiError error) {

			super.onError(error);
			// Errors show the generic failure toast and leave the form filled in for another try.
			ToastUtil.showResource(R.string.faild);
			loadingDialog.dismiss();
		}

	}

}
