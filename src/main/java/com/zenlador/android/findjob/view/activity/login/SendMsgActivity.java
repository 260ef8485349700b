/*
 * Checks the SMS code sent to a mobile number and sends the user on to set a password. The launch
 * intent's flags act as the mode, login or forgot-password. The mode sets the title and is passed
 * to both the resend and the verify requests. initView starts a CountdownTimer on the shared
 * handler and registers SmsObserver on the SMS provider, which posts any six-digit code it finds
 * to the same handler; onDestroy unregisters the observer. A verified reply is routed by the
 * number of accounts it lists. At most one goes to SetPasswordActivity, and several go to
 * MultiAccountSetPasswordActivity or MultiAccountActivity.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.MobileVerifyResultDto;
import com.zenlador.android.findjob.controller.dto.SendMobileVerifyResultDto;
import com.zenlador.android.findjob.controller.user.CountdownTimer;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.DelEditText;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;

import java.io.Serializable;
import java.util.List;

/**
 * 手机短信验证码校验页面
 */

public class SendMsgActivity extends BaseActivity
{
    /**
     * 启动该页面所需手机号
     */
    public static final String EXTRA_MOBILE_PHONE_NUMBER = "mobile_phone_number";

    // 手机号码
    private String mobile;

    // 验证码
    private String verifyCode;

    /**
     * These are the launch intent's raw flags used as the mode. They are compared with TYPE_LOGIN
     * and TYPE_FORGET_PASSWORD and sent unchanged with both API requests.
     */
    private int flags;

    // 已发送验证码次数
    private int sendCount;

    // 短信中读取到验证码的消息
    public static final int MSG_VERIFY_CODE = 100;

    /**
     * These mode values are matched against the intent flags, not an extra. SetPasswordActivity is
     * started with TYPE_FORGET_PASSWORD as its flags.
     */
    public static final int TYPE_LOGIN = 1;

    public static final int TYPE_FORGET_PASSWORD = 2;

    // 标题
    private TextView titleText;

    /**
     * Holds the METHOD extra, passed unchanged to whichever multi-account screen is opened.
     */
    private String method;

    // 多账号提示语
    private TextView multiAccountText;

    // 发送过去的手机号
    private TextView mobileText;

    // 重新发送按钮
    private Button sendAgainBtn;

    // 提交按钮
    private Button okBtn;

    // 返回
    private ImageButton backBtn;

    // 校验码
    DelEditText codeEdit;

    private LoadingDialog loadingDialog;

    /**
     * Ticks through handler. It is started in initView and again after each successful resend.
     */
    private CountdownTimer countdownTimer;

    /**
     * Registered in initView and unregistered in onDestroy.
     */
    private SmsObserver smsObserver;

