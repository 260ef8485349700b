/*
 * Shows a two-option resume-creation screen that works like CreateResumeActivity but uses its own
 * layout, choice listener, photo loader and handler, and reuses that class's edit and deliver
 * request codes. onCreate finds the views, attaches listeners, colours the status bar, then sets
 * the title by login state and starts a CreateResumePhotoLoader thread. When the pad reports a
 * choice, submitCreateResume sends an add-resume request. TwoOptionsResumeCallback stores resume
 * state in ResumeFieldHelper, chooses a field layout from the identity and resumeType, and opens
 * EditPersionalInfoActivity. onActivityResult finishes this screen on child success and forwards
 * data to the caller for request codes 22, 140 and 33.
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

public class CreateResumeTwoOptionsActivity extends BaseActivity {

    private ImageButton backButton;
    private TextView titleText;
    private MyGlowPadView glowPadView;
    ImageView headImage;
    Context context;
    private LoadingDialog loadingDialog;
    Bitmap headBitmap;
    /**
     * Taken from the "job_ids" serializable extra with an unchecked cast; it is null when the
     * extra is absent.
     */
    private List<String> jobIds;

    /**
     * Same value, 110, as CreateResumeActivity.RESULT_CLOSE, so a child can return one code to
     * either screen.
     */
    public static final int RESULT_CLOSE = 110;

    public static final int REQUEST_CODE_BASE = 10000;
    /**
     * Derived as 10000 + 1000 = 11000.
     */
    public static final int REQUEST_CODE_BASE_EXTRA = REQUEST_CODE_BASE + 1000;
    /**
     * Created at field initialisation, before onCreate, and given this activity.
     */
    Handler handler = new CreateResumePhotoHandler(this);
    /**
     * Compared with equals only when the identity equals FILTER_24, so it must be non-null before
     * a create succeeds for that identity.
     */
    String resumeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_resume_two_options_activity);
        jobIds = (List<String>) getIntent().getSerializableExtra("job_ids");
        context = this;
        // Views are found first, because initListeners and initPage dereference them.
        initViews();
        initListeners();
        AppUtils.setGreenStatusBar(this);
        initPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the pad each time the screen resumes, so a selection dragged before a child
        // screen opened does not stay shown.
        glowPadView.resetDraggedView();
    }

    private void initPage() {
        // The dialog exists only after initPage; submitCreateResume depends on it.
        loadingDialog = new LoadingDialog(context);
        if (UserSession.isLoggedIn(context)) {
            titleText.setText(getString(R.string.create_resume));
        } else {
            titleText.setText(getString(R.string.select_deliver_type));
        }
        glowPadView.setOnChooseListener(new CreateResumeOptionsListener(this));
        loadResumeData();
    }

    private void loadResumeData() {
        // Runs on a plain new thread, so any view work it does must be handed to the main thread.
        new Thread(new CreateResumePhotoLoader(this)).start();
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
            // A missing result Intent is replaced so that "request_apply_type" 22 can be attached
            // before the result goes to the caller.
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
            // Request codes are shared with CreateResumeActivity. An OK result from the
            // personal-info editor closes this screen, and other codes leave it open.
            case CreateResumeActivity.REQUEST_EDIT_PERSONAL_INFO:
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
                break;
            case CreateResumeActivity.REQUEST_SELECT_DELIVER_TYPE:
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
                break;
            case 140:
                if (resultCode == RESULT_OK) {
                    // Passes RESULT_OK explicitly, the same value resultCode holds inside this
                    // branch.
                    setResult(RESULT_OK, data);
                    finish();
                } else if (resultCode == RESULT_CLOSE) {
                    finish();
                }
                break;
            case 33:
                if (resultCode == RESULT_OK) {
                    // Adds type 33 to the child's data before handing it up.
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
     * Inner class, so it uses the enclosing activity's dialog, resumeType and
     * startActivityForResult.
     */
    class TwoOptionsResumeCallback extends SimpleTaskListener<Void, ModelResult> {

        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            // Dismissed first, so a null result also closes the dialog even though no other branch
            // runs.
            loadingDialog.dismiss();
            if (result != null) {
                if (result.isSuccess()) {
                    // Set on both success and failure so the resume centre reloads either way.
                    ResumeFieldHelper.setResumeCenterNeedOverload(true);
                    CreateResumeResultDto dto = (CreateResumeResultDto) result.getBean();

                    Intent intent = new Intent(CreateResumeTwoOptionsActivity.this.context, EditPersionalInfoActivity.class);
                    intent.putExtra("is_last_company_show", false);

                    ResumeFieldDto fieldDto = null;
                    // Identity FILTER_24 picks a layout by resumeType among FILTER_07, FILTER_08
                    // and FILTER_09. FILTER_26 always takes the blue-collar paste layout. Any
                    // other identity takes the student layout.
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
                    // Shared helper state is written before the editor opens: the user name gets
                    // the dto id, the account gets cn source, and the selected resume id gets cn
                    // name.
                    ResumeFieldHelper.setLanguageCode(SearchParams.FILTER_16);
                    ResumeFieldHelper.setUserName(dto.getId());
                    ResumeFieldHelper.setUserAccount(dto.getCn().getSource());
                    ResumeFieldHelper.setSelectedResumeId(dto.getCn().getName());
                    // With this request code, an OK result from the editor finishes this screen in
                    // onActivityResult.
                    startActivityForResult(intent, CreateResumeActivity.REQUEST_EDIT_PERSONAL_INFO);
                } else {
                    ToastUtil.show(result.getMessage());
                    ResumeFieldHelper.setResumeCenterNeedOverload(true);
                    // Shows the server message, then closes the screen.
                    finish();
                }
            }
        }

        @Override
        public void onError(ApiError error) {
            super.onError(error);
            loadingDialog.dismiss();
            // Errors keep the screen open so another choice can be made.
            ToastUtil.showResource(R.string.faild);
        }
    }


    /**
     * 创建简历
     */
    void submitCreateResume(final String resumeName) {
        // Shown before the request and dismissed in both callback paths.
        loadingDialog.show();
        // The user id and type come from UserSession; the caller supplies only the resume name.
        ApiRequests.addResume(new TwoOptionsResumeCallback(), UserSession.getUserId(), resumeName, UserSession.getUserType());
    }

}
