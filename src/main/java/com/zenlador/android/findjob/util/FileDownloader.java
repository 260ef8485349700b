/*
 * Downloads one URL into saveDir/fileName with a blocking GET on the calling thread, then hands
 * the listener either the File or the exception. start resets the progress counter, writes each
 * chunk to disk and adds its size to downloadedSize. fileLength holds the server's length, or the
 * file's size afterwards when the server gave none. Other threads may poll the two volatile fields
 * for progress while start runs.
 */
package com.zenlador.android.findjob.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.zenlador.android.findjob.module.network.Action;

/**
 * 文件下载（升级包）。start在调用线程中下载，完成或失败时回调listener；
 * 下载中可随时读取文件长度和已下载的字节数。
 */
public class FileDownloader {

    /**
     * 下载结果回调，在下载线程中调用
     */
    public interface DownloadListener {
        /**
         * @param result 下载好的文件（File）
         */
        void onSuccess(Object result);

        void onFailure(Exception exc, String errorMsg);
    }

    /**
     * Used both for connecting and for each read, in milliseconds, so a stalled stream fails after
     * 20 s.
     */
    private static final int TIMEOUT = 20 * 1000;

    private final String downloadUrl;
    private final String saveDir;
    private final String fileName;
    private final DownloadListener listener;

    private volatile long fileLength;
    private volatile long downloadedSize;

    /**
     * @param threadNum 调用方给出的线程数；文件总是在调用线程中一路下载
     */
    public FileDownloader(String downloadUrl, String saveDir, String fileName, int threadNum,
                          DownloadListener listener) {
        this.downloadUrl = downloadUrl;
        this.saveDir = saveDir;
        this.fileName = fileName;
        this.listener = listener;
    }

    /**
     * 文件总长度（字节），未知时为0
     */
    public long getFileLength() {
        return fileLength;
    }

    /**
     * 已下载的字节数
     */
    public long getDownloadedSize() {
        return downloadedSize;
    }

    /**
     * 开始下载（阻塞到下载结束）
     */
    public void start() {
        // Reset first so a repeated start counts progress from zero; the target file is
        // overwritten, not appended to.
        downloadedSize = 0;
        try {
            File dir = new File(saveDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, fileName);

            // 地址与接口请求一样经 Action 取得（设置了 findjob.api 时换成其协议和主机）
            Action<Void> action = new Action<Void>();
            action.setUrl(downloadUrl);
            HttpURLConnection conn = (HttpURLConnection) new URL(action.getUrl()).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod("GET");
            try {
                int code = conn.getResponseCode();
                // Both 200 and 206 count as success; any other status becomes an IOException that
                // reaches onFailure.
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new IOException("HTTP " + code);
                }
                long length = conn.getContentLength();
                // getContentLength returns -1 when the length is unknown, and that is stored as 0.
                fileLength = length > 0 ? length : 0;
                InputStream in = conn.getInputStream();
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        downloadedSize += read;
                    }
                } finally {
                    out.close();
                    in.close();
                }
            } finally {
                conn.disconnect();
            }
            // With no length from the server, the finished file's size is filled in, so a caller
            // reading it after onSuccess gets the real size.
            if (fileLength == 0) {
                fileLength = file.length();
            }
            if (listener != null) {
                listener.onSuccess(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure(e, e.getMessage());
            }
        }
    }
}
