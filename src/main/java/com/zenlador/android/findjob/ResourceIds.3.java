package com.zenlador.android.findjob;

/**
 * Holds application resource identifiers, grouped by resource type.
 */
public final class ResourceIds {

    /**
     * Array resource ids. Each value packs the platform's package, type and entry fields. For
     * 0x7f06000b (marjor), the high byte is 0x7f, the type byte is 0x06 and the entry is 0x000b =
     * 11. Every value in this group shares the 0x7f06 prefix, so none can equal a StringIds value,
     * which all start with 0x7f07.
     */
    public static final class ArrayIds {
        /**
         * Entries here run from 0x0000 to 0x0019 with no gaps, in the same alphabetical order as
         * the names: 26 ids in all. They are compile-time constants, so javac copies each value
         * into every class that reads it. A changed value only reaches a caller when that caller
         * is recompiled.
         */
        public static final int area = 0x7f060000;
        public static final int blue_profession = 0x7f060001;
        public static final int careerstatus = 0x7f060002;
        public static final int classrank = 0x7f060003;
        public static final int company_size = 0x7f060004;
        public static final int company_type = 0x7f060005;
        public static final int degree = 0x7f060006;
        public static final int industry = 0x7f060007;
        public static final int jobtype = 0x7f060008;
        public static final int language = 0x7f060009;
        public static final int languagelevel = 0x7f06000a;
        /**
         * This name stands apart from newmajor (0x7f06000f). References must use the exact
         * spelling shown, because a near-miss name is a compile error, not a lookup of a similar
         * entry.
         */
        public static final int marjor = 0x7f06000b;
        /**
         * newarea and newareathree hold separate ids (0x0c and 0x0d). Passing one where the other
         * is expected still compiles and silently returns the other array.
         */
        public static final int newarea = 0x7f06000c;
        public static final int newareathree = 0x7f06000d;
        public static final int newindustry = 0x7f06000e;
        public static final int newmajor = 0x7f06000f;
        public static final int newprofession = 0x7f060010;
        public static final int onboardtime = 0x7f060011;
        public static final int profession = 0x7f060012;
        public static final int resume_field_rule = 0x7f060013;
        /**
         * The same simple name, salary, also appears in StringIds with 0x7f070318. Code that
         * imports both nested classes' members must qualify it. Passing ArrayIds.salary to a
         * string lookup compiles because both are plain ints.
         */
        public static final int salary = 0x7f060014;
        public static final int salary_type = 0x7f060015;
        public static final int subway = 0x7f060016;
        public static final int time = 0x7f060017;
        public static final int time_filter = 0x7f060018;
        public static final int workexperience = 0x7f060019;
    }


