/*
 * Shows the screen after registration and lets the new user either clear the resumes they already
 * have or start a new one. onCreate reads the launch extras: the source code, whether resumes
 * exist, the login data and the email. initView then chooses which controls are visible and what
 * the back button says. Clearing calls ApiRequests.moveResume and, on success, opens
 * EditResumeActivity with the returned resume list. Creating calls ApiRequests.addResume and opens
 * EditPersionalInfoActivity with field definitions chosen from the returned identity. The shared
 * loadingDialog is shown before each request and dismissed in every callback path, and both
 * success paths flag the resume center for reload and finish this screen.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.CreateResumeResultDto;
import com.zenlador.android.findjob.controller.dto.LoginDto;
import com.zenlador.android.findjob.controller.dto.ResumeFieldDto;
import com.zenlador.android.findjob.controller.dto.ResumeListDto;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.controller.home.MainTabController;
import com.zenlador.android.findjob.controller.account.AccountValidator;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.RegularDataLoader;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.activity.home.MainActivity;
import com.zenlador.android.findjob.view.activity.resume.EditPersionalInfoActivity;
import com.zenlador.android.findjob.view.activity.resume.EditResumeActivity;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.SlideDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * 注册成功界面
 */
public class RegistResultActivity extends BaseActivity
{
    // 是否已有简历需要删除
    private boolean hasResumeRemove;

    // 登录用户信息
    private LoginDto loginDto;

    private int flags;

    // 注册成功时的邮箱地址
    private String email;

    // 注册成功时邮箱登录地址
    private String mailUrl;

    // 创建简历的方式
    String createResumeMethod;

    // 注册来源
    private int registSource;

    // 全部删除按钮
    private Button resumeRemoveBtn;

    // 创建简历按钮
    private Button createResumeBtn;

    // 返回按钮
    private Button backBtn;

    // 删除简历区域
    private LinearLayout resumeRemoveLayout;

    // 设定简历来源
    private RelativeLayout resumeSourceBtn;

    // 设定简历来源内容
    TextView resumeSourceText;

    // 注册成功提示语
    private TextView registSuccessMessage;

    /***************************** 对话框-3 个******************************/
    // 选择简历来源对话框
    private SlideDialog resumeSourceDialog;

    // 创建简历对话框
    private SlideDialog createResumeDialog;

    // 加载框
    private LoadingDialog loadingDialog;

    /************************* 对话框end ******************************/

    /**
     * 登录用户信息
     */
    public static final String EXTRA_LOGIN_DTO = "login_dto";

    /**
     * 服务器返回的参数，是否已有简历
     */
    public static final String EXTRA_HAS_RESUME_REMOVE = "has_resume_remove";

