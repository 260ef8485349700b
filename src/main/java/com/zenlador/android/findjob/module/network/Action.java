/*
 * Describes one request: its target URL and the path used for signing, the HTTP method, form
 * parameters, optional files and payload, and the expected response shape. HttpRequestTask and
 * MultipartUploadTask read it to build and send the request, and the parsers read responseClass to
 * turn the reply into a bean or a list. Its only logic is getUrl's host override and addParam's
 * key filter.
 */
package com.zenlador.android.findjob.module.network;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络操作行为Model
 *
 */
public class Action<T> {

    protected String action;
    private String url;
    protected String method;
    protected String path;
    protected boolean isTokenTask = false;
    /**
     * For FILE responses, passed together with the server file name to
     * AppFileManager.getUniquePath to choose where the download is saved.
     */
    private String description;
    /**
     * Free payload; for IMAGE responses HttpRequestTask casts it to Integer and stores it as the
     * image position.
     */
    private Object data;
    protected Map<String, Object> paras = new HashMap<String, Object>();
    private FilePart[] files;

    private Class<T> responseClass;
    private ResponseType responseType;

    public enum ResponseType {
        BEAN, LIST, JSON, FILE, IMAGE_HEAD,IMAGE
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public FilePart[] getFiles() {
        return files;
    }

    public void setFiles(FilePart[] files) {
        this.files = files;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public boolean isTokenTask() {
        return isTokenTask;
    }

    public void setTokenTask(boolean isTokenTask) {
        this.isTokenTask = isTokenTask;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        // 系统属性 findjob.api (如 http://127.0.0.1:8080) 替换请求地址的协议和主机; 未设置时地址不变
        String api = System.getProperty("findjob.api");
        int host = url == null ? -1 : url.indexOf("://");
        if (api != null && api.length() > 0 && host > 0) {
            int path = url.indexOf('/', host + 3);
            return api + (path < 0 ? "" : url.substring(path));
        }
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Map<String, Object> getParas() {
        return paras;
    }

    public void addParam(String key, Object value) {
        // Null or empty keys are dropped silently; a repeated key replaces the earlier value.
        if (key != null && !"".equals(key)) {
            paras.put(key, value);
        }
    }

    public void setResponseClass(Class<T> clz) {
        this.responseClass = clz;
    }

    public Class<T> getResponseClass() {
        return this.responseClass;
    }

    public void setResponseType(ResponseType responseType) {
        this.responseType = responseType;
    }

    public ResponseType getResponseType() {
        return this.responseType;
    }
}