    /**
     * The countdown and the SMS observer share this handler, and SendMsgHandler is built around
     * this activity.
     */
    private Handler handler = new SendMsgHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_msg_activity);
        Intent intent = getIntent();
        flags = intent.getFlags();
        mobile = intent.getStringExtra(EXTRA_MOBILE_PHONE_NUMBER);
        method = intent.getStringExtra("METHOD");
        initViews();
        initListeners();
        initView();
        AppUtils.setGreenStatusBar(this);
    }

    @Override
    protected void onDestroy()
    {
        // The observer is registered for the whole lifetime of the activity, so it is removed
        // here. The null check skips this when initView never registered it.
        if (smsObserver != null)
        {
            getContentResolver().unregisterContentObserver(smsObserver);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.back_btn:
                finish();
                break;
            case R.id.ok_btn:
                // The code is trimmed first. A blank entry only shows a toast and sends no
                // request.
                verifyCode = codeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(verifyCode))
                {
                    ToastUtil.showResource(R.string.mobile_verify_code_empty);
                }
                else
                {
                    submitVerifyCode();
                }
                break;
            case R.id.send_again_btn:
                resendVerifyCode();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews()
    {
        mobileText = (TextView) findViewById(R.id.mobile_text);
        sendAgainBtn = (Button) findViewById(R.id.send_again_btn);
        okBtn = (Button) findViewById(R.id.ok_btn);
        backBtn = (ImageButton) findViewById(R.id.back_btn);
        multiAccountText = (TextView) findViewById(R.id.multi_account_text);
        titleText = (TextView) findViewById(R.id.title_text);
        codeEdit = (DelEditText) findViewById(R.id.code_edit);
    }

    @Override
    protected void initListeners()
    {
        sendAgainBtn.setOnClickListener(this);
        okBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
    }

    private void initView()
    {
        initLoadingDialog();
        // Any flags value other than 1 or 2 leaves the title and the multi-account hint as the
        // layout has them.
        switch (flags)
        {
            case TYPE_LOGIN:
            {
                titleText.setText(getString(R.string.login));
                multiAccountText.setVisibility(View.VISIBLE);
                break;
            }
            case TYPE_FORGET_PASSWORD:
            {
                titleText.setText(getString(R.string.forget_password));
                multiAccountText.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }
        mobileText.setText(getString(R.string.send_find_password_msg, mobile));
        countdownTimer = new CountdownTimer();
        countdownTimer.start(handler);
        smsObserver = new SmsObserver(handler);
        getContentResolver().registerContentObserver(Uri.parse("content://sms"), true, smsObserver);
    }

    /**
     * 加载框初始化
     */
    private void initLoadingDialog()
    {
        loadingDialog = new LoadingDialog(this);
    }

    /**
     * 重新发送
     */
    private void resendVerifyCode()
    {
        // The loader stays up until SendCodeCallback dismisses it.
        loadingDialog.show();
        ApiRequests.sendMobileVerify(new SendCodeCallback(),
                mobile, flags);

    }

    /**
     * 提交验证码
     */
    private void submitVerifyCode()
    {
        loadingDialog.show();
        ApiRequests.verifyMobile(new VerifyCodeCallback(),
                mobile, verifyCode, flags);
    }

    /**
     * 发送短信验证码回调
     */
    class SendCodeCallback extends SimpleTaskListener<Void, ModelResult>
    {
        @Override
        public void onResult(ModelResult result)
        {
            super.onResult(result);
            loadingDialog.dismiss();
            if (result != null)
            {
                if (result.isSuccess())
                {
                    // On success the button is greyed and disabled with the 60-second text at
                    // once, before the first tick arrives.
                    sendAgainBtn.setBackgroundResource(R.drawable.layout_gray_bg);
                    sendAgainBtn.setEnabled(false);
                    sendAgainBtn.setTextColor(getResources().getColor(R.color.text_black));
                    sendAgainBtn.setText(getString(R.string.send_find_password_again_msg, 60));
                    SendMobileVerifyResultDto dto = (SendMobileVerifyResultDto) result.getBean();
                    // sendCount takes the server's num, so updateResendButton can tell when the
                    // limit of 3 is reached.
                    sendCount = dto.getNum();
                    countdownTimer.start(handler);
                }
                else
                {
                    ToastUtil.show(result.getMessage());
                    // For code 10031 the server message is shown, a message with what set to 60 is
                    // posted to the handler, and sendCount is set to 3. When updateResendButton is
                    // then called with 60, it shows the too-many state.
                    if (result.getCode() == 10031)
                    {
                        handler.sendEmptyMessage(60);
                        sendCount = 3;
                    }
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
            ToastUtil.showResource(R.string.faild);
        }
    }

    /**
     * 校验验证码回调
     */
    class VerifyCodeCallback extends SimpleTaskListener<Void, ModelResult>
    {
        @Override
        public void onResult(ModelResult result)
        {
            super.onResult(result);
            loadingDialog.dismiss();
            // A failed result shows the server message. A null result shows nothing.
            if (result != null && result.isSuccess())
            {
                List<?> lists = result.getList();
                // With more than one entry, the loop counts the entries whose privateSet equals
                // FILTER_31 and keeps the last match. For example, three accounts with one
                // FILTER_31 match give count 1 and open MultiAccountSetPasswordActivity for that
                // user id. Zero or two matches open MultiAccountActivity with the whole list.
                if (lists != null && lists.size() > 1)
                {
                    int count = 0;
                    MobileVerifyResultDto temp = null;
                    for (int i = 0; i < lists.size(); i++) {
                        if (!TextUtils.isEmpty(((MobileVerifyResultDto) lists.get(i)).getPrivateSet())
                                && ((MobileVerifyResultDto) lists.get(i)).getPrivateSet().equals(Constants.FILTER_31)) {
                            temp = (MobileVerifyResultDto) lists.get(i);
                            count++;
                        }
                    }

                    if (count == 1) {
                        Intent intent = new Intent(SendMsgActivity.this, MultiAccountSetPasswordActivity.class);
                        intent.putExtra(MultiAccountSetPasswordActivity.EXTRA_CODE, verifyCode);
                        intent.putExtra(MultiAccountSetPasswordActivity.EXTRA_MOBILE, mobile);
                        intent.putExtra(MultiAccountSetPasswordActivity.EXTRA_USER_ID, temp.getUserId());
                        intent.putExtra("METHOD", method);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(SendMsgActivity.this, MultiAccountActivity.class);
                        intent.putExtra("list", (Serializable) lists);
                        intent.putExtra("mobile", mobile);
                        intent.putExtra("code", verifyCode);
                        intent.putExtra("METHOD", method);
                        startActivity(intent);
                        finish();
                    }
                }
                else
                {
                    // Lists with zero or one entries reach this branch. The first entry's user id
                    // is used, and the flags mark forgot-password mode.
                    Intent intent = new Intent(SendMsgActivity.this,
                            SetPasswordActivity.class);
                    intent.setFlags(TYPE_FORGET_PASSWORD);
                    intent.putExtra(SetPasswordActivity.EXTRA_USER_ID, ((MobileVerifyResultDto) lists.get(0)).getUserId());
                    intent.putExtra(SetPasswordActivity.EXTRA_MOBILE, mobile);
                    intent.putExtra(SetPasswordActivity.EXTRA_CODE, verifyCode);
                    startActivity(intent);
                    finish();
                }
            }
            else if (result != null)
            {
                ToastUtil.show(result.getMessage());
            }
        }

        @Override
        public void onError(RequestHandle.ApiError error)
        {
            super.onError(error);
            loadingDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
        }
    }

    /**
     * 更新重发验证码按钮状态
     *
     * @param leftSecond 剩余时间
     */
    void updateResendButton(int leftSecond)
    {
        // At 60 the countdown is at its reset value, so the button is enabled again unless
        // sendCount has reached 3. Any other value shows the remaining seconds on a disabled grey
        // button. For example, 42 formats send_find_password_again_msg with 42.
        if (leftSecond == 60)
        {
            // 超过次数限制
            if (sendCount == 3)
            {
                sendAgainBtn.setBackgroundResource(R.drawable.layout_gray_bg);
                sendAgainBtn.setEnabled(false);
                sendAgainBtn.setTextColor(getResources().getColor(R.color.text_black));
                sendAgainBtn.setText(getString(R.string.send_find_password_too_much, leftSecond));
            }
            else
            {
                sendAgainBtn.setEnabled(true);
                sendAgainBtn.setBackgroundResource(R.drawable.layout_orange_round_seletor);
                sendAgainBtn.setText(getString(R.string.send_find_password_again));
                sendAgainBtn.setTextColor(getResources().getColor(R.color.white));
            }
        }
        else
        {
            sendAgainBtn.setBackgroundResource(R.drawable.layout_gray_bg);
            sendAgainBtn.setEnabled(false);
            sendAgainBtn.setTextColor(getResources().getColor(R.color.text_black));
            sendAgainBtn.setText(getString(R.string.send_find_password_again_msg, leftSecond));
        }
    }

    /**
     * 短信监听器
     */
    class SmsObserver extends ContentObserver
    {

        public SmsObserver(Handler handler)
        {
            super(handler);

        }

        @Override
        public void onChange(boolean selfChange)
        {
            super.onChange(selfChange);
            // Queries the unread inbox messages, newest first. Only the body of the first row is
            // read, and a failed read leaves body as an empty string.
            Cursor cur = getContentResolver().query(Uri.parse("content://sms/inbox"), null, " read=?", new String[]{"0"}, "date desc");
            if (cur != null)
            {
                cur.moveToFirst();
                String body = "";
                try
                {
                    body = cur.getString(cur.getColumnIndex("body"));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                String pattern = getString(R.string.forget_password_sms_info);

                if (body != null)
                {
                    if (body.contains(pattern))
                    {
                        // 取短信前缀之后的6位验证码
                        String code = body.substring(pattern.length(), pattern.length() + 6);

                        // Only an all-digit candidate is posted, as MSG_VERIFY_CODE with the code
                        // as obj.
                        if (Validator.isDigits(code))
                        {
                            handler.obtainMessage(MSG_VERIFY_CODE, code).sendToTarget();
                        }
                    }
                }
            }
        }
    }

}
