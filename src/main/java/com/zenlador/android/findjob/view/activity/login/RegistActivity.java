/*
 * Registers a new account from a phone number and password. submitRegister validates the input,
 * doRegister sends the request behind a loading dialog, and RegisterCallback either saves the
 * session and moves on to RegistResultActivity or maps the server's error code to a dialog or
 * toast. A second request path, checkAccount with AccountCheckCallback, uses pendingCheckType and
 * pendingPhone, which only the 10066 error branch sets. Most dialogs are built once and reused,
 * while those whose content varies are rebuilt on every call.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.account.AccountValidator;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.LoginDto;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.controller.home.MainTabController;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.jpush.JPushNotifier;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.activity.home.MainActivity;
import com.zenlador.android.findjob.view.widgets.DelEditText;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.umeng.analytics.MobclickAgent;

public class RegistActivity extends BaseActivity {

    public static final int REQUEST_CODE = 11;

    /**
     * Passed as the source argument of registerPersonal, and only assigned here.
     */
    String sourceUrl = SearchParams.FILTER_24;
    String phone = "";
    /**
     * Copy of phone taken when error 10066 arrives, so checkAccount uses the number that was
     * submitted even if a later submit reassigns phone.
     */
    String pendingPhone;
    private String personType = "";
    private String password = "";

    private DelEditText mobilePhoneEdit;
    private DelEditText passwordEdit;
    private ImageButton acceptBtn;
    private ImageView backBtn, hidePasswdIcon;
    private Button registBtn;


    TextView personTypeText;
    private TextView acceptTv, loginBtn;
    private RelativeLayout personTypeLayout;

    SlideDialog personTypeDialog;
    private SlideDialog accountExistsDialog, phoneRegisteredDialog;
    private SlideDialog accountDialog, weixinEmailDialog, weixinPhoneDialog,
            weixinReceiveEmailDialog;
    private SlideDialog weixinMsgDialog;

    private LoadingDialog loadingDialog;

    /**
     * Starts true, so registration is allowed until the user unticks the agreement. accept_btn
     * flips it and swaps the check icon to match.
     */
    private boolean acceptChecked = true;


    /**
     * Read from the "regist_source" extra, defaulting to 100. It is forwarded to LoginActivity and
     * RegistResultActivity, and the value 900 changes what the login button does.
     */
    int registSource;

    /**
     * Holds the code of the last failed registration result and is read only by the switch right
     * after it is set.
     */
    private int registerErrorCode;
    /**
     * Set to FILTER_80 in the 10066 branch. AccountCheckCallback calls equals on it, so it must be
     * non-null before checkAccount runs.
     */
    private String pendingCheckType;

    private boolean passwordVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regist_activity);

        registSource = getIntent().getIntExtra("regist_source", 100);
        initViews();
        initListeners();
        // Must run before any submit, because doRegister and checkAccount both call show on
        // loadingDialog.
        initLoadingDialog();

        
        AppUtils.setStatusBarColor(this, getResources().getColor(R.color.background_light_gray));
    }

    

    /**
     * Runs when any child activity returns, whatever the requestCode or resultCode. If a session
     * now exists, it moves the main screen to the selected tabs and closes this screen. If not,
     * nothing happens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (UserSession.isLoggedIn(getApplicationContext())) {
            MainTabController.selectTab(2);
            MainActivity.switchTab(1);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back_btn:
            finish();
            overridePendingTransition(R.anim.slide_still,
                   R.anim.slide_out_top);
            break;
        case R.id.person_type_btn:
            MobclickAgent.onEvent(getApplicationContext(),
                    EventCodes.EVENT_CODE_10122);
            showPersonTypeDialog();
            break;
        case R.id.regist_btn:
            MobclickAgent.onEvent(getApplicationContext(),
                    EventCodes.EVENT_CODE_10120);
            submitRegister();
            break;
        case R.id.accept_btn:
            MobclickAgent.onEvent(getApplicationContext(),
                    EventCodes.EVENT_CODE_10123);
            if (acceptChecked) {
                acceptBtn.setImageResource(R.drawable.check_off_icon);
                this.acceptChecked = false;
            } else {
                acceptBtn.setImageResource(R.drawable.check_on_icon);
                this.acceptChecked = true;
            }
            break;
        case R.id.accept_tv:
            MobclickAgent.onEvent(getApplicationContext(),
                    EventCodes.EVENT_CODE_10124);
            startActivity(new Intent(this, ProtocalActivity.class));
            break;
        case R.id.login_btn:
            // With registSource 900 the login button only closes this screen. Any other source
            // opens LoginActivity with the same regist_source and closes this one, sliding in from
            // the bottom.
            if (registSource != 900) {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("regist_source", registSource);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.slide_in_bottom,
                        R.anim.slide_still);
            }else{
                finish();
                overridePendingTransition(R.anim.slide_still,
                        R.anim.slide_out_top);
            }
            break;
        case R.id.iv_hide_passwd:
            passwordVisible = !passwordVisible;

            if (passwordVisible) {
                hidePasswdIcon.setImageResource(R.drawable.icon_show_passwd);
                passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                hidePasswdIcon.setImageResource(R.drawable.icon_hide_passwd);
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }

            // Changing the input type can move the cursor, so the selection is put back at the end
            // of the text. For example, an 8-character password leaves the cursor after the eighth
            // character.
            Editable etable = passwordEdit.getText();
            Selection.setSelection(etable, etable.length());

            break;
        default:
            break;
        }
    }

    @Override
    protected void initViews() {
        mobilePhoneEdit = (DelEditText) findViewById(R.id.mobile_phone_edit);
        passwordEdit = (DelEditText) findViewById(R.id.password_et);
        acceptBtn = (ImageButton) findViewById(R.id.accept_btn);
        backBtn = (ImageView) findViewById(R.id.back_btn);
        registBtn = (Button) findViewById(R.id.regist_btn);
        personTypeLayout = (RelativeLayout) findViewById(R.id.person_type_btn);
        personTypeText = (TextView) findViewById(R.id.person_type_text);
        acceptTv = (TextView) findViewById(R.id.accept_tv);
        loginBtn = (TextView) findViewById(R.id.login_btn);
        hidePasswdIcon = (ImageView) findViewById(R.id.iv_hide_passwd);
    }

    @Override
    protected void initListeners() {
        acceptBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        registBtn.setOnClickListener(this);
        personTypeLayout.setOnClickListener(this);
        acceptTv.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        hidePasswdIcon.setOnClickListener(this);
    }

    /**
     * Reads phone trimmed and password untrimmed, so spaces around a password count as characters.
     * personType is fixed to FILTER_11 whatever the dialog showed. Checks run in order: empty
     * phone, length, mobile format, password, agreement. Only the first failing check acts, and
     * doRegister runs only when all of them pass. A failing password check ends here without a
     * toast from this method.
     */
    private void submitRegister() {
        phone = mobilePhoneEdit.getText().toString().trim();
        password = passwordEdit.getText().toString();
        personType = SearchParams.FILTER_11;

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showResource(R.string.login_phone_none_error);
        } else if (!TextUtils.isEmpty(phone)
                && !Validator.isValidLength(phone)) {
            ToastUtil.showResource(R.string.mobile_phone_error_message);
        } else if (!TextUtils.isEmpty(phone) && !Validator.isMobile(phone)) {
            ToastUtil.showResource(R.string.mobile_phone_error_message);
        } else if (!AccountValidator.validatePassword(password)) {

        } else if (!acceptChecked) {
            ToastUtil.showResource(R.string.not_accept_error);
        } else {
            doRegister();
        }

    }

    private void showPersonTypeDialog() {
        // Built once from the person_type string array and reused on later taps.
        if (null == personTypeDialog) {
            String[] types = getResources().getStringArray(R.array.person_type);
            personTypeDialog = new SlideDialog.CustomDialogBuilder(this)
                    .setItems(types, new RegistOptionSelectListener(this, types)).create();
        }
        personTypeDialog.show();
    }

    private void showAccountExistsDialog(String account) {
        // Rebuilt on every call because the message is the given account text. The buttons
        // labelled login and find password each get a listener holding this activity.
        accountExistsDialog = new SlideDialog.CustomDialogBuilder(this)
                .setTitle(R.string.notice)
                .setMessage(account)
                .setPositiveButton(getString(R.string.login),
                        new RegistLoginClickListener(this))
                .setNegativeButton(getString(R.string.find_password),
                        new RegistFindPasswordClickListener(this)).create();
        accountExistsDialog.show();
    }

    private void showWeixinEmailDialog() {
        // Created on first use and reused afterwards, since its text never varies.
        if (null == weixinEmailDialog) {
            weixinEmailDialog = new SlideDialog.CustomDialogBuilder(this)
                    .setTitle(R.string.notice)
                    .setMessage(R.string.weixin_email_registed_message)
                    .setPositiveButton(R.string.set_password,
                            new RegistExitListener(this)).create();
        }
        weixinEmailDialog.show();
    }

    
    private void showWeixinPhoneDialog() {
        if (null == weixinPhoneDialog) {
            weixinPhoneDialog = new SlideDialog.CustomDialogBuilder(this)
                    .setTitle(R.string.notice)
                    .setMessage(R.string.weixin_phone_registed_message)
                    .setPositiveButton(R.string.set_password,
                            new RegistCloseListener(this)).create();
        }
        weixinPhoneDialog.show();
    }

    private void showWeixinReceiveEmailDialog(String url) {
        // Rebuilt on every call so the listener receives the current url.
        weixinReceiveEmailDialog = new SlideDialog.CustomDialogBuilder(this)
                .setTitle(R.string.notice)
                .setMessage(R.string.weixin_receive_email_message)
                .setPositiveButton(R.string.weixin_receive_email_button,
                        new RegistOpenUrlListener(this, url)).create();
        weixinReceiveEmailDialog.show();
    }

    private void showWeixinMsgDialog() {
        if (null == weixinMsgDialog) {
            weixinMsgDialog = new SlideDialog.CustomDialogBuilder(this)
                    .setTitle(R.string.notice)
                    .setMessage(R.string.weixin_phone_registed_message2)
                    .setPositiveButton(R.string.weixin_receive_msg_button,
                            new RegistSendMsgClickListener(this)).create();
        }
        weixinMsgDialog.show();
    }

    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
    }

    /**
     * The dialog is shown before the request is sent, and RegisterCallback dismisses it on both
     * result and error. Empty strings are passed for the other three text arguments.
     */
    private void doRegister() {
        loadingDialog.show();
        ApiRequests.registerPersonal(new RegisterCallback(), sourceUrl,
                phone, personType, "",
                password, "", "");
    }

    /**
     * Handles the registration response. On success it stores the session and hands off to
     * RegistResultActivity. On failure it picks a dialog or toast by result code.
     */
    class RegisterCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            if (null != result) {
                if (result.isSuccess()) {
                    // A successful result must carry a LoginDto bean. A null bean would fail at
                    // the getUserId call below.
                    LoginDto loginDto = (LoginDto) result.getBean();

                    UserSession.saveLoginInfo(loginDto);
                    // Stores the registered phone under "ACCOUNT_NAME" in preferences.
                    PreferenceStore.getInstance().putString2(
                            "ACCOUNT_NAME", phone);

                    String userId = loginDto.getUserId();
                    // The push alias is updated only when userId is non-empty and passes
                    // Validator.isValidName. Tags are passed as null.
                    if (!TextUtils.isEmpty(userId)
                            && Validator.isValidName(userId)) {
                        JPushNotifier.getInstance(RegistActivity.this)
                                .updateAliasAndTags(userId, null);
                    }
                    
                    Intent intent = new Intent(RegistActivity.this,
                            RegistResultActivity.class);
                    intent.putExtra("regist_source", registSource);
                    // The has_resume_remove and login_dto extras are added only when
                    // getHasMoveResume equals FILTER_56. Otherwise RegistResultActivity receives
                    // neither.
                    if (!TextUtils.isEmpty(loginDto.getHasMoveResume())
                            && loginDto.getHasMoveResume().equals(
                                    SearchParams.FILTER_56)) {
                        intent.putExtra("has_resume_remove", true);
                        intent.putExtra("login_dto", loginDto);
                    }

                    // 2: registered by phone, 1: otherwise
                    int type = 0;
                    if (!TextUtils.isEmpty(phone)) {
                        type = 2;
                    } else {
                        type = 1;
                    }
                    intent.setFlags(type);
                    intent.putExtra("email", "");
                    startActivity(intent);

                    finish();

                } else {
                    // Codes 10016 and 10017 share the phone-registered dialog. 10066 records the
                    // phone and check type for checkAccount before showing its dialog. 10067 shows
                    // nothing, and any other code toasts the server message.
                    registerErrorCode = result.getCode();
                    switch (registerErrorCode) {
                    case 10016:
                    case 10017:
                        showPhoneRegisteredDialog();
                        break;
                    case 10066:
                        pendingCheckType = (SearchParams.FILTER_80);
                        pendingPhone = phone;
                        showWeixinPhoneDialog();
                        break;
                    case 10067:
                        break;
                    default:
                        ToastUtil.show(result.getMessage());
                        break;
                    }
                }
            }
            // Runs after every branch, including a null result, so the loading dialog is closed
            // once a result arrives.
            loadingDialog.dismiss();
        }

        @Override
        public void onError(ApiError error) {
            // A transport failure shows the generic failure toast and closes the loading dialog,
            // without touching the pending check state.
            super.onError(error);

            ToastUtil.showResource(R.string.faild);
            loadingDialog.dismiss();
        }

    }

    

    private void showPhoneRegisteredDialog() {
        // Created once. Cancel only closes it, and the other button gets the login listener.
        if (null == phoneRegisteredDialog) {
            phoneRegisteredDialog = new SlideDialog.CustomDialogBuilder(this)
                    .setTitle(R.string.notice)
                    .setMessage(R.string.phone_registed_message)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.to_login,
                            new RegistLoginClickListener(this)).create();
        }
        phoneRegisteredDialog.show();
    }

    /**
     * Sends pendingCheckType and pendingPhone to forgetPassword behind the loading dialog. Both
     * fields must already be set, as the 10066 branch does, or the callback fails on
     * pendingCheckType.
     */
    final void checkAccount() {
        loadingDialog.show();
        ApiRequests.forgetPassword(new AccountCheckCallback(),
                pendingCheckType, pendingPhone);
    }

    class AccountCheckCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            loadingDialog.dismiss();

            // On success only FILTER_80 leads to the message dialog, and other types do nothing. A
            // failed result toasts its message, while a null result shows nothing.
            if (null != result && result.isSuccess()) {
                if (pendingCheckType.equals(SearchParams.FILTER_80)) {
                    showWeixinMsgDialog();
                } 
            } else if (null != result) {
                ToastUtil.show(result.getMessage());
            }
            
        }

        @Override
        public void onError(ApiError error) {
            super.onError(error);
            loadingDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
        }

    }

    /**
     * System back behaves like the back button, closing with the same slide-out animation instead
     * of the default one.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_still,
              R.anim.slide_out_top);
    }

    
}
