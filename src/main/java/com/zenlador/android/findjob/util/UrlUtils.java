/*
 * Builds job and resume page URLs, opens this app's store page and splits a URL into its path and
 * query parameters. Resume URLs end in a SHA-1 hex signature of the resume id joined with a fixed
 * salt, and parseQueryParams relies on getQueryString to cut out the query part.
 */
package com.zenlador.android.findjob.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zenlador.android.findjob.controller.config.Constants;
import com.zenlador.android.findjob.module.application.MApplication;

import java.util.HashMap;
import java.util.Map;

public class UrlUtils {

    private static final String SIGN_SALT = "SIGN_SALT_PLACEHOLDER";

    /**
     * builde the job url by jobId
     */
    public static String buildJobUrl(String lang, String jobId) {
        // A fixed base followed by the raw job id, with no encoding.
        return "http://www.jobsite.example/job/" + jobId;
    }

    /**
     * builde the resume url by resumeId
     */
    public static String buildResumeUrl(String resumeId, String language) {
        String url = null;
        String sign = null;

        // Any value other than FILTER_16 yields "en"; a null language throws on equals.
        if (language.equals(Constants.SearchParams.FILTER_16)) {
            language = "cn";//中文
        } else {
            language = "en";//英文
        }

        sign = HashUtils.hexDigest(resumeId + SIGN_SALT, "SHA1");

        // Fields are joined with double underscores, for example view__42__en__ followed by the
        // hex digest; the extra variant appends a fourth field after the signature.
        url = "http://m.jobsite.example/resume/view__" + resumeId + "__" + language
                + "__" + sign;
        AppLogger.verbose("aa", url);
        return url;
    }

    public static String buildResumeUrlWithExtra(String resumeId, String language, String param) {
        String url = null;
        String sign = null;

        if (language.equals(Constants.SearchParams.FILTER_16)) {
            language = "cn";//中文
        } else {
            language = "en";//英文
        }

        sign = HashUtils.hexDigest(resumeId + SIGN_SALT, "SHA1");

        url = "http://m.jobsite.example/resume/view__" + resumeId + "__" + language
                + "__" + sign + "__" + param;
        AppLogger.verbose("aa", url);
        return url;
    }

    public static void openMarket(Activity context) {
        // A failure such as no app handling market links is caught and only printed.
        try {
            Uri uri = Uri.parse("market://details?id="
                    + MApplication.getInstance().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the part before the first '?', so "a/b?x=1" gives "a/b"; a blank URL gives null.
     */
    public static String getUrlPath(String url) {
        url = url.trim();
        String splitBase[] = url.split("[?]");
        if (url.length() <= 0) {
            return null;
        }
        if (splitBase[0] != null) {
            return splitBase[0];
        }
        return null;
    }

    private static String getQueryString(String url) {
        url = url.trim();
        String splitBase[] = url.split("[?]");
        // "a/b" gives null, and "p?a=1?b" gives only "a=1", dropping anything after a second '?'.
        if (url.length() <= 1 || splitBase.length <= 1) {
            return null;
        }
        if (splitBase[1] != null) {
            return splitBase[1];
        }
        return null;
    }

    public static Map<String, String> parseQueryParams(String url) {
        Map<String, String> mapRequest = new HashMap<String, String>();
        String strUrlParam = getQueryString(url);
        if (strUrlParam == null) {
            return mapRequest;
        }

        // A key without '=' maps to "", empty pieces are skipped, values are not decoded and a
        // repeated key keeps its last value: "x?a=1&b&&a=2" gives {a=2, b=""}.
        String[] arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = strSplit.split("[=]");
            if (arrSplitEqual.length > 1) {
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

            } else {
                if (!"".equals(arrSplitEqual[0])) {
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

}
