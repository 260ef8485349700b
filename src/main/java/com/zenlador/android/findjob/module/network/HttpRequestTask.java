/*
 * Sends one GET or POST described by an Action through Apache HttpClient and turns the reply into
 * a ModelResult. The constructor builds the request object up front, with form body and signature
 * header. execute checks connectivity and hands the prepared request to executeRequest, which
 * sends it, checks the status, takes an attachment file name from the headers and passes the body
 * stream to handleResponseStream. That method uses the Action's response type to choose between
 * saving a file, saving an avatar, decoding a bitmap and parsing JSON text, and it stores the
 * outcome in the result field that executeRequest returns.
 */
package com.zenlador.android.findjob.module.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.ImageDto;
import com.zenlador.android.findjob.controller.user.UserSession;
import com.zenlador.android.findjob.module.application.MApplication;
import com.zenlador.android.findjob.module.crash.ReportException;
import com.zenlador.android.findjob.module.storage.AppFileManager;
import com.zenlador.android.findjob.util.AppLogger;
import com.zenlador.android.findjob.util.FileUtils;
import com.zenlador.android.findjob.util.HashUtils;
import com.zenlador.android.findjob.util.ScreenUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;

/**
 * 执行网络请求任务
 *
 * 这个类专门用来执行get, post请求
 *
 */

public class HttpRequestTask {

    private int statusCode;
    private String fileName;
    /**
     * Both timeouts are in milliseconds and are applied to a new client on every executeRequest
     * call.
     */
    private int connectTimeout = 30000;
    private int readTimeout = 30000;
    private ModelResult result;
    private Action action;
    private HttpGet getRequest;
    private HttpPost postRequest;

