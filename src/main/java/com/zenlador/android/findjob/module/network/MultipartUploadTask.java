/*
 * Uploads files and form fields as a multipart/form-data request over HttpURLConnection and parses
 * the JSON reply as a bean. execute checks connectivity; upload then writes the text fields, each
 * FilePart and the closing delimiter in that order, reads the whole reply and passes it to
 * ResultParser.parseBean. The boundary is fixed, and the delimiter written before each file is a
 * literal, so it has to stay in step with the constants.
 */
package com.zenlador.android.findjob.module.network;

import com.zenlador.android.findjob.module.application.MApplication;
import com.zenlador.android.findjob.module.crash.ReportException;
import com.zenlador.android.findjob.util.ScreenUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.http.protocol.HTTP;

/**
 * 执行上传文件任务
 *
 * 这个类专门执行上传文件的请求
 *
 */

public class MultipartUploadTask {

    private static final String NEWLINE = "\r\n";
    private static final String PREFIX = "--";
    /**
     * Each part starts with PREFIX plus this value, and the body ends with PREFIX, this value and
     * PREFIX again.
     */
    private static final String BOUNDARY = "---------7d4a6d158c9";

    private Action action;
    private ModelResult result;

    /**
     * Constructor
     */
    public MultipartUploadTask(Action act) {
        action = act;
    }

    /**
     * Execute the task.
     */
    public ModelResult execute() throws Exception {
        MApplication application = MApplication.getInstance();
        if (application != null) {
            boolean isNetworkAvailable = ScreenUtils.isNetworkAvailable(application);
            if (!isNetworkAvailable) {
                throw new ReportException("Device No netWork");
            }
        }
        // The Action supplies the URL, fields and files; files must not be null, because upload
        // iterates over them.
        ModelResult result = upload(action.getUrl(), action.getParas(), action.getFiles());
        return result;
    }

    /**
     * 执行上传文件请求
     */
    private ModelResult upload(String url, Map<String, String> paras, FilePart[] files) throws Exception {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            // The method comes from the Action, but the signature is always computed from
            // USER_UPLOAD_FILE, whatever path the Action holds.
            conn.setRequestMethod(action.getMethod());
            conn.setRequestProperty("zenlador-signature", RequestSigner.buildSignedQuery(ApiPaths.USER_UPLOAD_FILE));
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", HTTP.UTF_8);
            conn.setRequestProperty("Content-Type", "multipart/form-data" + "; boundary=" + BOUNDARY);

            StringBuilder sb = new StringBuilder();
            Set<Entry<String, String>> set = paras.entrySet();

            // Each text field becomes a delimiter line, a Content-Disposition line, a blank line,
            // the value and a line break; all of it is written as UTF-8.
            for (Entry<String, String> entry : set) {
                sb.append(PREFIX);
                sb.append(BOUNDARY);
                sb.append(NEWLINE);
                sb.append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + NEWLINE + NEWLINE);
                sb.append(entry.getValue());
                sb.append(NEWLINE);
            }
            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
            dos.write(sb.toString().getBytes("utf-8"));

            for (FilePart f : files) {
                String fileContent = "Content-Disposition: form-data;name=\"" + f.getFormName() + "\";filename=\"" + f.getFileName() + "\"" + NEWLINE;
                String fileHeader = "Content-Type: " + f.getContentType() + NEWLINE + NEWLINE;
                // This literal is PREFIX followed by BOUNDARY written out, so a change to BOUNDARY
                // needs it changed too; these header bytes use the platform default charset,
                // unlike the UTF-8 text fields.
                dos.write(("-----------7d4a6d158c9" + NEWLINE + fileContent + fileHeader).getBytes());
                dos.write(f.getContent(), 0, f.getContent().length);
                dos.write(NEWLINE.getBytes());
            }

            // The trailing PREFIX after the boundary marks the end of the multipart body.
            byte[] endData = (PREFIX + BOUNDARY + PREFIX + "\r\n").getBytes("utf-8");
            dos.write(endData);
            dos.flush();

            // Any status other than 200 ends in a RuntimeException with no status detail.
            if (conn.getResponseCode() == 200) {
                InputStream input = conn.getInputStream();
                ByteArrayOutputStream sb1 = new ByteArrayOutputStream();
                int readChar = -1;
                // The reply is copied into memory one byte at a time and decoded as UTF-8 only
                // once it is complete.
                while ((readChar = input.read()) != -1) {
                    sb1.write(readChar);
                }
                dos.close();
                conn.disconnect();
                result = ResultParser.parseBean(sb1.toString("utf-8"), action);// 解析
            } else {
                throw new RuntimeException("error");
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return result;
    }
}
