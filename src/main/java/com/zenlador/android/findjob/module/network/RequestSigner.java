/*
 * Builds the authentication suffix for a request's query string. It reads the token and secret
 * from PreferenceStore, takes the current time in milliseconds and the app version name, and signs
 * them together with the query using HMAC-SHA1 with Base64 output. It returns four URL-encoded
 * parameters. computeSign is reached only through buildSignedQuery, so every call gets a fresh
 * timestamp.
 */
package com.zenlador.android.findjob.module.network;

import com.zenlador.android.findjob.module.storage.PreferenceStore;
import com.zenlador.android.findjob.util.Base64Utils;
import com.zenlador.android.findjob.util.HashUtils;
import com.zenlador.android.findjob.util.ScreenUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 处理请求签名
 */
public class RequestSigner {

    /**
     * 添加签名相关的请求参数
     * @param encodedQuery 原始查询字符串
     */
    public static String buildSignedQuery(String encodedQuery) throws Exception {
        String token = PreferenceStore.getInstance().getString2("token");
        String secret = PreferenceStore.getInstance().getString2("secret");
        String timestamp = String.valueOf(Calendar.getInstance().getTimeInMillis());
        String version = ScreenUtils.getVersionName();

        // The signature covers the encoded query exactly as passed, so the caller must send that
        // same string; the result starts with "token=" and has no leading '&'.
        String sign = computeSign(encodedQuery, token, timestamp, version, secret);

        return new StringBuilder()
        .append("token=")
        .append(URLEncoder.encode(token, "utf-8"))
        .append("&")
        .append("sign=")
        .append(URLEncoder.encode(sign, "utf-8"))
        .append("&")
        .append("version=")
        .append(URLEncoder.encode(version, "utf-8"))
        .append("&")
        .append("timestamp=")
        .append(URLEncoder.encode(timestamp, "utf-8"))
        .toString();

    }

    /**
     * 签名
     */
    private static String computeSign(String encodedQuery, String token, String timestamp,String version, String secret) throws Exception{
        List<String> list = new ArrayList<String>();

        list.add(encodedQuery);
        list.add(token);
        list.add(timestamp);
        list.add(version);
        // Sorting fixes the join order no matter how the values are added, e.g. "b=1", "abc",
        // "1700" and "2.0" join as "17002.0abcb=1", with no separators between them.
        Collections.sort(list);//按照字典序去排序    
        String param = "";
        for(String s : list){
            param += s;
        }
        //把拼装后的字符用secret签名后再用Base64算法进行编码    
        String encodeBasedStr =  new String( Base64Utils.encode(HashUtils.hmacSha1(param, secret)), "utf-8");

        return encodeBasedStr;
    }
}
