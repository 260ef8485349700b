/*
 * Lets the user edit the text content of one resume section and send it to the server. onCreate
 * reads a ResumePastDto and a ResumeCopyChildField from the intent extras, fills an EditText with
 * the existing content and attaches a ResumeCopyTextWatcher. Pressing OK checks the field's
 * visible-and-required flag against empty input, writes the text into the ResumePastDto and sends
 * it through ApiRequests.updatePastResume. CopyResumeCallback closes the loading dialog and, on
 * success, returns the server's ResumeCopyResultDto under KEY_RESUME_PAST, flags the resume center
 * for reload and finishes. Titles, hints and toasts use one string set when ResumeFieldHelper's
 * language equals Constants.FILTER_16 and the _en variants otherwise.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.ResumeCopyChildField;
import com.zenlador.android.findjob.controller.dto.ResumeCopyResultDto;
import com.zenlador.android.findjob.controller.dto.ResumePastDto;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;

public class EditResumeCopyActivity extends BaseActivity {
    public static final String KEY_COPY_FIELD = "copy_field";
    /**
     * The same key carries the incoming ResumePastDto and, on success, the outgoing
     * ResumeCopyResultDto.
     */
    public static final String KEY_RESUME_PAST = "resume_past";

    private static final int COPY_REQUEST_CODE = 20000;

    /**
     * Holds the EditText text captured at the moment OK is pressed.
     */
    private String content;
    private LoadingDialog loadingDialog;
    private ResumeCopyChildField copyField;
    private ResumePastDto resumePast;

    private TextView titleText;
    TextView accountText;

    private EditText contentEdit;
    private ImageButton backButton;
    private Button okButton;

    /**
     * Handles the reply to updatePastResume; every path dismisses the loading dialog first so it
     * never stays on screen.
     */
    class CopyResumeCallback extends SimpleTaskListener<Void, ModelResult> {
        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            loadingDialog.dismiss();
            if (result != null && result.isSuccess()) {
                ResumeCopyResultDto bean = (ResumeCopyResultDto) result.getBean();
                Intent intent = new Intent();
                intent.putExtra(KEY_RESUME_PAST, bean);
                // -1 is Activity.RESULT_OK, so the caller receives the ResumeCopyResultDto as a
                // successful result.
                setResult(-1, intent);
                ToastUtil.showResource(R.string.success);
                // Marks the resume center for reload so it picks up the changed content.
                ResumeFieldHelper.setResumeCenterNeedOverload(true);
                finish();
            } else {
                ToastUtil.showResource(R.string.faild);
            }
        }

        @Override
        public void onError(ApiError apiError) {
            super.onError(apiError);
            loadingDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.edit_resume_copy_activity);
        Intent intent = getIntent();
        // Both extras are expected: initContent dereferences resumePast and onClick dereferences
        // copyField without null checks.
        resumePast = (ResumePastDto) intent.getSerializableExtra(KEY_RESUME_PAST);
        copyField = (ResumeCopyChildField) intent.getSerializableExtra(KEY_COPY_FIELD);

        // Views must be looked up before initListeners and initContent use them, so this order
        // matters.
        initViews();
        initListeners();
        createLoadingDialog();
        initContent();
        AppUtils.setGreenStatusBar(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_btn: // 确定
                content = contentEdit.getText().toString();
                // The empty-input check only applies when the field is visible and required;
                // otherwise an empty string is saved.
                if (ResumeFieldHelper.isFieldVisibleAndRequired(copyField.getResumeContent())
                        && TextUtils.isEmpty(content)) {
                    if (ResumeFieldHelper.getLanguage().equals(Constants.FILTER_16)) {
                        ToastUtil.showResource(R.string.copy_resume_empty);
                    } else {
                        ToastUtil.showResource(R.string.copy_resume_empty_en);
                    }
                    // Stops here so nothing is submitted while the required text is empty.
                    break;
                }
                // The DTO from the intent is changed in place and is the object sent to the
                // server.
                resumePast.setContent(content);
                submitCopy();
                break;
            case R.id.back_btn: // 返回
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews() {
        titleText = (TextView) findViewById(R.id.title_text);
        contentEdit = (EditText) findViewById(R.id.edit);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        okButton = (Button) findViewById(R.id.ok_btn);
        accountText = (TextView) findViewById(R.id.edit_account_text);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    private void initContent() {
        createLoadingDialog();
        updateTexts();
        // The existing text is set before the watcher is added, so filling in the initial value
        // does not trigger the watcher.
        contentEdit.setText(resumePast.getContent());
        contentEdit.addTextChangedListener(new ResumeCopyTextWatcher(this));

    }

    private void updateTexts() {
        if (ResumeFieldHelper.getLanguage().equals(Constants.FILTER_16)) {
            titleText.setText(getString(R.string.resume_text));
            contentEdit.setHint(getString(R.string.resume_text_hint));
        } else {
            titleText.setText(getString(R.string.resume_text_en));
            contentEdit.setHint(getString(R.string.resume_text_hint_en));
        }
    }

    private void createLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
    }

    private void submitCopy() {
        // Shown before the request starts; both callback methods dismiss it.
        loadingDialog.show();
        // Sends the resume id, resume source and current language from ResumeFieldHelper, together with
        // the edited ResumePastDto.
        ApiRequests.updatePastResume(new CopyResumeCallback(),
                ResumeFieldHelper.getUserId(), ResumeFieldHelper.getResumeSource(), ResumeFieldHelper.getLanguage(),
                resumePast);
    }
}
