/*
 * Decides whether the guide screen should show, using two stored strings: the app version last
 * seen and a guide-disabled flag. When no version is stored or it differs from the running one,
 * the new version is saved and the guide is forced; otherwise the guide shows until
 * setGuideEnabled(false) stores a non-empty flag.
 */
package com.zenlador.android.findjob.controller.guide;

import android.text.TextUtils;

import com.zenlador.android.findjob.util.ScreenUtils;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.module.application.MApplication;

/**
 * app首次启动的提示
 */
public class GuideState {

	/**
	 * 是否需要显示引导页面
	 */
	public static boolean shouldShowGuide() {
		// 首先比对软件版本，版本更新时显示
		String versionInPref = PreferenceStore.getInstance().getString2("soft_version");
		// An empty stored version counts as a first launch and takes the else branch.
		if (!TextUtils.isEmpty(versionInPref) && ScreenUtils.getAppVersion(MApplication.getInstance()).equals(versionInPref)) {
			String isGuideEnable = PreferenceStore.getInstance().getString2("is_guide_enable");
			// 未禁止显示时表示需要显示
			return TextUtils.isEmpty(isGuideEnable);
		} else {
			PreferenceStore.getInstance().putString2("soft_version", 
					ScreenUtils.getAppVersion(MApplication.getInstance()));
			// The disabled flag is left untouched here, so after an upgrade the guide shows once;
			// the next call finds a matching version and honours the flag again.
			return true;
		}
	}
	
	/**
	 * 启用/禁止欢迎页面
	 */
	public static void setGuideEnabled(boolean isEnabled) {
		if (isEnabled) {
			// An empty string means enabled, because shouldShowGuide treats any non-empty value as
			// disabled.
			PreferenceStore.getInstance().putString2("is_guide_enable", "");
		} else {
			PreferenceStore.getInstance().putString2("is_guide_enable", "false");
		}
	}
}
