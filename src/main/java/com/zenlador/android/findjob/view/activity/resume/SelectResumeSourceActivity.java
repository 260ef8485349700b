/*
 * Lets a user import a resume from one of two outside sources, zhilian and job51, by signing in
 * with that source's account, then returns the result to the caller. An import click checks the
 * input and calls loginZhilian or loginJob51. Those methods set isZhilian and send the credentials
 * with the stored key and verify code. The shared ImportListCallback then shows a captcha, hands a
 * resume list to the handler, or returns the result at once. Picking a list entry and pressing
 * apply runs applyResume, whose AttachmentApplyCallback either returns the imported result or
 * posts a refresh message. Buttons are disabled while a request runs and are enabled again in the
 * callbacks.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.NotLoginQianResumeAdapter;
import com.zenlador.android.findjob.controller.adapter.NotLoginZhiResumeAdapter;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.NotLoginAttachmentApplyResultDto;
import com.zenlador.android.findjob.controller.dto.NotLoginImportResumeDto;
import com.zenlador.android.findjob.controller.dto.NotLoginImportResumeListResultDto;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.DelEditText;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.MyListView;

import java.util.ArrayList;
import java.util.List;

public class SelectResumeSourceActivity extends BaseActivity {
    /**
     * Both login counters start at zero and isZhilian starts true, so sendRefreshMessage targets
     * the zhilian side until a job51 login runs. The handler is given this activity and receives
     * the MSG_ codes posted below.
     */
    public SelectResumeSourceActivity() {
        this.zhilianLoginAttempts = 0;
        this.job51LoginAttempts = 0;
        this.isZhilian = true;
        this.handler = new SelectResumeSourceHandler(this);
    }

    /**
     * Result code a started screen can return to make onActivityResult close this one without
     * setting a result here.
     */
    public static final int RESULT_CANCEL_CODE = 110;
    /**
     * Message codes posted to handler: the captcha codes 200 ms after a captcha URL arrives, the
     * list codes after a list response, and the refresh codes after a failed apply.
     */
    public static final int MSG_ZHILIAN_CAPTCHA = 2010;
    public static final int MSG_51JOB_CAPTCHA = 2011;
    public static final int MSG_ZHILIAN_LIST = 2012;
    public static final int MSG_51JOB_LIST = 2013;
    public static final int MSG_ZHILIAN_RESET = 2014;
    public static final int MSG_REFRESH_ZHILIAN = 2015;
    public static final int MSG_REFRESH_51JOB = 2016;
    public static final String RESULT_KEY = "result";

    private Button job51ImportButton;
    private ImageButton job51ExpandButton;
    private Button zhilianImportButton;
    private Button zhilianApplyButton;
    private Button job51ApplyButton;

    private DelEditText zhilianAccountEdit;
    private DelEditText zhilianPasswordEdit;
    DelEditText zhilianVerifyEdit;
    private DelEditText job51AccountEdit;
    private DelEditText job51PasswordEdit;

    DelEditText job51VerifyEdit;

    ImageView zhilianVerifyImage;
    ImageView job51VerifyImage;
    LinearLayout zhilianResumeLayout;
    LinearLayout job51ResumeLayout;

    NotLoginZhiResumeAdapter zhilianAdapter;
    NotLoginQianResumeAdapter job51Adapter;

    /**
     * Account and password are read and trimmed on each import click. The verify code keeps the
     * last value read and is sent with every later login of that side.
     */
    private String zhilianAccount;
    private String zhilianPassword;
    private String zhilianVerifyCode;

    private String job51Account;
    private String job51Password;
    private String job51VerifyCode;

    String zhilianCaptchaUrl;

    String job51CaptchaUrl;

    private LoadingDialog progressDialog;
    private Context context;
    private ImageButton backButton;
    private ImageButton zhilianExpandButton;
    private MyListView zhilianListView;

    /**
     * While true, the next click on the zhilian expand button hides the panel rather than showing
     * it. Each click flips it, and a job51 expand click resets it to false.
     */
    private boolean zhilianCollapsed = true;

    private MyListView job51ListView;

    private boolean job51Collapsed = false;

    private String loginType;

    /**
     * Counts type "3" responses for each side; ImportListCallback increments it, and nothing in
     * this class resets it.
     */
    public int zhilianLoginAttempts;

    public int job51LoginAttempts;
    /**
     * Key from the last login response of each side, empty until the first one arrives. It is sent
     * back with each later login of that side, and applyResume uses it in place of a resume's own
     * key when it is not empty.
     */
    String zhilianKey = "";
    String job51Key = "";
    /**
     * Set from the latest type "3" response: true when a captcha image URL came back. While true,
     * an import click also requires a non-empty verify code.
     */
    boolean zhilianCaptchaRequired = false;
    boolean job51CaptchaRequired = false;
    private RelativeLayout zhilianLayout;
    private RelativeLayout job51Layout;

    LinearLayout zhilianLoginLayout;
    LinearLayout job51LoginLayout;

    /**
     * Reassigned to the server's list on each list or direct-success response; apply clicks index
     * it by the adapter's checked position.
     */
    List<NotLoginImportResumeDto> zhilianResumes;

    List<NotLoginImportResumeDto> job51Resumes;

    LinearLayout zhilianVerifyLayout;
    LinearLayout job51VerifyLayout;
    LinearLayout job51VerifyLine;

    /**
     * The "job_ids" extra from the starting intent, passed unchanged to every import and apply
     * request.
     */
    private List<String> jobIds;

    /**
     * Side of the login started last. ImportListCallback and sendRefreshMessage use it to pick the
     * fields, views and message codes a response belongs to.
     */
    private boolean isZhilian;

    private Handler handler;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.select_resume_source_activity);
        jobIds = (List<String>) getIntent().getSerializableExtra("job_ids");
        context = this;
        // The lists must exist before initAdapters, which hands them to the two adapters.
        zhilianResumes = new ArrayList<>();
        job51Resumes = new ArrayList<>();
        initViews();
        initListeners();
        AppUtils.setGreenStatusBar(this);
        // initAdapters also creates progressDialog, which every login and apply call shows.
        initAdapters();
    }

    private void initAdapters() {
        progressDialog = new LoadingDialog(context);
        zhilianAdapter = new NotLoginZhiResumeAdapter(context, zhilianResumes, new SelectResumeSourceItemClickListener(this));
        zhilianListView.setAdapter(zhilianAdapter);
        job51Adapter = new NotLoginQianResumeAdapter(context, job51Resumes, new SelectResumeSourceAltItemClickListener(this));
        job51ListView.setAdapter(job51Adapter);
    }


    @Override
    public void onClick(View v) {
        // Receives clicks from the seven buttons registered in initListeners.
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            // zhilianCollapsed starts true, so the first click hides both panels and sets it to
            // false. The second click shows the zhilian panel. The job51 panel is hidden in both
            // branches, and job51Collapsed is reset to false so a later job51 click shows its
            // panel.
            case R.id.expand_zhilian:
                if (zhilianCollapsed) {
                    zhilianLayout.setVisibility(View.GONE);
                    job51Layout.setVisibility(View.GONE);
                } else {
                    zhilianLayout.setVisibility(View.VISIBLE);
                    job51Layout.setVisibility(View.GONE);
                }
                zhilianCollapsed = !zhilianCollapsed;
                job51Collapsed = false;
                break;
            // Account and password are trimmed and must be non-empty. The verify code is checked
            // only when the last response asked for a captcha, and it is not trimmed. Both
            // branches end in loginZhilian, which uses the fields stored here.
            case R.id.import_zhilian_btn:
                zhilianAccount = zhilianAccountEdit.getText().toString().trim();
                zhilianPassword = zhilianPasswordEdit.getText().toString().trim();
                if (TextUtils.isEmpty(zhilianAccount)) {
                    ToastUtil.showResource(R.string.account_empty);
                    break;
                } else if (TextUtils.isEmpty(zhilianPassword)) {
                    ToastUtil.showResource(R.string.password_empty);
                    break;
                }
                if (zhilianCaptchaRequired) {
                    zhilianVerifyCode = zhilianVerifyEdit.getText().toString();
                    if (TextUtils.isEmpty(zhilianVerifyCode)) {
                        ToastUtil.showResource(R.string.mobile_verify_code_empty);
                        break;
                    }
                    loginZhilian();
                    break;
                } else {
                    loginZhilian();
                    break;
                }

            // -1 is treated as no selection and only shows a toast. Otherwise loginType is set to
            // FILTER_65, and the key from the last zhilian login goes with the chosen resume.
            case R.id.apply_btn_zhilian:
                int position = zhilianAdapter.getCheckedPosition();
                if (position != -1) {
                    loginType = SearchParams.FILTER_65;
                    applyResume(zhilianResumes.get(position), zhilianKey);
                    break;
                } else {
                    ToastUtil
                            .showResource(R.string.apply_resume_input_select_error);
                    break;
                }
            // Mirrors the zhilian toggle. job51Collapsed starts false, so the first click shows
            // the job51 panel. The zhilian panel is hidden in both branches, and zhilianCollapsed
            // is reset to false.
            case R.id.expand_51job:
                if (job51Collapsed) {
                    job51Layout.setVisibility(View.GONE);
                    zhilianLayout.setVisibility(View.GONE);
                } else {
                    job51Layout.setVisibility(View.VISIBLE);
                    zhilianLayout.setVisibility(View.GONE);
                }
                job51Collapsed = !job51Collapsed;
                zhilianCollapsed = false;
                break;
            // Same checks as the zhilian import, using the job51 fields and ending in loginJob51.
            case R.id.import_51job_btn:
                job51Account = job51AccountEdit.getText().toString().trim();
                job51Password = job51PasswordEdit.getText().toString().trim();
                if (TextUtils.isEmpty(job51Account)) {
                    ToastUtil.showResource(R.string.account_empty);
                    break;
                } else if (TextUtils.isEmpty(job51Password)) {
                    ToastUtil.showResource(R.string.password_empty);
                    break;
                }
                if (job51CaptchaRequired) {
                    job51VerifyCode = job51VerifyEdit.getText().toString();
                    if (TextUtils.isEmpty(job51VerifyCode)) {
                        ToastUtil.showResource(R.string.mobile_verify_code_empty);
                        break;
                    }
                    loginJob51();
                    break;
                } else {
                    loginJob51();
                    break;
                }

            // Same as the zhilian apply, but with FILTER_64 as loginType and with the job51 list
            // and key.
            case R.id.apply_btn_51:
                int job51Position = job51Adapter.getCheckedPosition();
                if (job51Position != -1) {
                    loginType = SearchParams.FILTER_64;
                    applyResume(job51Resumes.get(job51Position), job51Key);
                    break;
                } else {
                    ToastUtil
                            .showResource(R.string.apply_resume_input_select_error);
                    break;
                }

            default:
                break;
        }
    }

    @Override
    protected void initViews() {
        backButton = (ImageButton) findViewById(R.id.back_btn);
        zhilianImportButton = (Button) findViewById(R.id.import_zhilian_btn);
        zhilianExpandButton = (ImageButton) findViewById(R.id.expand_zhilian);
        zhilianLayout = (RelativeLayout) findViewById(R.id.ll_zhilian);
        zhilianLoginLayout = (LinearLayout) findViewById(R.id.ll_zhilian_login);
        zhilianListView = (MyListView) findViewById(R.id.listview_resume_zhilian);
        zhilianResumeLayout = (LinearLayout) findViewById(R.id.ll_resume_layout_zhi);
        zhilianApplyButton = (Button) findViewById(R.id.apply_btn_zhilian);
        job51ImportButton = (Button) findViewById(R.id.import_51job_btn);
        job51ExpandButton = (ImageButton) findViewById(R.id.expand_51job);
        job51Layout = (RelativeLayout) findViewById(R.id.ll_51job);
        job51LoginLayout = (LinearLayout) findViewById(R.id.ll_51job_login);
        job51ListView = (MyListView) findViewById(R.id.listview_resume_51job);
        job51ResumeLayout = (LinearLayout) findViewById(R.id.ll_resume_layout_51);
        job51ApplyButton = (Button) findViewById(R.id.apply_btn_51);
        zhilianAccountEdit = (DelEditText) findViewById(R.id.account_zhi_edit);
        zhilianPasswordEdit = (DelEditText) findViewById(R.id.passwd_zhi_edit);
        job51AccountEdit = (DelEditText) findViewById(R.id.account_51_edit);
        job51PasswordEdit = (DelEditText) findViewById(R.id.passwd_51_edit);
        zhilianVerifyLayout = (LinearLayout) findViewById(R.id.ll_verify_zhi);
        zhilianVerifyEdit = (DelEditText) findViewById(R.id.verify_zhi_edit);
        zhilianVerifyImage = (ImageView) findViewById(R.id.iv_verify_zhi);
        job51VerifyLayout = (LinearLayout) findViewById(R.id.ll_verify_51);
        job51VerifyLine = (LinearLayout) findViewById(R.id.ll_verify_51_line);
        job51VerifyEdit = (DelEditText) findViewById(R.id.verify_51_edit);
        job51VerifyImage = (ImageView) findViewById(R.id.iv_verify_51);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        job51ImportButton.setOnClickListener(this);
        zhilianImportButton.setOnClickListener(this);
        zhilianExpandButton.setOnClickListener(this);
        job51ExpandButton.setOnClickListener(this);
        zhilianApplyButton.setOnClickListener(this);
        job51ApplyButton.setOnClickListener(this);
    }

    /**
     * Handles login responses for both sides. It reads isZhilian when the response arrives, so it
     * acts on the side whose login started last. It enables all four import and apply buttons
     * before looking at the result.
     */
    class ImportListCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            progressDialog.dismiss();
            zhilianImportButton.setEnabled(true);
            job51ImportButton.setEnabled(true);
            zhilianApplyButton.setEnabled(true);
            job51ApplyButton.setEnabled(true);

            if (result != null) {
                if (result.isSuccess()) {
                    NotLoginImportResumeListResultDto resultDto = (NotLoginImportResumeListResultDto) result
                            .getBean();
                    // Type "3" stores a captcha and counts the attempt, "1" returns at once, and
                    // "2" hands a list to the handler. Any other type shows the server message,
                    // and a null bean or null type shows the generic failure.
                    if (resultDto != null && resultDto.getType() != null) {
                        // Login not completed yet; show the captcha if one was returned
                        if ("3".equals(resultDto.getType())) {
                            if (isZhilian) {
                                zhilianCaptchaUrl = resultDto.getImg();
                                zhilianKey = resultDto.getKey();
                                if (!TextUtils.isEmpty(zhilianCaptchaUrl)) {
                                    // The URL and key are stored before the captcha message is
                                    // posted 200 ms later, so both are set when the handler gets
                                    // it.
                                    handler.sendEmptyMessageDelayed(MSG_ZHILIAN_CAPTCHA, 200);
                                    zhilianVerifyLayout.setVisibility(View.VISIBLE);
                                    zhilianVerifyEdit.setText("");
                                    zhilianCaptchaRequired = true;
                                } else {
                                    zhilianVerifyLayout.setVisibility(View.GONE);
                                    zhilianCaptchaRequired = false;
                                }
                                // The post-increment compares the old count, so the toast appears
                                // from the third type "3" response on: counts 0 and 1 pass
                                // silently, and at 2 the toast shows and the counter becomes 3.
                                if (zhilianLoginAttempts++ >= 2) {
                                    ToastUtil.showResource(R.string.faild_login_msg);
                                }
                            } else {
                                job51CaptchaUrl = resultDto.getImg();
                                job51Key = resultDto.getKey();
                                // For job51 the separator job51VerifyLine is shown and hidden
                                // together with the verify row.
                                if (!TextUtils.isEmpty(job51CaptchaUrl)) {
                                    handler.sendEmptyMessageDelayed(MSG_51JOB_CAPTCHA, 200);
                                    job51VerifyLayout.setVisibility(View.VISIBLE);
                                    job51VerifyEdit.setText("");
                                    job51VerifyLine.setVisibility(View.VISIBLE);
                                    job51CaptchaRequired = true;
                                } else {
                                    job51VerifyLayout.setVisibility(View.GONE);
                                    job51VerifyLine.setVisibility(View.GONE);
                                    job51CaptchaRequired = false;
                                }
                                if (job51LoginAttempts++ >= 2) {
                                    ToastUtil.showResource(R.string.faild_login_msg);
                                }
                            }
                        } else if ("1".equals(resultDto.getType())) {
                            if (isZhilian) {
                                zhilianKey = resultDto.getKey();
                                zhilianResumes = resultDto.getResumelist();
                            } else {
                                job51Key = resultDto.getKey();
                                job51Resumes = resultDto.getResumelist();
                            }
                            hideKeyboard();
                            ToastUtil.showResource(R.string.success);
                            Intent intent = new Intent();
                            intent.putExtra(RESULT_KEY, resultDto);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else if ("2".equals(resultDto.getType())) {
                            // Resume list returned; the handler shows it
                            if (isZhilian) {
                                zhilianKey = resultDto.getKey();
                                zhilianResumes = resultDto.getResumelist();
                                handler.sendEmptyMessage(MSG_ZHILIAN_LIST);
                            } else {
                                job51Key = resultDto.getKey();
                                job51Resumes = resultDto.getResumelist();
                                handler.sendEmptyMessage(MSG_51JOB_LIST);
                            }
                            hideKeyboard();
                        } else {
                            ToastUtil.show(result.getMessage());
                        }
                    } else {
                        ToastUtil.showResource(R.string.faild);
                    }
                } else {
                    ToastUtil.show(result.getMessage());
                }
            } else {
                ToastUtil.showResource(R.string.faild);
            }
        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
            progressDialog.dismiss();
            zhilianImportButton.setEnabled(true);
            job51ImportButton.setEnabled(true);
            ToastUtil.showResource(R.string.faild);
        }


    }

    /**
     * Handles the response to applyResume. Success returns the bean under RESULT_KEY and finishes.
     * A failure, a null result or a request error shows a message and posts the refresh message
     * for the side in isZhilian.
     */
    class AttachmentApplyCallback extends
            SimpleTaskListener<Void, ModelResult> {
        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            zhilianApplyButton.setEnabled(true);
            job51ApplyButton.setEnabled(true);
            progressDialog.dismiss();
            if (result != null) {
                if (result.isSuccess()) {
                    ToastUtil.showResource(R.string.success);
                    NotLoginAttachmentApplyResultDto applyResult = (NotLoginAttachmentApplyResultDto) result
                            .getBean();
                    Intent intent = new Intent();
                    intent.putExtra(RESULT_KEY, applyResult);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Code 30000 gets its own import-failure string; other failure codes show the
                    // server's message.
                    if (result.getCode() == 30000) {
                        ToastUtil.showResource(R.string.faild_import_resume);
                    } else {
                        ToastUtil.show(result.getMessage());
                    }

                    sendRefreshMessage();
                }
            } else {
                ToastUtil.showResource(R.string.faild);
                sendRefreshMessage();
            }
        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
            progressDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
            zhilianApplyButton.setEnabled(true);
            job51ApplyButton.setEnabled(true);
            sendRefreshMessage();
        }
    }

    /**
     * isZhilian is set before the request so the callback writes the response into the zhilian
     * fields. Both import buttons stay disabled until the callback answers. zhilianKey and
     * zhilianVerifyCode are empty on the first try; after that they carry the last response's key
     * and the last code read.
     */
    private void loginZhilian() {
        progressDialog.show();
        isZhilian = true;
        zhilianImportButton.setEnabled(false);
        job51ImportButton.setEnabled(false);
        ApiRequests.getNoLoginImportResumes(new ImportListCallback(), zhilianAccount, zhilianPassword, SearchParams.FILTER_65, zhilianKey, zhilianVerifyCode, jobIds);
    }

    /**
     * Same as loginZhilian but for job51: it clears isZhilian and sends FILTER_64 in place of
     * FILTER_65.
     */
    private void loginJob51() {
        progressDialog.show();
        isZhilian = false;
        zhilianImportButton.setEnabled(false);
        job51ImportButton.setEnabled(false);
        ApiRequests.getNoLoginImportResumes(new ImportListCallback(), job51Account, job51Password, SearchParams.FILTER_64, job51Key, job51VerifyCode, jobIds);
    }

    /**
     * Hides the soft keyboard only when the input method is active, using the window token of the
     * focused view.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Both apply buttons stay disabled until AttachmentApplyCallback runs. The login key wins when
     * it is set. For example, with zhilianKey "" and a resume key "k1", "k1" is sent, but with
     * zhilianKey "s9", "s9" is sent for any resume. The caller sets loginType first.
     */
    private void applyResume(NotLoginImportResumeDto resume, String key) {
        zhilianApplyButton.setEnabled(false);
        job51ApplyButton.setEnabled(false);
        progressDialog.show();
        if (TextUtils.isEmpty(key)) {
            ApiRequests.noLoginImportOneResume(new AttachmentApplyCallback(), resume.getResumeurl(), resume.getResumename(), resume.getKey(), loginType, resume.getIsattachment(), jobIds);
        } else {
            ApiRequests.noLoginImportOneResume(new AttachmentApplyCallback(), resume.getResumeurl(), resume.getResumename(), key, loginType, resume.getIsattachment(), jobIds);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 140:
                if (resultCode == RESULT_OK) {
                    setResult(resultCode, data);
                    finish();
                } else if (resultCode == RESULT_CANCEL_CODE) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * isZhilian is set only by the constructor and the login methods. After an apply, the refresh
     * therefore goes to the side logged in last, which may not be the side whose apply button was
     * pressed.
     */
    public void sendRefreshMessage() {
        if (isZhilian) {
            handler.sendEmptyMessage(MSG_REFRESH_ZHILIAN);
        } else {
            handler.sendEmptyMessage(MSG_REFRESH_51JOB);
        }
    }


}
