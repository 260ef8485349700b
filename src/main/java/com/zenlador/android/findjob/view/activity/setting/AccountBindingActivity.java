/*
 * Binds Sina Weibo, QQ or WeChat accounts to the signed-in user. On start it fetches the types
 * already bound and reports the outcome to a Handler as MSG_LOADED or MSG_LOAD_FAILED. A tap on a
 * bind button installs a bind listener for that platform and starts its login. Binding then needs
 * bindingType set, loadAccountInfo run for that type to fill the account fields, and submitBinding
 * to send them; its callback records the new type and sends MSG_LOADED again.
 */
package com.zenlador.android.findjob.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.tencent.tauth.Tencent;
import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.controller.dto.BindingTypeDto;
import com.zenlador.android.findjob.controller.tencent.TencentLoginManager;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.controller.weibo.WeiboManager;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.wxapi.WeChatLogin;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号绑定：把新浪微博、QQ、微信账号绑定到当前登录的账号.
 */
public class AccountBindingActivity extends BaseActivity {

	private static final String QQ_APP_KEY = "YOUR_APP_KEY";
	private static final String SINA_WEIBO_APP_KEY = "YOUR_APP_KEY";
	private static final String WE_CHAT_APP_KEY = "YOUR_WECHAT_APP_KEY";

	/**
	 * Handler message codes: the load failed, or the bound types were loaded or updated.
	 */
	private static final int MSG_LOAD_FAILED = 1000;
	private static final int MSG_LOADED = 1100;

	private ImageButton backButton;
	LinearLayout progressLayout;
	LinearLayout accountLayout;
	LinearLayout errorLayout;
	Button sinaBindingView;
	Button qqBindingView;
	Button wechatBindingView;

	/**
	 * 已绑定的第三方类型（Constants.TYPE_QQ、TYPE_SINA、TYPE_WECHAT）.
	 */
	List<String> thirdPartyTypes = new ArrayList<String>();

	/**
	 * 正在绑定的第三方类型，由登录回调设置后再读取该类型的第三方账号信息.
	 */
	public String bindingType;

	private String thirdPartyUid;
	private String thirdPartyAppKey;
	private String thirdPartyToken;
	private String thirdPartyNickname;
	/**
	 * Starts as an empty string and is reset to one for QQ and Sina, so a WeChat union ID is never
	 * sent with another platform's binding.
	 */
	private String thirdPartyUnionId = "";

