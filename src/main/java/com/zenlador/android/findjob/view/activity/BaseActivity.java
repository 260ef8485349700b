/*
 * Base screen that locks every subclass to portrait, registers and unregisters it through
 * AppUtils, and reports resume and pause to MobclickAgent. It also tracks whether the whole app
 * has left the foreground: onStop asks isAppInForeground, and if the app is not in front, the next
 * onResume runs each registered ResumeCallback once and rearms the flag. Request handles passed to
 * addCancelable are collected and cancelled with cancel(true) when the activity is destroyed.
 */
package com.zenlador.android.findjob.view.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.util.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public abstract class BaseActivity extends Activity implements View.OnClickListener {

    protected abstract void initViews();

    protected abstract void initListeners();

    private Vector<RequestHandle> cancelables;

    // False once the app has gone to the background; callbacks fire on the next resume
    private boolean shouldResume = true;

    /**
     * Listeners run only on return from the background; addResumeCallback keeps duplicates out of
     * this list.
     */
    public ArrayList<ResumeCallback> resumeCallbacks = new ArrayList<ResumeCallback>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AppUtils.addActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (!shouldResume) {
            shouldResume = true;
            if (resumeCallbacks.size()>0){
                for (ResumeCallback callback :resumeCallbacks){
                    callback.onResumed();
                }
            }
        }

    }


    @Override
    protected void onStop() {
        super.onStop();
        // When this app stops one screen while opening another of its own screens, the flag stays
        // true, so only a real move to the background triggers the callbacks.
        if (!isAppInForeground()) {
            shouldResume = false;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The list stays null until addCancelable is first called, and null entries are skipped.
        if (cancelables != null) {
            for (RequestHandle handle : cancelables) {
                if (handle != null) {
                    handle.cancel(true);
                }
            }
        }
        cancelables = null;
        AppUtils.removeActivity(this);
        super.onDestroy();
    }


    public void addResumeCallback(ResumeCallback callback){
        // Duplicates are detected with equals, so a callback registered twice still runs once per
        // resume.
        if (!resumeCallbacks.contains(callback)){
            resumeCallbacks.add(callback);
        }
    }
    public void removeResumeCallback(ResumeCallback callback){
        if (resumeCallbacks.contains(callback)){
            resumeCallbacks.remove(callback);
        }
    }
    public boolean isAppInForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // A null process list is treated as not being in the foreground.
        if (appProcesses == null)
            return false;

        // Foreground if any process of this package has foreground importance
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The process name must match exactly, so only the process named after the package
            // counts.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    synchronized public void addCancelable(RequestHandle cancelable) {
        // The list is created lazily with room for two handles, and the method is synchronized so
        // two concurrent first calls cannot each create a list.
        if (cancelables == null) {
            cancelables = new Vector<RequestHandle>(2);
        }
        cancelables.add(cancelable);
    }

    public interface ResumeCallback{
        void onResumed();
    }
}
