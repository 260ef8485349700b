/*
 * Handles the notification's ignore action. It clears the upgrade notification and stores the
 * offered version code under ignore_version_code, which UpgradeService compares against on later
 * automatic checks.
 */
package com.zenlador.android.findjob.module.upgrade;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zenlador.android.findjob.module.storage.PreferenceStore;

/**
 * 忽略本次版本更新
 *
 */
public class IgnoreUpgradeService extends Service {

	@Override
	public void onCreate() {
		super.onCreate();
		
		//关闭通知
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		manager.cancel(UpgradeService.NOTIFY_ID);
		
		//关闭服务
		stopSelf();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		// When the extra is missing, -1 is stored.
		int toVersionCode = intent.getIntExtra(UpgradeService.EXTRA_VERSION_CODE, -1);
		
		//保存忽略本次的版本
		PreferenceStore.getInstance().putInt2("ignore_version_code", toVersionCode);
		
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
