package com.zenlador.android.findjob.controller.config;

/**
 * Fields are public, static and not final, so a reassignment is seen by every reader. Many share a
 * value such as "0" or "1", so a value alone does not tell which field it came from.
 */
public class SearchParams {

    public static String FILTER_01 = "1";

    public static String FILTER_02 = "0";

    public static String FILTER_03 = "0";

    /**
     * Compared with a job's salaryDisplay. On a match, the negotiable label is shown in place of
     * the salary.
     */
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

    /**
     * Passed as the type argument to lookups and compared with the filter type. When it matches,
     * the search uses Chinese names or pinyin; any other type searches dataNameEn.
     */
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

    public static String UNTIL_NOW_LABEL = "至今";

    public static String NO_LIMIT_VALUE = "-1";
}
