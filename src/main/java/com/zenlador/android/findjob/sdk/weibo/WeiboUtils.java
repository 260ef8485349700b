/*
 * Helpers for URL encoding. Strings are encoded with UTF-8 percent-encoding, a map becomes a form
 * body, and the query and fragment parameters of a redirect URL are decoded into a Bundle.
 */
package com.zenlador.android.findjob.sdk.weibo;

import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 新浪微博工具方法
 */
public class WeiboUtils {

    /**
     * Reads the parameters of the query and of the fragment of a URL into a Bundle, decoded;
     * a key without "=" gets "".
     */
    public static Bundle parseUrl(String url) {
        Bundle values = new Bundle();
        if (url == null) {
            return values;
        }
        int query = url.indexOf('?');
        int fragment = url.indexOf('#');
        if (query >= 0) {
            // The query stops at '#' when a fragment follows it; otherwise it runs to the end of
            // the URL.
            decode(url.substring(query + 1, fragment > query ? fragment : url.length()), values);
        }
        if (fragment >= 0) {
            // Fragment pairs are read last, so a key found in both the query and the fragment
            // keeps the fragment's value. For example, "cb?code=a#code=b" gives code=b.
            decode(url.substring(fragment + 1), values);
        }
        return values;
    }

    private static void decode(String params, Bundle values) {
        for (String pair : params.split("&")) {
            if (pair.length() == 0) {
                // Empty pieces, as in "a=1&&b=2", are skipped.
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            values.putString(decode(key), decode(value));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    static String encode(String s) {
        try {
            // A null value is encoded as "". URLEncoder turns a space into '+'.
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /**
     * 表单参数：key1=value1&key2=value2
     */
    static String encodeParams(Map<String, String> params) {
        // Entries are joined in the map's own iteration order, with both key and value encoded.
        // For example, {a:"x y"} becomes "a=x+y".
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }
}
