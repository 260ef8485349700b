/*
 * Keeps the signed-in user's profile in PreferenceStore under fixed string keys and answers
 * questions about it. Login is judged only by a non-empty user_id. saveLoginInfo writes the
 * profile and flags dependent screens for reload, updatePersonalInfo overwrites the editable
 * fields, and clearUserInfo or clearUnlessRemembered remove them. A static justLoggedIn flag, set
 * on login and read once through consumeJustLoggedIn, tells one caller that a login just happened.
 */
package com.zenlador.android.findjob.controller.user;

import android.content.Context;
import android.text.TextUtils;

import com.zenlador.android.findjob.util.DateUtil;
import com.zenlador.android.findjob.controller.jobtext.RecommendConfig;
import com.zenlador.android.findjob.controller.dto.LoginDto;
import com.zenlador.android.findjob.controller.dto.PersonalInfoDto;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.config.RegularLookup;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;
import com.zenlador.android.findjob.module.analytics.AnalyticsUtil;
import com.zenlador.android.findjob.module.application.MApplication;
import com.zenlador.android.findjob.module.storage.AppFileManager;
import com.zenlador.android.findjob.module.storage.PreferenceStore;

import java.util.List;

public class UserSession {

	public static final String STATUS_ACTIVE = "1";
	public static final String STATUS_INACTIVE = "0";
	
	public static final String STATUS_ENABLED = "1";
	public static final String STATUS_PENDING = "2";
	
	public static final String STATUS_VERIFIED = "1";
	public static final String STATUS_LOCKED = "2";
	
	/**
	 * This lives only in memory, so it is false again after a process restart.
	 */
	private static boolean justLoggedIn = false; // 是否刚刚登录
	
	// 当前账户是否已登录
	public static boolean isLoggedIn(Context context) {
		// Any non-empty stored user_id counts as logged in; nothing else is checked.
		String userId = PreferenceStore.getInstance().getString2("user_id");
		return !TextUtils.isEmpty(userId);
	}
	
	public static String getPhoto() {
		return PreferenceStore.getInstance().getString2("photo");
	}
	
	public static String getEmail() {
		return PreferenceStore.getInstance().getString2("email");
	}

	public static void setEmail(String email) {
		PreferenceStore.getInstance().putString2("email", email);
	}
	public static String getUserId() {
		return PreferenceStore.getInstance().getString2("user_id");
	}
	
	public static String getUserType() {
		return PreferenceStore.getInstance().getString2("user_type"); 
	}
	public static String getName() {
		return PreferenceStore.getInstance().getString2("name");
	}
	
	/**
	 * Concatenates, with no separator and in list order, the name in the given language of each
	 * entry in the area chain for the code. An empty or null address gives "".
	 */
	public static String getAddressInfo(String address, String language) {
		String addrInfo = "";
		if (TextUtils.isEmpty(address)) {
			return addrInfo;
		} else {
			List<RegularDto> list = RegularLookup.getAreaChain(address);
			int size = list.size();
			for (int i = 0; i < size; i++) {
				addrInfo += list.get(i).getDataNameByLanguage(language);
			}
			return addrInfo;
		}
	}


	public static void saveLoginInfo(LoginDto loginDto) {

		PreferenceStore.getInstance().putString2("user_id", loginDto.getUserId());
		PreferenceStore.getInstance().putString2("name", loginDto.getName());
		PreferenceStore.getInstance().putString2("sex", loginDto.getSex());
		PreferenceStore.getInstance().putString2("age", loginDto.getAge());

		// address keeps the raw residence code while address_info caches its readable text, so
		// both are rewritten together here and in updatePersonalInfo.
		PreferenceStore.getInstance().putString2("address", loginDto.getResidenceCity());

		PreferenceStore.getInstance().putString2("address_info", getAddressInfo(loginDto.getResidenceCity(), SearchParams.FILTER_16));
		
		PreferenceStore.getInstance().putString2("email", loginDto.getEmail());	
		PreferenceStore.getInstance().putString2("phone", loginDto.getMobile());
		PreferenceStore.getInstance().putString2("user_type", loginDto.getUserType());
		PreferenceStore.getInstance().putString2("photo", loginDto.getPhoto());
		PreferenceStore.getInstance().putString2("degree", loginDto.getDegree());
		
		// 以下信息还需要重新加载
		ResumeFieldHelper.setResumeCenterNeedOverload(true);
		RecommendConfig.setNeedOverload(true);
		justLoggedIn = true;//刚刚登录过
	}
	
