/*
 * Edits the self-assessment and career-objective texts of a SelfAssDto passed in under
 * SELF_ASSESSMENT_KEY. Labels and hints are chosen by ResumeFieldHelper's language code. Saving
 * copies both fields into the DTO and sends it with the user's name, account and language. A
 * successful response flags the resume center for reload, returns the response bean to the caller
 * and finishes. Back, from the button or the system key, closes at once only when neither text
 * differs from the stored baseline; otherwise it shows a SaveChangeDialog.
 */
package com.zenlador.android.findjob.view.activity.resume;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.SelfAssDto;
import com.zenlador.android.findjob.controller.dto.SelfAssessmentUpdateResultDto;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.controller.resume2.SaveChangeDialog;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;

public class SelfEvaluationActivity extends BaseActivity {

    public static final String SELF_ASSESSMENT_KEY = "self_assment";
    private static final int MAX_LENGTH = 500;

    private SelfAssDto selfAssessment;

    private Button okButton;
    private ImageButton backButton;

    private EditText assessmentEdit;
    private EditText careerGoalsEdit;
    private TextView titleText;
    private TextView assessmentLabel;
    private TextView careerGoalsLabel;
    TextView assessmentCountText;
    TextView careerGoalsCountText;

    /**
     * Baseline for confirmExit: the loaded values with null turned into "", replaced by the field
     * contents on each save.
     */
    private String assessmentText;
    private String careerObjectiveText;
    private SaveChangeDialog exitConfirmDialog;
    private LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.self_evaluation_activity);
        // The extra is used right away, so the caller must supply it. Null texts become "" so
        // confirmExit can call equals on them.
        selfAssessment = (SelfAssDto) getIntent().getSerializableExtra(SELF_ASSESSMENT_KEY);
        assessmentText = selfAssessment.getAssessment();
        if (assessmentText == null) {
            assessmentText = "";
        }
        careerObjectiveText = selfAssessment.getCareerObjective();
        if (careerObjectiveText == null) {
            careerObjectiveText = "";
        }
        initViews();
        initListeners();
        initContent();
        AppUtils.setGreenStatusBar(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_btn:
                saveSelfAssessment();
                break;
            case R.id.back_btn:
                confirmExit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    protected void initViews() {
        okButton = (Button) findViewById(R.id.ok_btn);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        assessmentEdit = (EditText) findViewById(R.id.self_evaluation_edit);
        careerGoalsEdit = (EditText) findViewById(R.id.career_goals_edit);
        titleText = (TextView) findViewById(R.id.title_text);
        assessmentLabel = (TextView) findViewById(R.id.self_evaluation);
        careerGoalsLabel = (TextView) findViewById(R.id.career_goals);
        assessmentCountText = (TextView) findViewById(R.id.self_account_text);
        careerGoalsCountText = (TextView) findViewById(R.id.goal_account_text);
    }

    @Override
    protected void initListeners() {
        okButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    private void initProgressDialog(){
        progressDialog = new LoadingDialog(this);
    }

    private void initContent() {
        exitConfirmDialog = new SaveChangeDialog();
        initProgressDialog();
        updateTexts();
        // The texts are set before the watchers are added, so filling the fields does not trigger
        // them.
        if (selfAssessment != null) {
            assessmentEdit.setText(selfAssessment.getAssessment());
            careerGoalsEdit.setText(selfAssessment.getCareerObjective());
        }
        assessmentEdit.addTextChangedListener(new SelfEvaluationFirstTextWatcher(this));
        careerGoalsEdit.addTextChangedListener(new SelfEvaluationSecondTextWatcher(this));
    }

    private void updateTexts() {
        // Only the FILTER_16 language code selects the plain strings; any other code uses the _en
        // variants.
        if (ResumeFieldHelper.getLanguageCode().equals(SearchParams.FILTER_16)) {
            titleText.setText(getString(R.string.self_evaluation_title));
            assessmentLabel.setText(getString(R.string.self_evaluation));
            careerGoalsLabel.setText(getString(R.string.career_goals));
            assessmentEdit.setHint(getString(R.string.self_evaluation_hint));
            careerGoalsEdit.setHint(getString(R.string.career_goals_hint));
        } else {
            titleText.setText(getString(R.string.self_evaluation_title_en));
            assessmentLabel.setText(getString(R.string.self_evaluation_en));
            careerGoalsLabel.setText(getString(R.string.career_goals_en));
            assessmentEdit.setHint(getString(R.string.self_evaluation_hint_en));
            careerGoalsEdit.setHint(getString(R.string.career_goals_hint_en));
        }
    }

    /**
     * Copies the untrimmed texts into the DTO and into the baseline before the request. A later
     * back press compares against these values whatever the server answers.
     */
    final void saveSelfAssessment() {
        assessmentText = assessmentEdit.getText().toString();
        careerObjectiveText = careerGoalsEdit.getText().toString();

        selfAssessment.setAssessment(assessmentText);
        selfAssessment.setCareerObjective(careerObjectiveText);
        submitUpdate();
    }

    /**
     * A null result and an unsuccessful result both count as failure and keep the screen open. On
     * success the resume-center reload flag is set before the bean is returned under
     * SELF_ASSESSMENT_KEY.
     */
    class UpdateCallback extends SimpleTaskListener<Void, ModelResult> {
        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            progressDialog.dismiss();
            if (result == null || !result.isSuccess()) {
                ToastUtil.showResource(R.string.faild);
            } else {
                SelfAssessmentUpdateResultDto updateResult = (SelfAssessmentUpdateResultDto) result
                        .getBean();
                ResumeFieldHelper.setResumeCenterNeedOverload(true);
                Intent intent = new Intent();
                intent.putExtra(SELF_ASSESSMENT_KEY, updateResult);
                setResult(RESULT_OK, intent);
                ToastUtil.showResource(R.string.success);
                finish();
            }
        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
            progressDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
        }
    }

    private void submitUpdate() {
        // Both UpdateCallback paths dismiss this dialog.
        progressDialog.show();
        ApiRequests.updateSelfAssessment(new UpdateCallback(), ResumeFieldHelper.getUserName(),
                ResumeFieldHelper.getUserAccount(), ResumeFieldHelper.getLanguageCode(), selfAssessment);
    }

    private void confirmExit() {
        // The assessment is compared as typed, but the career goals are trimmed. With a baseline
        // of "plan", a career field of "plan " counts as unchanged and exits, while the same
        // trailing space in the assessment field opens the dialog.
        if (assessmentText.equals(assessmentEdit.getText().toString())
                && careerObjectiveText.equals(careerGoalsEdit.getText().toString().trim())) {
            finish();
        } else {
            exitConfirmDialog.showSaveChangeDialog(this, new SelfEvaluationOkListener(this),
                    new SelfEvaluationFinishListener(this));
        }
    }
}