    /**
     * 刚刚注册成功的邮箱地址
     */
    public static final String EXTRA_EMAIL = "email";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The extras must be read before initView runs, because initView branches on
        // hasResumeRemove, email and registSource. A missing regist_source extra defaults to 100,
        // which takes the same branch as 900.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regist_result_activity);
        Intent intent = getIntent();
        this.flags = intent.getFlags();
        registSource = intent.getIntExtra("regist_source", 100);
        hasResumeRemove = intent.getBooleanExtra(EXTRA_HAS_RESUME_REMOVE, false);
        loginDto = (LoginDto) intent.getSerializableExtra(EXTRA_LOGIN_DTO);
        email = intent.getStringExtra(EXTRA_EMAIL);
        // initViews must run before initListeners and initView, since both dereference the views
        // it looks up.
        initViews();
        initListeners();
        initView();
        AppUtils.setGreenStatusBar(this);
    }

    @Override
    public void onClick(View v)
    {
        // One click handler serves every button of this screen. Each case either finishes the
        // screen, opens a dialog or starts a request.
        switch (v.getId())
        {
            case R.id.back_btn:
                finish();
                break;
            case R.id.receive_email_btn:// 点击立即接收邮件
                MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10147);
                Intent receivIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://" + mailUrl));
                startActivity(receivIntent);
                break;
            case R.id.create_resume_btn:// 建立简历
            {
                showCreateResumeDialog();
                break;
            }
            case R.id.resume_source_btn://设定简历来源
            {
                showResumeSourceDialog();
                break;
            }
            case R.id.resume_remove_btn:
            {
                // 全部删除
                MobclickAgent.onEvent(getApplicationContext(),
                        EventCodes.EVENT_CODE_10146);
                // This needs the EXTRA_LOGIN_DTO extra, because removeResume takes the user type,
                // id, email and mobile from loginDto.
                removeResume();
                break;
            }
            default:
                break;
        }

    }

    @Override
    protected void initViews()
    {
        createResumeBtn = (Button) findViewById(R.id.create_resume_btn);
        resumeRemoveBtn = (Button) findViewById(R.id.resume_remove_btn);
        resumeRemoveLayout = (LinearLayout) findViewById(R.id.resume_remove_layout);
        resumeSourceBtn = (RelativeLayout) findViewById(R.id.resume_source_btn);
        resumeSourceText = (TextView) findViewById(R.id.resume_source_text);
        registSuccessMessage = (TextView) findViewById(R.id.regist_success_message);
        backBtn = (Button) findViewById(R.id.back_btn);
    }

    @Override
    protected void initListeners()
    {
        createResumeBtn.setOnClickListener(this);
        resumeRemoveBtn.setOnClickListener(this);
        resumeSourceBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
    }

    private void initView()
    {
        // The resume center is flagged for reload as soon as this screen opens, before either
        // request is made.
        ResumeFieldHelper.setResumeCenterNeedOverload(true);
        loadingDialog = new LoadingDialog(this);
        // The two layouts are exclusive. Existing resumes show only the remove-all area, otherwise
        // only the create and back buttons are shown.
        if (hasResumeRemove)
        {
            resumeRemoveLayout.setVisibility(View.VISIBLE);
            createResumeBtn.setVisibility(View.GONE);
            backBtn.setVisibility(View.GONE);
        }
        else
        {
            createResumeBtn.setVisibility(View.VISIBLE);
            backBtn.setVisibility(View.VISIBLE);
            resumeRemoveLayout.setVisibility(View.GONE);
        }
        // The mail login address is derived only for a non-empty email; otherwise mailUrl stays
        // null.
        if (!TextUtils.isEmpty(email))
        {
            mailUrl = AccountValidator.getMailLoginUrl(email);
        }

        // registSource only selects the back button label. For example, 300 gives regist_back_me.
        // 100 and 900 also call MainTabController.selectTab(2) and MainActivity.switchTab(1). Any
        // value not listed keeps the label from the layout.
        switch (registSource)
        {
            case 100:
            case 900:
            {
                MainTabController.selectTab(2);
                MainActivity.switchTab(1);
                backBtn.setText(R.string.regist_back_resume_center);
                break;
            }
            case 200:
            {
                backBtn.setText(R.string.regist_back_setting);
                break;
            }
            case 300:
            {
                backBtn.setText(R.string.regist_back_me);
                break;
            }
            case 400:
            {
                backBtn.setText(R.string.regist_back_list);
                break;
            }
            case 500:
            {
                backBtn.setText(R.string.regist_back_detail);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 显示选择简历来源对话框
     */
    private void showResumeSourceDialog()
    {
        // The source dialog is built on the first tap and then reused, so later taps only show it
        // again.
        if (resumeSourceDialog == null)
        {
            String[] resumeSourceList = getResources().getStringArray(
                    R.array.resume_source_list);
            // The option listener receives this activity and the same string array that the dialog
            // lists.
            resumeSourceDialog = new SlideDialog.CustomDialogBuilder(this).setItems(
                    R.array.resume_source_list,
                    new RegistResultOptionListener(this, resumeSourceList))
                    .create();

        }
        resumeSourceDialog.show();
    }

    /**
     * 全部删除简历
     */
    private void removeResume()
    {
        // The loading dialog stays up until ResumeListCallback dismisses it in onResult or
        // onError.
        loadingDialog.show();
        ApiRequests.moveResume(new ResumeListCallback(),
                loginDto.getUserType(), loginDto.getUserId(),
                loginDto.getEmail(), loginDto.getMobile());
    }

    /**
     * 简历未建立时的简历创建对话框
     */
    private void showCreateResumeDialog()
    {
        // A new dialog is built unless the current one is showing. Taps while it is open do
        // nothing, and a dismissed dialog is replaced rather than shown again.
        if (createResumeDialog == null || !createResumeDialog.isShowing())
        {
            createResumeDialog = new SlideDialog.CustomDialogBuilder(this)
                    .setTitle(R.string.notice)
                    .setMessage(getString(R.string.create_resume))
                    .setItems(ResumeFieldHelper.getCreateResumeMethods(),
                            new RegistResultActionListener(this)).create();
            createResumeDialog.show();
        }
    }

    /****
     * 创建简历
     *
     * @param name 简历名称
     */
    void requestResumeInfo(String name)
    {
        // The user id and type come from UserSession, not from loginDto, and the reply is handled
        // by CreateResumeCallback.
        loadingDialog.show();
        ApiRequests.addResume(new CreateResumeCallback(),
                UserSession.getUserId(), name,
                UserSession.getUserType());
    }

    /**
     * Handles the moveResume reply. Success expects a ResumeListDto bean, a server failure shows
     * the server's message, and a null result shows the generic failure text.
     */
    class ResumeListCallback extends SimpleTaskListener<Void, ModelResult>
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
                    // Before it leaves, the resume center is flagged for reload and the tabs are
                    // set the same way as in initView's 100/900 branch.
                    ResumeFieldHelper
                                    .setResumeCenterNeedOverload(true);
                    MainTabController.selectTab(2);
                    MainActivity.switchTab(1);
                    ResumeListDto dto = (ResumeListDto) result
                                    .getBean();
                    // The returned list goes to EditResumeActivity under the resume_data key.
                    // Finishing afterwards takes this screen off the back stack.
                    Intent intent = new Intent(RegistResultActivity.this,
                                    EditResumeActivity.class);
                    intent.putExtra("resume_data",
                                    dto);
                    startActivity(intent);
                    finish();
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
            ToastUtil.showResource(R.string.faild);
        }
    }

    /**
     * Handles the addResume reply. Unlike ResumeListCallback, a null result only dismisses the
     * loader and shows no toast.
     */
    class CreateResumeCallback extends SimpleTaskListener<Void, ModelResult>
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
                    ResumeFieldHelper
                                    .setResumeCenterNeedOverload(true);
                    CreateResumeResultDto dto = (CreateResumeResultDto) result
                                    .getBean();
                    Intent intent = new Intent(RegistResultActivity.this,
                                    EditPersionalInfoActivity.class);
                    intent.putExtra("is_last_company_show",
                                    false);
                    ResumeFieldDto fieldDto = null;
                    // This picks the field set. Identity FILTER_24 picks a white-collar set by
                    // createResumeMethod: FILTER_07 gives getWhiteCollarStanded, FILTER_08 gives
                    // getWhiteCollarPaste and FILTER_09 gives getWhiteCollarUploadFile. FILTER_26
                    // picks getBlueCollarPaste, and any other identity picks getStudent. For
                    // example, identity FILTER_26 gives the blue-collar paste set whatever the
                    // method.
                    if (dto.getCn().getIdentity().equals(Constants.FILTER_24)) {
                        if (createResumeMethod.equals(Constants.FILTER_07)) {
                            fieldDto = RegularDataLoader.getResumeField().getWhiteCollarStanded();
                        } else if (createResumeMethod.equals(Constants.FILTER_08)) {
                            fieldDto = RegularDataLoader.getResumeField().getWhiteCollarPaste();
                        } else if (createResumeMethod.equals(Constants.FILTER_09)) {
                            fieldDto = RegularDataLoader.getResumeField().getWhiteCollarUploadFile();
                        }
                    } else {
                        if (dto.getCn().getIdentity().equals(Constants.FILTER_26)) {
                            fieldDto = RegularDataLoader.getResumeField().getBlueCollarPaste();
                        } else {
                            fieldDto = RegularDataLoader.getResumeField().getStudent();
                        }
                    }
                    // The editor gets the child fields of the chosen set's personal-info group,
                    // together with the server's personal information for the new resume.
                    intent.putExtra("personal_field",
                                    fieldDto.getPersonalInfo().getChild());
                    intent.putExtra("personal_info",
                                    dto.getCn().getPersonalInformation());
                    intent.putExtra("is_from_create_resume",
                                    true);
                    // Shared ResumeFieldHelper state is set before the editor starts: language
                    // FILTER_16, the new resume id, the resume source as the user account, and the
                    // resume name.
                    ResumeFieldHelper
                                    .setLanguageCode(Constants.FILTER_16);
                    ResumeFieldHelper
                                    .setSelectedResumeId(dto.getId());
                    ResumeFieldHelper
                                    .setUserAccount(dto.getCn().getSource());
                    ResumeFieldHelper
                                    .setResumeName(dto.getCn().getName());
                    startActivity(intent);
                    finish();
                }
                else
                {
                    ToastUtil.show(result.getMessage());
                }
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
