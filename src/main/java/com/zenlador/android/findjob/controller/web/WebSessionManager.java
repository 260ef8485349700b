/*
 * A process-wide singleton that holds the current Cordova web view and its activity. It runs
 * JavaScript in the page, copies the native login state into site cookies, sets the default zoom,
 * builds page URLs and destroys the view. attach must be called first: executeJs and
 * refreshCookies skip quietly when no view is attached, and applyZoomDensity dereferences both
 * fields. The login check in getUserInformation also uses the attached activity. syncCookies runs
 * even when nothing is attached.
 */
package com.zenlador.android.findjob.controller.web;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings.ZoomDensity;

import com.zenlador.android.findjob.controller.dto.UserLoginDto;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.module.application.MApplication;
import com.zenlador.android.findjob.util.HashUtils;
import com.zenlador.android.findjob.util.JsonUtil;

import org.apache.cordova.CordovaWebView;

/**
 * Web页面浏览状态管理器
 */
public class WebSessionManager {

	private static WebSessionManager instance = null;

	public static final int NONE = 0;
	public static final String RECOMMEND_JOB_URL = "http://m.jobsite.example/job/recommendjob?isphonegap=1";// 推荐职位列表
	public static final String SAVED_LIST_URL = "http://m.jobsite.example/myjob/savedlist?isphonegap=1";// 收藏
	public static final String APPLY_JOB_URL = "http://m.jobsite.example/myjob/applyjob?isphonegap=1";// 已投递
	public static final String RESUME_DOWNLIST_URL = "http://m.jobsite.example/resume/downlist?isphonegap=1";// 下载简历通知
	public static final String VIEW_JOB_URL = "http://m.jobsite.example/myjob/viewjob?isphonegap=1";// 看过职位

	private CordovaWebView webView;
	private Activity activity;

	private static final String CANDIDATE_COM = "http://m.jobsite.example/com/";

	private static final String COOKIE_PATH = "path=/";

	private WebSessionManager() {
	}

	/**
	 * Created lazily, with the method synchronized so concurrent first calls share one instance.
	 */
	public static synchronized WebSessionManager getInstance() {
		if (instance == null) {
			instance = new WebSessionManager();
		}
		return instance;
	}

	public void attach(Activity activity, CordovaWebView webView) {
		this.activity = activity;
		this.webView = webView;
	}

	/**
	 * Builds "javascript:fn(a,b)" with the arguments inserted raw, so each must already be a valid
	 * JavaScript expression. For example, executeJs("f", "1", "\"x\"") loads javascript:f(1,"x"),
	 * and a call with no arguments loads javascript:f().
	 */
	public void executeJs(String function, String... jsonParams) {
		if (webView != null) {
			StringBuilder params = new StringBuilder();
			// 如果只有一个参数要求不使用逗号分割
			for (int i = 0; i < jsonParams.length; i++) {
				if (i != jsonParams.length - 1)
					params.append(jsonParams[i] + ",");
				else
					params.append(jsonParams[i]);
			}
			webView.loadUrl("javascript:" + function + "(" + params + ")");
		}
	}

	@SuppressWarnings("deprecation")
	public void syncCookies(String url) {
		// The sync manager must be created before CookieSyncManager.getInstance().sync() at the
		// end. Expired and session cookies are removed before the new ones are set.
		CookieSyncManager.createInstance(MApplication.getInstance());
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		// 移除
		cookieManager.removeExpiredCookie();
		cookieManager.removeSessionCookie();
		// 拼装cookie
		String cookieStr1 = "UserInformation=" + getUserInformation();
		String UnRegUserId = PreferenceStore.getInstance().getString2("un_reg_user_id");
		String cookieStr2 = "UnRegUserId=" + UnRegUserId;
		// 拼装cookie
		String cookieStr1_2 = cookieStr1 + ";domain=.jobsite.example;path=/";
		String cookieStr2_2 = cookieStr2 + ";domain=.jobsite.example;path=/";
		// 设置cookie
		cookieManager.setCookie("http://m.jobsite.example", cookieStr1_2);
		cookieManager.setCookie("http://m.jobsite.example", cookieStr2_2);
		CookieSyncManager.getInstance().sync();
	}

