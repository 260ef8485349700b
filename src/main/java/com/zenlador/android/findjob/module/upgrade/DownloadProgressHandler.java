/*
 * Performs all notification updates for DownLoadFileService on the handler's thread, choosing by
 * message code. 1001 from the poll task redraws the progress, 1002 from a successful download
 * shows completion and starts the install, and 1003 from a failure tears everything down and shows
 * an error toast.
 */
package com.zenlador.android.findjob.module.upgrade;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.FileUtils;
import com.zenlador.android.findjob.util.ToastUtil;

class DownloadProgressHandler extends Handler{
    final DownLoadFileService service;

    DownloadProgressHandler(DownLoadFileService downLoadFileService){
        service = downLoadFileService;
    }

    @Override
    public void handleMessage(Message msg) {
        if(msg.what == 1001){
            //更新进度
            if(service.downloader != null){
                long fileLength = service.downloader.getFileLength();
                long downloadSize = service.downloader.getDownloadedSize();

                if(downloadSize>0){
                    // The percentage multiplies by 100 before the integer division, e.g. 3,500,000
                    // of 7,000,000 bytes gives 350,000,000 / 7,000,000 = 50; dividing first would
                    // truncate small fractions to 0.
                    int progress = (int) (downloadSize*100/fileLength);
                    service.notificationView.setTextViewText(R.id.progressTv, "已下载"+progress+"%");
                    service.notificationView.setProgressBar(R.id.progressBar, 100, progress, false);
                    service.notification.contentView = service.notificationView;
                    service.notificationManager.notify(100002, service.notification);
                }
            }
        }else if(msg.what == 1002){
            //下载完成
            service.notificationView.setTextViewText(R.id.progressTv, "下载完成");
            service.notificationView.setProgressBar(R.id.progressBar, 100, 100, false);
            service.notification.contentView = service.notificationView;
            service.notificationManager.notify(100002, service.notification);

            // Stopping the timer keeps further 1001 messages from posting the progress
            // notification again after it is cancelled below.
            if(service.timer != null && service.progressTask != null){
                service.timer.cancel();
                service.progressTask.cancel();
            }

            service.notificationManager.cancel(100002);

            // This path must match where DownloadRunnable told FileDownloader to save: saveDir
            // plus the static apkFileName.
            FileUtils.installApk(service.saveDir + DownLoadFileService.apkFileName);

            //关闭服务
            service.stopService(new Intent(service.getApplicationContext(), DownLoadFileService.class));
        }else if(msg.what == 1003){
            if(service.timer != null && service.progressTask != null){
                service.timer.cancel();
                service.progressTask.cancel();
            }

            service.notificationManager.cancel(100002);

            //关闭服务
            service.stopService(new Intent(service.getApplicationContext(), DownLoadFileService.class));
            ToastUtil.showResource(R.string.faild);
        }
    }
}