	private Tencent tencent;
	private LoadingDialog loadingDialog;
	/**
	 * Receives MSG_LOADED and MSG_LOAD_FAILED from the callbacks below; it is created with this
	 * activity when the activity is constructed.
	 */
	private Handler handler = new BindingStateHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_binding_activity);
		// QQ 登录结果经 onActivityResult 交给这个实例
		tencent = TencentLoginManager.getInstance().getTencent(this);
		WeChatLogin.getInstance().register(this);
		initViews();
		initListeners();
		loadingDialog = new LoadingDialog(this);
		loadBindingTypes();
		AppUtils.setGreenStatusBar(this);
	}

	@Override
	protected void onDestroy() {
		// 绑定回调只在本页面有效，离开后第三方登录恢复为直接登录
		TencentLoginManager.getInstance().loginCallback = null;
		// The listeners installed in onClick were built with this activity, so clearing them also
		// drops the singletons' references to it.
		WeiboManager.getInstance().authListener = null;
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		tencent.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.error_layout:
			// Tapping the error view retries the whole fetch.
			loadBindingTypes();
			break;
		case R.id.binding_sina_btn:
			// The listener is set before auth starts, so even a result that arrives at once goes
			// to the binding flow.
			WeiboManager.getInstance().authListener = new SecondBindListener(this);
			WeiboManager.getInstance().startWeiboAuth(this);
			break;
		case R.id.binding_qq_btn:
			TencentLoginManager.getInstance().loginCallback = new FirstBindListener(this);
			TencentLoginManager.getInstance().login(this);
			break;
		case R.id.binding_wechat_btn:
			// WeChat takes its listener as an argument instead of a singleton field, so onDestroy
			// clears nothing for it.
			WeChatLogin.getInstance().loginWithListener(this, new WechatBindListener(this));
			break;
		}
	}

	@Override
	protected void initViews() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		progressLayout = (LinearLayout) findViewById(R.id.linearlayout_progress);
		accountLayout = (LinearLayout) findViewById(R.id.linearlayout_account_binding);
		errorLayout = (LinearLayout) findViewById(R.id.error_layout);
		sinaBindingView = (Button) findViewById(R.id.binding_sina_btn);
		qqBindingView = (Button) findViewById(R.id.binding_qq_btn);
		wechatBindingView = (Button) findViewById(R.id.binding_wechat_btn);
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
		errorLayout.setOnClickListener(this);
		sinaBindingView.setOnClickListener(this);
		qqBindingView.setOnClickListener(this);
		wechatBindingView.setOnClickListener(this);
	}

	/**
	 * 载入已绑定的第三方类型.
	 */
	private void loadBindingTypes() {
		// Only the progress view is visible until BindingTypeCallback sends a message.
		progressLayout.setVisibility(View.VISIBLE);
		accountLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		ApiRequests.getBindingType(new BindingTypeCallback(), UserSession.getUserId());
	}

	/**
	 * 读取刚登录的第三方账号信息，type 为 "1" QQ、"3" 新浪微博、"4" 微信.
	 */
	public final void loadAccountInfo(String type) {
		// Reads from PreferenceStore the details saved under each platform's keys; submitBinding
		// sends these fields. An unknown type changes nothing, leaving earlier values in place
		// (null before any call, and an empty union ID).
		if (Constants.TYPE_QQ.equals(type)) {
			thirdPartyUid = PreferenceStore.getInstance().getString2("tencent_qq_uid");
			thirdPartyAppKey = QQ_APP_KEY;
			thirdPartyToken = PreferenceStore.getInstance().getString2("tencent_qq_token");
			thirdPartyNickname = PreferenceStore.getInstance().getString2("tencent_qq_nickname");
			thirdPartyUnionId = "";
		} else if (Constants.TYPE_WECHAT.equals(type)) {
			thirdPartyUid = PreferenceStore.getInstance().getString2("wechat_openid");
			thirdPartyAppKey = WE_CHAT_APP_KEY;
			thirdPartyToken = PreferenceStore.getInstance().getString2("wechat_token");
			thirdPartyNickname = PreferenceStore.getInstance().getString2("wechat_nickname");
			thirdPartyUnionId = PreferenceStore.getInstance().getString2("wechat_unionid");
		} else if (Constants.TYPE_SINA.equals(type)) {
			thirdPartyUid = PreferenceStore.getInstance().getString2("sina_weibo_uid");
			thirdPartyAppKey = SINA_WEIBO_APP_KEY;
			thirdPartyToken = PreferenceStore.getInstance().getString2("sina_weibo_token");
			thirdPartyNickname = PreferenceStore.getInstance().getString2("sina_weibo_nickname");
			thirdPartyUnionId = "";
		}
	}

	/**
	 * 把 loadAccountInfo 读到的第三方账号绑定到当前用户；账号和密码留空，由用户 ID 指明账号.
	 */
	public final void submitBinding() {
		// Precondition: bindingType is set and loadAccountInfo has run for it; otherwise stale or
		// null account fields are sent. BindCallback dismisses the loading dialog in every
		// outcome.
		loadingDialog.show();
		ApiRequests.bindApiUser(new BindCallback(), thirdPartyUid, thirdPartyAppKey, thirdPartyToken, bindingType,
				"", "", thirdPartyNickname, UserSession.getUserId(), thirdPartyUnionId);
	}

	/**
	 * 已绑定类型回调.
	 */
	class BindingTypeCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			if (result != null && result.isSuccess()) {
				BindingTypeDto dto = (BindingTypeDto) result.getBean();
				// A fresh list is made on each load, so types from an earlier load never linger. A
				// success with no DTO or no type list counts as nothing bound.
				thirdPartyTypes = new ArrayList<String>();
				if (dto != null && dto.getThridtype() != null) {
					thirdPartyTypes.addAll(dto.getThridtype());
				}
				handler.sendEmptyMessage(MSG_LOADED);
			} else {
				// A failed result and a network error both lead to MSG_LOAD_FAILED.
				handler.sendEmptyMessage(MSG_LOAD_FAILED);
			}
		}

		@Override
		public void onError(ApiError error) {
			super.onError(error);
			handler.sendEmptyMessage(MSG_LOAD_FAILED);
		}
	}

	/**
	 * 绑定回调.
	 */
	class BindCallback extends SimpleTaskListener<Void, ModelResult> {

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			loadingDialog.dismiss();
			if (result != null && result.isSuccess()) {
				// Only QQ and Sina get a stored switch flag set to "1"; a WeChat binding writes
				// none.
				if (Constants.TYPE_QQ.equals(bindingType)) {
					PreferenceStore.getInstance().putString2("tencent_qq_switch", "1");
				} else if (Constants.TYPE_SINA.equals(bindingType)) {
					PreferenceStore.getInstance().putString2("sina_weibo_switch", "1");
				}
				ToastUtil.showResource(R.string.binding_success);
				// Adding the type locally and sending MSG_LOADED redraws the screen from the
				// updated list without fetching again.
				thirdPartyTypes.add(bindingType);
				handler.sendEmptyMessage(MSG_LOADED);
			} else if (result != null) {
				// A failed response shows the server's own message, while no response at all gets
				// the generic failure toast.
				ToastUtil.show(result.getMessage());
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
