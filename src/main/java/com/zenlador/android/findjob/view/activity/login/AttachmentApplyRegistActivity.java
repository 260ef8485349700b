/*
 * Registers a personal account for the account carried in a NotLoginResultDto extra and prefills
 * the password from the same DTO. A successful registration saves the session and account name,
 * updates the push alias and opens RegistResultActivity. Some failure codes open dialogs instead
 * of a toast: 10016 and 10017 show login and find-password buttons, and 10066 shows a set-password
 * dialog. checkRegistered, which is open to the package, re-checks the account with checkType; on
 * success with FILTER_80 it shows a further dialog. Dialog buttons reach back into this activity
 * through listener classes that are built with it.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.LoginDto;
import com.zenlador.android.findjob.controller.dto.NotLoginResultDto;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.controller.account.AccountValidator;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.jpush.JPushNotifier;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ScreenUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * Attachment Apply Regist Activity.
 */
public class AttachmentApplyRegistActivity extends BaseActivity {
    public static final int EXTRA_REQUEST_CODE = 11;
    private LinearLayout contentLayout;
    private TextView accountText;
    private EditText passwordEdit;
    private Button registButton;
    private TextView cancelButton;
    /**
     * Package-visible, unlike the other fields, so other classes in this package can read the
     * account.
     */
    String account;
    private String password;
    /**
     * The password originally carried in the DTO; it is sent alongside the possibly edited
     * password in the register call.
     */
    private String originalPassword;
    /**
     * May be null when the extra is absent; it is passed unchanged to registerPersonal.
     */
    private String unRegUserId;
    private int registSource; // 注册来源
    /**
     * Set to FILTER_80 only on result code 10066, and read by checkRegistered and CheckCallback;
     * it stays null until then.
     */
    private String checkType;
    private NotLoginResultDto notLoginResult;
    private LoadingDialog loadingDialog;
    private SlideDialog loginDialog;
    private SlideDialog registeredDialog;
    private SlideDialog weixinDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attachment_apply_reg_activity);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        initViews();
        initListeners();
        Intent intent = getIntent();
        notLoginResult = (NotLoginResultDto) intent.getSerializableExtra("result");
        unRegUserId = intent.getStringExtra("un_reg_user_id");
        // Defaults to 100 when the caller gives no regist_source, and is forwarded to
        // RegistResultActivity.
        registSource = intent.getIntExtra("regist_source", 100);
        account = notLoginResult.getAccount();
        accountText.setText(notLoginResult.getAccount());
        passwordEdit.setText(notLoginResult.getPassword());
        // Puts the cursor after the prefilled password; this step is skipped for a null or empty
        // password.
        if (!TextUtils.isEmpty(notLoginResult.getPassword())) {
            passwordEdit.setSelection(notLoginResult.getPassword().length());
        }
        originalPassword = notLoginResult.getPassword();
        loadingDialog = new LoadingDialog(this);
        AppUtils.setGreenStatusBar(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.regist_btn:
                // The analytics event is logged on every tap, before validation, so rejected
                // passwords are counted too.
                MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10179);
                password = passwordEdit.getText().toString();
                // AccountValidator decides whether to submit; when it returns false, nothing is
                // sent from here.
                if (AccountValidator.validatePassword(password)) {
                    submitRegist();
                }
                break;
            case R.id.cancel_btn:
                finish();
                break;
        }
    }

    @Override
    protected void initViews() {
        accountText = (TextView) findViewById(R.id.account_tv);
        passwordEdit = (EditText) findViewById(R.id.password_et);
        registButton = (Button) findViewById(R.id.regist_btn);
        cancelButton = (TextView) findViewById(R.id.cancel_btn);
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams((int) (ScreenUtils.getDisplayMetrics(getApplicationContext()).widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void initListeners() {
        registButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    private void submitRegist() {
        loadingDialog.show();
        // Arguments are passed by position: two Constants filters around the account, an empty
        // string, then the new password, the unregistered user id and the original password.
        ApiRequests.registerPersonal(new RegistCallback(),
                Constants.FILTER_24, account, Constants.FILTER_11,
                "", password,unRegUserId, originalPassword);
    }

    class RegistCallback extends SimpleTaskListener<Void, ModelResult> {
        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            if (result != null) {
                if (result.isSuccess()) {
                    // The success bean is cast to LoginDto, and it is also handed to
                    // RegistResultActivity when it reports a moved resume.
                    LoginDto dto = (LoginDto) result.getBean();
                    UserSession.saveLoginInfo(dto);
                    // save user account
                    PreferenceStore.getInstance().putString2("ACCOUNT_NAME", account);
                    String id = dto.getUserId();
                    if (!TextUtils.isEmpty(id) && Validator.isValidName(id)) {
                        JPushNotifier.getInstance(AttachmentApplyRegistActivity.this).updateAliasAndTags(id, null);
                    }

                    Intent intent = new Intent(AttachmentApplyRegistActivity.this, RegistResultActivity.class);
                    intent.putExtra("regist_source", registSource);
                    // The has_resume_remove and login_dto extras are added only when
                    // getHasMoveResume equals Constants.FLAG_YES; otherwise RegistResultActivity
                    // gets just the source and an empty email.
                    if (!TextUtils.isEmpty(dto.getHasMoveResume()) && dto.getHasMoveResume().equals(Constants.FLAG_YES)) {
                        intent.putExtra("has_resume_remove", true);
                        intent.putExtra("login_dto", dto);
                    }
                    intent.setFlags(2);
                    intent.putExtra("email", "");
                    startActivity(intent);
                    finish();
                } else {
                    // The failure code picks the reaction: 10016 and 10017 show the server message
                    // in a login dialog, 10066 records FILTER_80 and then shows the set-password
                    // dialog, 10067 does nothing, and any other code shows the message as a toast.
                    switch (result.getCode()) {
                        case 10016:
                        case 10017:
                            showLoginDialog(result.getMessage());
                            break;
                        case 10066:
                            checkType = Constants.FILTER_80;
                            showRegisteredDialog();
                            break;
                        case 10067:
                            break;
                        default:
                            ToastUtil.show(result.getMessage());
                            break;
                    }
                }
            }
            // Dismissed whatever the result, including null, which shows no toast.
            loadingDialog.dismiss();
        }
        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
            ToastUtil.showResource(R.string.faild);
            loadingDialog.dismiss();
        }
    }

    /**
     * A new dialog is built on each call, so it carries the message of the latest failure, unlike
     * the cached dialogs below.
     */
    private void showLoginDialog(String msg) {
        loginDialog = new SlideDialog.CustomDialogBuilder(this)
                .setTitle(R.string.notice)
                .setMessage(msg)
                .setPositiveButton(getString(R.string.login), new AttachmentLoginClickListener(this))
                .setNegativeButton(getString(R.string.find_password), new AttachmentFindPasswordClickListener(this))
                .create();
        loginDialog.show();
    }

    /**
     * 微信注册登录过的账号
     */
    private void showRegisteredDialog() {
        // Built once and reused; its message is a fixed string, so each reuse shows the same
        // content.
        if (registeredDialog == null) {
            registeredDialog = new SlideDialog.CustomDialogBuilder(this)
                    .setTitle(R.string.notice)
                    .setMessage(R.string.weixin_phone_registed_message)
                    .setPositiveButton(R.string.set_password, new AttachmentApplyActionListener(this))
                    .create();
        }
        registeredDialog.show();
    }

    /**
     * Reuses the forgetPassword request with checkType and the account; checkType must already be
     * set, as it is on the 10066 path, because CheckCallback calls equals on it.
     */
    final void checkRegistered() {
        loadingDialog.show();
        ApiRequests.forgetPassword(new CheckCallback(), checkType, account);
    }

    /**
     * 微信注册提示
     */
    private void showWeixinDialog() {
        // Cached in the same way as the registered dialog; the two share a message but differ in
        // their button and listener.
        if (weixinDialog == null) {
            weixinDialog = new SlideDialog.CustomDialogBuilder(this)
                    .setTitle(R.string.notice)
                    .setMessage(R.string.weixin_phone_registed_message)
                    .setPositiveButton(R.string.weixin_receive_msg_button, new AttachmentSendMsgClickListener(this))
                    .create();
        }
        weixinDialog.show();
    }

    class CheckCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            loadingDialog.dismiss();
            if (result != null && result.isSuccess()) {
                // Only the FILTER_80 check type leads to the follow-up dialog; a successful result
                // with any other type does nothing more.
                if (checkType.equals(Constants.FILTER_80)) {
                    showWeixinDialog();
                }

            } else if (result != null) {
                // A failed result shows its message, while a null result only closes the loading
                // dialog.
                ToastUtil.show(result.getMessage());
            }
        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
            loadingDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
        }
    }
}
