/*
 * Shows the app version and lets the user check for an update or open the service agreement.
 * Clicks from the three views all pass through onClick. The version check shows a loading dialog
 * and calls the upgrade API. The nested callback then dismisses the dialog and compares the
 * server's version code with the installed one, offering an upgrade dialog or showing a toast.
 */
package com.zenlador.android.findjob.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.UpgradeInfoDto;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle.ApiError;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ScreenUtils;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.activity.login.ProtocalActivity;
import com.zenlador.android.findjob.view.widgets.LoadingDialog;
import com.zenlador.android.findjob.view.widgets.SlideDialog;

/**
 * 关于我们：当前版本、检查新版本、服务协议.
 */
public class AboutUsActivity extends BaseActivity {

	private ImageButton backButton;
	private TextView versionText;
	private RelativeLayout versionInfoButton;
	private RelativeLayout serviceAgreementButton;
	private SlideDialog upgradeDialog;
	private LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews looks the views up, and initListeners needs
		// those fields filled, so this order matters.
		setContentView(R.layout.about_us_activity);
		initViews();
		initListeners();
		// Created before any click can reach checkVersion, which shows this dialog.
		loadingDialog = new LoadingDialog(this);
		versionText.setText(getString(R.string.version_text, ScreenUtils.getVersionName()));
		AppUtils.setGreenStatusBar(this);
	}

	@Override
	public void onClick(View v) {
		// Views other than the three buttons are ignored.
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.version_info_btn:
			checkVersion();
			break;
		case R.id.service_agreement_btn:
			startActivity(new Intent(this, ProtocalActivity.class));
			break;
		}
	}

	@Override
	protected void initViews() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		versionText = (TextView) findViewById(R.id.textview_version);
		versionInfoButton = (RelativeLayout) findViewById(R.id.version_info_btn);
		serviceAgreementButton = (RelativeLayout) findViewById(R.id.service_agreement_btn);
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
		versionInfoButton.setOnClickListener(this);
		serviceAgreementButton.setOnClickListener(this);
	}

	/**
	 * 检查新版本.
	 */
	private void checkVersion() {
		// Every path through VersionCheckCallback dismisses this dialog, on success and on error
		// alike.
		loadingDialog.show();
		ApiRequests.getUpgradeInfo(new VersionCheckCallback());
	}

	/**
	 * 版本检查回调：有新版本时询问下载或忽略，否则提示已是最新版本.
	 */
	class VersionCheckCallback extends SimpleTaskListener<Void, ModelResult> {
		/**
		 * The enclosing activity, used as the context for the upgrade dialog builder.
		 */
		final AboutUsActivity activity = AboutUsActivity.this;

		@Override
		public void onResult(ModelResult result) {
			super.onResult(result);
			loadingDialog.dismiss();
			// A null result, a failed result and a result without a bean all end in the same
			// failure toast.
			if (result == null || !result.isSuccess() || result.getBean() == null) {
				ToastUtil.showResource(R.string.faild);
				return;
			}
			UpgradeInfoDto info = (UpgradeInfoDto) result.getBean();
			int versionCode;
			try {
				// A null or non-numeric version code throws here and is reported as a failure
				// instead of crashing the screen.
				versionCode = Integer.valueOf(info.getVersionCode());
			} catch (Exception e) {
				ToastUtil.showResource(R.string.faild);
				return;
			}
			// 手动检查时不看已忽略的版本
			if (versionCode > ScreenUtils.getAppVersionCode()) {
				// For example, a server code of 25 against an installed 24 opens this dialog,
				// while 24 against 24 shows the up-to-date toast. The ignore button is given the
				// parsed code so it knows which version to skip.
				upgradeDialog = new SlideDialog.CustomDialogBuilder(activity)
						.setTitle(R.string.version_upgrade)
						.setMessage(info.getUpgradeLog())
						.setNegativeButton(R.string.not_update, new IgnoreVersionClickListener(this, versionCode))
						.setPositiveButton(R.string.update_now, new DownloadClickListener(this))
						.create();
				upgradeDialog.show();
			} else {
				ToastUtil.showResource(R.string.current_version_new);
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
