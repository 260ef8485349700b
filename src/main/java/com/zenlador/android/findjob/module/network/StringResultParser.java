/*
 * Wraps the raw response text without parsing it and counts any non-empty text as success; the
 * code keeps its default and the action argument is not used.
 */
package com.zenlador.android.findjob.module.network;

import android.text.TextUtils;

/**
 * 接口数据解析类
 *
 */

public class StringResultParser {

    // 解析String对象的数据
    public static ModelResult parseString(String json, Action action) throws Exception {
        ModelResult result = new ModelResult();
        result.setJson(json);
        result.setSuccess(!TextUtils.isEmpty(json));
        return result;
    }
}
