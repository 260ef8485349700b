/*
 * Names the entries of the private "ZENLADOR" SharedPreferences file of the MApplication instance,
 * and reads and writes them. Each accessor looks the preferences up by file name on every call and
 * writes with commit, which saves synchronously and returns whether the write succeeded. The store
 * keeps no type per name, so a name must be read with the same type it was written with; otherwise
 * the platform throws ClassCastException. getInstance lazily makes one shared object, though the
 * class holds no state of its own.
 */
package com.zenlador.android.findjob.module.storage;

import com.zenlador.android.findjob.module.application.MApplication;

/**
 * 持久存储
 */
public class PreferenceStore {

	/** 键值：微信昵称 */
	public final static String WECHAT_NICKNAME_KEY = "wechat_nickname";
	/** 键值：微信图像 */
	public final static String WECHAT_HEAD_URL_KEY = "wechat_head_url";

	/**
	 * These strings are the stored names in the "ZENLADOR" preferences file. Changing one leaves
	 * values saved under the old name unreadable.
	 */
	public static final String USER_ID_KEY = "user_id";
	public static final String UN_REG_USER_ID_KEY = "un_reg_user_id";
	public static final String UPLOAD_FILE_ID_KEY = "upload_file_id";
	public static final String UPLOAD_FILE_NAME_KEY = "upload_file_name";
	public static final String NAME_KEY = "name";
	public static final String SEX_KEY = "sex";
	public static final String AGE_KEY = "age";
	public static final String ADDRESS_KEY = "address";
	public static final String ADDRESS_INFO_KEY = "address_info";

	public static final String PHOTO_KEY = "photo";
	public static final String EMAIL_KEY = "email";
	public static final String PHONE_KEY = "phone";
	public static final String DEGREE_KEY = "degree";
	/**
	 * The only upper-case stored name; preference lookups are case-sensitive, so it must be
	 * matched exactly as written.
	 */
	public static final String ACCOUNT_NAME_KEY = "ACCOUNT_NAME";
	public static final String CHOSEN_PROFESSION_LIST_KEY = "chosen_profession_list";
	public static final String SEND_EMAIL_KEY = "send_email";
	public static final String USER_TYPE_KEY = "user_type";
	public static final String LAST_VISIT_TIME_KEY = "last_visit_time";
	public static final String LAST_SEARCH_TIME_KEY = "last_search_time";
	public static final String IS_GUIDE_ENABLE_KEY = "is_guide_enable";
	public static final String IS_REMEMBER_STATE_KEY = "is_remember_state";
	public static final String IGNORE_VERSION_CODE_KEY = "ignore_version_code";
	
	/** 键值：软件版本号 */
	public static final String SOFT_VERSION_KEY = "soft_version";
	/** 键值：是否加载首次启动加载引导页 */
	public static final String SHOW_GUIDE_PAGE_KEY = "show_guide_page";

	/**
	 * Unlike the _KEY constants, the LOGIN_TYPE_ values are stored values rather than entry names;
	 * being Strings, they must be compared with equals.
	 */
	public static final String LOGIN_TYPE_0 = "0";

	public static final String IS_FINDJOB_HELP_SHOW_KEY = "is_findjob_help_show";

	public static final String HAS_MAPSEARCH_GUIDE_SHOW_KEY = "has_mapsearch_guide_show";
	
	/** 键值：守护进程PID */
	public static final String WATCHER_PROCESS_PID_KEY = "watcher_process_pid";

	/** 键值：后台进行通知监控的Key */
	public static final String SEARCH_HISTORY_NOTICE_SWITCH_KEY = "search_history_notice_switch";
	
	/**
	 * Only a cache for getInstance; since every method rereads the preferences file, a second
	 * instance would behave the same.
	 */
	private static PreferenceStore instance;
	/** Preference文件名 */
	public static final String PREFS_NAME = "ZENLADOR";
	
	/** 键值：最后一次选择的城市 */
	public static final String LAST_SELECT_CITY_KEY = "last_selest_city";
	
	/**
	 * The push settings are stored under these names with whatever type the callers write, and
	 * each must be read back with that same type.
	 */
	public static final String IS_ADD_PUSH_KEY = "is_add_push";
	public static final String PUSH_JOB_RECOMMEND_KEY = "push_job_recommand";
	public static final String PUSH_RESUME_DOWNLOAD_KEY = "push_resume_download";
	public static final String PUSH_EXCEPT_NIGHT_MODE_KEY = "push_except_night_mode";
	
	/** 标记简历被下载消息提示的最后时间 */
	public static final String LAST_SEEN_RESUME_DOWNLOAD_TIME_KEY = "last_seen_resume_download_time";
	/** 简历被下载的人数 */
	public static final String RESUME_DOWNLOAD_COUNT_KEY = "resume_dwnload_count";

	/** 键值：Token */
	public static final String TOKEN_KEY = "token";
	/** 键值：Secret */
	public static final String SECRET_KEY = "secret";


	/**
	 * Lazy creation with no locking; because the object is stateless, two threads racing here
	 * would only produce equivalent instances.
	 */
	public static PreferenceStore getInstance() {
		if (instance == null) {
			instance = new PreferenceStore();
		}
		return instance;
	}

