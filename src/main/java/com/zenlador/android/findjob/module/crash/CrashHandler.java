/*
 * Installs a process-wide uncaught exception handler. init stores a context and registers the
 * handler as the default. On a crash it collects app and device fields into one shared map, adds
 * the stack trace and appends the map's text to a timestamped file under the app root when
 * external storage is mounted. It then waits a second, finishes all activities and kills the
 * process. init must run before any crash because reportCrash reads the stored context, and the
 * map, file path and file name are instance state that each crash overwrites.
 */
package com.zenlador.android.findjob.module.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.zenlador.android.findjob.module.application.MApplication;
import com.zenlador.android.findjob.module.storage.AppFileManager;
import com.zenlador.android.findjob.util.AppLogger;
import com.zenlador.android.findjob.util.AppUtils;
import com.zenlador.android.findjob.util.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * @description : app crash handler
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String KEY_VERSION_NAME = "versionName";
    private static final String KEY_VERSION_CODE = "versionCode";
    private static final String KEY_EXCEPTION_INFO = "exception_info";
    private static final String KEY_MANUFACTURER = "manufacturer";
    private static final String KEY_SYS_VERSION = "sys_version";
    private static final String KEY_IMEI = "imei";
    private static final String KEY_MODEL = "model";
    private static final String KEY_FREE_MEM = "free_mem";
    private static final String KEY_CONNECT_TYPE = "connect_type";
    private static final String KEY_CHANNEL = "channel";

    private static final String CRASH_FILE_SUFFIX = ".cr";
    private static final String LOG_DIR_NAME = "/zenlador_err_log";
    /**
     * Shared by collectDeviceInfo and saveCrashLog; entries are overwritten, never cleared, so
     * values from an earlier call stay until replaced.
     */
    private Map<String, String> deviceInfo = new HashMap<String, String>();
    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private String reportFilePath;
    private String reportFileName;

    private static final String TAG = AppLogger.simpleNameIf(CrashHandler.class, true);
    private static CrashHandler instance = null;


    /**
     * Produces names of the form crash-yyyy-MM-dd-HH-mm-ss.cr, so two crashes in the same second
     * share a file, and writeReport appends to it.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    /**
     * Computed once when the class loads, so later changes to AppFileManager's root path are not
     * seen.
     */
    private static String logDir = AppFileManager.getInstance().getRootPath() + LOG_DIR_NAME;

    private CrashHandler() {
    }

    /**
     * Lazily creates the single instance with no locking; MApplication.onCreate calls it on the
     * main thread.
     */
    public static CrashHandler getInstance() {
        if (instance == null)
            instance = new CrashHandler();
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        // The previous default handler is kept before this one replaces it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * app crash
     */
    @Override
    public void uncaughtException(Thread crashThread, Throwable throwable) {
        // Prints the trace, writes the report, pauses one second, notifies Umeng analytics,
        // finishes all activities and ends the process with exit status 1.
        throwable.printStackTrace();

        //try to report
        reportCrash(throwable);

        //wait a second
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            // An interrupt during the pause is only logged, and shutdown continues.
            AppLogger.verbose(TAG, "Error : ", e);
        }

        //友盟
        MobclickAgent.onKillProcess(MApplication.getInstance());
        //关闭所有的activity
        AppUtils.finishAllActivities();
        // Killing its own pid normally ends the process here; System.exit follows in case control
        // returns.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    /**
     * err result report
     *
     * @param th throwable
     */
    private boolean reportCrash(final Throwable th) {
        // A null throwable skips collection; the result is true in every case, so callers cannot
        // tell whether a file was written.
        if (th == null) {
            return true;
        }
        collectDeviceInfo(context);
        saveCrashLog(th);
        return true;
    }


    /**
     * save crash log to sd card
     */
    private String saveCrashLog(Throwable th) {

        // Only the MEDIA_MOUNTED state leads to writing. In any other state the file name is still
        // set, but nothing is saved and the trace is not added to the map.
        String state = Environment.getExternalStorageState();
        boolean isSdCardPresent = state.equals(Environment.MEDIA_MOUNTED);

        Calendar calendar = Calendar.getInstance();
        reportFileName = "crash-" + DATE_FORMAT.format(calendar.getTime()) + CRASH_FILE_SUFFIX;
        if (isSdCardPresent) {
            reportFilePath = logDir + File.separator + reportFileName;
            File file = new File(reportFilePath);
            // mkdir creates only the last directory level; if that fails, opening the file in
            // writeReport throws an IOException, which is logged there.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdir();
            }

            // collect crash info
            try {
                // The trace string is built twice, once for the log and once for the map; an
                // exception from either skips the map entry.
                AppLogger.verbose(TAG, stackTraceToString(th));
                deviceInfo.put(KEY_EXCEPTION_INFO, stackTraceToString(th));
            } catch (Exception e1) {
                AppLogger.verbose(TAG, "getStackTrace error!");
            }

            // The whole map is written as Map.toString text, e.g. {model=..., exception_info=...},
            // in HashMap iteration order.
            writeReport(deviceInfo.toString());
        }
        return null;
    }

    /**
     * 异常堆栈信息转换为字符串
     *
     * @param ex 异常对象
     * @return 字符串
     * @throws Exception 抛出异常
     */
    private String stackTraceToString(Throwable ex) throws Exception {
        // Writes a header line made of this handler's own class name, a colon and the localized
        // message, or toString() when that message is empty. It then adds one "\tat " line per
        // stack frame and recurses into the cause, so A caused by B yields A's block followed by
        // B's.
        StringBuilder builder = new StringBuilder();
        String temp = TextUtils.isEmpty(ex.getLocalizedMessage()) ? ex.toString()
                : ex.getLocalizedMessage();
        builder.append(getClass().getName());
        builder.append(":");
        builder.append(temp);
        builder.append("\n");
        // 获取栈信息
        StackTraceElement[] stacks = ex.getStackTrace();
        if (null != stacks) {
            for (int i = 0; i < stacks.length; i++) {
                builder.append("\tat ");
                builder.append(stacks[i].toString());
                builder.append("\n");
            }
        }
        Throwable cause = ex.getCause();
        if (null != cause) {
            builder.append(stackTraceToString(cause));
        }
        return builder.toString();
    }

    /**
     * collect device info, to easy report
     */
    public void collectDeviceInfo(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A null versionName is stored as "not set" so the map never holds null for this
                // key.
                deviceInfo.put(KEY_VERSION_NAME, pi.versionName == null ? "not set" : pi.versionName);
                deviceInfo.put(KEY_VERSION_CODE, "" + pi.versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.verbose(TAG, "Error while collect package info", e);
        }
        deviceInfo.put(KEY_MANUFACTURER, ScreenUtils.getManufacturer());
        deviceInfo.put(KEY_SYS_VERSION, "" + ScreenUtils.getSdkVersion());
        // These calls use the stored field context rather than ctx; both are the same object when
        // reached through reportCrash.
        deviceInfo.put(KEY_IMEI, ScreenUtils.getImei(context));
        deviceInfo.put(KEY_MODEL, ScreenUtils.getModel());
        deviceInfo.put(KEY_FREE_MEM, "" + ScreenUtils.getFreeMemory(context));
        deviceInfo.put(KEY_CONNECT_TYPE, ScreenUtils.getConnectType(context));
        deviceInfo.put(KEY_CHANNEL, "000");
    }

    /**
     * write report to file
     */
    private String writeReport(String log) {
        // Opens the file in append mode and returns the file name on success, or null when opening
        // fails; saveCrashLog ignores the return value.
        String reportName = null;
        try {
            FileOutputStream fos = new FileOutputStream(reportFilePath, true);
            PrintWriter writer = new PrintWriter(fos);
            writer.print(log);
            writer.close();
            reportName = reportFileName;
        } catch (IOException e) {
            e.printStackTrace();
            AppLogger.verbose(TAG, "an error occured while writing report file...", e);
        }
        return reportName;
    }
}
