/*
 * Timer task that posts message 1001 to the service's handler on every run, so progress is read
 * and drawn on the handler's thread.
 */
package com.zenlador.android.findjob.module.upgrade;

import java.util.TimerTask;

class ProgressPollTask extends TimerTask {

    final DownLoadFileService service;

    ProgressPollTask(DownLoadFileService downLoadFileService) {
        service = downLoadFileService;
    }

    @Override
    public void run() {
        //获取下载进度
        service.handler.sendEmptyMessage(1001);
    }
}
