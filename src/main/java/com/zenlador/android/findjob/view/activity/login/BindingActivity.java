/*
 * Screen that completes a third-party sign-in by linking it to an account, in one of two ways:
 * registering with a chosen user type plus a phone number or email (login button), or binding to
 * an existing account and password (bind button). During creation, loadThirdPartyInfo reads a
 * source code from the launching intent and pulls that source's uid, token, nickname and, for one
 * source, union id from PreferenceStore; every request then sends these fields. Each request shows
 * the shared loading dialog and passes an inner callback to ApiRequests. On success the callbacks
 * either save the returned LoginDto to UserSession or, for a bind matching several users, hand off
 * to SendMsgActivity, and then finish.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.LoginDto;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.controller.home.MainTabController;
import com.zenlador.android.findjob.module.jpush.JPushNotifier;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.activity.home.MainActivity;
import com.zenlador.android.findjob.view.widgets.AutoEmailCompleteEditText;
import com.zenlador.android.findjob.view.widgets.DelEditText;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.SlideDialog;

public class BindingActivity extends BaseActivity {
    /**
     * Intent extra keys read in loadThirdPartyInfo: a boolean that makes a successful registration
     * return a result instead of switching main tabs, and the source code string that selects
     * which stored credentials are sent.
     */
    public static final String IS_FROM_ACCOUNT_BINDING = "is_from_account_binding";
    public static final String THIRD_SOURCE_EXTRA = "third_source";
    private static final String QQ_APP_KEY = "YOUR_APP_KEY";
    private static final String SINA_WEIBO_APP_KEY = "YOUR_APP_KEY";
    private static final String WE_CHAT_APP_KEY = "YOUR_WECHAT_APP_KEY";
    /**
     * Package-private and not assigned by any method in this class; submitLogin refuses to send
     * the registration while it is empty.
     */
    String userType;
    TextView personTypeText;
    Dialog personTypeDialog;
    private RelativeLayout personTypeLayout;
    private ImageButton chinaPhoneButton;
    private Button loginButton;
    private Button bindButton;
    private Button findPasswordButton;
    private DelEditText mobilePhoneEdit;
    private AutoEmailCompleteEditText emailEdit;
    private DelEditText accountEdit;
    private DelEditText passwordEdit;
    private boolean chinaPhoneChecked = true;
    /**
     * Snapshots of the form fields taken at submit time. requestLogin and requestBind read these
     * rather than the views, and the bind callback reuses account after the response arrives.
     */
    private String mobilePhone;
    private String email;
    private String account;
    private String password;
    private LoadingDialog loadingDialog;
    /**
     * Sent unchanged as the client id of every registration request.
     */
    private String clientId = Constants.SearchParams.FILTER_11;
    private String thirdPartyUid;
    private String thirdPartyAppKey;
    /**
     * loadThirdPartyInfo replaces this initial value with the intent extra, which is null when
     * that extra is absent.
     */
    private String thirdSource = "3";
    private String thirdPartyToken;
    private String thirdPartyNickname;
    /**
     * Starts empty rather than null and is only filled for source "4", so registration and bind
     * requests for the other sources carry an empty union id.
     */
    private String thirdPartyUnionId = "";
    private boolean isFromAccountBinding = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.binding_activity);
        // initViews must run before initListeners, because listeners are attached to the views it
        // finds. initData then builds both dialogs and loads credentials before any click can send
        // a request.
        initViews();
        initListeners();
        initData();
        AppUtils.setGreenStatusBar(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves all five clickable views and dispatches on the view id.
        switch (v.getId()) {
            case R.id.person_type_btn:
                personTypeDialog.show();
                break;
            case R.id.login_btn:
                submitLogin();
                break;
            case R.id.isChinaPhone_btn:
                if (chinaPhoneChecked) {
                    chinaPhoneButton.setImageResource(R.drawable.check);
                    chinaPhoneChecked = false;
                } else {
                    chinaPhoneButton.setImageResource(R.drawable.un_check);
                    chinaPhoneChecked = true;
                }
                break;
            case R.id.bind_btn:
                submitBind();
                break;
            case R.id.find_password_btn:
                Intent intent = new Intent(this, FindPasswordActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initViews() {
        personTypeLayout = (RelativeLayout) findViewById(R.id.person_type_btn);
        chinaPhoneButton = (ImageButton) findViewById(R.id.isChinaPhone_btn);
        loginButton = (Button) findViewById(R.id.login_btn);
        bindButton = (Button) findViewById(R.id.bind_btn);
        findPasswordButton = (Button) findViewById(R.id.find_password_btn);
        personTypeText = (TextView) findViewById(R.id.person_type_text);
        mobilePhoneEdit = (DelEditText) findViewById(R.id.mobile_phone_edit);
        emailEdit = (AutoEmailCompleteEditText) findViewById(R.id.email_edit);
        accountEdit = (DelEditText) findViewById(R.id.account_edit);
        passwordEdit = (DelEditText) findViewById(R.id.password_et);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The email suggestion dropdown is switched on only once the window has focus, and it is
        // not switched off when focus is lost.
        if (hasFocus) {
            emailEdit.setDropDownEnable(true);
        }
    }

    @Override
    protected void initListeners() {
        personTypeLayout.setOnClickListener(this);
        chinaPhoneButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);
        findPasswordButton.setOnClickListener(this);
    }

    private void initData() {
        initPersonTypeDialog();
        initLoadingDialog();
        loadThirdPartyInfo();
    }

    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
    }

    private void loadThirdPartyInfo() {
        Intent intent = getIntent();
        // Defaults to false, so without the extra a successful registration goes to the main tabs.
        isFromAccountBinding = intent.getBooleanExtra(IS_FROM_ACCOUNT_BINDING, false);
        thirdSource = intent.getStringExtra(THIRD_SOURCE_EXTRA);
        // Each recognized source reads its own preference keys and app-key constant. An
        // unrecognized or absent source matches no branch, so uid, token, nickname and app key
        // stay null and the union id stays empty.
        if ("1".equals(thirdSource)) {
            thirdPartyUid = PreferenceStore.getInstance().getString2("tencent_qq_uid");
            thirdPartyAppKey = QQ_APP_KEY;
            thirdPartyToken = PreferenceStore.getInstance().getString2("tencent_qq_token");
            thirdPartyNickname = PreferenceStore.getInstance().getString2("tencent_qq_nickname");
        } else if ("4".equals(thirdSource)) {
            thirdPartyUid = PreferenceStore.getInstance().getString2("wechat_openid");
            thirdPartyAppKey = WE_CHAT_APP_KEY;
            thirdPartyToken = PreferenceStore.getInstance().getString2("wechat_token");
            thirdPartyNickname = PreferenceStore.getInstance().getString2("wechat_nickname");
            thirdPartyUnionId = PreferenceStore.getInstance().getString2("wechat_unionid");
        } else if ("3".equals(thirdSource)) {
            thirdPartyUid = PreferenceStore.getInstance().getString2("sina_weibo_uid");
            thirdPartyAppKey = SINA_WEIBO_APP_KEY;
            thirdPartyToken = PreferenceStore.getInstance().getString2("sina_weibo_token");
            thirdPartyNickname = PreferenceStore.getInstance().getString2("sina_weibo_nickname");
        }
    }

    private void initPersonTypeDialog() {
        String[] personTypeItems = this.getResources().getStringArray(R.array.person_type);
        // Built once here and only shown from onClick; item selection is handled by
        // BindingOptionSelectListener.
        personTypeDialog = new SlideDialog.CustomDialogBuilder(this).setItems(
                personTypeItems, new BindingOptionSelectListener(this, personTypeItems)).create();
    }

    private void submitLogin() {
        mobilePhone = mobilePhoneEdit.getText().toString();
        email = emailEdit.getText().toString();
        if (TextUtils.isEmpty(userType)) {
            ToastUtil.showResource(R.string.user_type_empty);
        } else if (TextUtils.isEmpty(mobilePhone) && TextUtils.isEmpty(email)) {
            ToastUtil.showResource(R.string.mobile_email_empty);
        } else if (!TextUtils.isEmpty(mobilePhone) && !Validator.isMobile(mobilePhone)) {
            ToastUtil.showResource(R.string.mobile_phone_error_message);
        } else {
            requestLogin();
        }
    }

    private void requestLogin() {
        // The callback dismisses this dialog in both onResult and onError.
        loadingDialog.show();
        ApiRequests.registerApiUser(new ThirdPartyBindCallback(), thirdPartyUid, thirdPartyAppKey, thirdPartyToken, thirdSource,
                userType, mobilePhone, clientId, email, thirdPartyNickname, thirdPartyUnionId);
    }

    private void submitBind() {
        account = accountEdit.getText().toString();
        password = passwordEdit.getText().toString();
        // Only emptiness is checked here. The account text is also forwarded by the bind callback
        // as the phone number when several users match.
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showResource(R.string.account_empty);
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showResource(R.string.password_empty);
        } else {
            requestBind();
        }
    }

    private void requestBind() {
        loadingDialog.show();
        ApiRequests.bindApiUser(new PasswordBindCallback(), thirdPartyUid, thirdPartyAppKey, thirdPartyToken, thirdSource,
                account, password, thirdPartyNickname, null, thirdPartyUnionId);
    }

    /**
     * Handles the registration response. Success saves the session and either returns RESULT_OK to
     * the caller or switches main tabs; a server failure toasts its message; a null result or an
     * error toasts the generic failure string.
     */
    class ThirdPartyBindCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            loadingDialog.dismiss();
            if (result != null && result.isSuccess()) {
                // Only sources "1" and "3" store a switch flag; source "4" writes none.
                if ("1".equals(thirdSource)) {
                    PreferenceStore.getInstance().putString2("tencent_qq_switch", "1");
                } else if ("3".equals(thirdSource)) {
                    PreferenceStore.getInstance().putString2("sina_weibo_switch", "1");
                }
                // The bean is cast without a type check, so a successful result must carry a
                // LoginDto.
                LoginDto loginDto = (LoginDto) result.getBean();
                UserSession.saveLoginInfo(loginDto);
                String accid = loginDto.getUserId();
                // The push alias is only updated for a non-empty user id that also passes
                // Validator.isValidName.
                if (!TextUtils.isEmpty(accid) && Validator.isValidName(accid)) {
                    JPushNotifier.getInstance(BindingActivity.this).updateAliasAndTags(accid, null);
                }
                if(isFromAccountBinding) {
                    // An empty result intent; the caller only gets RESULT_OK.
                    Intent data = new Intent();
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    MainTabController.selectTab(2);
                    MainActivity.switchTab(1);
                    finish();
                }
            } else if (result!= null){
                ToastUtil.show(result.getMessage());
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

    /**
     * Handles the bind response. Unlike ThirdPartyBindCallback, it ignores isFromAccountBinding
     * and always ends by finishing this activity.
     */
    class PasswordBindCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            loadingDialog.dismiss();
            if (result != null && result.isSuccess()) {
                if ("1".equals(thirdSource)) {
                    PreferenceStore.getInstance().putString2("tencent_qq_switch", "1");
                } else if ("3".equals(thirdSource)) {
                    PreferenceStore.getInstance().putString2("sina_weibo_switch", "1");
                }
                LoginDto loginDto = (LoginDto) result.getBean();
                // A user count above one, for example 2, skips saving the session and sends the
                // typed account to SendMsgActivity as the phone number. A count of 0 or 1 takes
                // the normal sign-in path.
                if(loginDto.getUserNumber() > 1) {
                    Intent intent = new Intent(BindingActivity.this, SendMsgActivity.class);
                    intent.setFlags(1);
                    intent.putExtra("mobile_phone_number", account);
                    intent.putExtra("METHOD", "API_LOGIN_SET_PASSWORD");
                    startActivity(intent);
                    finish();
                } else {
                    UserSession.saveLoginInfo(loginDto);
                    String accid = loginDto.getUserId();
                    if (!TextUtils.isEmpty(accid) && Validator.isValidName(accid)) {
                        JPushNotifier.getInstance(BindingActivity.this).updateAliasAndTags(accid, null);
                    }
                    MainTabController.selectTab(2);
                    MainActivity.switchTab(1);
                    finish();
                }
            } else if (result!= null){
                ToastUtil.show(result.getMessage());
            } else {
                ToastUtil.showResource(R.string.faild);
            }
        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            // Only dismisses the dialog; no toast is shown on a network error here.
            super.onError(error);
            loadingDialog.dismiss();
        }
    }

}
