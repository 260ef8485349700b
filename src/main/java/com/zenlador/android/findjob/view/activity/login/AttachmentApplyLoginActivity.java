/*
 * Shows a login form for an account carried in a NotLoginResultDto extra named result, so the user
 * types only the password. Login sends that account and password to the personal login API.
 * LoginCallback either hands a multi-user account to SendMsgActivity with the
 * MOBILE_LOGIN_SET_PASSWORD method, or saves the session, stores the account name, switches the
 * main tabs, registers the push alias and returns RESULT_OK. Errors and failed results show a
 * toast and keep the screen open.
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
import com.zenlador.android.findjob.controller.dto.LoginDto;
import com.zenlador.android.findjob.controller.dto.NotLoginResultDto;
import com.zenlador.android.findjob.controller.home.MainTabController;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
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
import com.zenlador.android.findjob.view.activity.home.MainActivity;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;

/**
 * Attachment Apply Login Activity.
 */
public class AttachmentApplyLoginActivity extends BaseActivity {
    private LinearLayout contentLayout;
    private TextView accountText;
    private EditText passwordEdit;
    private Button loginButton;
    private TextView cancelButton;
    /**
     * Copied from the DTO in onCreate and used later as the saved ACCOUNT_NAME and as the phone
     * number passed to SendMsgActivity.
     */
    private String account;
    /**
     * Set on each login click, but submitLogin reads the edit box again for the value it actually
     * sends.
     */
    private String password;
    private NotLoginResultDto notLoginResult;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attachment_apply_login_activity);
        // Stretches the window to fill the screen, while initViews narrows the visible card to 90
        // percent of the width.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        initViews();
        initListeners();
        // The result extra is required: its account fills both the account field and the text
        // view.
        notLoginResult = (NotLoginResultDto) getIntent().getSerializableExtra("result");
        account = notLoginResult.getAccount();
        accountText.setText(notLoginResult.getAccount());
        loadingDialog = new LoadingDialog(this);
        AppUtils.setGreenStatusBar(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                password = passwordEdit.getText().toString();
                // An empty password shows an error toast and sends nothing.
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showResource(R.string.login_password_none_error);
                } else {
                    submitLogin();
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
        loginButton = (Button) findViewById(R.id.login_btn);
        cancelButton = (TextView) findViewById(R.id.cancel_btn);
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        // The width is 90% of the display width in pixels, so 1080 px gives a 972 px card; the
        // height wraps the content.
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams((int) (ScreenUtils.getDisplayMetrics(getApplicationContext()).widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void initListeners() {
        loginButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    private void submitLogin() {
        loadingDialog.show();
        ApiRequests.loginPersonal(new LoginCallback(),
                notLoginResult.getAccount(), passwordEdit.getText().toString());
    }

    class LoginCallback extends SimpleTaskListener<Void, ModelResult> {
        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            if (result != null && result.isSuccess()) {
                LoginDto dto = (LoginDto) result.getBean();
                // When getUserNumber is above 1, no session is saved; the screen hands over to
                // SendMsgActivity with the phone number and the MOBILE_LOGIN_SET_PASSWORD method.
                if (dto.getUserNumber() > 1) {
                    Intent intent = new Intent(AttachmentApplyLoginActivity.this, SendMsgActivity.class);
                    intent.setFlags(1);
                    intent.putExtra("mobile_phone_number", account);
                    intent.putExtra("METHOD", "MOBILE_LOGIN_SET_PASSWORD");
                    startActivity(intent);
                } else {
                    ToastUtil.show(getString(R.string.login_succeed));
                    UserSession.saveLoginInfo(dto);
                    PreferenceStore.getInstance().putString2("ACCOUNT_NAME", account);
                    // Selects tab 2 through MainTabController and tab 1 through MainActivity's
                    // static switchTab before the screen closes.
                    MainTabController.selectTab(2);
                    MainActivity.switchTab(1);
                    setResult(RESULT_OK);
                    final String id = dto.getUserId();
                    // The push alias is updated only for a non-empty id that passes
                    // Validator.isValidName; the login still completes for any other id.
                    if (!TextUtils.isEmpty(id) && Validator.isValidName(id)) {
                        JPushNotifier.getInstance(AttachmentApplyLoginActivity.this).updateAliasAndTags(id, null);
                    }
                }
                // Both success branches close this screen; failures leave it open for another try.
                finish();
            } else if (result != null) {
                ToastUtil.show(result.getMessage());
            } else {
                ToastUtil.showResource(R.string.faild);
            }
            // Dismissed after the outcome is handled, which covers the success path even though
            // finish was already called.
            loadingDialog.dismiss();
        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
            loadingDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
        }
    }
}
