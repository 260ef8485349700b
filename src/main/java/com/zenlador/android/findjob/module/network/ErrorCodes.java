/*
 * Named integer constants whose values equal their names, for comparison with the code that the
 * parsers copy from a reply's code field.
 */
package com.zenlador.android.findjob.module.network;

/**
 * 接口错误码
 *
 * 定义和接口相关的错误码
 *
 */

public class ErrorCodes {

    public final static int ERROR_CODE_10016 = 10016;
    public final static int ERROR_CODE_10017 = 10017;
    public final static int ERROR_CODE_10031 = 10031;
    public final static int ERROR_CODE_10030 = 10030;
    public final static int ERROR_CODE_10043 = 10043;
    public final static int ERROR_CODE_10066 = 10066;
    public final static int ERROR_CODE_10067 = 10067;

}
