// Stand-in for the Umeng analytics SDK's com.umeng.analytics.MobclickAgent. There is no analytics
// service to report to, so the app's events, pages and sessions go nowhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onKillProcess(Context context) {
    }

    public static void updateOnlineConfig(Context context) {
    }
}
