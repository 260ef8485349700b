/*
 * Settings screen with four switches. Each switch is saved to its own PreferenceStore boolean key
 * whenever it changes, and initToggles reads the keys back on creation. Job recommendation, resume
 * download and search-history notices default to on, while night mode defaults to off. The
 * night-mode switch also changes the JPush push hours, so it takes effect in the push service as
 * well as in preferences.
 */
package com.zenlador.android.findjob.view.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import cn.jpush.android.api.JPushInterface;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.view.activity.BaseActivity;
import com.zenlador.android.findjob.view.widgets.ToggleView;
import com.zenlador.android.findjob.view.widgets.ToggleView.OnToggleStateChangeListener;

/**
 * 消息设置.
 */
public class MessageSettingActivity extends BaseActivity implements OnToggleStateChangeListener {
	
	private ImageButton backButton;
	private ToggleView jobRecommendToggle;
	private ToggleView resumeDownloadToggle;
	private ToggleView searchHistoryToggle;
	//夜间静音
	private ToggleView nightModeToggle;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_setting_activity);
		
		initViews();
		initListeners();
		initToggles();
		AppUtils.setGreenStatusBar(this);
	}
	
	@Override
	protected void initViews() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		jobRecommendToggle = (ToggleView) findViewById(R.id.toggleview_job_recommand);
		resumeDownloadToggle = (ToggleView) findViewById(R.id.toggleview_resume_download);
		searchHistoryToggle = (ToggleView) findViewById(R.id.toggleview_search_history_notice);
		nightModeToggle = (ToggleView) findViewById(R.id.toggleview_night_mode);
	}

	@Override
	protected void initListeners() {
		backButton.setOnClickListener(this);
		jobRecommendToggle.setOnToggleStateChangeListener(this);
		resumeDownloadToggle.setOnToggleStateChangeListener(this);
		searchHistoryToggle.setOnToggleStateChangeListener(this);
		nightModeToggle.setOnToggleStateChangeListener(this);
	}

	/**
	 * 初始化推送设置开关.
	 */
	private void initToggles() {
		// Defaults apply only while a key has never been written. After that, the value stored by
		// onToggleStateChanged wins.
		boolean jobState = PreferenceStore.getInstance().getBoolean2("push_job_recommand", true);
		jobRecommendToggle.setToggleState(jobState);
		boolean resumeState = PreferenceStore.getInstance().getBoolean2("push_resume_download", true);
		resumeDownloadToggle.setToggleState(resumeState);
		boolean searchHistoryState = PreferenceStore.getInstance().getBoolean2("search_history_notice_switch", true);
		searchHistoryToggle.setToggleState(searchHistoryState);
		boolean nightModeState = PreferenceStore.getInstance().getBoolean2("push_except_night_mode", false);
		nightModeToggle.setToggleState(nightModeState);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		}
	}

	@Override
	public void onToggleStateChanged(View view, boolean currentState) {
		switch (view.getId()) {
		case R.id.toggleview_job_recommand:
			PreferenceStore.getInstance().putBoolean2("push_job_recommand", currentState);
			break;
		case R.id.toggleview_resume_download:
			PreferenceStore.getInstance().putBoolean2("push_resume_download", currentState);
			break;
		case R.id.toggleview_search_history_notice:
			PreferenceStore.getInstance().putBoolean2("search_history_notice_switch", currentState);
			break;
		case R.id.toggleview_night_mode:
			PreferenceStore.getInstance().putBoolean2("push_except_night_mode", currentState);
			// When on, pushes are allowed from hour 8 to 23, so nothing arrives between 0 and 8.
			// When off, the window is 0 to 23. Both calls pass null as the weekday argument.
			if(currentState){
				JPushInterface.setPushTime(getApplicationContext(), null, 8, 23);
			}else{
				JPushInterface.setPushTime(getApplicationContext(), null, 0, 23);
			}
			break;
		}
	}
}
