/*
 * Downloads the channel-specific APK in the background and shows its progress in a notification.
 * onCreate sets up the file name, URL, save directory, notification and timer. onStartCommand
 * starts a DownloadRunnable thread and schedules ProgressPollTask every 300 ms. The poll task and
 * DownloadCallback post codes to the shared handler, which updates the notification and, on
 * completion or failure, cancels the timer and stops the service. The helper classes read this
 * service's package-private fields directly.
 */
package com.zenlador.android.findjob.module.upgrade;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.module.analytics.AnalyticsUtil;
import com.zenlador.android.findjob.module.storage.AppFileManager;
import com.zenlador.android.findjob.util.FileDownloader;

import java.util.Timer;
import java.util.TimerTask;

public class DownLoadFileService extends Service {
	
	FileDownloader downloader;
	
	/**
	 * Static so DownloadProgressHandler can build the install path as saveDir plus this name,
	 * which depends on the channel from AnalyticsUtil.
	 */
	static String apkFileName = "";
	String downloadUrl = "";
	
	String saveDir;
	
	RemoteViews notificationView;
	NotificationManager notificationManager;
	Notification notification;
	private final int notifyId = 100002;
	
	private final int progressMessage = 1001;
	private final int doneMessage = 1002;
	private final int failMessage = 1003;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		prepareDownload();
	}
	
	private void prepareDownload() {
		//下载地址
		apkFileName ="app_"+AnalyticsUtil.getChannel(getApplicationContext())+".apk";
		downloadUrl = "https://www.downloads.example/download/app/android/app_"+AnalyticsUtil.getChannel(getApplicationContext())+".apk";
		
		//保存地址
		saveDir = AppFileManager.getInstance().getRootPath()+"/download/";
		
		//进度条
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Removes the upgrade prompt posted by UpgradeService before the progress notification
		// replaces it.
		notificationManager.cancel(UpgradeService.NOTIFY_ID);
		
        notification = new Notification();
		notification.icon = R.drawable.icon_small; //设置图标
		notification.tickerText = "正在下载...";                                  //设置通知提示文字
		notificationView = new RemoteViews(getPackageName(), R.layout.v_download_notification_content);
		notification.contentView = notificationView;
		notificationManager.notify(notifyId, notification);
		
		// The timer and task must exist before onStartCommand, which schedules them straight away.
		timer = new Timer();
		progressTask = new ProgressPollTask(this);
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		//开启线程下载
		new Thread(new DownloadRunnable(this)).start();
		
		//开启定时器，获取下载进度
		timer.schedule(progressTask,0,300);
		
		// The first poll fires at once, possibly before the download thread has set downloader;
		// the handler skips progress while downloader is null.
		return super.onStartCommand(intent, flags, startId);
	}
	
	Timer timer;
	TimerTask progressTask;

	Handler handler = new DownloadProgressHandler(this);
	
	FileDownloader.DownloadListener downloadListener = new DownloadCallback(this);

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
