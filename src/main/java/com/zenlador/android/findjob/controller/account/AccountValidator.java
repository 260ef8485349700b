/*
 * Checks passwords against fixed rules and maps an email address to a webmail login host.
 * validatePassword and isValidPassword apply the same four checks through the private helpers; the
 * first shows a toast for the failing rule, the second only returns the answer.
 */
package com.zenlador.android.findjob.controller.account;

import android.text.TextUtils;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.util.Validator;

public class AccountValidator {

    public static final String REGIST_SOURCE_KEY = "regist_source";
    public static final int CODE_100 = 100;
    public static final int CODE_200 = 200;
    public static final int CODE_300 = 300;
    public static final int CODE_400 = 400;
    public static final int CODE_500 = 500;
    public static final int CODE_600 = 600;
    public static final int CODE_710 = 710;
    public static final int CODE_810 = 810;
    public static final int CODE_900 = 900;
    public static final int CODE_2010 = 2010;
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;

    /**
     * Only these two server codes count as a locked account; every other code, zero included,
     * gives false.
     */
    public static boolean isAccountLockedCode(int code) {
        return (code == 10017 || code == 10016);
    }

    /**
     * 验证密码
     */
    public static boolean validatePassword(String pwd) {
        // Checks stop at the first failure, so a 3-character all-digit password reports only the
        // length error. The length check also rejects null, so the later checks never receive it.
        if (!hasValidLength(pwd)) {
            ToastUtil.showResource(R.string.password_length_error);
            return false;
        } else if (Validator.isDigits(pwd)) {
            ToastUtil.showResource(R.string.password_only_number_error);
            return false;
        } else if (Validator.isLetters(pwd)) {
            ToastUtil.showResource(R.string.password_only_letter_error);
            return false;
        } else if (containsSpace(pwd)) {
            ToastUtil.showResource(R.string.password_contain_blank_error);
            return false;
        }
        return true;
    }

    /**
     * Same rules in the same order as validatePassword, with no toast.
     */
    public static boolean isValidPassword(String pwd) {
        return hasValidLength(pwd) && !Validator.isDigits(pwd) && !Validator.isLetters(pwd) && !containsSpace(pwd);
    }

    public static String getMailLoginUrl(String userName) {
        String urlAddress = "";
        // With no "@" lastIndexOf gives -1, so substring(0) makes the whole name the tail; a name
        // ending in "@" gives an empty tail and the empty result. Domain matching is exact and
        // case-sensitive, and any unlisted domain also returns the empty string. A null userName
        // throws.
        int index = userName.lastIndexOf("@");
        String tail = userName.substring(index + 1);
        if (!TextUtils.isEmpty(tail)) {
            // 微软邮箱
            if (tail.equals("live.com") || tail.equals("outlook.com") || tail.equals("hotmail.com") || tail.equals("live.cn")) {
                urlAddress = "login.live.com";
            }
            // 腾讯QQ邮箱
            else if (tail.equals("qq.com") || tail.equals("foxmail.com") || tail.equals("vip.qq.com")) {
                urlAddress = "w.mail.qq.com";
            }
            // 新浪邮箱
            else if (tail.equals("sina.com") || tail.equals("sina.cn") || tail.equals("vip.sina.com")) {
                urlAddress = "mail.sina.com.cn/mobile/index.php";
            }
            // 搜狐邮箱
            else if (tail.equals("sohu.com")) {
                urlAddress = "m.mail.sohu.com";
            }
            // 中国移动139邮箱
            else if (tail.equals("139.com") || tail.equals("10086.com")) {
                urlAddress = "html5.mail.10086.cn";
            }
            // 网易邮箱
            else if (tail.equals("126.com") || tail.equals("163.com") || tail.equals("yeah.net")) {
                // For these three domains the host is a fixed prefix followed by the domain
                // itself.
                urlAddress = "smart.mail." + tail;
            }
            // GMAIL邮箱
            else if (tail.equals("gmail.com")) {
                urlAddress = "mail.google.com";
            }
        }
        return urlAddress;
    }

    /**
     * Accepts 6 to 20 characters inclusive: length 5 fails, 6 and 20 pass, 21 fails.
     */
    private static boolean hasValidLength(String pwd) {
        return !TextUtils.isEmpty(pwd) && pwd.length() > 5 && pwd.length() < 21;
    }

    private static boolean containsSpace(String pwd) {
        return pwd.contains(" ");
    }
}
