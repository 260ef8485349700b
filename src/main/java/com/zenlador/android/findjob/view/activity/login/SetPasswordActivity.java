/*
 * Lets a verified user set a new password and then logs them in with the result. onCreate takes
 * the user id, SMS code, mobile and find type from the launch extras. These are sent unchanged,
 * together with the password, to ApiRequests.setMobilePassword. While the user types,
 * SetPasswordTextWatcher drives checkPasswordInput to recolor the OK button, and submit validates
 * again before sending. On success the returned LoginDto is saved to UserSession and MainActivity
 * is opened.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.LoginDto;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.controller.home.MainTabController;
import com.zenlador.android.findjob.controller.account.AccountValidator;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.activity.home.MainActivity;
import com.zenlador.android.findjob.view.widgets.DelEditText;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;

/**
 * 设置新密码
 */
public class SetPasswordActivity extends BaseActivity
{
    /**
     * 正常登录
     */
    public static final int TYPE_NORMAL_LOGIN = 1;

    /**
     * 找回密码
     */
    public static final int TYPE_FIND_PASSWORD = 2;

    /**
     * 经过验证后的用户ID
     */
    public static final String EXTRA_USER_ID = "user_id";

    /**
     * 短信验证码
     */
    public static final String EXTRA_CODE = "code";

    /**
     * 用户手机号
     */
    public static final String EXTRA_MOBILE = "mobile";

    /**
     * 用户答案
     */
    public static final String EXTRA_ANSWER = "answer";

    /**
     * 密码找回方式
     */
    public static final String EXTRA_FIND_TYPE = "find_type";

    // 用户ID
    private String userId;

    // 验证码
    private String code;

    // 手机号
    private String mobile;

    // 密码
    private String password;

    // 密码找回方式
    private String findType;

    // 设置密码输入框
    private DelEditText passwordEdit;

    // 完成按钮
    private Button okBtn;

    // 返回按钮
    private ImageButton backBtn;

    private LoadingDialog loadingDialog;

    // 显示密码
    private ImageView showPasswordImage;

    /**
     * Starts false, so the first tap on the eye icon switches the field to visible.
     */
    private boolean passwordVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_password_activity);
        Intent intent = getIntent();
        userId = intent.getStringExtra(EXTRA_USER_ID);
        code = intent.getStringExtra(EXTRA_CODE);
        mobile = intent.getStringExtra(EXTRA_MOBILE);
        findType = intent.getStringExtra(EXTRA_FIND_TYPE);
        initViews();
        initListeners();
        loadingDialog = new LoadingDialog(this);
        AppUtils.setGreenStatusBar(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.back_btn:
                finish();
                break;
            case R.id.ok_btn:
                submit();
                break;
            case R.id.iv_hide_passwd:
                // Each tap flips the flag, then swaps the icon and the input type to match.
                passwordVisible = !passwordVisible;
                if (passwordVisible)
                {
                    showPasswordImage.setImageResource(R.drawable.icon_show_passwd);
                    passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                else
                {
                    showPasswordImage.setImageResource(R.drawable.icon_hide_passwd);
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Puts the cursor back at the end of the current text after the input type has
                // changed.
                Editable ea = passwordEdit.getText();
                Selection.setSelection(ea, ea.length());
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews()
    {
        okBtn = (Button) findViewById(R.id.ok_btn);
        backBtn = (ImageButton) findViewById(R.id.back_btn);
        passwordEdit = (DelEditText) findViewById(R.id.password_et);
        showPasswordImage = (ImageView) findViewById(R.id.iv_hide_passwd);
    }

    @Override
    protected void initListeners()
    {
        okBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        showPasswordImage.setOnClickListener(this);
        passwordEdit.addTextChangedListener(new SetPasswordTextWatcher(this));
    }

    /**
     * 状态监听
     */
    public void checkPasswordInput()
    {
        // This only changes the button's background. The OK button is never disabled here, so
        // submit validates the password itself.
        password = passwordEdit.getText().toString();
        if (AccountValidator.isValidPassword(password))
        {
            okBtn.setBackgroundResource(R.drawable.layout_green_round_seletor);
        }
        else
        {
            okBtn.setBackgroundResource(R.drawable.layout_gray_round_bg);
        }
    }

    /**
     * 校验输入并发送密码
     */
    private void submit()
    {
        password = passwordEdit.getText().toString();
        // validatePassword decides whether to send. When it returns false, no request is made.
        if (AccountValidator
                        .validatePassword(password))
        {
            requestSetPassword();
        }
    }

    /**
     * 重置密码
     */
    private void requestSetPassword()
    {
        loadingDialog.show();
        // findType is null when the launcher gave no EXTRA_FIND_TYPE, as on SendMsgActivity's
        // single-account path.
        ApiRequests.setMobilePassword(new SetPasswordCallback(),
                        userId, mobile, code, password, findType);
    }

    class SetPasswordCallback extends SimpleTaskListener<Void, ModelResult>
    {
        @Override
        public void onResult(ModelResult result)
        {
            super.onResult(result);
            loadingDialog.dismiss();
            if (result != null && result.isSuccess())
            {
                // The returned bean is saved as the login before the tabs are set and MainActivity
                // is started. Finishing afterwards takes this screen off the back stack.
                UserSession.saveLoginInfo((LoginDto) result
                        .getBean());
                MainTabController.selectTab(2);
                MainActivity.switchTab(1);
                ToastUtil.showResource(R.string.success);
                Intent intent = new Intent(SetPasswordActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
            else if (result != null)
            {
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
            loadingDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
        }
    }

}
