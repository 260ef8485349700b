/*
 * Carries the outcome of one request back to the caller; depending on the response type, list,
 * bean or json is filled and the others stay null.
 */
package com.zenlador.android.findjob.module.network;

import java.io.Serializable;
import java.util.List;

/**
 * 网络请求结果集
 *
 */

public class ModelResult<T> implements Serializable {
    private static final long serialVersionUID = 1268252374637148209L;

    private boolean success = false;// 网络操作是否成功
    /**
     * Only the JSON envelope parsers overwrite it; file, image and plain-string results keep
     * -99999, so a caller can tell that no code was read.
     */
    private int code = -99999;// 接口返回码 默认设置一个无意义的值
    private String message = "";// 接口返回消息
    private List<T> list;// 接口返回数据为列表时，该字段保存解析后的列表数据
    private T bean;// 接口返回数据为对象时，该字段保存解析后的对象数据
    private String json;// 接口返回数据为字符串时，该字段保存解析后的字符串数据

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public T getBean() {
        return bean;
    }

    public void setBean(T bean) {
        this.bean = bean;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return this.success;
    }

    @Override
    public String toString() {
        // Prints list and bean through their own toString, so a long list is printed in full.
        return "ModelResult [success=" + success + ", code=" + code + ", message=" + message + ", list=" + list + ", bean=" + bean + ", json=" + json + "]";
    }

}
