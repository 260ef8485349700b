/*
 * Holds the string codes and request keys shared across the app as public static fields. The
 * FILTER_ fields carry raw values. The named fields further down are set from them or from
 * literals when the class initialises. Many values repeat, such as "1" and "0", so a code should
 * only be compared with codes of its own group.
 */
package com.zenlador.android.findjob.controller.config;

public class SearchParams {

    /**
     * None of these fields is final, so code can reassign them at runtime; comparisons with equals
     * then see the new value.
     */
    public static String FILTER_01 = "1";

    public static String FILTER_02 = "0";

    public static String FILTER_03 = "0";

    public static String FILTER_04 = "1";

    public static String FILTER_05 = "1";

    public static String FILTER_06 = "0";

    public static String FILTER_07 = "0";

    public static String FILTER_08 = "1";

    public static String FILTER_09 = "2";

    public static String FILTER_10 = "3";

    public static String FILTER_11 = "0";

    public static String FILTER_12 = "1";

    public static String FILTER_13 = "1";

    public static String FILTER_14 = "0";

    public static String FILTER_15 = "2";

    public static String FILTER_16 = "0";

    public static String FILTER_17 = "1";

    public static String FILTER_18 = "2";

    public static String FILTER_19 = "100";

    public static String FILTER_20 = "100";

    public static String FILTER_21 = "0";

    public static String FILTER_22 = "1";

    public static String FILTER_23 = "2";

    public static String FILTER_24 = "1";

    public static String FILTER_25 = "2";

    public static String FILTER_26 = "3";

    public static String FILTER_27 = "1";

    public static String FILTER_28 = "2";

    public static String FILTER_29 = "0";

    public static String FILTER_30 = "0";

    public static String FILTER_31 = "1";

    public static String FILTER_32 = "2";

    public static String FILTER_33 = "0";

    public static String FILTER_34 = "1";

    /**
     * These three hold request key names rather than codes; the FILTER_DEFAULT_ fields below copy
     * them.
     */
    public static String SEARCH_KEYWORD = "keyword";

    public static String FRESH_TIME = "freshTime";

    public static String LAST_PUBTIME = "lastPubtime";

    public static String FILTER_38 = "1";

    public static String FILTER_39 = "0";

    public static String FILTER_40 = "1";

    public static String FILTER_41 = "0";

    public static String FILTER_42 = "1";

    public static String FILTER_43 = "3";

    public static String FILTER_44 = "4";

    public static String FILTER_45 = "5";

    public static String FILTER_46 = "6";

    public static String FILTER_47 = "0";

    public static String FILTER_48 = "7";

    public static String FILTER_49 = "1";

    public static String FILTER_50 = "0";

    public static String FILTER_51 = "1";

    public static String FILTER_52 = "2";

    public static String FILTER_53 = "1";

    public static String FILTER_54 = "2";

    public static String FILTER_55 = "3";

    public static String FILTER_56 = "1";

    public static String FILTER_57 = "0";

    public static String FILTER_58 = "1";

    public static String FILTER_59 = "0";

    public static String FILTER_60 = "1";

    public static String FILTER_61 = "2";

    public static String FILTER_62 = "1";

    public static String FILTER_63 = "0";

    public static String FILTER_64 = "620";

    public static String FILTER_65 = "630";

    public static String FILTER_66 = "1061";

    public static String FILTER_67 = "1060";

    public static String FILTER_68 = "1";

    public static String FILTER_69 = "2";

    public static String FILTER_70 = "3";

    public static String FILTER_71 = "1";

    public static String FILTER_72 = "2";

    public static String FILTER_73 = "1";

    public static String FILTER_74 = "0";

    public static String FILTER_75 = "1";

    public static String FILTER_76 = "0";

    public static String FILTER_77 = "1";

    public static String FILTER_78 = "0";

    public static String FILTER_79 = "1";

    public static String FILTER_80 = "2";

    public static String FILTER_81 = "1";

    public static String FILTER_82 = "1";

    public static String FILTER_83 = "2";

    public static String FILTER_84 = "3";

    public static String FILTER_85 = "4";

    public static String FILTER_86 = "1";

    public static String FILTER_87 = "2";

    public static String FILTER_88 = "3";

    public static String FILTER_89 = "4";

    public static String FILTER_90 = "0";

    public static String FILTER_91 = "1";

    public static String FILTER_92 = "2";

    public static String FILTER_93 = "0";

    public static String FILTER_94 = "1";

    /**
     * A display label, not a code.
     */
    public static String UNTIL_NOW_LABEL = "至今";

    public static String NO_LIMIT_VALUE = "-1";

    // Named values that callers read. Each takes the FILTER_ value that the same check uses
    // elsewhere, so the two stay equal.

    /** 显示语言：中文 */
    public static String DISPLAY_LANGUAGE = FILTER_16;