    public HttpRequestTask(Action act) throws Exception {
        action = act;
        try {
            // 判断请求method, 创建不同类型的请求, 设置参数, 请求头
            if (action.getMethod().equals("POST")) {
                // getUrl may replace the host through the findjob.api property; the method
                // comparison is case sensitive, so any method other than exactly POST or GET
                // builds no request.
                postRequest = new HttpPost(action.getUrl());
                Map<String, String> paras = act.getParas();
                Set<String> keys = paras.keySet();
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                for (String key : keys) {
                    // Parameters are read back as strings here, so every value added through
                    // addParam must be a String.
                    BasicNameValuePair pair = new BasicNameValuePair(key, paras.get(key));
                    nameValuePairs.add(pair);
                }
                // Form fields are URL-encoded as UTF-8; the signature is computed from the path
                // alone, not from these values.
                postRequest.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
                // Token tasks are sent without the signature header.
                if (!action.isTokenTask()) {
                    postRequest.setHeader("zenlador-signature", RequestSigner.buildSignedQuery(action.getPath()));
                }
            } else if (action.getMethod().equals("GET")) {
                getRequest = new HttpGet(action.getUrl());
                // GET requests for IMAGE responses are also sent unsigned, in addition to token
                // tasks.
                if (!action.isTokenTask() && action.getResponseType() != Action.ResponseType.IMAGE) {
                    getRequest.setHeader("zenlador-signature", RequestSigner.buildSignedQuery(action.getPath()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * 执行网络请求 请求方法只可能是GET, POST.
     *
     * @return 返回执行结果集, 解析到的数据都封装在此结果集中
     */
    public ModelResult execute() throws Exception {
        MApplication application = MApplication.getInstance();
        if (application != null) {
            boolean isNetworkAvailable = ScreenUtils.isNetworkAvailable(application);
            // With no application instance the connectivity check is skipped and the request is
            // tried anyway; with an instance and no network, a ReportException is thrown before
            // any I/O.
            if (!isNetworkAvailable) {
                throw new ReportException("Device No netWork");
            }
        }
        ModelResult result = null;
        // Any method other than GET falls through to postRequest.
        if (action.getMethod().equals("GET")) {
            result = executeRequest(getRequest);
        } else {
            result = executeRequest(postRequest);
        }
        return result;
    }

    protected ModelResult executeRequest(HttpUriRequest request) throws Exception {
        BasicHttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, connectTimeout);
        HttpConnectionParams.setSoTimeout(httpParams, readTimeout);
        DefaultHttpClient httpClient = new DefaultHttpClient(httpParams);
        try {
            HttpResponse httpResponse = httpClient.execute(request);
            statusCode = httpResponse.getStatusLine().getStatusCode();
            // getContentLength returns -1 when the length is unknown, so replies of unknown length
            // pass; only an explicit zero length or a non-200 status is rejected, with the status
            // code and reason in the message.
            if (statusCode != HttpStatus.SC_OK || httpResponse.getEntity().getContentLength() == 0) {
                throw new Exception(statusCode + " -- " + httpResponse.getStatusLine().getReasonPhrase());
            }
            // Both headers must be present before a name is taken; any failure while parsing or
            // decoding is ignored, and fileName keeps its previous value, which is null for a new
            // task.
            if (httpResponse.getFirstHeader("Content-Disposition") != null && httpResponse.getFirstHeader("Content-Type") != null) {
                try {
                    String fileTemp = extractFileName(httpResponse.getFirstHeader("Content-Disposition").getValue());
                    String charset = extractCharset(httpResponse.getFirstHeader("Content-Type").getValue());
                    // Example: Content-Disposition attachment; filename="docs/cv.doc" with
                    // Content-Type application/msword; charset=UTF-8 gives docs/cv.doc, which is
                    // decoded as UTF-8 and then cut to cv.doc.
                    fileName = stripDirectories(URLDecoder.decode(fileTemp, charset));
                } catch (Exception e) {
                }
            }
            HttpEntity entity = httpResponse.getEntity();
            if (entity != null) {
                InputStream responseStream = entity.getContent();
                // The stream is consumed inside the try, so it is fully read before the finally
                // block shuts down the connection manager and releases the connection.
                handleResponseStream(responseStream);
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
        // Returns the field that handleResponseStream set, not the local variable in execute.
        return result;
    }

    /**
     * 读取请求返回流的数据
     */
    protected void handleResponseStream(InputStream stream) throws Exception {
        Action.ResponseType responseType = action.getResponseType();
        if (responseType == Action.ResponseType.FILE) {
            // A FILE response without a usable name, including one that stripDirectories rejected,
            // becomes a failed result with the generic failure string and nothing is written.
            if (!TextUtils.isEmpty(fileName)) {
                result = new ModelResult();
                result.setSuccess(true);
                // The Action description and the server file name together choose the storage
                // path; the object that copyStream returns becomes the bean.
                String path = AppFileManager.getInstance().getUniquePath(action.getDescription(), fileName);
                Object bean = FileUtils.copyStream(stream, responseType, path);
                result.setBean(bean);
            } else {
                result = new ModelResult();
                result.setSuccess(false);
                result.setMessage(MApplication.getInstance().getString(R.string.faild));
            }
        } else if (responseType == Action.ResponseType.IMAGE_HEAD) {
            // The avatar is stored under the MD5 hex digest of the session photo value, so the
            // same value always maps to the same path; this result carries no bean.
            String digest = HashUtils.hexDigest(UserSession.getPhoto(), "MD5");
            String path = AppFileManager.getInstance().getImagePath(digest, responseType);
            FileUtils.copyStream(stream, responseType, path);
            result = new ModelResult();
            result.setSuccess(true);
        } else if (responseType == Action.ResponseType.IMAGE) {
            result = new ModelResult();
            ImageDto dto = new ImageDto();
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            dto.setBitmap(bitmap);
            // The Action data must be an Integer here or the cast throws; success is set even when
            // decodeStream returns null for data it cannot decode.
            dto.setPosition((Integer) action.getData());
            result.setBean(dto);
            result.setSuccess(true);
        } else {
            // All remaining types read the whole body as text; a null or unrecognised type reads
            // it but assigns no result.
            String json = FileUtils.readText(stream);
            AppLogger.verbose("aa", "action:" + action.getPath() + "\n " + json);
            if (responseType == Action.ResponseType.BEAN) {
                result = ResultParser.parseBean(json, action);
            } else if (responseType == Action.ResponseType.LIST) {
                result = ListResultParser.parseList(json, action);
            } else if (responseType == Action.ResponseType.JSON) {
                result = StringResultParser.parseString(json, action);
            }
        }
    }

    // 从请求返回的响应头中提取数据
    protected String extractFileName(String contentDisposition) {
        String key = "filename=\"";
        // Takes everything after filename=" and drops the last character, the closing quote, so
        // attachment; filename="cv.doc" yields cv.doc; if another parameter follows the name, it
        // stays in the result minus its last character.
        String tmpStr = contentDisposition.substring(contentDisposition.indexOf(key) + key.length());
        String fileName = tmpStr.substring(0, tmpStr.length() - 1);
        return fileName;
    }

    // 只保留文件名本身, 去掉其中的目录部分
    private static String stripDirectories(String name) {
        // Cuts after the last slash or backslash, so a/b\c.doc gives c.doc. A remaining . or ..
        // returns null, and a name ending in a separator returns an empty string;
        // handleResponseStream treats both as having no name.
        int cut = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        String base = name.substring(cut + 1);
        if (".".equals(base) || "..".equals(base)) {
            return null;
        }
        return base;
    }

    // 从请求返回的响应头中提取数据
    protected String extractCharset(String contentType) {
        int index = contentType.indexOf("charset=");
        if (index < 0) {
            return HTTP.UTF_8;
        }
        // Eight is the length of charset=, so text/plain; charset=GBK gives GBK; anything after
        // the value, such as another parameter, is kept as well.
        return contentType.substring(index + 8);
    }
}
