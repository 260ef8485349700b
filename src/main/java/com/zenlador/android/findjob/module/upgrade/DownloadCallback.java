/*
 * Passes FileDownloader results to the service's handler, posting 1002 on success and 1003 on
 * failure, so the completion work runs on the handler's thread and not the download thread.
 */
package com.zenlador.android.findjob.module.upgrade;

import com.zenlador.android.findjob.util.FileDownloader;

class DownloadCallback implements FileDownloader.DownloadListener{

    final DownLoadFileService service;

    DownloadCallback(DownLoadFileService downLoadFileService){
        service = downLoadFileService;
    }

    @Override
    public void onSuccess(Object result) {
        service.handler.sendEmptyMessage(1002);
    }

    @Override
    public void onFailure(Exception exc, String errorMsg) {
        service.handler.sendEmptyMessage(1003);
    }
}
