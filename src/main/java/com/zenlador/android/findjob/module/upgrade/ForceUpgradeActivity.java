/*
 * Dialog-style screen for a mandatory update that offers only two ways out: start the download or
 * quit the app. UpgradeService launches it with the upgrade log as an extra, which is shown in the
 * message view. The upgrade button starts DownLoadFileService unless it is already running. Both
 * the cancel button and the back key call AppUtils.exitApp.
 */
package com.zenlador.android.findjob.module.upgrade;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ScreenUtils;
import com.zenlador.android.findjob.view.activity.BaseActivity;

/**
 * 强制更新
 *
 */
public class ForceUpgradeActivity extends BaseActivity {

	private TextView messageView;
	private String upgradeLog;
	private RelativeLayout okButton;
	private RelativeLayout cancelButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.force_upgrade_activity);
		
		//设置宽度为屏幕的90%
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width is 90% of the screen, e.g. a 1080 px screen gives (int)(1080 * 0.9) = 972 px;
        // the height wraps the content.
        params.width = (int)(ScreenUtils.getDisplayMetrics(getApplicationContext()).widthPixels*0.9);
        getWindow().setAttributes(params);
		
		// initListeners uses the views that initViews finds, so this order has to stay.
		initViews();
		initListeners();
		
		upgradeLog = getIntent().getStringExtra(UpgradeService.EXTRA_UPGRADE_LOG);
		
		messageView.setText(upgradeLog);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// A press outside the window is consumed here and never reaches the superclass
			// handling, so the dialog stays in place.
			if (AppUtils.isTouchOutside(this, event)) {
				//在外面，不做处理
				return true;
			}
		}
		return super.onTouchEvent(event);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok_btn:
			//更新
			if (!ScreenUtils.isServiceRunning(DownLoadFileService.class.getName())) {
				//启动后台下载服务
				Intent intent = new Intent(this, DownLoadFileService.class);
				startService(intent);
			}
			break;
			
		case R.id.cancel_btn:
			//退出程序
			AppUtils.exitApp(getApplicationContext());
			break;
			
		default:
			break;
		}
	}

	@Override
	protected void initViews() {
		messageView = (TextView) findViewById(R.id.messageTv);
		okButton = (RelativeLayout) findViewById(R.id.ok_btn);
		cancelButton = (RelativeLayout) findViewById(R.id.cancel_btn);
	}

	@Override
	protected void initListeners() {
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		AppUtils.exitApp(getApplicationContext());
	}


}
