/*
 * Runs on the thread started in onStartCommand. It builds the FileDownloader from the service's
 * URL, directory, file name and callback, stores it on the service so the progress polling can
 * read it, and then starts it.
 */
package com.zenlador.android.findjob.module.upgrade;

import com.zenlador.android.findjob.util.FileDownloader;

class DownloadRunnable implements Runnable{

    final DownLoadFileService service;

    DownloadRunnable(DownLoadFileService downLoadFileService){
        this.service = downLoadFileService;
    }

    @Override
    public void run() {
        service.downloader = new FileDownloader( service.downloadUrl, service.saveDir,
                DownLoadFileService.apkFileName, 1, service.downloadListener);
        //开始下载
        service.downloader.start();
    }
}
