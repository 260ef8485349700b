/*
 * Turns a JSON envelope of code, message and data into a ModelResult whose list holds elements of
 * the Action's response class.
 */
package com.zenlador.android.findjob.module.network;

import android.text.TextUtils;

import com.zenlador.android.findjob.util.JsonUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 接口数据解析类
 *
 */

public class ListResultParser {
    // 解析列表数据
    public static ModelResult parseList(String json, Action action) throws Exception {
        ModelResult result = new ModelResult();
        try {
            JSONObject object = new JSONObject(json);
            // optInt gives 0 for a missing code, so a reply without one counts as success.
            result.setCode(object.optInt("code"));
            result.setSuccess(result.getCode() == 0);
            result.setMessage(object.optString("message"));
            if (result.isSuccess()) {
                // getString throws when data is absent, and the catch turns that into a failed
                // result before rethrowing; an empty data string leaves the list null.
                String dataStr = object.getString("data");
                JSONArray dataArray;
                if (!TextUtils.isEmpty(dataStr)) {
                    dataArray = new JSONArray(dataStr);
                    List list = JsonUtil.fromJsonArray(action.getResponseClass(), dataArray);
                    result.setList(list);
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
