/*
 * Asks the server for a newer version and decides how to prompt. onStartCommand sends the request
 * and then records whether the intent marks a manual check. UpgradeCheckTask compares the returned
 * version code with the installed one and either opens ForceUpgradeActivity, posts an upgrade
 * notification, or, on a manual check, toasts that the app is current. Every result or error ends
 * with stopSelf. The notification's actions start DownLoadFileService or IgnoreUpgradeService, and
 * automatic checks honour the ignored version stored by the latter.
 */
package com.zenlador.android.findjob.module.upgrade;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.UpgradeInfoDto;
import com.zenlador.android.findjob.module.application.MApplication;
import com.zenlador.android.findjob.module.network.ModelResult;
import com.zenlador.android.findjob.module.request.ApiRequests;
import com.zenlador.android.findjob.module.request.RequestHandle;
import com.zenlador.android.findjob.module.request.SimpleTaskListener;
import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.util.CacheKeys;
import com.zenlador.android.findjob.util.ScreenUtils;
import com.zenlador.android.findjob.util.ToastUtil;

/**
 * 检测升级
 */
public class UpgradeService extends Service {

    public static final int NOTIFY_ID = 100000;
    public static final int MANUAL_CHECK_CODE = 100;
    public static final String EXTRA_UPGRADE_LOG = "up_grade_log";
    public static final String EXTRA_VERSION_CODE = "new_version_code";

    public static final String EXTRA_FROM_MANUAL = "from_manual_key";

    /**
     * It is never reset to false within one service instance.
     */
    private boolean manualCheck = false;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ApiRequests.getUpgradeInfo(new UpgradeCheckTask());
        // Only the exact value 100 counts as manual; a missing extra yields -1 and keeps the
        // automatic behaviour.
        if (intent != null && intent.getIntExtra(EXTRA_FROM_MANUAL, -1) == MANUAL_CHECK_CODE) {
            manualCheck = true;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void showUpgradeNotification(String log, int versionCode) {
        Intent downloadIntent = new Intent(MApplication.getInstance(), DownLoadFileService.class);
        downloadIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with no flags reuses any matching PendingIntent unchanged; the ignore
        // intent uses FLAG_UPDATE_CURRENT so its version-code extra is refreshed every time.
        PendingIntent downloadPendingIntent = PendingIntent.getService(this, 0, downloadIntent, 0);

        Intent ignoreIntent = new Intent(MApplication.getInstance(), IgnoreUpgradeService.class);
        ignoreIntent.putExtra(EXTRA_VERSION_CODE, versionCode);
        ignoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent ignorePendingIntent = PendingIntent.getService(this, 0, ignoreIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        //创建通知
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this).setSmallIcon(R.drawable.icon_small)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(log).setPriority(1).setStyle(new NotificationCompat.BigTextStyle().bigText(log))
                .addAction(R.drawable.ok_image, getString(R.string.upgrade), downloadPendingIntent)
                .addAction(R.drawable.cancel_image, getString(R.string.ignore), ignorePendingIntent)
                .setContentIntent(downloadPendingIntent);

        //发出通知
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // It is posted under NOTIFY_ID so that IgnoreUpgradeService and DownLoadFileService can
        // cancel it by the same id.
        notificationManager.notify(NOTIFY_ID, builder.build());
    }

    //检测升级
    class UpgradeCheckTask extends SimpleTaskListener<Void, ModelResult> {
        @Override
        public void onResult(ModelResult result) {
            super.onResult(result);

            if (result != null && result.isSuccess()) {
                //检测有更新
                UpgradeInfoDto upgrade = (UpgradeInfoDto) result.getBean();

                if (upgrade != null) {
                    int toVersionCode = Integer.valueOf(upgrade.getVersionCode());

                    // Only a strictly higher code counts as an update; e.g. server 12 with
                    // installed 12 goes to the else branch.
                    if (toVersionCode > ScreenUtils.getAppVersionCode()) {
                        if (upgrade.getIsForce()) {
                            //强制更新
                            Intent intent = new Intent(UpgradeService.this, ForceUpgradeActivity.class);
                            // NEW_TASK is needed because the activity is started from a Service
                            // context, not from an activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(EXTRA_UPGRADE_LOG, upgrade.getUpgradeLog());
                            startActivity(intent);
                        } else {
                            // The prompt is held back only when this exact version was ignored and
                            // the check is automatic; e.g. ignored 12 and offered 13 shows it, and
                            // a manual check always shows it.
                            if (PreferenceStore.getInstance().getInt2("ignore_version_code") != toVersionCode || manualCheck) {//判断是否忽略本次版本

                                // No prompt appears while a download is already running, so a
                                // second download is not offered.
                                boolean isUpgrading = ScreenUtils.isServiceRunning(DownLoadFileService.class.getName()); //判断是否正在更新版本
                                if (!isUpgrading) {
                                    showUpgradeNotification(upgrade.getUpgradeLog(), toVersionCode);
                                }
                            }
                            //发送广播
                            Intent intent = new Intent();
                            intent.setAction(UpgradeReceiver.ACTION_UPGRADE);
                            sendBroadcast(intent);

                            // is_upgrade_enable is set only the first time; a value that already
                            // exists is left as it is.
                            if (CacheKeys.getCached("is_upgrade_enable") == null) {
                                CacheKeys.putCached("is_upgrade_enable", true);
                            }
                        }
                    } else {
                        if (manualCheck) {
                            //当前已经是最新版本
                            ToastUtil.showResource(R.string.latest_version_message);
                        }
                    }
                }
            }
            // Reached after every result, including failures and a null bean, so the service
            // always stops once a check is answered.
            stopSelf();
        }

        @Override
        public void onError(RequestHandle.ApiError error) {
            super.onError(error);
            stopSelf();
        }
    }
}
