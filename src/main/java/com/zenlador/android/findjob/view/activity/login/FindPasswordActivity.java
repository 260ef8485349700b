/*
 * Password recovery screen with two pager pages, phone at index 0 and email at index 1. Each page
 * holds an account field, a code field, a send-code button and a submit button.
 * SearchParams.FILTER_80 (phone) and FILTER_79 (email) pick the page's views in every shared
 * method. Sending validates the account, shows the loading dialog and calls
 * ApiRequests.findPassword; on success SendCodeCallback starts countdownTimer with that page's
 * handler, and updateCodeButton redraws the button. Submitting stores account, code and type, then
 * calls checkMobileVerify; VerifyCodeCallback opens SetPasswordActivity with those values.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.UserIdDto;
import com.zenlador.android.findjob.controller.user.CountdownTimer;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.AutoEmailCompleteEditText;
import com.zenlador.android.findjob.view.widgets.DelEditText;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.zenlador.android.findjob.view.widgets.pager.ViewListPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 找回密码：手机号或邮箱收取验证码，校验通过后到设置新密码页面
 */
public class FindPasswordActivity extends BaseActivity
{
    /**
     * 服务器返回：找回的账号不存在
     */
    public static final int CODE_ACCOUNT_NOT_EXIST = 10018;

    // 返回
    private ImageButton backBtn;

    // 手机找回、邮箱找回两个标签
    private LinearLayout phoneTab;
    private LinearLayout emailTab;
    /**
     * Tab labels: the selected one is green and the other black, and switchToMobile and
     * switchToEmail set both together.
     */
    private TextView phoneTabText;
    private TextView emailTabText;

    // 第0页手机找回，第1页邮箱找回
    private ViewPager viewPager;

    // 非大陆手机号提示
    private TextView notChinaMobileText;

    // 验证码已发送提示
    private TextView mobileSendNotice;
    private TextView emailSendNotice;

    /**
     * Package-private, like the buttons and the countdown, so classes in this package that receive
     * the activity can reach them.
     */
    DelEditText mobilePhoneEdit;
    DelEditText mobileVerifyEdit;
    /**
     * Disabled and grey while a countdown runs; green and enabled again when it ends.
     */
    Button mobileCodeButton;
    Button mobileRegistButton;

    AutoEmailCompleteEditText emailEdit;
    DelEditText emailVerifyEdit;
    Button emailCodeButton;
    Button emailRegistButton;

    /**
     * 验证码倒计时剩余秒数，0 表示没有在倒计时。改动手机号或邮箱时清零，旧的倒计时不再改动按钮。
     */
    int mobileCountdown;

    // 校验通过后带到设置密码页面的账号、验证码和找回方式
    private String account;
    /**
     * Set in submitVerifyCode before the request and read by VerifyCodeCallback; a second submit
     * before the first answer overwrites them.
     */
    private String verifyCode;
    private String findType;

    /**
     * Built on first use and then reused, since its text never changes.
     */
    private SlideDialog notChinaMobileDialog;
    /**
     * Rebuilt each time it is shown, because its message depends on the type.
     */
    private SlideDialog notExistDialog;
    /**
     * Created in initData; shown before each request and dismissed on every callback path, both on
     * result and on error.
     */
    private LoadingDialog loadingDialog;

    /**
     * One timer serves both pages and is started with the handler of the page that sent the code.
     */
    private CountdownTimer countdownTimer = new CountdownTimer();

    // 手机验证码倒计时
    private Handler mobileHandler = new FindPasswordHandler(this);

