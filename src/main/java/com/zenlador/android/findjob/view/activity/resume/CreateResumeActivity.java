/*
 * Shows a resume-creation screen. Its title depends on login state, and its choice pad reports a
 * selection through CreateResumeGlowListener. Opening the screen also starts a PhotoCheckRunnable
 * on a new thread. submitCreateResume shows a loading dialog and sends an add-resume request.
 * CreateResumeCallback then stores shared resume state in ResumeFieldHelper, picks a field layout
 * from the returned identity and resumeType, and opens EditPersionalInfoActivity for a result.
 * onActivityResult closes this screen when a child screen reports success, and for request codes
 * 22, 140 and 33 it also hands the child's result on to this screen's caller.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.CreateResumeResultDto;
import com.zenlador.android.findjob.controller.dto.ResumeFieldDto;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.RegularDataLoader;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.padView.MyGlowPadView;

import java.util.List;

public class CreateResumeActivity extends BaseActivity {

    /**
     * Read from the "job_ids" serializable extra in onCreate through an unchecked cast; it is null
     * when the extra is absent.
     */
    private List<String> jobIds;
    private ImageButton backButton;
    private TextView titleText;
    private MyGlowPadView glowPadView;
    ImageView headImage;
    Context context;
    private LoadingDialog loadingDialog;
    Bitmap headBitmap;

    /**
     * Custom result code 110. A child started with request code 140 or 33 that returns it makes
     * this screen finish without setting a result of its own.
     */
    public static final int RESULT_CLOSE = 110;

    /**
     * Used when opening EditPersionalInfoActivity after a resume is created;
     * CreateResumeTwoOptionsActivity reuses these two codes.
     */
    public static final int REQUEST_EDIT_PERSONAL_INFO = 2010;
    public static final int REQUEST_SELECT_DELIVER_TYPE = 2011;

    public static final int REQUEST_CODE_BASE = 10000;
    /**
     * Derived as 10000 + 1000 = 11000.
     */
    public static final int REQUEST_CODE_BASE_EXTRA = REQUEST_CODE_BASE + 1000;
    /**
     * Built at field initialisation, before onCreate runs, and given this activity.
     */
    Handler handler = new CreateResumeHandler(this);
    /**
     * Read by CreateResumeCallback only when the identity equals FILTER_24; a null value at that
     * point makes equals throw NullPointerException.
     */
    String resumeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_resume_activity);
        jobIds = (List<String>) getIntent().getSerializableExtra("job_ids");
        context = this;
        // initViews must run first, because initListeners and initPage use the views it assigns.
        initViews();
        initListeners();
        AppUtils.setGreenStatusBar(this);
        initPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen returns to the front, for example after a child screen closes
        // without finishing this one, so the pad starts from its reset state.
        glowPadView.resetDraggedView();
    }

    private void initPage() {
        // Created here, so submitCreateResume must not run before initPage, or show() is called on
        // null.
        loadingDialog = new LoadingDialog(context);
        if (UserSession.isLoggedIn(context)) {
            titleText.setText(getString(R.string.create_resume));
        } else {
            titleText.setText(getString(R.string.select_deliver_type));
        }
        glowPadView.setOnChooseListener(new CreateResumeGlowListener(this));
        loadResumeData();
    }

    private void loadResumeData() {
        // The runnable receives this activity and runs off the UI thread, so any view change it
        // makes has to reach the main thread.
        new Thread(new PhotoCheckRunnable(this)).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews() {
        backButton = (ImageButton) findViewById(R.id.back_btn);
        titleText = (TextView) findViewById(R.id.title_text);
        glowPadView = (MyGlowPadView) findViewById(R.id.myGlowPadView);
        headImage = (ImageView) findViewById(R.id.head_image);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A null result Intent is replaced with a new one so that "request_apply_type" 22 can
            // still be attached before the result is passed up.
            case 22:
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        data = new Intent();
                    }
                    data.putExtra("request_apply_type", 22);
                    setResult(resultCode, data);
                    finish();
                }
                break;
            // Only RESULT_OK closes this screen; cancel or any other code keeps it open.
            case REQUEST_EDIT_PERSONAL_INFO:
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
                break;
            case REQUEST_SELECT_DELIVER_TYPE:
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
                break;
            // The child's data is forwarded unchanged on RESULT_OK; on RESULT_CLOSE the screen
            // finishes with no result set.
            case 140:
                if (resultCode == RESULT_OK) {
                    setResult(resultCode, data);
                    finish();
                } else if (resultCode == RESULT_CLOSE) {
                    finish();
                }
                break;
            case 33:
                if (resultCode == RESULT_OK) {
                    // Tags the forwarded data with 33 so the caller can tell this path from the
                    // request-22 path.
                    data.putExtra("request_apply_type", 33);
                    setResult(resultCode, data);
                    finish();
                } else if (resultCode == RESULT_CLOSE) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Inner class, so it can reach loadingDialog, resumeType, context and startActivityForResult
     * of the enclosing activity.
     */
    class CreateResumeCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            // Dismissed before the null check, so the dialog also closes when the result is null,
            // a case in which nothing else happens.
            loadingDialog.dismiss();
            if (result != null) {
                if (result.isSuccess()) {
                    // Set on both success and failure, so a failed create still marks the resume
                    // centre for reloading.
                    ResumeFieldHelper.setResumeCenterNeedOverload(true);
                    CreateResumeResultDto dto = (CreateResumeResultDto) result.getBean();
                    Intent intent = new Intent(CreateResumeActivity.this.context, EditPersionalInfoActivity.class);
                    intent.putExtra("is_last_company_show", false);

                    ResumeFieldDto fieldDto = null;
                    // Identity FILTER_24 chooses among the three layouts by resumeType (FILTER_07,
                    // FILTER_08 or FILTER_09). FILTER_26 ignores resumeType and takes the
                    // blue-collar paste layout. Any other identity takes the student layout.
                    if (dto.getCn().getIdentity().equals(SearchParams.FILTER_24)) {//白领
                        if (resumeType.equals(SearchParams.FILTER_07)) {
                            fieldDto = RegularDataLoader.getResumeField().getWhiteCollarStanded();
                        } else if (resumeType.equals(SearchParams.FILTER_08)) {
                            fieldDto = RegularDataLoader.getResumeField().getWhiteCollarPaste();
                        } else if (resumeType.equals(SearchParams.FILTER_09)) {
                            fieldDto = RegularDataLoader.getResumeField().getWhiteCollarUploadFile();
                        }
                    } else {
                        if (dto.getCn().getIdentity().equals(SearchParams.FILTER_26)) {//蓝领
                            fieldDto = RegularDataLoader.getResumeField().getBlueCollarPaste();
                        } else {//学生
                            fieldDto = RegularDataLoader.getResumeField().getStudent();
                        }
                    }
                    intent.putExtra("personal_field", fieldDto.getPersonalInfo().getChild());
                    intent.putExtra("personal_info", dto.getCn().getPersonalInformation());
                    intent.putExtra("is_from_create_resume", true);
                    // These static helper values are written before the editor starts. The user
                    // name gets dto.getId(), the account gets cn source, and the selected resume
                    // id gets cn name, exactly as written.
                    ResumeFieldHelper.setLanguageCode(SearchParams.FILTER_16);
                    ResumeFieldHelper.setUserName(dto.getId());
                    ResumeFieldHelper.setUserAccount(dto.getCn().getSource());
                    ResumeFieldHelper.setSelectedResumeId(dto.getCn().getName());
                    // Uses REQUEST_EDIT_PERSONAL_INFO so that an OK result from the editor
                    // finishes this screen in onActivityResult.
                    startActivityForResult(intent, REQUEST_EDIT_PERSONAL_INFO);
                } else {
                    ToastUtil.show(result.getMessage());
                    ResumeFieldHelper.setResumeCenterNeedOverload(true);
                    // Closes the screen after showing the server's message.
                    finish();
                }
            }
        }

        @Override
        public void onError(ApiError error) {
            super.onError(error);
            loadingDialog.dismiss();
            // Network or API failure leaves the screen open, so the user can choose again.
            ToastUtil.showResource(R.string.faild);
        }
    }


    /**
     * 创建简历
     */
    void submitCreateResume(final String resumeName) {
        // Shown before the request; both onResult and onError dismiss it.
        loadingDialog.show();
        // The user id and user type come from UserSession; only the resume name comes from the
        // caller.
        ApiRequests.addResume(new CreateResumeCallback(), UserSession.getUserId(), resumeName, UserSession.getUserType());
    }

}
