/*
 * Names the shared FILTER_ codes and a few literal strings by what the app uses them for. Several
 * names point at the same value: LANGUAGE_ALL and LANGUAGE_CN_EN both take FILTER_18, and
 * RESUME_TYPE_FILE and RESUME_TYPE_UPLOAD both take FILTER_09. The fields are static but not
 * final, and each holds the reference copied when the class loads. Assigning a new value to one
 * name therefore leaves its aliases unchanged.
 */
package com.zenlador.android.findjob.controller.config;

/**
 * 常量
 *
 * The FILTER_ values are those of SearchParams, inherited, so each has one copy; the named
 * values below take the SearchParams value that the same check uses elsewhere.
 */
public class Constants extends com.zenlador.android.findjob.controller.config.SearchParams {

    /**
     * Constants.SearchParams.FILTER_xx reads the same fields as SearchParams.FILTER_xx.
     */
    public static class SearchParams extends com.zenlador.android.findjob.controller.config.SearchParams {
    }

    /** 语言：中文 */
    public static String LANGUAGE_CN = FILTER_16;
    /** 语言：英文 */
    public static String LANGUAGE_EN = FILTER_17;
    /** 语言：中英文 */
    public static String LANGUAGE_CN_EN = FILTER_18;
    /** 请求中英文两个版本 */
    public static String LANGUAGE_ALL = FILTER_18;
    /** 默认显示语言 */
    public static String LANGUAGE = FILTER_16;
    /**
     * Same value as LANGUAGE and LANGUAGE_CN; EducationListAdapter and RegularController compare
     * with or pass FILTER_16 directly.
     */
    public static String DEFAULT_LANGUAGE = FILTER_16;

    /** 简历身份：白领 */
    public static String IDENTITY_WHITE_COLLAR = FILTER_24;
    /** 简历身份：蓝领 */
    public static String IDENTITY_BLUE_COLLAR = FILTER_26;

    /** 简历类型：标准 */
    public static String RESUME_TYPE_STANDARD = FILTER_07;
    /** 简历类型：粘贴 */
    public static String RESUME_TYPE_PASTE = FILTER_08;
    /** 简历类型：上传 */
    public static String RESUME_TYPE_UPLOAD = FILTER_09;
    /** 简历类型：附件 */
    public static String RESUME_TYPE_ATTACHMENT = FILTER_10;
    /** 简历类型：文件（上传） */
    public static String RESUME_TYPE_FILE = FILTER_09;

    /** 简历完整 */
    public static String RESUME_COMPLETE = "1";
    /** 简历不完整 */
    public static String RESUME_INCOMPLETE = "0";
    /**
     * Same "1" and "0" as RESUME_COMPLETE and RESUME_INCOMPLETE, so String.equals matches either
     * name.
     */
    public static String COMPLETE_STATUS_DONE = "1";
    public static String COMPLETE_STATUS_NONE = "0";

    /** 字段显示 */
    public static String DISPLAY_SHOW = FILTER_01;
    /**
     * Alias of DISPLAY_SHOW.
     */
    public static String DISPLAY_YES = FILTER_01;
    /** 必填字段 */
    public static String REQUIRE_YES = "1";
    /**
     * Holds "1", like REQUIRE_YES.
     */
    public static String FLAG_YES = "1";

    /** 薪资显示 */
    public static String SALARY_DISPLAY_YES = FILTER_02;
    /** 月薪 */
    public static String SALARY_TYPE_MONTHLY = FILTER_51;
    /** 年薪 */
    public static String SALARY_TYPE_YEARLY = FILTER_52;
    /** 薪资面议 */
    public static String SALARY_NEGOTIABLE = FILTER_94;

    /** 导入简历站点：前程无忧 */
    public static String SITE_CODE_JOB51 = FILTER_64;
    /** 导入简历站点：智联招聘 */
    public static String SITE_CODE_ZHILIAN = FILTER_65;
    /** 导入简历站点：领英 */
    public static String SITE_CODE_LINKEDIN = FILTER_66;
    /**
     * Aliases of SITE_CODE_JOB51 and SITE_CODE_ZHILIAN.
     */
    public static String SOURCE_51JOB = FILTER_64;
    public static String SOURCE_ZHILIAN = FILTER_65;

    /** 第三方账号：腾讯QQ */
    public static String TYPE_QQ = "1";
    /** 第三方账号：新浪微博 */
    public static String TYPE_SINA = "3";
    /** 第三方账号：微信 */
    public static String TYPE_WECHAT = "4";
}