	public static void clearUserInfo() {
		PreferenceStore.getInstance().remove2("user_id");
		PreferenceStore.getInstance().remove2("name");
		PreferenceStore.getInstance().remove2("sex");
		PreferenceStore.getInstance().remove2("age");
		PreferenceStore.getInstance().remove2("address");

		PreferenceStore.getInstance().remove2("address_info");

		PreferenceStore.getInstance().remove2("email");	
		PreferenceStore.getInstance().remove2("phone");
		PreferenceStore.getInstance().remove2("user_type");
		PreferenceStore.getInstance().remove2("sina_weibo_token");
		// 删除头像文件
		AppFileManager.getInstance().deleteFile(PreferenceStore.getInstance().getString2("photo"));
		PreferenceStore.getInstance().remove2("photo");
	}

	/**
	 * Only the editable fields change; user_id, user_type, photo and degree stay as saved at
	 * login.
	 */
	public static void updatePersonalInfo(PersonalInfoDto dto) {
		PreferenceStore.getInstance().putString2("name", dto.getName());
		PreferenceStore.getInstance().putString2("sex", dto.getSex());
		PreferenceStore.getInstance().putString2("address", dto.getResidenceCity());
		PreferenceStore.getInstance().putString2("address_info", getAddressInfo(dto.getResidenceCity(), SearchParams.FILTER_16));
		PreferenceStore.getInstance().putString2("email", dto.getEmail());	
		PreferenceStore.getInstance().putString2("phone", dto.getMobile());
		// 计算年龄，跟着生日计算，不保存服务器传回的值
		if (!TextUtils.isEmpty(dto.getBirthdayY())) {
			PreferenceStore.getInstance().putString2("age",
					DateUtil.calculateAge(dto.getBirthdayY(), dto.getBirthdayM(), dto.getBirthdayD()));
		}
	}
	
	// 是否刚刚登录，一次性获取
	public static boolean consumeJustLoggedIn() {
		// Read-and-clear: the first call after a login returns true, and every later call returns
		// false until the next saveLoginInfo.
		if (justLoggedIn) {
			justLoggedIn = false;
			return true;
		}
		return false;
	}

	// 设置记住密码
	public static void setRememberState(boolean isRemember) {
		// Remembered is stored as "true" and forgotten as an empty string; clearUnlessRemembered
		// treats the empty string like a key that was never set.
		if (isRemember) {
			PreferenceStore.getInstance().putString2("is_remember_state", "true");
		} else {
			PreferenceStore.getInstance().putString2("is_remember_state", "");
		}
	}
	
	// 未记住登录状态时清除用户信息
	public static void clearUnlessRemembered() {
		String isForget = PreferenceStore.getInstance().getString2("is_remember_state");
		// Only an empty or absent flag clears the profile; any non-empty value keeps the user
		// signed in.
		if (TextUtils.isEmpty(isForget)) {
			clearUserInfo();
		}
	}
	
	/**
	 * 设备标识，未登录时代替用户id
	 */
	public static String getDeviceId() {
		// The analytics device key for the application context stands in as this identifier.
		return AnalyticsUtil.getDeviceKey(MApplication.getInstance());
	}

	/**
	 * This reads the same key as UploadHelper.getUnRegUserId.
	 */
	public static String getUnRegUserIdValue() {
		return PreferenceStore.getInstance().getString2("un_reg_user_id");
	}
	
	// 获取联系方式
	public static String getContactInfo() {
		// Phone takes priority and email is used only when no phone is stored, so the result is
		// still empty when neither is present.
		String contactInfo = PreferenceStore.getInstance().getString2("phone");
		if (TextUtils.isEmpty(contactInfo)) {
			contactInfo = PreferenceStore.getInstance().getString2("email");
		}
		return contactInfo;
	}
}
