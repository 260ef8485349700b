/*
 * Feedback form. onCreate binds the views, wires the back and submit clicks and the text, focus
 * and voice listeners. A submit click trims both fields, checks them in order and then sends the
 * advice request. The loading dialog is shown for the request, and FeedBackSubmitCallback
 * dismisses it on both result and error. Only a successful result closes the screen.
 */
package com.zenlador.android.findjob.view.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.analytics.EventCodes;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.Validator;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.DelEditText;
import com.zenlador.android.findjob.view.widgets.KeyBoardView;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * 意见反馈.
 */
public class FeedBackActivity extends BaseActivity {
	
	private static final int MAX_CONTENT_LENGTH = 500;
	private ImageButton backButton;
	private TextView submitButton;
	EditText contentEdit;
	DelEditText contactEdit;
	TextView countText;
	LinearLayout noticeView;
	private KeyBoardView keyboardView;
	private String content;
	private String contact;
	private LoadingDialog loadingDialog;
	/**
	 * VoiceInputListener reads this field and appends recognized speech to it only when it is not
	 * null.
	 */
	protected EditText inputEdit;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feed_back_activity);
		
		initViews();
		initListeners();
		// Must run after initViews, because it attaches listeners to keyboardView, contentEdit and
		// contactEdit. It also creates loadingDialog before submitFeedback can show it.
		initListeners2();
		AppUtils.setGreenStatusBar(this);
	}
	
	/**
	 * 其它监听.
	 */
	private void initListeners2() {
		loadingDialog = new LoadingDialog(this);
		keyboardView.setOnVoiceListener(new VoiceInputListener(this));
		contentEdit.addTextChangedListener(new FeedBackTextWatcher(this));
		contentEdit.setOnFocusChangeListener(new FeedBackContentFocusListener(this));
		contactEdit.setOnFocusChangeListener(new FeedBackContactFocusListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.submit_btn:
			MobclickAgent.onEvent(getApplicationContext(), EventCodes.EVENT_CODE_10141);//我的-设置-意见反馈-提交
			// Because of the trim, input of only spaces counts as empty and fails the first check,
			// so an empty content is reported before anything about the contact.
			content = contentEdit.getText().toString().trim();
			contact = contactEdit.getText().toString().trim();
			if (TextUtils.isEmpty(content)) {
				ToastUtil.showResource(R.string.feed_back_content_none_error);
			} else if (TextUtils.isEmpty(contact)) {
				ToastUtil.showResource(R.string.feed_back_contact_none_error);
			} else if (!TextUtils.isEmpty(contact) && !Validator.isEmail(contact)) {
				ToastUtil.showResource(R.string.regist_email_error);
			} else {
				submitFeedback();
			}
			break;
		}
	}

	@Override
	protected void initViews() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		submitButton = (TextView) findViewById(R.id.submit_btn);
		contentEdit = (EditText) findViewById(R.id.feed_back_edit);
		contactEdit = (DelEditText) findViewById(R.id.email_edit);
		countText = (TextView) findViewById(R.id.feed_back_count);
		noticeView = (LinearLayout) findViewById(R.id.ll_notice_view);
		keyboardView = (KeyBoardView) findViewById(R.id.keyboard_view);
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}
	
	/**
	 * 提交意见反馈.
	 */
	private void submitFeedback() {
		loadingDialog.show();
		// Sends the contact, an empty string, the content and the current user id. The reply
		// arrives in FeedBackSubmitCallback.
		ApiRequests.submitAdvice(new FeedBackSubmitCallback(), contact, "", content, UserSession.getUserId());
	}
	
	/**
	 * 意见反馈回调.
	 *
	 */
	class FeedBackSubmitCallback extends SimpleTaskListener<Void, ModelResult>{
		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			loadingDialog.dismiss();
			// A null result is treated the same as an unsuccessful one. On success the toast is
			// shown before finish closes the screen.
			if (result != null && result.isSuccess()) {
				ToastUtil.showResource(R.string.success);
				finish();
			} else {
				ToastUtil.showResource(R.string.faild);
			}
		}
		
		@Override
		public void onError(ApiError error) {
			super.onError(error);
			loadingDialog.dismiss();
			ToastUtil.showResource(R.string.faild);
		}
	}

}