	/**
	 * Mode 0 is Context.MODE_PRIVATE, so only this application can read the file; commit blocks
	 * until the write finishes and returns false if it failed.
	 */
	public boolean putString2(final String name, final String value) {
		return MApplication.getInstance().getSharedPreferences(PREFS_NAME, 0).edit().putString(name, value).commit();
	}

	/**
	 * A missing name yields an empty string, so a stored empty value cannot be told apart from no
	 * value.
	 */
	public String getString2(final String name) {
		return MApplication.getInstance().getSharedPreferences(PREFS_NAME, 0).getString(name, "");
	}

	public boolean putInt2(final String name, final int value) {
		return MApplication.getInstance().getSharedPreferences(PREFS_NAME, 0).edit().putInt(name, value).commit();
	}

	/**
	 * A missing name yields -1, so a stored -1 cannot be told apart from no value.
	 */
	public int getInt2(final String name) {
		return MApplication.getInstance().getSharedPreferences(PREFS_NAME, 0).getInt(name, -1);
	}

	/**
	 * The Boolean is unboxed for putBoolean, so passing null throws NullPointerException before
	 * anything is written.
	 */
	public boolean putBoolean2(final String name, final Boolean value) {
		return MApplication.getInstance().getSharedPreferences(PREFS_NAME, 0).edit().putBoolean(name, value).commit();
	}

	/**
	 * defaultValue is returned only when the name is absent; a null default throws
	 * NullPointerException even when a value is stored, because it is unboxed before the lookup.
	 */
	public boolean getBoolean2(final String name, final Boolean defaultValue) {
		return MApplication.getInstance().getSharedPreferences(PREFS_NAME, 0).getBoolean(name, defaultValue);
	}
	
	/**
	 * Shorthand for getBoolean2 with a false default, so flags that were never written read as
	 * off.
	 */
	public boolean getBooleanOrFalse(final String name) {
		return MApplication.getInstance().getSharedPreferences(PREFS_NAME, 0).getBoolean(name, false);
	}
	
	/**
	 * Removing a name that is not stored is not an error; the edit is still committed.
	 */
	public boolean remove2(final String name) {
		return MApplication.getInstance().getSharedPreferences(PREFS_NAME, 0).edit().remove(name).commit();
	}
	
	/******************************新浪微博******************************/
	/** 键值：新浪微博登录Token */
	public static final String SINA_WEIBO_TOKEN_KEY = "sina_weibo_token";
	/** 键值：新浪微博Token有效期 */
	public static final String SINA_WEIBO_EXPIRES_IN_KEY = "sina_weibo_expires_in";
	/** 键值：新浪微博获取Token时间 */
	public static final String SINA_WEIBO_GET_TOKEN_TIME_KEY = "sina_weibo_get_token_time";
	/** 键值：新浪微博UID */
	public static final String SINA_WEIBO_UID_KEY = "sina_weibo_uid";
	/** 键值：新浪微博ON/OFF switch值 */
	public static final String SINA_WEIBO_SWITCH_KEY = "sina_weibo_switch";
	/** 键值：新浪微博昵称 */
	public static final String SINA_WEIBO_NICKNAME_KEY = "sina_weibo_nickname";
	/** 键值：新浪微博图像 */
	public static final String SINA_WEIBO_HEAD_URL_KEY = "sina_weibo_head_url";
		
	/******************************腾讯QQ******************************/
	/** 键值：腾讯QQ登录Token */
	public static final String TENCENT_QQ_TOKEN_KEY = "tencent_qq_token";
	/** 键值：腾讯QQ Token有效期 */
	public static final String TENCENT_EXPIRES_IN_KEY = "tencent_expires_in";
	/** 键值：腾讯QQ UID */
	public static final String TENCENT_QQ_UID_KEY = "tencent_qq_uid";
	/** 键值：腾讯QQ ON/OFF switch值 */
	public static final String TENCENT_QQ_SWITCH_KEY = "tencent_qq_switch";
	/** 键值：腾讯QQ昵称 */
	public static final String TENCENT_QQ_NICKNAME_KEY = "tencent_qq_nickname";
	/** 键值：腾讯QQ图像 */
	public static final String TENCENT_QQ_HEAD_URL_KEY = "tencent_qq_head_url";
	
	/******************************微信******************************/
	/** 键值：微信登录Token */
	public static final String WECHAT_TOKEN_KEY = "wechat_token";
	/** 键值：微信 Token有效期 */
	public static final String WECHAT_EXPIRES_IN_KEY = "wechat_expires_in";
	/** 键值：微信获取Token时间 */
	public static final String WECHAT_GET_TOKEN_TIME_KEY = "wechat_get_token_time";
	/** 键值：微信 OPENID */
	public static final String WECHAT_OPENID_KEY = "wechat_openid";
	/** 键值：微信 UNIONID */
	public static final String WECHAT_UNIONID_KEY = "wechat_unionid";
	/** 键值：微信 ON/OFF switch值 */
	public static final String WECHAT_SWITCH_KEY = "wechat_switch";
	
	public static final String LOGIN_TYPE_1 = "1"; // 新浪微博
	public static final String LOGIN_TYPE_1_ALT = "1"; // 腾讯QQ
	public static final String LOGIN_TYPE_3 = "3";
	public static final String LOGIN_TYPE_4 = "4"; // 微信

}
