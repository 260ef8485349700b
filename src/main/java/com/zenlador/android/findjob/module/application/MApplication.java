/*
 * Application subclass that, in onCreate, stores itself as a static singleton, sends device info
 * when no stored token or secret exists, installs the crash handler, calls
 * UserSession.clearUnlessRemembered, then starts the map SDK, push, speech and the native
 * uninstall watcher in that order. The static block loads the "zenlador" native library when the
 * class is initialised, and the two native methods need that library to run.
 */
package com.zenlador.android.findjob.module.application;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.SDKInitializer;
import com.iflytek.cloud.SpeechUtility;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.crash.CrashHandler;
import com.zenlador.android.findjob.module.lbs.LbsManager;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.util.ScreenUtils;

import java.lang.reflect.Method;

public class MApplication extends Application {


    /**
     * Set at the start of onCreate; getInstance returns null until then.
     */
    private static MApplication app;
    public static final String BMAP_KEY = "YOUR_BMAP_KEY";//百度地图key
    public BMapManager mBMapManager = null;
    public LbsManager lbsManager = null;

    public static final String XUNFEI_APPID = "YOUR_XUNFEI_APPID";//科大讯飞appid

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that code reached later, such as CrashHandler calling
        // MApplication.getInstance() during a crash, gets this instance.
        app = this;

        String accessToken = PreferenceStore.getInstance().getString2("token");
        String secret = PreferenceStore.getInstance().getString2("secret");
        // Device info is sent only when either stored value is null or empty; with both present
        // the request is skipped.
        if(TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(secret)){
            ApiRequests.sendDeviceInfo(this);
        }
        //crash handler
        CrashHandler.getInstance().init(this);
        // Runs after CrashHandler.init, so an uncaught failure from here on goes to that handler.
        UserSession.clearUnlessRemembered();
        //百度地图
        initBmap(this);
        //初始化极光
        JPushInterface.init(this);

        //科大讯飞
        SpeechUtility.createUtility(MApplication.this, "appid=" + XUNFEI_APPID);

        /**
         * 初始化卸载监听
         */
        initWatcher();
    }

    /**
     * Builds a path such as "/data/data/<package>/" and passes it to the native watcher together
     * with the stored watcher pid, the user serial and a uuid. The user serial is null below API
     * 17 or when lookup fails.
     */
    public void initWatcher(){
        String packageName = "/data/data/" + this.getPackageName() + "/";
        String userSerial = getUserSerial();
        String push_uuid = ScreenUtils.getUuid();
        initAppUninstallWatcher(packageName, getWatcherPid(), userSerial, push_uuid);
    }


    /**
     * 实例
     */
    public static MApplication getInstance() {
        return app;
    }

    private void initBmap(Context context) {
        SDKInitializer.initialize(this);
        mBMapManager = new BMapManager();
        mBMapManager.init();
        lbsManager = LbsManager.getInstance(context);
    }

    public native void killMainProcess(String packagePath);

    public native void initAppUninstallWatcher(String packagePath, int watcherPid, String user_id, String uuid);

    static
    {
        System.loadLibrary("zenlador");
    }



    /**
     * Stores the pid under "watcher_process_pid"; getWatcherPid reads the same key, so initWatcher
     * passes whatever pid was last stored there.
     */
    public void setWatcherPid(int pid){
        PreferenceStore.getInstance().putInt2("watcher_process_pid", pid);
    }

    public int getWatcherPid(){
        return PreferenceStore.getInstance().getInt2("watcher_process_pid");
    }


    /**
     * Returns the current user's serial as a decimal string, or null below API 17, when the "user"
     * service is absent, or when any reflective step throws.
     */
    public String getUserSerial() {
        if (Build.VERSION.SDK_INT < 17)
            return null;
        Object userManager = this.getSystemService("user");
        if (null == userManager)
            return null;

        try {
            // Process.myUserHandle and UserManager.getSerialNumberForUser are found by name at
            // runtime; if either is missing, the exception lands in the catch below.
            Method myUserHandleMethod = android.os.Process.class.getMethod("myUserHandle", (Class<?>[]) null);
            Object myUserHandle = myUserHandleMethod.invoke(android.os.Process.class, (Object[]) null);
            Method getSerialNumberForUser = userManager.getClass().getMethod("getSerialNumberForUser", myUserHandle.getClass());
            // The Long is unboxed on the next line; a null return would throw
            // NullPointerException, which the catch also absorbs.
            Long userSerial = (Long) getSerialNumberForUser.invoke(userManager, myUserHandle);
            return String.valueOf(userSerial.longValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
