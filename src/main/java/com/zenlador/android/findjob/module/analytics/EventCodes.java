/*
 * Holds the string IDs that AnalyticsUtil passes to MobclickAgent, plus a few Chinese labels and
 * the integer base used to number position-based events. Each numbered EVENT_CODE_1xxxx field
 * holds the same digits as its name. The _B fields repeat five of those IDs under a second name,
 * and the named events continue the sequence from "10180" to "10215". The class only holds values
 * and calls nothing.
 */
package com.zenlador.android.findjob.module.analytics;

public class EventCodes {

    /**
     * The five LABEL_ fields are final, so they are compile-time constants copied into any class
     * that uses them, and changing one means recompiling those classes.
     */
    public static final String LABEL_FIND_JOB = "找工作";
    public static final String LABEL_RESUME = "简历";
    public static final String LABEL_LOGIN = "登录";
    public static final String LABEL_ACCOUNT_MANAGE = "账号管理";
    public static final String LABEL_SETTINGS = "设置";

    // 友盟统计事件 ID
    public static String EVENT_CODE_SEARCH_JOB = "10001_searchjob";

    /**
     * Unlike the labels, these IDs are not final: any code can reassign them at runtime, and they
     * cannot serve as case labels in a switch. "10001_searchjob" above and "10001" here are two
     * different event IDs to the analytics service, even though they share a prefix.
     */
    public static String EVENT_CODE_10001 = "10001";
    public static String EVENT_CODE_10002 = "10002";
    public static String EVENT_CODE_10003 = "10003";
    public static String EVENT_CODE_10004 = "10004";
    public static String EVENT_CODE_10005 = "10005";
    public static String EVENT_CODE_10006 = "10006";
    public static String EVENT_CODE_10007 = "10007";
    public static String EVENT_CODE_10008 = "10008";
    public static String EVENT_CODE_10009 = "10009";
    public static String EVENT_CODE_10010 = "10010";
    public static String EVENT_CODE_10011 = "10011";
    public static String EVENT_CODE_10012 = "10012";
    public static String EVENT_CODE_10013 = "10013";
    public static String EVENT_CODE_10014 = "10014";
    public static String EVENT_CODE_10015 = "10015";
    public static String EVENT_CODE_10016 = "10016";
    public static String EVENT_CODE_10017 = "10017";
    public static String EVENT_CODE_10018 = "10018";
    public static String EVENT_CODE_10019 = "10019";
    public static String EVENT_CODE_10020 = "10020";
    public static String EVENT_CODE_10021 = "10021";
    public static String EVENT_CODE_10022 = "10022";
    public static String EVENT_CODE_10023 = "10023";
    public static String EVENT_CODE_10024 = "10024";
    public static String EVENT_CODE_10025 = "10025";
    public static String EVENT_CODE_10026 = "10026";
    public static String EVENT_CODE_10027 = "10027";
    public static String EVENT_CODE_10028 = "10028";
    public static String EVENT_CODE_10029 = "10029";
    public static String EVENT_CODE_10030 = "10030";
    public static String EVENT_CODE_10031 = "10031";
    public static String EVENT_CODE_10032 = "10032";
    public static String EVENT_CODE_10033 = "10033";
    public static String EVENT_CODE_10034 = "10034";
    public static String EVENT_CODE_10035 = "10035";
    public static String EVENT_CODE_10036 = "10036";
    public static String EVENT_CODE_10037 = "10037";
    public static String EVENT_CODE_10038 = "10038";
    public static String EVENT_CODE_10039 = "10039";
    public static String EVENT_CODE_10040 = "10040";
    public static String EVENT_CODE_10041 = "10041";
    public static String EVENT_CODE_10042 = "10042";
    public static String EVENT_CODE_10043 = "10043";
    public static String EVENT_CODE_10044 = "10044";
    public static String EVENT_CODE_10045 = "10045";
    public static String EVENT_CODE_10046 = "10046";
    public static String EVENT_CODE_10047 = "10047";
    public static String EVENT_CODE_10048 = "10048";
    public static String EVENT_CODE_10049 = "10049";
    public static String EVENT_CODE_10050 = "10050";
    public static String EVENT_CODE_10051 = "10051";
    public static String EVENT_CODE_10052 = "10052";
    public static String EVENT_CODE_10053 = "10053";
    public static String EVENT_CODE_10054 = "10054";
    public static String EVENT_CODE_10055 = "10055";
    public static String EVENT_CODE_10056 = "10056";
    public static String EVENT_CODE_10057 = "10057";
    public static String EVENT_CODE_10058 = "10058";
    public static String EVENT_CODE_10059 = "10059";
    public static String EVENT_CODE_10060 = "10060";
    public static String EVENT_CODE_10061 = "10061";
    public static String EVENT_CODE_10062 = "10062";
    public static String EVENT_CODE_10063 = "10063";
    public static String EVENT_CODE_10064 = "10064";
    public static String EVENT_CODE_10065 = "10065";
    public static String EVENT_CODE_10066 = "10066";
    public static String EVENT_CODE_10067 = "10067";
    public static String EVENT_CODE_10068 = "10068";
    public static String EVENT_CODE_10069 = "10069";
    public static String EVENT_CODE_10070 = "10070";
    public static String EVENT_CODE_10071 = "10071";
    public static String EVENT_CODE_10072 = "10072";
    public static String EVENT_CODE_10073 = "10073";
    public static String EVENT_CODE_10074 = "10074";
    public static String EVENT_CODE_10075 = "10075";
    public static String EVENT_CODE_10076 = "10076";
    public static String EVENT_CODE_10077 = "10077";
    public static String EVENT_CODE_10078 = "10078";
    public static String EVENT_CODE_10079 = "10079";
    /**
     * The value "10080" here is also held by EVENT_CODE_10080_B, which AnalyticsUtil.logEventTimes
     * sends, so reporting through either field lands on the same event ID. The same holds for
     * 10081 to 10085 below.
     */
    public static String EVENT_CODE_10080 = "10080";
    public static String EVENT_CODE_10081 = "10081";
    public static String EVENT_CODE_10082 = "10082";
    public static String EVENT_CODE_10083 = "10083";
    public static String EVENT_CODE_10084 = "10084";
    public static String EVENT_CODE_10085 = "10085";
    public static String EVENT_CODE_10086 = "10086";
    public static String EVENT_CODE_10087 = "10087";
    public static String EVENT_CODE_10088 = "10088";
    public static String EVENT_CODE_10089 = "10089";
    public static String EVENT_CODE_10090 = "10090";
    public static String EVENT_CODE_10091 = "10091";
    public static String EVENT_CODE_10092 = "10092";
    public static String EVENT_CODE_10093 = "10093";
    public static String EVENT_CODE_10094 = "10094";
    public static String EVENT_CODE_10095 = "10095";
    public static String EVENT_CODE_10096 = "10096";
    public static String EVENT_CODE_10097 = "10097";
    public static String EVENT_CODE_10098 = "10098";
    public static String EVENT_CODE_10099 = "10099";
    public static String EVENT_CODE_10100 = "10100";
    public static String EVENT_CODE_10101 = "10101";
    public static String EVENT_CODE_10102 = "10102";
    public static String EVENT_CODE_10103 = "10103";
    public static String EVENT_CODE_10104 = "10104";
    public static String EVENT_CODE_10105 = "10105";
    public static String EVENT_CODE_10106 = "10106";
    public static String EVENT_CODE_10107 = "10107";
    public static String EVENT_CODE_10108 = "10108";
    public static String EVENT_CODE_10109 = "10109";
    public static String EVENT_CODE_10110 = "10110";
    public static String EVENT_CODE_10111 = "10111";
    public static String EVENT_CODE_10112 = "10112";
    public static String EVENT_CODE_10113 = "10113";
    public static String EVENT_CODE_10114 = "10114";
    public static String EVENT_CODE_10115 = "10115";
    public static String EVENT_CODE_10116 = "10116";
    public static String EVENT_CODE_10117 = "10117";
    public static String EVENT_CODE_10118 = "10118";
    public static String EVENT_CODE_10119 = "10119";
    public static String EVENT_CODE_10120 = "10120";
    public static String EVENT_CODE_10121 = "10121";
    public static String EVENT_CODE_10122 = "10122";
    public static String EVENT_CODE_10123 = "10123";
    public static String EVENT_CODE_10124 = "10124";
    public static String EVENT_CODE_10125 = "10125";
    public static String EVENT_CODE_10126 = "10126";
    public static String EVENT_CODE_10127 = "10127";
    public static String EVENT_CODE_10128 = "10128";
    public static String EVENT_CODE_10129 = "10129";
    public static String EVENT_CODE_10130 = "10130";
    public static String EVENT_CODE_10131 = "10131";
    public static String EVENT_CODE_10132 = "10132";
    public static String EVENT_CODE_10133 = "10133";
    public static String EVENT_CODE_10134 = "10134";
    public static String EVENT_CODE_10135 = "10135";
    public static String EVENT_CODE_10136 = "10136";
    public static String EVENT_CODE_10137 = "10137";
    public static String EVENT_CODE_10138 = "10138";
    public static String EVENT_CODE_10139 = "10139";
    public static String EVENT_CODE_10140 = "10140";
    public static String EVENT_CODE_10141 = "10141";
    public static String EVENT_CODE_10142 = "10142";
    public static String EVENT_CODE_10143 = "10143";
    public static String EVENT_CODE_10144 = "10144";
    public static String EVENT_CODE_10145 = "10145";
    public static String EVENT_CODE_10146 = "10146";
    public static String EVENT_CODE_10147 = "10147";
    public static String EVENT_CODE_10148 = "10148";
    public static String EVENT_CODE_10149 = "10149";
    public static String EVENT_CODE_10150 = "10150";
    public static String EVENT_CODE_10151 = "10151";
    public static String EVENT_CODE_10152 = "10152";
    public static String EVENT_CODE_10153 = "10153";
    public static String EVENT_CODE_10154 = "10154";
    public static String EVENT_CODE_10155 = "10155";
    public static String EVENT_CODE_10156 = "10156";
    public static String EVENT_CODE_10157 = "10157";
    public static String EVENT_CODE_10158 = "10158";
    public static String EVENT_CODE_10159 = "10159";
    public static String EVENT_CODE_10160 = "10160";
    public static String EVENT_CODE_10161 = "10161";
    public static String EVENT_CODE_10162 = "10162";
    public static String EVENT_CODE_10163 = "10163";
    public static String EVENT_CODE_10164 = "10164";
    public static String EVENT_CODE_10165 = "10165";
    public static String EVENT_CODE_10166 = "10166";
    public static String EVENT_CODE_10167 = "10167";
    public static String EVENT_CODE_10168 = "10168";
    public static String EVENT_CODE_10169 = "10169";
    public static String EVENT_CODE_10170 = "10170";
    /**
     * EVENT_CODE_BASE sits in the middle of the numbered run without affecting its values. With a
     * non-negative position, AnalyticsUtil.eventCodeOf yields "20000" or higher, above every fixed
     * ID in this class, whose highest is "10215". Because the base is not final, reassigning it
     * shifts every position-based ID reported afterwards.
     */
    public static String EVENT_CODE_10171 = "10171";
    // 与位置相加得到事件 ID
    public static int EVENT_CODE_BASE = 20000;
    public static String EVENT_CODE_10172 = "10172";
    public static String EVENT_CODE_10173 = "10173";
    public static String EVENT_CODE_10174 = "10174";
    public static String EVENT_CODE_10175 = "10175";
    public static String EVENT_CODE_10176 = "10176";
    public static String EVENT_CODE_10177 = "10177";
    public static String EVENT_CODE_10178 = "10178";
    /**
     * EVENT_CODE_10179 is the highest numbered ID, and the named events further down pick up at
     * "10180".
     */
    public static String EVENT_CODE_10179 = "10179";