	/**
	 * Same cookie steps as syncCookies, but only while a web view is attached.
	 */
	public void refreshCookies() {
		if (webView != null) {
			CookieSyncManager.createInstance(MApplication.getInstance());
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);
			// 移除
			cookieManager.removeExpiredCookie();
			cookieManager.removeSessionCookie();
			// 拼装cookie
			String cookieStr1 = "UserInformation=" + getUserInformation();
			String UnRegUserId = PreferenceStore.getInstance().getString2("un_reg_user_id");
			String cookieStr2 = "UnRegUserId=" + UnRegUserId;
			// 拼装cookie
			String cookieStr1_2 = cookieStr1 + ";domain=.jobsite.example;path=/";
			String cookieStr2_2 = cookieStr2 + ";domain=.jobsite.example;path=/";
			// 设置cookie
			cookieManager.setCookie("http://m.jobsite.example", cookieStr1_2);
			cookieManager.setCookie("http://m.jobsite.example", cookieStr2_2);
			CookieSyncManager.getInstance().sync();
		}
	}

	/**
	 * Copies the stored profile fields into a UserLoginDto and serialises it to JSON. The secret
	 * key is the user id joined with a fixed suffix, hashed with MD5 twice as hex. Characters 3 to
	 * 12 of that 32-character digest give a ten-character key.
	 */
	private String getUserInformation() {
		String userInformation = "";
		if (UserSession.isLoggedIn(this.activity)) {
			UserLoginDto dto = new UserLoginDto();
			dto.setUserType(PreferenceStore.getInstance().getString2("user_type"));
			dto.setEmail(PreferenceStore.getInstance().getString2("email"));
			dto.setMobile(PreferenceStore.getInstance().getString2("phone"));
			dto.setSex(PreferenceStore.getInstance().getString2("sex"));
			dto.setPhoto(PreferenceStore.getInstance().getString2("photo"));
			String userId = PreferenceStore.getInstance().getString2("user_id");
			dto.setUserId(userId);
			dto.setUserName(PreferenceStore.getInstance().getString2("name"));
			dto.setIsComUser("0");
			String passworkMd5 = HashUtils.hexDigest(HashUtils.hexDigest(userId + "SALT_PLACEHOLDER", "MD5"), "MD5");
			String secertKey = passworkMd5.substring(3, 13);
			dto.setSecretKey(secertKey);
			userInformation = JsonUtil.toJson3(dto);
		}
		return userInformation;
	}

	/**
	 * 根据屏幕密度设置WebView默认缩放，其他密度使用medium
	 */
	@SuppressWarnings("deprecation")
	public void applyZoomDensity() {
		// Low density maps to CLOSE and medium to MEDIUM. High, 320 and 480 map to FAR, and any
		// other value falls back to MEDIUM; for example, 213 gets MEDIUM.
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		int screenDensity = metrics.densityDpi;
		ZoomDensity zoomDensity;
		switch (screenDensity) {
		case DisplayMetrics.DENSITY_LOW:
			zoomDensity = ZoomDensity.CLOSE;
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			zoomDensity = ZoomDensity.MEDIUM;
			break;
		case DisplayMetrics.DENSITY_HIGH:
			zoomDensity = ZoomDensity.FAR;
			break;
		case 320:
			zoomDensity = ZoomDensity.FAR;
			break;
		case 480:
			zoomDensity = ZoomDensity.FAR;
			break;
		default:
			zoomDensity = ZoomDensity.MEDIUM;
			break;
		}
		webView.getSettings().setDefaultZoom(zoomDensity);
		webView.getSettings().setLoadWithOverviewMode(true);
	}

	/**
	 * Concatenates without encoding: coId "12" and jobId "34" give the company base URL followed
	 * by "12/job/34?isphonegap=1".
	 */
	public String buildCompanyJobUrl(String coId, String jobId) {
		StringBuilder jobUrl = new StringBuilder();
		jobUrl.append(CANDIDATE_COM);
		jobUrl.append(coId);
		jobUrl.append("/job/");
		jobUrl.append(jobId);
		jobUrl.append("?isphonegap=1");
		return jobUrl.toString();
	}

	public String getApplyJobUrl() {
		return APPLY_JOB_URL;
	}

	public String getSavedListUrl() {
		return SAVED_LIST_URL;
	}

	public String getResumeDownlistUrl() {
		return RESUME_DOWNLIST_URL;
	}

	public String getViewJobUrl() {
		return VIEW_JOB_URL;
	}

	/**
	 * Clients are cleared before destroy, and the field is nulled so that later executeJs and
	 * refreshCookies calls skip. If any step throws, the field keeps the old view.
	 */
	public void destroyWebView() {
		if (webView != null) {
			try {
				webView.removeAllViews();
				webView.setWebChromeClient(null);
				webView.setWebViewClient(null);
				webView.destroy();
				webView = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
