/*
 * Static helpers for Umeng analytics. They build a device key from telephony and Wi-Fi
 * identifiers, read the distribution channel from the app's manifest meta-data, turn a list
 * position into an event ID, and report counted events through MobclickAgent. Each of the three
 * count loggers picks one event ID from EventCodes and calls onEvent once per count, so a count of
 * 3 sends three separate events. No state is kept between calls.
 */
package com.zenlador.android.findjob.module.analytics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zenlador.android.findjob.controller.config.SearchParams;
import com.umeng.analytics.MobclickAgent;

public class AnalyticsUtil {
    // MAC 地址后接 IMEI；IMEI 为空时接 MAC，MAC 也为空时接 ANDROID_ID
    public static String getDeviceKey(Context context) {
        String ret = null;
        // Any exception on the way, for instance from a null service or a null MAC value, is
        // caught and the method then returns null, so callers must handle a null key.
        try {
            TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            String imei = phone.getDeviceId();
            String mac = wifi.getConnectionInfo().getMacAddress();
            StringBuilder sb = new StringBuilder(mac);
            // mac is reused as the suffix: it becomes the IMEI when one exists, while sb already
            // holds the original MAC as the prefix.
            if (!TextUtils.isEmpty(imei)) {
                mac = imei;
            }
            ret = sb.append(TextUtils.isEmpty(mac) ? Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) : mac).toString();
        } catch (Exception e) {
            e.printStackTrace();
            ret = null;
        }
        return ret;
    }


    public static String getChannel(Context context) {
        String ret = null;
        try {
            // A missing meta-data bundle throws here and so also ends in the fixed fallback, while
            // a bundle without the key returns null instead.
            ret = (String) context.getPackageManager().getApplicationInfo("com.zenlador.android.findjob", PackageManager.GET_META_DATA).metaData.get("UMENG_CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
            ret = "11100045_wap";
        }
        return ret;
    }

    public static String eventCodeOf(int position) {
        // Example: position 5 gives 20000 + 5 = "20005".
        return String.valueOf(EventCodes.EVENT_CODE_BASE + position);
    }

    public static void logEventTimes(Context context, int eventCount, String filterName) {
        String eventCode = "";
        // filterName must be non-null. A name other than these two leaves eventCode empty, and
        // nothing is sent.
        if (filterName.equals(SearchParams.FILTER_10)) {
            eventCode = EventCodes.EVENT_CODE_10080_B;
        } else if (filterName.equals(SearchParams.FILTER_08)) {
            eventCode = EventCodes.EVENT_CODE_10081_B;
        }

        if (!TextUtils.isEmpty(eventCode)) {
            for (int i = 0; i < eventCount; i++) {
                MobclickAgent.onEvent(context, eventCode);
            }
        }
    }

    public static void logEventTimesDefault(Context context, int type) {
        // type is used directly as the repeat count for event "10082", and zero or a negative
        // value sends nothing.
        int eventCount = type;
        String eventCode = EventCodes.EVENT_CODE_10082_B;
        if (eventCount != 0) {
            for (int i = 0; i < eventCount; i++) {
                MobclickAgent.onEvent(context, eventCode);
            }
        }
    }

    public static void logAltEventTimes(Context context, int eventCount, String filterName) {
        String eventCode = "";
        if (filterName.equals(SearchParams.FILTER_65)) {
            eventCode = EventCodes.EVENT_CODE_10083_B;
        } else if (filterName.equals(SearchParams.FILTER_64)) {
            eventCode = EventCodes.EVENT_CODE_10084_B;
        }

        if (!TextUtils.isEmpty(eventCode)) {
            for (int i = 0; i < eventCount; i++) {
                MobclickAgent.onEvent(context, eventCode);
            }
        }
    }
}