    /**
     * String resource ids, all under the 0x7f07 prefix. Names are listed alphabetically, but
     * values do not rise monotonically. The last line's value therefore does not show the highest
     * id in use. Scan every entry before relying on any range.
     */
    public static final class StringIds {
        /**
         * Each field is a static final int, so it can serve as a switch case label. Two names with
         * the same value in one switch would fail to compile, so values must stay unique within
         * this group.
         */
        public static final int resume_standard_message = 0x7f07030d;
        public static final int resume_text = 0x7f07030e;
        public static final int resume_text_en = 0x7f07030f;
        public static final int resume_text_hint = 0x7f070310;
        public static final int resume_text_hint_en = 0x7f070311;
        public static final int resume_theme = 0x7f070312;
        public static final int resume_to_email = 0x7f070313;
        public static final int resume_undefault = 0x7f070314;
        public static final int resume_upload = 0x7f070315;
        public static final int resume_upload_en = 0x7f070316;
        public static final int rmb = 0x7f070317;
        /**
         * Shares the simple name salary with ArrayIds.salary (0x7f060014). Only the type byte
         * differs: 0x07 here against 0x06 there. That byte keeps the two from colliding as int
         * keys in a shared map or switch.
         */
        public static final int salary = 0x7f070318;
        public static final int salary_before_tax = 0x7f070319;
        public static final int salary_before_tax_en = 0x7f07031a;
        public static final int salary_empty = 0x7f07031b;
        public static final int salary_empty_en = 0x7f07031c;
        /**
         * Names ending in _en sit beside a same-named entry without the suffix, and each pair
         * holds two separate ids. Here salary is 0x7f070318 and salary_en is 0x7f07031d, five
         * entries apart, so neither can be derived from the other by an offset.
         */
        public static final int salary_en = 0x7f07031d;
        public static final int salary_month = 0x7f07031e;
        public static final int salary_month_en = 0x7f07031f;
        public static final int salary_not_show = 0x7f070320;
        public static final int salary_not_show_en = 0x7f070321;
        public static final int salary_not_show_in_resume = 0x7f070322;
        public static final int salary_not_show_in_resume_en = 0x7f070323;
        /**
         * salary_number, salary_range and the salary_text_k family are distinct ids. Code that
         * picks one by name must name it exactly, since no lookup here maps between them.
         */
        public static final int salary_number = 0x7f070324;
        public static final int salary_per_month = 0x7f070325;
        public static final int salary_per_month_en = 0x7f070326;
        public static final int salary_per_year = 0x7f070327;
        public static final int salary_per_year_en = 0x7f070328;
        public static final int salary_range = 0x7f070329;
        public static final int salary_text = 0x7f07032a;
        public static final int salary_text_down_text = 0x7f07032b;
        public static final int salary_text_k = 0x7f07032c;
        public static final int salary_text_k_down_text = 0x7f07032d;
        public static final int salary_text_k_range = 0x7f07032e;
        public static final int salary_text_k_up_text = 0x7f07032f;
        public static final int salary_text_up_text = 0x7f070330;
        public static final int salary_year = 0x7f070331;
        public static final int salary_year_en = 0x7f070332;
        public static final int save = 0x7f070333;
        public static final int save_en = 0x7f070334;
        public static final int save_resume_change_message = 0x7f070335;
        public static final int scan_job_count = 0x7f070336;
        public static final int scan_job_empty = 0x7f070337;
        public static final int scan_job_message = 0x7f070338;
        public static final int school_name = 0x7f070339;
        public static final int school_name_empty_error = 0x7f07033a;
        public static final int school_name_empty_error_en = 0x7f07033b;
        public static final int school_name_en = 0x7f07033c;
        public static final int sdcard_browser = 0x7f07033d;
        public static final int search_address_hint = 0x7f07033e;
        public static final int search_area_empty = 0x7f07033f;
        public static final int search_cityname = 0x7f070340;
        public static final int search_company = 0x7f070341;
        public static final int search_history = 0x7f070342;
        public static final int search_industry = 0x7f070343;
        public static final int search_job = 0x7f070344;
        public static final int search_job_empty_message = 0x7f070345;
        public static final int search_major = 0x7f070346;
        public static final int search_nearby_job = 0x7f070347;
        public static final int search_profession = 0x7f070348;
        public static final int search_title_txt = 0x7f070349;
        public static final int secret = 0x7f07034a;
        public static final int select_account = 0x7f07034b;
        public static final int select_all = 0x7f07034c;
        public static final int select_deliver_type = 0x7f07034d;
        public static final int select_deliver_way = 0x7f07034e;
        public static final int select_deliver_way_msg = 0x7f07034f;
        public static final int select_ok_text = 0x7f070350;
        public static final int select_resume = 0x7f070351;
        public static final int select_user_type = 0x7f070352;
        public static final int select_work_place = 0x7f070353;
        public static final int select_work_place_en = 0x7f070354;
        public static final int self_evaluation = 0x7f070355;
        public static final int self_evaluation_en = 0x7f070356;
        public static final int self_evaluation_hint = 0x7f070357;
        public static final int self_evaluation_hint_en = 0x7f070358;
        public static final int self_evaluation_title = 0x7f070359;
        public static final int self_evaluation_title_en = 0x7f07035a;
        public static final int send = 0x7f07035b;
        public static final int send_email = 0x7f07035c;
        public static final int send_email_dialog_hint = 0x7f07035d;
        public static final int send_find_password_again = 0x7f07035e;
        public static final int send_find_password_again_msg = 0x7f07035f;
        public static final int send_find_password_msg = 0x7f070360;
        public static final int send_find_password_too_much = 0x7f070361;
        public static final int send_resume_theme = 0x7f070362;
        public static final int send_resume_theme_personal = 0x7f070363;
        public static final int send_success = 0x7f070364;
        public static final int send_to_email = 0x7f070365;
        public static final int set_date = 0x7f070366;
        public static final int set_default_resume = 0x7f070367;
        public static final int set_head_image_dialog_title = 0x7f070368;
        public static final int set_password = 0x7f070369;
        public static final int settings = 0x7f07036a;
        public static final int sex_empty = 0x7f07036b;
        public static final int sex_empty_en = 0x7f07036c;
        public static final int shake_job_empty_message = 0x7f07036d;
        public static final int shake_text = 0x7f07036e;
        public static final int share = 0x7f07036f;
        public static final int shield_company = 0x7f070370;
        public static final int similar_job = 0x7f070371;
        public static final int sinaweibo = 0x7f070372;
        public static final int since_last_visit = 0x7f070373;
        public static final int single_apply_with_max_size = 0x7f070374;
        public static final int skip = 0x7f070375;
        public static final int slash_with_content = 0x7f070376;
        public static final int so_far = 0x7f070377;
        public static final int so_far_en = 0x7f070378;
        public static final int sort = 0x7f070379;
        public static final int source_region = 0x7f07037a;
        public static final int source_region_empty = 0x7f07037b;
        public static final int source_region_empty_en = 0x7f07037c;
        public static final int source_region_en = 0x7f07037d;
        public static final int standard_resume = 0x7f07037e;
        public static final int start_date = 0x7f07037f;
        public static final int start_date_en = 0x7f070380;
        public static final int start_work_time_empty = 0x7f070381;
        public static final int start_work_time_empty_en = 0x7f070382;
        public static final int status = 0x7f070383;
        public static final int student = 0x7f070384;
        public static final int student_leader = 0x7f070385;
        public static final int student_leader_en = 0x7f070386;
        public static final int submit = 0x7f070387;
        /**
         * Shares the simple name subway with ArrayIds.subway (0x7f060016). The same qualification
         * rule applies as for salary.
         */
        public static final int subway = 0x7f070388;
        public static final int success = 0x7f070389;
        public static final int tag1 = 0x7f07038a;
        public static final int tag2 = 0x7f07038b;
        public static final int talk_search_job = 0x7f07038c;
        public static final int target_job_city_empty = 0x7f07038d;
        public static final int target_job_city_empty_en = 0x7f07038e;
        public static final int target_job_type_empty = 0x7f07038f;
        public static final int target_job_type_empty_en = 0x7f070390;
        public static final int target_profession_empty = 0x7f070391;
        public static final int target_profession_empty_en = 0x7f070392;
        public static final int target_salary_empty = 0x7f070393;
        public static final int target_salary_empty_en = 0x7f070394;
        public static final int tencentqq = 0x7f070395;
        public static final int text_resume = 0x7f070396;
        public static final int text_salary = 0x7f070397;
        public static final int text_salary_en = 0x7f070398;
        public static final int third_party_login = 0x7f070399;
        public static final int to_email = 0x7f07039a;
        public static final int to_email_empty = 0x7f07039b;
        public static final int to_email_error = 0x7f07039c;
        public static final int to_login = 0x7f07039d;
        public static final int tongzhao = 0x7f07039e;
        public static final int tongzhao_en = 0x7f07039f;
        public static final int top_education = 0x7f0703a0;
        public static final int top_education_en = 0x7f0703a1;
        public static final int total_count_job = 0x7f0703a2;
        /**
         * The umeng_common_ and umeng_fb_ entries mostly use low entry numbers, 0x0000 to 0x0027.
         * They sit alphabetically among names whose values are above 0x0300. For example,
         * umeng_common_action_cancel is 0x7f070017, directly after total_count_job at 0x7f0703a2.
         */
        public static final int umeng_common_action_cancel = 0x7f070017;
        public static final int umeng_common_action_continue = 0x7f070018;
        public static final int umeng_common_action_info_exist = 0x7f070019;
        public static final int umeng_common_action_pause = 0x7f07001a;
        public static final int umeng_common_download_failed = 0x7f07001b;
        public static final int umeng_common_download_finish = 0x7f07001c;
        public static final int umeng_common_download_notification_prefix = 0x7f07001d;
        /**
         * This entry breaks the low run around it. It is 0x7f0703a3, while its neighbours
         * umeng_common_action_* and umeng_common_info_interrupt are at 0x7f07001x. Value order
         * within a prefix is not guaranteed.
         */
        public static final int umeng_common_icon = 0x7f0703a3;
        public static final int umeng_common_info_interrupt = 0x7f07001e;
        public static final int umeng_common_network_break_alert = 0x7f07001f;
        public static final int umeng_common_patch_finish = 0x7f070020;
        public static final int umeng_common_pause_notification_prefix = 0x7f070021;
        public static final int umeng_common_silent_download_finish = 0x7f070022;
        public static final int umeng_common_start_download_notification = 0x7f070023;
        public static final int umeng_common_start_patch_notification = 0x7f070024;
        /**
         * Continues the high run that umeng_common_icon started: 0x7f0703a4 follows 0x7f0703a3.
         */
        public static final int umeng_example_home_btn_plus = 0x7f0703a4;
        /**
         * 0x7f070000 is the lowest value in this group, entry 0. It is still an ordinary id, and
         * no code here treats it as a sentinel or default.
         */
        public static final int umeng_fb_back = 0x7f070000;
        public static final int umeng_fb_contact_info = 0x7f070001;
        public static final int umeng_fb_contact_info_hint = 0x7f070002;
        public static final int umeng_fb_contact_title = 0x7f070025;
        public static final int umeng_fb_contact_update_at = 0x7f070003;
        public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7f070026;
        public static final int umeng_fb_notification_content_formatter_single_msg = 0x7f070027;
        public static final int umeng_fb_notification_ticker_text = 0x7f070004;
        /**
         * The umeng_fb_ entries mix low values (0x0000 to 0x0009, 0x0025 to 0x0027) with one high
         * value, 0x7f0703a5. A prefix alone does not place an id in a range.
         */
        public static final int umeng_fb_powered_by = 0x7f0703a5;
        public static final int umeng_fb_reply_content_default = 0x7f070005;
        public static final int umeng_fb_reply_content_hint = 0x7f070006;
        public static final int umeng_fb_reply_date_default = 0x7f070007;
        public static final int umeng_fb_send = 0x7f070008;
        public static final int umeng_fb_title = 0x7f070009;
        /**
         * From here the umeng_socialize_ entries run contiguously from 0x7f0703a6 to 0x7f0703db,
         * which is 54 ids. The plain entries that follow resume at 0x7f0703dc.
         */
        public static final int umeng_socialize_back = 0x7f0703a6;
        public static final int umeng_socialize_cancel_btn_str = 0x7f0703a7;
        public static final int umeng_socialize_comment = 0x7f0703a8;
        public static final int umeng_socialize_comment_detail = 0x7f0703a9;
        public static final int umeng_socialize_content_hint = 0x7f0703aa;
        public static final int umeng_socialize_friends = 0x7f0703ab;
        public static final int umeng_socialize_img_des = 0x7f0703ac;
        public static final int umeng_socialize_login = 0x7f0703ad;
        public static final int umeng_socialize_login_qq = 0x7f0703ae;
        public static final int umeng_socialize_msg_hor = 0x7f0703af;
        public static final int umeng_socialize_msg_min = 0x7f0703b0;
        public static final int umeng_socialize_msg_sec = 0x7f0703b1;
        public static final int umeng_socialize_near_At = 0x7f0703b2;
        public static final int umeng_socialize_network_break_alert = 0x7f0703b3;
        public static final int umeng_socialize_send = 0x7f0703b4;
        public static final int umeng_socialize_send_btn_str = 0x7f0703b5;
        public static final int umeng_socialize_share = 0x7f0703b6;
        public static final int umeng_socialize_share_content = 0x7f0703b7;
        public static final int umeng_socialize_text_add_custom_platform = 0x7f0703b8;
        public static final int umeng_socialize_text_authorize = 0x7f0703b9;
        public static final int umeng_socialize_text_choose_account = 0x7f0703ba;
        public static final int umeng_socialize_text_comment_hint = 0x7f0703bb;
        public static final int umeng_socialize_text_douban_key = 0x7f0703bc;
        public static final int umeng_socialize_text_friend_list = 0x7f0703bd;
        public static final int umeng_socialize_text_loading_message = 0x7f0703be;
        public static final int umeng_socialize_text_login_fail = 0x7f0703bf;
        public static final int umeng_socialize_text_qq_key = 0x7f0703c0;
        public static final int umeng_socialize_text_qq_zone_key = 0x7f0703c1;
        public static final int umeng_socialize_text_renren_key = 0x7f0703c2;
        public static final int umeng_socialize_text_sina_key = 0x7f0703c3;
        public static final int umeng_socialize_text_tencent_key = 0x7f0703c4;
        public static final int umeng_socialize_text_tencent_no_connection = 0x7f0703c5;
        public static final int umeng_socialize_text_tencent_no_install = 0x7f0703c6;
        public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f0703c7;
        public static final int umeng_socialize_text_tencent_version_no_match = 0x7f0703c8;
        public static final int umeng_socialize_text_ucenter = 0x7f0703c9;
        public static final int umeng_socialize_text_unauthorize = 0x7f0703ca;
        public static final int umeng_socialize_text_visitor = 0x7f0703cb;
        public static final int umeng_socialize_text_waitting = 0x7f0703cc;
        public static final int umeng_socialize_text_waitting_message = 0x7f0703cd;
        public static final int umeng_socialize_text_waitting_qq = 0x7f0703ce;
        public static final int umeng_socialize_text_waitting_qzone = 0x7f0703cf;
        public static final int umeng_socialize_text_waitting_redirect = 0x7f0703d0;
        public static final int umeng_socialize_text_waitting_share = 0x7f0703d1;
        public static final int umeng_socialize_text_waitting_weixin = 0x7f0703d2;
        public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f0703d3;
        public static final int umeng_socialize_text_waitting_yixin = 0x7f0703d4;
        public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f0703d5;
        public static final int umeng_socialize_text_weixin_circle_key = 0x7f0703d6;
        public static final int umeng_socialize_text_weixin_key = 0x7f0703d7;
        public static final int umeng_socialize_tip_blacklist = 0x7f0703d8;
        public static final int umeng_socialize_tip_loginfailed = 0x7f0703d9;
        public static final int umeng_socialize_ucenter_login_title_guide = 0x7f0703da;
        public static final int umeng_socialize_ucenter_login_title_platform = 0x7f0703db;
        /**
         * From unlimited onward, values rise by one per line, ending at zhilianzhaopin =
         * 0x7f070416. That is 0x416 - 0x3dc + 1 = 59 entries.
         */
        public static final int unlimited = 0x7f0703dc;
        public static final int unmask_company_success = 0x7f0703dd;
        public static final int up_load_photo = 0x7f0703de;
        public static final int up_load_photo_en = 0x7f0703df;
        public static final int update_at_time = 0x7f0703e0;
        public static final int update_now = 0x7f0703e1;
        public static final int update_time = 0x7f0703e2;
        public static final int update_time_at = 0x7f0703e3;
        public static final int upgrade = 0x7f0703e4;
        /**
         * Names such as upload_file_too_larget_message and webview_resume_dpwnload are spelled
         * exactly as callers must reference them.
         */
        public static final int upload_file_too_larget_message = 0x7f0703e5;
        public static final int upload_notice_message = 0x7f0703e6;
        public static final int use_other_file_deliver = 0x7f0703e7;
        public static final int use_other_websites_deliver = 0x7f0703e8;
        public static final int user_type_empty = 0x7f0703e9;
        public static final int version_infomation_title = 0x7f0703ea;
        public static final int version_text = 0x7f0703eb;
        public static final int version_upgrade = 0x7f0703ec;
        public static final int voice_slide_cancel = 0x7f0703ed;
        public static final int web_address = 0x7f0703ee;
        public static final int web_address_title = 0x7f0703ef;
        public static final int webview_job_appply = 0x7f0703f0;
        public static final int webview_job_saved = 0x7f0703f1;
        public static final int webview_job_scan = 0x7f0703f2;
        public static final int webview_resume_dpwnload = 0x7f0703f3;
        public static final int wechat = 0x7f0703f4;
        public static final int weibo_id = 0x7f0703f5;
        public static final int weibo_title = 0x7f0703f6;
        public static final int weixin_email_registed_message = 0x7f0703f7;
        public static final int weixin_id = 0x7f0703f8;
        public static final int weixin_phone_registed_message = 0x7f0703f9;
        public static final int weixin_phone_registed_message2 = 0x7f0703fa;
        public static final int weixin_receive_email_button = 0x7f0703fb;
        public static final int weixin_receive_email_message = 0x7f0703fc;
        public static final int weixin_receive_msg_button = 0x7f0703fd;
        public static final int weixin_receive_msg_message = 0x7f0703fe;
        public static final int weixin_title = 0x7f0703ff;
        public static final int white_collar = 0x7f070400;
        public static final int work_experience = 0x7f070401;
        public static final int work_experience_delete_dialog_title = 0x7f070402;
        public static final int work_experience_down_text = 0x7f070403;
        public static final int work_experience_en = 0x7f070404;
        public static final int work_experience_no_company = 0x7f070405;
        public static final int work_experience_no_company_en = 0x7f070406;
        public static final int work_experience_text = 0x7f070407;
        public static final int work_experience_up_text = 0x7f070408;
        public static final int work_place = 0x7f070409;
        public static final int work_place_select = 0x7f07040a;
        public static final int work_place_select_en = 0x7f07040b;
        public static final int work_place_text = 0x7f07040c;
        public static final int work_time = 0x7f07040d;
        public static final int work_time_empty = 0x7f07040e;
        public static final int work_time_empty_en = 0x7f07040f;
        public static final int work_time_en = 0x7f070410;
        public static final int work_time_error = 0x7f070411;
        public static final int work_time_error_en = 0x7f070412;
        public static final int yahoo_email_error_message = 0x7f070413;
        public static final int year = 0x7f070414;
        public static final int your_contact = 0x7f070415;
        public static final int zhilianzhaopin = 0x7f070416;
    }
}
