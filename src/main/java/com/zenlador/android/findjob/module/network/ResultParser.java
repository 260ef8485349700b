/*
 * Parses a JSON envelope into a ModelResult and, on success, maps its data object to the Action's
 * response class as the bean.
 */
package com.zenlador.android.findjob.module.network;

import com.zenlador.android.findjob.util.JsonUtil;

import org.json.JSONObject;

/**
 * 接口数据解析类
 *
 */

public class ResultParser {

    // 解析bean对象的数据
    public static ModelResult parseBean(String json, Action action) throws Exception {
        ModelResult result = new ModelResult();
        try {
            JSONObject object = new JSONObject(json);
            result.setCode(object.optInt("code"));
            result.setSuccess(result.getCode() == 0);
            String msg = object.optString("message");
            // When the message embeds JSON with errno, only the inner text is kept: from
            // {"message":"bad","errno":5} the start skips the 10 characters of message":" and the
            // end stops at ","errno, leaving bad.
            if (msg.contains("errno")) {
                result.setMessage(msg.substring(msg.indexOf("message\":\"") + 10, msg.indexOf("\",\"errno")));
            } else {
                result.setMessage(msg);
            }
            if (result.isSuccess()) {
                // With no response class, only code and message are filled; otherwise data must be
                // a JSON object, or the exception marks the result failed and is rethrown.
                if (action.getResponseClass() != null) {
                    JSONObject dataObject = object.getJSONObject("data");
                    Object bean = JsonUtil.fromJson2(action.getResponseClass(), dataObject);
                    result.setBean(bean);
                }
            }
        } catch (Exception e) {
            result.setSuccess(false);
            e.printStackTrace();
            throw e;
        }
        return result;
    }

}
