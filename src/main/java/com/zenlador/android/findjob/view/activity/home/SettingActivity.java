/*
 * Hosts SettingFragment in the content frame. The activity registers itself with AppUtils from
 * creation until destruction and reports resume and pause to the analytics agent.
 */
package com.zenlador.android.findjob.view.activity.home;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.zenlador.android.findjob.util.AppUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 设置页面：承载 SettingFragment（设置界面及其逻辑都在 SettingFragment 中）
 */
public class SettingActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.addActivity(this);
		// 重建时 SettingFragment 由 FragmentManager 恢复，不再重复添加
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new SettingFragment()).commit();
		}
		// Applied after the fragment transaction is queued, on every creation, re-creation
		// included.
		AppUtils.setGreenStatusBar(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Removed before super.onDestroy, mirroring addActivity in onCreate.
		AppUtils.removeActivity(this);
		super.onDestroy();
	}
}