    /**
     * Each alias copies its value once, during class initialisation. Reassigning FILTER_16 later
     * leaves DISPLAY_LANGUAGE, LANGUAGE_CN, LANGUAGE_CHINESE and SECRECY_LANGUAGE at the old
     * value. RegularFilter compares its type with FILTER_16, and JobInfoFormatter passes FILTER_16
     * as the language code to its lookups.
     */
    public static String LANGUAGE_CN = FILTER_16;

    /**
     * Holds FILTER_17's value, so the two language codes differ.
     */
    public static String LANGUAGE_EN = FILTER_17;

    public static String LANGUAGE_CHINESE = FILTER_16;

    /** 性别：男、女 */
    public static String GENDER_MALE = "1";

    public static String GENDER_FEMALE = "2";

    /**
     * The SEX_ and GENDER_ fields hold the same values under two names.
     */
    public static String SEX_MALE = GENDER_MALE;

    public static String SEX_FEMALE = GENDER_FEMALE;

    /** 求职状态的默认值 */
    public static String DEFAULT_CAREER_STATUS = "1";

    /** 白领：直接创建简历，需填参加工作时间 */
    public static String USER_TYPE_DIRECT_RESUME = FILTER_24;

    /**
     * Three names for FILTER_24's value; a check against any one of them also passes for the other
     * two.
     */
    public static String DIRECT_CREATE_USER_TYPE = FILTER_24;

    public static String USER_TYPE_WORK_TIME_REQUIRED = FILTER_24;

    /** 未登录投递结果：已注册（登录）、未注册（注册）、已绑定、已存在 */
    public static String USER_TYPE_REGISTERED = FILTER_82;

    public static String USER_TYPE_UNREGISTERED = FILTER_83;

    /**
     * ACCOUNT_TYPE_LOGIN equals USER_TYPE_REGISTERED, and ACCOUNT_TYPE_REGIST equals
     * USER_TYPE_UNREGISTERED, since each pair copies the same FILTER_ field. The bound and
     * existing codes continue the same run, 1 to 4.
     */
    public static String ACCOUNT_TYPE_LOGIN = FILTER_82;

    public static String ACCOUNT_TYPE_REGIST = FILTER_83;

    public static String ACCOUNT_TYPE_BOUND = FILTER_84;

    public static String ACCOUNT_TYPE_EXISTING = FILTER_85;

    /** 排序 */
    public static String DEFAULT_SORT = FILTER_38;

    /**
     * These copy the key strings above, not codes.
     */
    public static String FILTER_DEFAULT_FRESH_TIME = FRESH_TIME;

    public static String FILTER_DEFAULT_LAST_PUBTIME = LAST_PUBTIME;

    public static String FILTER_DEFAULT_SEARCH_KEYWORD = SEARCH_KEYWORD;

    /** 发布时间：上次访问以来（新职位），此时发布时间不可选 */
    public static String FRESH_TIME_FIXED_CODE = FILTER_42;

    /**
     * TIME_LAST_VISIT and FRESH_TIME_FIXED_CODE share FILTER_42's value.
     */
    public static String TIME_LAST_VISIT = FILTER_42;

    /**
     * A literal, not a FILTER_ copy; it sits between FILTER_42's "1" and FILTER_43's "3".
     */
    public static String TIME_YESTERDAY = "2";

    public static String TIME_THREE_DAYS = FILTER_43;

    public static String TIME_ONE_WEEK = FILTER_44;

    public static String TIME_HALF_MONTH = FILTER_45;

    public static String TIME_ONE_MONTH = FILTER_46;

    public static String TIME_TWO_MONTHS = FILTER_48;

    /** 薪资显示：含面议（默认、不限）、限定 */
    public static String SALARY_DISPLAY_DEFAULT = FILTER_03;

    /**
     * Default and unlimited share FILTER_03's value. JobInfoFormatter tests that value to show the
     * negotiable label instead of the salary. SALARY_DISPLAY_LIMITED is a separate literal.
     */
    public static String SALARY_DISPLAY_UNLIMITED = FILTER_03;

    public static String SALARY_DISPLAY_LIMITED = "1";

    /** 简历未完成 */
    public static String INCOMPLETE = "0";

    /** 简历公开设置：保密、公开、对猎头公开 */
    public static String PRIVACY_SECRECY = FILTER_30;

    /**
     * The three privacy codes copy FILTER_30, FILTER_31 and FILTER_32, so they run 0, 1, 2.
     */
    public static String PRIVACY_OPEN = FILTER_31;

    public static String PRIVACY_OPEN_HUNTER = FILTER_32;

    public static String SECRECY_LANGUAGE = FILTER_16;

    /** 默认简历、可投递简历 */
    public static String RESUME_IS_DEFAULT = FILTER_34;

    /**
     * Both resume flags hold "1", copied from different FILTER_ fields.
     */
    public static String RESUME_APPLY_OK = FILTER_40;

    /** 下载的不是头像 */
    public static String FILE_TYPE = FILTER_59;
}