    /**
     * These five aliases repeat IDs from the numbered block. AnalyticsUtil maps filter names to
     * 10080_B and 10081_B, sends 10082_B once per count in logEventTimesDefault, and maps two
     * other filter names to 10083_B and 10084_B. Changing one of these without its numbered twin
     * splits what was a single event into two.
     */
    public static String EVENT_CODE_10080_B = "10080";
    public static String EVENT_CODE_10081_B = "10081";
    public static String EVENT_CODE_10082_B = "10082";
    public static String EVENT_CODE_10083_B = "10083";
    public static String EVENT_CODE_10084_B = "10084";
    public static String EVENT_CODE_10085_B = "10085";

    /**
     * Named events, numbered on from EVENT_CODE_10179 so that no ID is shared with another event.
     */
    public static String ADD_WORK_EXPERIENCE_CLICK = "10180";
    /**
     * Fields here run in alphabetical order of name, with IDs rising by one each. To keep every
     * existing ID stable, add a new event with the next free ID rather than renumbering to keep
     * the order.
     */
    public static String CLICK_ADDRESS = "10181";
    public static String CLICK_INDUSTRY = "10182";
    public static String CLICK_PROFESSION = "10183";
    public static String EVENT_APPLY_JOBS = "10184";
    public static String EVENT_CODE_COPY_RESUME = "10185";
    public static String EVENT_CODE_FILE_RESUME = "10186";
    public static String EVENT_CODE_IMPORT_51JOB = "10187";
    public static String EVENT_CODE_IMPORT_ZHILIAN = "10188";
    public static String EVENT_CODE_STANDARD_RESUME = "10189";
    public static String EVENT_CONFIRM_RESUME_APPLY = "10190";
    public static String EVENT_EDIT_BIRTHDAY = "10191";
    public static String EVENT_EDIT_GENDER = "10192";
    public static String EVENT_EDIT_JOB_STATUS = "10193";
    public static String EVENT_EDIT_LIVE_PLACE = "10194";
    public static String EVENT_EDIT_TOP_EDUCATION = "10195";
    public static String EVENT_EDIT_WORK_TIME = "10196";
    public static String EVENT_FILE_DELIVER = "10197";
    /**
     * The six EVENT_FILTER_ fields take consecutive IDs "10198" to "10203", and the three
     * EVENT_SORT_ fields take "10210" to "10212".
     */
    public static String EVENT_FILTER_COMPANY_SIZE = "10198";
    public static String EVENT_FILTER_COMPANY_TYPE = "10199";
    public static String EVENT_FILTER_DEGREE = "10200";
    public static String EVENT_FILTER_FRESH_TIME = "10201";
    public static String EVENT_FILTER_SALARY = "10202";
    public static String EVENT_FILTER_WORK_EXPERIENCE = "10203";
    public static String EVENT_IMPORT_RESUME = "10204";
    public static String EVENT_ME_APPLY_JOBS = "10205";
    public static String EVENT_ME_FAV_JOBS = "10206";
    public static String EVENT_ME_LOGIN = "10207";
    public static String EVENT_ME_SCAN_JOBS = "10208";
    public static String EVENT_NOT_LOGIN_APPLY = "10209";
    public static String EVENT_SORT_FIRST_TIME = "10210";
    public static String EVENT_SORT_FRESH_TIME = "10211";
    public static String EVENT_SORT_RELEVANCY = "10212";
    public static String EVENT_UPLOAD_PHOTO = "10213";
    public static String EVENT_WEBSITE_DELIVER = "10214";
    /**
     * INDUSTRY_CLICK holds the last ID, "10215", so a new named event following this scheme takes
     * "10216".
     */
    public static String INDUSTRY_CLICK = "10215";

}
