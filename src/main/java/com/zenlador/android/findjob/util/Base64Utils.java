/*
 * Thin wrappers over android.util.Base64: encoding without line breaks, and decoding with the
 * default flags.
 */
package com.zenlador.android.findjob.util;

import android.util.Base64;

/**
 * Base64编码、解码
 */
public class Base64Utils {

    /**
     * 编码，结果不含换行，签名直接拼在请求里
     */
    public static byte[] encode(byte[] data) {
        // NO_WRAP leaves out line breaks.
        return Base64.encode(data, Base64.NO_WRAP);
    }

    /**
     * 解码Base64字符串（如验证码图片）为字节
     */
    public static byte[] decode(String str) {
        // Invalid Base64 input makes android.util.Base64 throw IllegalArgumentException.
        return Base64.decode(str, Base64.DEFAULT);
    }
}
