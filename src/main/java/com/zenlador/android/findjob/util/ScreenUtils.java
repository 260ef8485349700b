/*
 * Static helpers that read device and app facts from system services and Build: screen metrics,
 * the active network and its generation, a device identifier and a stable UUID, free memory,
 * running services and the package version. All network methods go through getActiveNetwork, so a
 * missing connectivity service reads as offline. Methods without a Context parameter use the
 * MApplication instance, so that instance must already exist.
 */
package com.zenlador.android.findjob.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.zenlador.android.findjob.module.application.MApplication;

import java.util.List;
import java.util.UUID;

/**
 * 设备信息：屏幕尺寸、网络状态、版本号、设备标识等
 */
public class ScreenUtils {

    /**
     * 获取屏幕尺寸（像素）
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // Only a connected active network counts; a network that exists but is still connecting
        // gives false.
        return info != null && info.isConnected();
    }

    /**
     * 连接类型名称（WIFI、MOBILE等），无网络时返回none
     */
    public static String getConnectType(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        if (info == null || !info.isConnected()) {
            // Offline reads as none here but as an empty string in getNetType.
            return "none";
        }
        return info.getTypeName() == null ? "" : info.getTypeName();
    }

    /**
     * 网络类型：wifi、2g、3g、4g，无网络返回空串，其他返回unknown
     */
    public static String getNetType(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        if (info == null || !info.isConnected()) {
            return "";
        }
        // Only mobile connections go on to the subtype switch; Wi-Fi answers wifi, and every other
        // type, such as Ethernet, answers unknown.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "unknown";
        }
        // Subtypes are grouped by generation; LTE is the only 4g entry, and any subtype not
        // listed, newer ones included, falls through to unknown.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            default:
                return "unknown";
        }
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager gives null, which every caller treats as no network.
        if (cm == null) {
            return null;
        }
        return cm.getActiveNetworkInfo();
    }

    /**
     * 设备IMEI，取不到（无权限或无电话模块）时用ANDROID_ID
     */
    public static String getImei(Context context) {
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // getDeviceId needs the phone-state permission; without it the SecurityException
                // is printed and the fallback below applies.
                imei = tm.getDeviceId();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // An empty or missing IMEI, as on devices without telephony, is replaced by ANDROID_ID; if
        // that is null too, the method returns an empty string.
        if (TextUtils.isEmpty(imei)) {
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return imei == null ? "" : imei;
    }

    /**
     * 由ANDROID_ID和IMEI生成的设备uuid，同一设备每次相同
     */
    public static String getUuid() {
        Context context = MApplication.getInstance();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // When there is no IMEI, getImei already returns ANDROID_ID, so the seed holds that id
        // twice; a null id becomes the text null through concatenation.
        String seed = androidId + "|" + getImei(context);
        // nameUUIDFromBytes hashes the seed into a version 3 UUID, so equal seeds always give the
        // same UUID; getBytes uses the platform default charset.
        return UUID.nameUUIDFromBytes(seed.getBytes()).toString();
    }

    /**
     * 可用内存（字节）
     */
    public static long getFreeMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }

    /**
     * 服务是否正在运行
     *
     * @param className 服务的完整类名
     */
    public static boolean isServiceRunning(String className) {
        ActivityManager am = (ActivityManager) MApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service rather than a capped list.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            // Matched by exact, case-sensitive equality with the component's class name, so
            // className must not be null.
            if (info.service != null && className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 应用版本名称，如1.0
     */
    public static String getAppVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Both a missing package and a null versionName give an empty string.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getVersionName() {
        return getAppVersion(MApplication.getInstance());
    }

    /**
     * 应用版本号
     */
    public static int getAppVersionCode() {
        PackageInfo info = getPackageInfo(MApplication.getInstance());
        // 0 stands for an unreadable package.
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 ask only for the basic package info, which already holds versionName and
            // versionCode.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 系统版本，如4.4.2
     */
    public static String getSysVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getSdkVersion() {
        // SDK_INT is the numeric API level, unlike getSysVersion, which returns the release text.
        return Build.VERSION.SDK_INT;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
