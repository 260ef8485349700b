/*
 * Lets a user answer a security question to recover a password. The question text and the user
 * name arrive as intent extras. The entered answer is sent with the user name to the verify-answer
 * API while a loading dialog shows. AnswerCallback then either opens SetPasswordActivity with the
 * returned code, user id and answer, or shows the server message or a generic failure toast.
 */
package com.zenlador.android.findjob.view.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.AnswerQuestionResultDto;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.DelEditText;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;

/**
 * The anwser questions activity.
 */
public class AnswerquestionsActivity extends BaseActivity {
    /**
     * Intent extra keys read in onCreate; callers must put the question and the user name under
     * these names.
     */
    public static final String EXTRA_QUESTION = "question";
    public static final String EXTRA_USER_NAME = "user_name";

    private String question;
    private String userName;
    /**
     * Set by submitAnswer and read again by the callback, which forwards the same answer to
     * SetPasswordActivity.
     */
    private String answer;
    private ImageButton backButton;
    private TextView questionText;
    private DelEditText answerEdit;

    private Button okButton;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.answer_questions_activity);
        Intent intent = getIntent();
        // Either extra may be absent; a null question simply skips setting the text, and userName
        // is passed to the request as it is.
        question = intent.getStringExtra(EXTRA_QUESTION);
        userName = intent.getStringExtra(EXTRA_USER_NAME);
        initViews();
        initListeners();
        // Must follow initViews because it writes to questionText; it also creates the loading
        // dialog that verifyAnswer shows.
        initQuestion();
        AppUtils.setGreenStatusBar(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.ok_btn:
                submitAnswer();
                break;
        }
    }

    @Override
    protected void initViews() {
        backButton = (ImageButton) findViewById(R.id.back_btn);
        okButton = (Button) findViewById(R.id.ok_btn);
        questionText = (TextView) findViewById(R.id.question_text);
        answerEdit = (DelEditText) findViewById(R.id.answer_edit);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    private void submitAnswer(){
        answer = answerEdit.getText().toString();
        // An empty answer only shows the hint toast and sends no request.
        if(TextUtils.isEmpty(answer)){
            ToastUtil.showResource(R.string.find_password_answer_hint);
        }else{
           verifyAnswer();
        }
    }

    private void initQuestion(){
        loadingDialog = new LoadingDialog(this);
        if(question != null){
            questionText.setText(question);
        }
    }

    private void verifyAnswer(){
        // The dialog is shown before the request and dismissed in both onResult and onError.
        loadingDialog.show();
        ApiRequests.verifySecurityAnswer(new AnswerCallback(),userName,answer);
    }

    class AnswerCallback extends SimpleTaskListener<Void, ModelResult> {
        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);
            loadingDialog.dismiss();
            // There are three outcomes: success moves on to setting a new password, a failed
            // result shows its own message, and a null result shows the generic failure string.
            if (result != null && result.isSuccess()) {
                // The bean is cast to AnswerQuestionResultDto, so a successful verify result is
                // expected to carry that type.
                AnswerQuestionResultDto dto = (AnswerQuestionResultDto)result.getBean();
                Intent intent = new Intent(AnswerquestionsActivity.this,SetPasswordActivity.class);
                intent.putExtra("code",dto.getCode());
                intent.putExtra("user_id",dto.getUserId());
                intent.putExtra("answer",answer);
                intent.setFlags(1);
                startActivity(intent);
            } else if (result != null) {
                ToastUtil.show(result.getMessage());
            } else {
                ToastUtil.showResource(R.string.faild);
            }
        }
        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
            loadingDialog.dismiss();
            ToastUtil.showResource(R.string.faild);
        }
    }

}