    // 邮箱验证码倒计时
    private Handler emailHandler = new FindPasswordErrorHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_password_activity);
        // initViews must run before initListeners, which attaches to its views. initData comes
        // last, so its setText calls already go through the text watchers.
        initViews();
        initListeners();
        initData();
        // Set last, after the content view exists.
        AppUtils.setGreenStatusBar(this);
    }

    @Override
    public void onClick(View v)
    {
        // Clicks from all wired views land here; phone actions pass FILTER_80 and email actions
        // pass FILTER_79.
        switch (v.getId())
        {
            case R.id.back_btn:
                finish();
                break;
            case R.id.ll_find_phone:
                switchToMobile();
                break;
            case R.id.ll_find_email:
                switchToEmail();
                break;
            case R.id.mobile_verification_code:
                sendVerifyCode(SearchParams.FILTER_80);
                break;
            case R.id.email_verification_code:
                sendVerifyCode(SearchParams.FILTER_79);
                break;
            case R.id.mobile_regist_btn:
                submitVerifyCode(SearchParams.FILTER_80);
                break;
            case R.id.email_regist_btn:
                submitVerifyCode(SearchParams.FILTER_79);
                break;
            case R.id.not_china_mobile_text:
                showNotChinaMobileDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews()
    {
        backBtn = (ImageButton) findViewById(R.id.back_btn);
        phoneTab = (LinearLayout) findViewById(R.id.ll_find_phone);
        emailTab = (LinearLayout) findViewById(R.id.ll_find_email);
        phoneTabText = (TextView) findViewById(R.id.textview_phone);
        emailTabText = (TextView) findViewById(R.id.textview_email);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        // Inflated with no parent, so its children are looked up on the page view itself rather
        // than through the activity.
        View phonePage = getLayoutInflater().inflate(R.layout.find_password_by_phone, null);
        mobilePhoneEdit = (DelEditText) phonePage.findViewById(R.id.mobile_phone_edit);
        mobileVerifyEdit = (DelEditText) phonePage.findViewById(R.id.mobile_verify_et);
        mobileCodeButton = (Button) phonePage.findViewById(R.id.mobile_verification_code);
        mobileRegistButton = (Button) phonePage.findViewById(R.id.mobile_regist_btn);
        mobileSendNotice = (TextView) phonePage.findViewById(R.id.mobile_send_notice);
        notChinaMobileText = (TextView) phonePage.findViewById(R.id.not_china_mobile_text);

        View emailPage = getLayoutInflater().inflate(R.layout.find_password_by_email, null);
        emailEdit = (AutoEmailCompleteEditText) emailPage.findViewById(R.id.email_email_edit);
        emailVerifyEdit = (DelEditText) emailPage.findViewById(R.id.email_verify_et);
        emailCodeButton = (Button) emailPage.findViewById(R.id.email_verification_code);
        emailRegistButton = (Button) emailPage.findViewById(R.id.email_regist_btn);
        emailSendNotice = (TextView) emailPage.findViewById(R.id.email_send_notice);

        // The list order fixes the page indexes used by switchToMobile (0) and switchToEmail (1).
        List<View> pages = new ArrayList<View>();
        pages.add(phonePage);
        pages.add(emailPage);
        viewPager.setAdapter(new ViewListPagerAdapter(pages));
    }

    @Override
    protected void initListeners()
    {
        backBtn.setOnClickListener(this);
        phoneTab.setOnClickListener(this);
        emailTab.setOnClickListener(this);
        mobileCodeButton.setOnClickListener(this);
        mobileRegistButton.setOnClickListener(this);
        emailCodeButton.setOnClickListener(this);
        emailRegistButton.setOnClickListener(this);
        notChinaMobileText.setOnClickListener(this);
        // Swipes between the pages are reported to FindPasswordPageChangeListener, which also
        // receives the activity.
        viewPager.setOnPageChangeListener(new FindPasswordPageChangeListener(this));
        // Each of the four input fields gets its own watcher class, and each watcher is given this
        // activity.
        mobilePhoneEdit.addTextChangedListener(new FindPasswordPhoneWatcher(this));
        mobileVerifyEdit.addTextChangedListener(new FindPasswordInputWatcher(this));
        emailEdit.addTextChangedListener(new FindPasswordEmailWatcher(this));
        emailVerifyEdit.addTextChangedListener(new FindPasswordEmailInputWatcher(this));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus)
        {
            // Email suggestions are enabled only once the window has focus, again on every later
            // regain, and never during onCreate.
            emailEdit.setDropDownEnable(true);
        }
    }

    /**
     * 带入的账号是邮箱时打开邮箱找回，否则填入手机号
     */
    private void initData()
    {
        loadingDialog = new LoadingDialog(this);
        String extraAccount = getIntent().getStringExtra("account");
        // An extra that is an email opens the email page. Any other non-empty value, such as
        // 12345, goes unchecked into the phone field, and a missing extra leaves the phone page
        // empty.
        if (!TextUtils.isEmpty(extraAccount) && Validator.isEmail(extraAccount))
        {
            emailEdit.setText(extraAccount);
            switchToEmail();
        }
        else
        {
            if (!TextUtils.isEmpty(extraAccount))
            {
                mobilePhoneEdit.setText(extraAccount);
            }
            switchToMobile();
        }
    }

    /**
     * 切到手机找回
     */
    void switchToMobile()
    {
        // Moves the pager and recolours the tabs; it does not touch mobileCountdown or any
        // countdown.
        viewPager.setCurrentItem(0);
        phoneTabText.setTextColor(getResources().getColor(R.color.background_green));
        emailTabText.setTextColor(getResources().getColor(R.color.text_black));
    }

    /**
     * 切到邮箱找回
     */
    void switchToEmail()
    {
        viewPager.setCurrentItem(1);
        emailTabText.setTextColor(getResources().getColor(R.color.background_green));
        phoneTabText.setTextColor(getResources().getColor(R.color.text_black));
    }

    /**
     * 更新获取验证码按钮
     *
     * @param leftSecond 剩余秒数，60 表示倒计时结束
     * @param type FILTER_80 手机，FILTER_79 邮箱
     */
    void updateCodeButton(int leftSecond, String type)
    {
        // 账号改过或倒计时已结束
        if (mobileCountdown == 0)
        {
            return;
        }
        // Any type other than FILTER_80 selects the email button.
        Button codeButton = SearchParams.FILTER_80.equals(type) ? mobileCodeButton : emailCodeButton;
        // The end is reported with CountdownTimer.DEFAULT_COUNT, the same value SendCodeCallback
        // stores to start the count, so that value here always means finished.
        if (leftSecond == CountdownTimer.DEFAULT_COUNT)
        {
            // Cleared so that any later tick of this run is ignored by the guard above.
            mobileCountdown = 0;
            codeButton.setEnabled(true);
            codeButton.setBackgroundResource(R.drawable.layout_green_small_round_stroke_bg);
            codeButton.setText(getString(R.string.send_find_password_again));
            codeButton.setTextColor(getResources().getColor(R.color.background_green));
        }
        else
        {
            // Kept non-zero so the next tick passes the guard; the button text shows these
            // seconds.
            mobileCountdown = leftSecond;
            codeButton.setEnabled(false);
            codeButton.setBackgroundResource(R.drawable.layout_gray_small_round_stroke_bg);
            codeButton.setText(getString(R.string.send_find_password_again_msg, leftSecond));
            codeButton.setTextColor(getResources().getColor(R.color.text_black));
        }
    }

    /**
     * 校验输入并发送验证码
     */
    private void sendVerifyCode(String type)
    {
        String input;
        // Phone input must be non-empty and pass Validator.isMobile; email input must be non-empty
        // and pass Validator.isEmail. Each failure shows its own toast and sends nothing.
        if (SearchParams.FILTER_80.equals(type))
        {
            input = mobilePhoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(input))
            {
                ToastUtil.showResource(R.string.find_password_mobile_empty);
                return;
            }
            if (!Validator.isMobile(input))
            {
                ToastUtil.showResource(R.string.find_password_mobile_error);
                return;
            }
        }
        else
        {
            input = emailEdit.getText().toString().trim();
            if (TextUtils.isEmpty(input))
            {
                ToastUtil.showResource(R.string.find_password_email_empty);
                return;
            }
            if (!Validator.isEmail(input))
            {
                ToastUtil.showResource(R.string.find_password_email_em);
                return;
            }
        }
        loadingDialog.show();
        // The callback captures type and input, so its notice and any not-registered dialog use
        // what was sent, even if the field changes meanwhile.
        ApiRequests.findPassword(new SendCodeCallback(type, input), type, input);
    }

    /**
     * 提交验证码
     */
    private void submitVerifyCode(String type)
    {
        String input;
        String code;
        // Only emptiness is checked here, not the phone or email format; an empty account is
        // reported before an empty code.
        if (SearchParams.FILTER_80.equals(type))
        {
            input = mobilePhoneEdit.getText().toString().trim();
            code = mobileVerifyEdit.getText().toString().trim();
            if (TextUtils.isEmpty(input))
            {
                ToastUtil.showResource(R.string.find_password_mobile_empty);
                return;
            }
        }
        else
        {
            input = emailEdit.getText().toString().trim();
            code = emailVerifyEdit.getText().toString().trim();
            if (TextUtils.isEmpty(input))
            {
                ToastUtil.showResource(R.string.find_password_email_empty);
                return;
            }
        }
        if (TextUtils.isEmpty(code))
        {
            ToastUtil.showResource(R.string.mobile_verify_code_empty);
            return;
        }
        account = input;
        verifyCode = code;
        findType = type;
        loadingDialog.show();
        ApiRequests.checkMobileVerify(new VerifyCodeCallback(), account, verifyCode, findType);
    }

    private void showNotChinaMobileDialog()
    {
        if (notChinaMobileDialog == null)
        {
            // The positive button goes to FindPasswordCallbackListener; the negative button has no
            // listener.
            notChinaMobileDialog = new SlideDialog.CustomDialogBuilder(this)
                    .setTitle(R.string.notice)
                    .setMessage(R.string.not_china_phone_error_message)
                    .setPositiveButton(R.string.find_password_not_china_mobil_dialog_button,
                            new FindPasswordCallbackListener(this))
                    .setNegativeButton(R.string.cancel, null).create();
        }
        notChinaMobileDialog.show();
    }

    /**
     * 账号未注册时提示去注册，手机和邮箱提示语不同
     */
    private void showNotExistDialog(String type)
    {
        // Phone and email get different not-registered messages; the register button is the same
        // for both.
        int message = SearchParams.FILTER_80.equals(type) ? R.string.find_password_mobile_not_exisit
                : R.string.find_password_email_not_exisit;
        notExistDialog = new SlideDialog.CustomDialogBuilder(this)
                .setTitle(R.string.notice)
                .setMessage(message)
                .setPositiveButton(R.string.regist, new FindPasswordRegisterClickListener(this))
                .setNegativeButton(R.string.cancel, null).create();
        notExistDialog.show();
    }

    /**
     * 发送验证码回调
     */
    class SendCodeCallback extends SimpleTaskListener<Void, ModelResult>
    {
        /**
         * The type and account that were sent, fixed for this request.
         */
        final String type;
        final String input;

        SendCodeCallback(String type, String input)
        {
            this.type = type;
            this.input = input;
        }

        @Override
        public void onResult(ModelResult result)
        {
            super.onResult(result);
            // The loading dialog is closed first on every path, success or failure.
            loadingDialog.dismiss();
            if (result != null && result.isSuccess())
            {
                // Any non-zero value opens the guard in updateCodeButton. The single field serves
                // both pages, so a send on one page also sets the count the other page checks.
                mobileCountdown = CountdownTimer.DEFAULT_COUNT;
                Button codeButton;
                if (SearchParams.FILTER_80.equals(type))
                {
                    codeButton = mobileCodeButton;
                    mobileSendNotice.setText(getString(R.string.send_find_password_msg, input));
                    mobileSendNotice.setVisibility(View.VISIBLE);
                    // The timer is started with mobileHandler here and with emailHandler in the
                    // email branch.
                    countdownTimer.start(mobileHandler);
                }
                else
                {
                    codeButton = emailCodeButton;
                    emailSendNotice.setText(getString(R.string.send_find_password_msg, input));
                    emailSendNotice.setVisibility(View.VISIBLE);
                    countdownTimer.start(emailHandler);
                }
                // 第一次倒计时消息到来之前就不能再点
                codeButton.setEnabled(false);
                codeButton.setBackgroundResource(R.drawable.layout_gray_small_round_stroke_bg);
                // Shows the full count at once, matching the countdown's starting value.
                codeButton.setText(getString(R.string.send_find_password_again_msg, CountdownTimer.DEFAULT_COUNT));
                codeButton.setTextColor(getResources().getColor(R.color.text_black));
            }
            else if (result != null)
            {
                // An account-not-found code opens the register prompt instead of a toast; other
                // failures show the server's message, and a null result shows the generic failure
                // text.
                if (result.getCode() == CODE_ACCOUNT_NOT_EXIST)
                {
                    showNotExistDialog(type);
                }
                else
                {
                    ToastUtil.show(result.getMessage());
                }
            }
            else
            {
                ToastUtil.showResource(R.string.faild);
            }
        }

        @Override
        public void onError(RequestHandle.ApiError error)
        {
            super.onError(error);
            loadingDialog.dismiss();
            // A request error shows only the generic failure text, and no countdown is started.
            ToastUtil.showResource(R.string.faild);
        }
    }

    /**
     * 校验验证码回调，通过后去设置新密码
     */
    class VerifyCodeCallback extends SimpleTaskListener<Void, ModelResult>
    {
        @Override
        public void onResult(ModelResult result)
        {
            super.onResult(result);
            // Closed first, whatever the outcome.
            loadingDialog.dismiss();
            if (result != null && result.isSuccess())
            {
                // The cast requires the success bean to be a UserIdDto, whose user id is passed
                // on.
                UserIdDto dto = (UserIdDto) result.getBean();
                Intent intent = new Intent(FindPasswordActivity.this, SetPasswordActivity.class);
                intent.putExtra(SetPasswordActivity.EXTRA_USER_ID, dto.getUserId());
                // EXTRA_MOBILE carries the account for both types, so it holds an email address
                // when coming from the email page.
                intent.putExtra(SetPasswordActivity.EXTRA_MOBILE, account);
                intent.putExtra(SetPasswordActivity.EXTRA_CODE, verifyCode);
                intent.putExtra(SetPasswordActivity.EXTRA_FIND_TYPE, findType);
                startActivity(intent);
                // Finished so that returning from SetPasswordActivity does not come back to this
                // screen.
                finish();
            }
            else if (result != null)
            {
                // A failed check shows the server's message and keeps the entered values for
                // another try.
                ToastUtil.show(result.getMessage());
            }
            else
            {
                ToastUtil.showResource(R.string.faild);
            }
        }

        @Override
        public void onError(RequestHandle.ApiError error)
        {
            super.onError(error);
            // As in SendCodeCallback, an error only closes the loading dialog and shows the
            // generic failure; the stored account and code remain for a retry.
            loadingDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
        }
    }

}
