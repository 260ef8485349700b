/*
 * Login screen shown as a fragment: it reads the account and password, checks that neither is
 * empty, and sends a login request whose LoginCallback either sends the user to SMS verification
 * or saves the session and switches the main tabs. Buttons also start WeChat, QQ and Weibo login,
 * password recovery and registration. The views, the Tencent instance and the loading dialog are
 * all set up in onCreateView, so click handling and onActivityResult rely on it having run first.
 * The loading dialog is shown in doLogin and dismissed on every callback path.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.LoginDto;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.controller.home.MainTabController;
import com.zenlador.android.findjob.controller.tencent.TencentLoginManager;
import com.zenlador.android.findjob.controller.weibo.WeiboManager;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.module.jpush.JPushNotifier;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.view.activity.login.FindPasswordActivity;
import com.zenlador.android.findjob.view.activity.login.RegistActivity;
import com.zenlador.android.findjob.view.activity.login.SendMsgActivity;
import com.zenlador.android.findjob.view.widgets.DelEditText;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.wxapi.WeChatLogin;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

public class LoginFragment extends Fragment implements View.OnClickListener {
    /**
     * Request code used when starting registration; onActivityResult forwards every result to the
     * Tencent SDK whatever its code.
     */
    public static final int REGIST_REQUEST_CODE = 0;
    private String accountName, password;
    private Button loginBtn;
    private DelEditText accountEdit, passwordEdit;
    private TextView  findPasswordBtn, registBtn;
    private ImageView backBtn,hidePasswdBtn;
    private ImageView sinaWeiboLoginBtn, tencentQqLoginBtn, wechatLoginBtn;
    /**
     * Static, so it is shared by all instances of this fragment, and each onCreateView replaces it
     * with a dialog bound to the current activity.
     */
    private static LoadingDialog loadingDialog;
    private Tencent tencent;
    /**
     * Not reassigned in this class, so each view creation sets the remember state to true.
     */
    private boolean loginStateFlag = true;

    /**
     * Starting at 0 means the first WeChat tap always passes the two-second check in onClick.
     */
    private long lastWechatClickTime = 0;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Tracks which input type the password field shows; flipped on each tap of the eye icon.
     */
    private boolean passwordVisible = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_activity, container, false);
        // Obtained before the view is returned because onActivityResult calls into it for QQ login
        // results.
        tencent = TencentLoginManager.getInstance().getTencent(getActivity());
        WeChatLogin.getInstance().register(getActivity());

        // initViews must come before bindListeners, since listeners are attached to the views it
        // finds.
        initViews(view);
        bindListeners();
        initLoadingDialog();
        UserSession.setRememberState(loginStateFlag);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("登录");
        // After a login the fields are cleared first, then the block below refills the account
        // from the name stored on success, so only the password stays empty.
        if (UserSession.consumeJustLoggedIn()) {
            accountEdit.setText("");
            passwordEdit.setText("");
        }
        // Written by LoginCallback after a successful single-account login.
        String accountName = PreferenceStore.getInstance().getString2("ACCOUNT_NAME");
        if (!TextUtils.isEmpty(accountName)) {
            accountEdit.setText(accountName);
            passwordEdit.requestFocus();
        }

        // Sends message 1 to the Tencent manager's handler when there is no stored expiry or the
        // last Tencent login failed.
        if (TextUtils.isEmpty(PreferenceStore.getInstance().getString2("tencent_expires_in"))
                || TencentLoginManager.getInstance().loginFailed) {
            TencentLoginManager.getInstance().handler.sendEmptyMessage(1);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("登录");
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.find_password_btn:
                MobclickAgent.onEvent(getActivity(), EventCodes.EVENT_CODE_10117);
                intent = new Intent(getActivity(), FindPasswordActivity.class);
                // Trimmed account text lets the recovery screen prefill the account.
                intent.putExtra("account", accountEdit.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.regist_btn:
                MobclickAgent.onEvent(getActivity(), EventCodes.EVENT_CODE_10120);
                intent = new Intent(getActivity(), RegistActivity.class);
                intent.putExtra("regist_source", 900);
                startActivityForResult(intent, REGIST_REQUEST_CODE);
                getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_still);
                break;
            case R.id.login_btn:
                MobclickAgent.onEvent(getActivity(), EventCodes.EVENT_CODE_10115);
                // Raw text is used untrimmed, so an account of only spaces passes the emptiness
                // check below.
                accountName = accountEdit.getText().toString();
                password = passwordEdit.getText().toString();

                if (TextUtils.isEmpty(accountName)) {
                    ToastUtil.showResource(R.string.login_account_none_error);
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showResource(R.string.login_password_none_error);
                    return;
                }
                doLogin();
                break;
            case R.id.wechat_login_btn:
                // Ignore repeated taps within two seconds
                if (System.currentTimeMillis() - lastWechatClickTime < 2000) {
                    lastWechatClickTime = System.currentTimeMillis();
                    return;
                }
                WeChatLogin.getInstance().login(getActivity());
                break;
            case R.id.tencentqq_login_btn:
                TencentLoginManager.getInstance().login(getActivity());
                break;
            case R.id.sinaweibo_login_btn:
                MobclickAgent.onEvent(getActivity(), EventCodes.EVENT_CODE_10119);
                WeiboManager.getInstance().startWeiboAuth(getActivity());
                break;

            case R.id.iv_hide_passwd:

                // The eye icon and input type are set from the new value, so the two stay in step
                // with passwordVisible.
                passwordVisible= !passwordVisible;
                if (passwordVisible){
                    hidePasswdBtn.setImageResource(R.drawable.icon_show_passwd);
                    passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else {
                    hidePasswdBtn.setImageResource(R.drawable.icon_hide_passwd);
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type can move the caret, so it is put back after the last
                // character to keep typing at the end.
                Editable etable = passwordEdit.getText();
                Selection.setSelection(etable, etable.length());
                break;
        }
    }


    private void initViews(View view) {
        backBtn = (ImageView) view.findViewById(R.id.back_btn);
        loginBtn = (Button) view.findViewById(R.id.login_btn);
        accountEdit = (DelEditText) view.findViewById(R.id.account_edit);
        passwordEdit = (DelEditText) view.findViewById(R.id.password_et);
        findPasswordBtn = (TextView) view.findViewById(R.id.find_password_btn);
        registBtn = (TextView) view.findViewById(R.id.regist_btn);
        sinaWeiboLoginBtn = (ImageView) view.findViewById(R.id.sinaweibo_login_btn);
        tencentQqLoginBtn = (ImageView) view.findViewById(R.id.tencentqq_login_btn);
        wechatLoginBtn = (ImageView) view.findViewById(R.id.wechat_login_btn);
        hidePasswdBtn = (ImageView) view.findViewById(R.id.iv_hide_passwd);
        // Hidden here, but still given a listener in bindListeners; onClick has no case for it, so
        // a tap would do nothing.
        backBtn.setVisibility(View.GONE);
    }

    private void bindListeners() {
        backBtn.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        findPasswordBtn.setOnClickListener(this);
        registBtn.setOnClickListener(this);
        sinaWeiboLoginBtn.setOnClickListener(this);
        tencentQqLoginBtn.setOnClickListener(this);
        wechatLoginBtn.setOnClickListener(this);
        hidePasswdBtn.setOnClickListener(this);
    }

    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(getActivity());
    }


    /**
     * Shown before the request is sent; both onResult and onError dismiss it.
     */
    private void doLogin() {
        loadingDialog.show();
        ApiRequests.loginPersonal(new LoginCallback(), accountName, password);
    }

    class LoginCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            // Success needs both a non-null result and the server's success flag; the bean is then
            // read as a LoginDto.
            if (result != null && result.isSuccess()) {

                    LoginDto loginDto = (LoginDto) result.getBean();
                    int number = loginDto.getUserNumber();
                // Several accounts share this number: verify by SMS and set a password
                if (number > 1){
                    Intent intent = new Intent(getActivity(), SendMsgActivity.class);
                    intent.setFlags(1);
                    // The entered account is sent as the mobile number, so this path assumes the
                    // user logged in with a phone number.
                    intent.putExtra("mobile_phone_number", accountName);//手机号
                    String method = "MOBILE_LOGIN_SET_PASSWORD";
                    intent.putExtra("METHOD", method);
                    startActivity(intent);
                }else {
                    // Order matters: the session is saved before the tab switch, and the account
                    // name is stored so onResume can prefill it next time.
                    UserSession.saveLoginInfo(loginDto);
                    PreferenceStore.getInstance().putString2("ACCOUNT_NAME", accountName);
                    MainTabController.selectTab(2);
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
                    // The user id becomes the push alias only if it is non-empty and
                    // Validator.isValidName accepts it; otherwise no alias is set.
                    String tag = loginDto.getUserId();
                    if (!TextUtils.isEmpty(tag) && Validator.isValidName(tag)) {
                        JPushNotifier.getInstance(getActivity()).updateAliasAndTags(tag, null);
                    }

                }
            } else {
                // Reached when the server reports failure, and its message is shown as a toast.
                ToastUtil.show(result.getMessage());
            }
            // Dismissed after either branch, including the SMS route, so the dialog never outlives
            // the response.
            loadingDialog.dismiss();
        }

        @Override
        public void onError(ApiError apiError) {
            super.onError(apiError);
            // Transport or API errors show only a generic failure string; the error details are
            // passed to the superclass alone.
            loadingDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The Tencent SDK gets the result before the superclass so that QQ login can finish its
        // callback flow.
        tencent.onActivityResult(requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);
    }


}
