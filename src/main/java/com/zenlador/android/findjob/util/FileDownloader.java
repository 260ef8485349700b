package com.zenlador.android.findjob.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 文件下载（升级包）。start在调用线程中下载，完成或失败时回调listener；
 * 文件长度已知且threadNum大于1时分段用多个线程下载。下载中可随时读取文件长度和已下载的字节数。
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

    private static final int TIMEOUT = 20 * 1000;

    private final String downloadUrl;
    private final String saveDir;
    private final String fileName;
    private final int threadNum;
    private final DownloadListener listener;

    private volatile long fileLength;
    private final AtomicLong downloadedSize = new AtomicLong();

    public FileDownloader(String downloadUrl, String saveDir, String fileName, int threadNum,
                          DownloadListener listener) {
        this.downloadUrl = downloadUrl;
        this.saveDir = saveDir;
        this.fileName = fileName;
        this.threadNum = threadNum < 1 ? 1 : threadNum;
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
        return downloadedSize.get();
    }

    /**
     * 开始下载（阻塞到下载结束）
     */
    public void start() {
        downloadedSize.set(0);
        try {
            File dir = new File(saveDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, fileName);

            HttpURLConnection conn = open(null);
            long length = conn.getContentLength();
            fileLength = length > 0 ? length : 0;

            if (fileLength > 0 && threadNum > 1) {
                conn.disconnect();
                downloadParts(file);
            } else {
                RandomAccessFile out = new RandomAccessFile(file, "rw");
                try {
                    out.setLength(0);
                    copy(conn.getInputStream(), out);
                } finally {
                    out.close();
                    conn.disconnect();
                }
                if (fileLength == 0) {
                    fileLength = file.length();
                }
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

    /**
     * 按threadNum把文件分成几段，每段一个线程用Range请求写入文件的对应位置
     */
    private void downloadParts(final File file) throws Exception {
        RandomAccessFile out = new RandomAccessFile(file, "rw");
        out.setLength(fileLength);
        out.close();

        long block = (fileLength + threadNum - 1) / threadNum;
        final Exception[] errors = new Exception[threadNum];
        Thread[] threads = new Thread[threadNum];
        for (int i = 0; i < threadNum; i++) {
            final int index = i;
            final long startPos = i * block;
            final long endPos = Math.min(fileLength, startPos + block) - 1;
            threads[i] = new Thread() {
                @Override
                public void run() {
                    try {
                        if (startPos <= endPos) {
                            downloadPart(file, startPos, endPos);
                        }
                    } catch (Exception e) {
                        errors[index] = e;
                    }
                }
            };
            threads[i].start();
        }
        for (Thread thread : threads) {
            thread.join();
        }
        for (Exception error : errors) {
            if (error != null) {
                throw error;
            }
        }
    }

    private void downloadPart(File file, long startPos, long endPos) throws IOException {
        HttpURLConnection conn = open("bytes=" + startPos + "-" + endPos);
        RandomAccessFile out = new RandomAccessFile(file, "rw");
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("Range not supported: " + conn.getResponseCode());
            }
            out.seek(startPos);
            copy(conn.getInputStream(), out);
        } finally {
            out.close();
            conn.disconnect();
        }
    }

    private HttpURLConnection open(String range) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        conn.setRequestMethod("GET");
        if (range != null) {
            conn.setRequestProperty("Range", range);
        }
        int code = conn.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
            conn.disconnect();
            throw new IOException("HTTP " + code);
        }
        return conn;
    }

    private void copy(InputStream in, RandomAccessFile out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                downloadedSize.addAndGet(read);
            }
        } finally {
            in.close();
        }
    }
}
