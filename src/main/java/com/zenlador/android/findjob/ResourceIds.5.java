package com.zenlador.android.findjob;

// View identifier constants used by the app's layouts.
public final class ResourceIds {
    /**
     * Every field is a static final int with a constant initializer, so javac copies the number
     * into each class that reads it. A changed value reaches a caller only when that caller is
     * recompiled; a class built earlier keeps the old number. Because they are compile-time
     * constants they can serve as case labels, and a switch holding two labels of equal value will
     * not compile.
     */
    public static final class Id {
        /**
         * Entries are sorted by name, not by value, so neighbouring lines say nothing about how
         * their numbers relate. Code that matches a view against one of these compares plain int
         * values, so nothing at build time ties a number here to the view its name suggests. A
         * renamed constant breaks every reference to it at compile time, while a renumbered one
         * breaks nothing until run time.
         */
        public static final int button_subway = 2131494055;
        public static final int button_view = 2131494086;
        public static final int cancel_btn = 2131492929;
        public static final int cancel_fav_btn = 2131493162;
        public static final int cancel_text = 2131493200;
        public static final int career_goals = 2131493587;
        public static final int career_goals_edit = 2131493588;
        public static final int career_status_dividing = 2131493112;
        public static final int career_status_layout = 2131493107;
        public static final int cart_view_container = 2131492890;
        /**
         * The ch_ entries here and the en_ entries further down use the same suffixes: btn, check,
         * enable, review_btn, preview_image, edit_btn, edit_image and resume_btn. Code that
         * handles both sets alike needs a matching name in each, so add or drop them in pairs.
         */
        public static final int ch_btn = 2131493596;
        public static final int ch_check = 2131493755;
        public static final int ch_completed = 2131494029;
        public static final int ch_edit_btn = 2131493759;
        public static final int ch_edit_image = 2131493760;
        public static final int ch_enable = 2131493756;
        public static final int ch_preview_image = 2131493758;
        public static final int ch_resume_btn = 2131493138;
        public static final int ch_review_btn = 2131493757;
        public static final int check = 2131493752;
        public static final int check_btn = 2131493873;
        public static final int check_image = 2131494065;
        public static final int checkbox = 2131494037;
        public static final int child_listView = 2131493520;
        public static final int class_member_layout = 2131492980;
        public static final int class_rank = 2131492984;
        public static final int class_rank_arrow = 2131492985;
        public static final int class_rank_btn = 2131492983;
        public static final int class_rank_text = 2131492986;
        public static final int class_size = 2131492981;
        public static final int class_size_edit = 2131492982;
        public static final int clean_key_edit_btn = 2131493428;
        public static final int clear_btn = 2131493775;
        public static final int clock = 2131494026;
        public static final int close_btn = 2131493196;
        public static final int code_edit = 2131493593;
        public static final int company_description_btn = 2131492941;
        public static final int company_description_layout = 2131493818;
        public static final int company_detail_arrow = 2131492945;
        public static final int company_industry = 2131493153;
        public static final int company_industry_arrow = 2131493154;
        public static final int company_industry_btn = 2131493151;
        public static final int company_industry_tag = 2131493152;
        public static final int company_industry_text = 2131493155;
        public static final int company_info = 2131493969;
        public static final int company_name = 2131493149;
        public static final int company_name_edit = 2131493150;
        public static final int company_name_tag = 2131493148;
        public static final int company_point_container = 2131493835;
        public static final int company_position = 2131494092;
        public static final int company_position_edit = 2131494093;
        public static final int company_position_tag = 2131494091;
        public static final int company_post = 2131493961;
        public static final int company_size = 2131493337;
        public static final int company_size_text = 2131493338;
        public static final int company_type = 2131493335;
        public static final int company_type_btn = 2131494090;
        public static final int company_type_text = 2131493336;
        public static final int confirm_btn = 2131493869;
        public static final int confirm_text = 2131493870;
        public static final int container = 2131492902;
        public static final int container_line = 2131493978;
        public static final int content = 2131493942;
        public static final int content_layout = 2131492926;
        public static final int content_tv = 2131493872;
        public static final int copy_btn = 2131494024;
        public static final int copy_resume_btn = 2131493312;
        public static final int copy_resume_edit = 2131493317;
        public static final int copy_resume_layout = 2131493316;
        public static final int cordovaWebView = 2131493322;
        public static final int count = 2131492914;
        public static final int count_layout = 2131493583;
        public static final int count_tv = 2131493786;
        public static final int create_resume_btn = 2131493515;
        public static final int current_industry = 2131492998;
        public static final int current_industry_arrow = 2131492999;
        public static final int current_industry_btn = 2131492996;
        public static final int current_industry_layout = 2131492995;
        public static final int current_industry_necessary = 2131492997;
        public static final int current_industry_text = 2131493000;
        public static final int current_point_search = 2131493386;
        public static final int current_profession = 2131493003;
        public static final int current_profession_arrow = 2131493004;
        public static final int current_profession_btn = 2131493002;
        public static final int current_profession_layout = 2131493001;
        public static final int current_profession_text = 2131493005;
        public static final int current_salary_before_tax = 2131493012;
        public static final int current_salary_btn = 2131493014;
        public static final int current_salary_display_btn = 2131493040;
        public static final int current_salary_display_text = 2131493041;
        public static final int current_salary_edit = 2131493013;
        public static final int current_salary_layout = 2131493010;
        public static final int current_salary_text = 2131493011;
        public static final int customer_phone_btn = 2131492874;
        public static final int cut_off_line = 2131493867;
        public static final int data_name = 2131493876;
        public static final int date = 2131493447;
        public static final int default_btn = 2131494023;
        public static final int default_textview = 2131494028;
        public static final int degree = 2131492960;
        public static final int degree_arrow = 2131492961;
        public static final int degree_btn = 2131492959;
        public static final int degree_layout = 2131493097;
        public static final int degree_text = 2131492962;
        public static final int delete_btn = 2131493315;
        public static final int delete_copy_resume_btn = 2131493318;
        public static final int description = 2131492992;
        public static final int description_edit = 2131492993;
        public static final int description_layout = 2131492991;
        public static final int discipline = 2131493875;
        public static final int discipline_name = 2131492969;
        public static final int discipline_name_edit = 2131492970;
        public static final int discipline_type = 2131492965;
        public static final int discipline_type_arrow = 2131492966;
        public static final int discipline_type_btn = 2131492964;
        public static final int discipline_type_text = 2131492967;
        public static final int divide_line = 2131493934;
        public static final int divider_line = 2131494025;
        public static final int dividing = 2131493943;
        public static final int diving_line = 2131493761;
        public static final int diyi_text = 2131492870;
        public static final int download_date = 2131494016;
        public static final int drive_btn = 2131494118;
        public static final int edit = 2131493145;
        public static final int edit_account_text = 2131493146;
        public static final int edit_btn = 2131494020;
        public static final int edit_keyword = 2131493744;
        public static final int edit_name = 2131494015;
        public static final int email_edit = 2131492932;
        public static final int email_email_edit = 2131493180;
        public static final int email_layout = 2131493121;
        public static final int email_regist_btn = 2131493185;
        public static final int email_send_notice = 2131493186;
        public static final int email_text = 2131493122;
        public static final int email_verification_code = 2131493183;
        public static final int email_verify_et = 2131493184;
        public static final int empty_tv = 2131492916;
        public static final int en_btn = 2131493476;
        public static final int en_check = 2131493762;
        public static final int en_edit_btn = 2131493766;
        public static final int en_edit_image = 2131493767;
        public static final int en_enable = 2131493763;
        public static final int en_preview_image = 2131493765;
        public static final int en_resume_btn = 2131493137;
        public static final int en_review_btn = 2131493764;
        public static final int end_data_layout = 2131494105;
        public static final int end_date = 2131492977;
        public static final int end_date_arrow = 2131492978;
        public static final int end_date_btn = 2131492976;
        public static final int end_date_tag = 2131494103;
        public static final int end_date_text = 2131492979;
        public static final int enter_arrow = 2131494047;
        public static final int error_layout = 2131492885;
        /**
         * The expand_ ids carry one entry per suffix: 51job, 58, chinahr, lietou, linkedin and
         * zhilian. The import_, iv_verify_, listview_resume_ and ll_ groups below use the same
         * suffixes. Code that picks an id by source finds one only if every group lists that
         * source, so a source added or removed means touching each group.
         */
        public static final int expand_51job = 2131493225;
        public static final int expand_58 = 2131493293;
        public static final int expand_chinahr = 2131493242;
        public static final int expand_lietou = 2131493276;
        public static final int expand_linkedin = 2131493259;
        public static final int expand_list_view = 2131492908;
        public static final int expand_zhilian = 2131493213;
        public static final int fav_btn = 2131493331;
        public static final int fav_btn_img = 2131493163;
        public static final int fav_job_btn = 2131493454;
        public static final int feed_back_btn = 2131493611;
        public static final int feed_back_count = 2131493169;
        public static final int feed_back_edit = 2131493167;
        public static final int field_completed_text = 2131494018;
        public static final int field_text = 2131494017;
        public static final int file_icon = 2131494043;
        public static final int file_image = 2131494046;
        public static final int file_layout = 2131493313;
        public static final int file_name = 2131493314;
        public static final int file_resume_btn = 2131493349;
        public static final int find_method_btn = 2131493471;
        public static final int find_password_btn = 2131492935;
        /**
         * The firstTime_ and freshTime_/frestTime_ entries form text, count and check sets. The
         * spellings differ between the sets, and references must match each name exactly as
         * written here.
         */
        public static final int firstTime_check = 2131493888;
        public static final int firstTime_count = 2131493887;
        public static final int firstTime_text = 2131493886;
        public static final int focus_edit = 2131492994;
        public static final int freshTime_text = 2131493890;
        public static final int fresh_time = 2131493817;
        public static final int frestTime_check = 2131493892;
        public static final int frestTime_count = 2131493891;
        public static final int from_edit = 2131494070;
        public static final int gender = 2131493078;
        public static final int gender_btn = 2131493077;
        public static final int gender_right_arrow = 2131493079;
        public static final int gender_text = 2131493080;
        public static final int goal_account_text = 2131493589;
        public static final int grid_view = 2131494012;
        public static final int gridview_hotcity_expand_row1 = 2131493802;
        public static final int gridview_hotcity_expand_row2 = 2131493808;
        public static final int gridview_hotcity_expand_row3 = 2131493813;
        public static final int gridview_location_city = 2131492898;
        public static final int gridview_secondcity = 2131493789;
        public static final int guide_layout = 2131493385;
        public static final int head_image = 2131492951;
        public static final int head_line = 2131493790;
        public static final int header = 2131493681;
        public static final int header_bottom_ll = 2131493478;
        public static final int header_top_rl = 2131492950;
        public static final int history_layout = 2131492904;
        public static final int history_linearlayout = 2131492906;
        public static final int homepage_edit = 2131493128;
        public static final int homepage_layout = 2131493126;
        public static final int homepage_text = 2131493127;
        public static final int hot_search_container = 2131493358;
        public static final int html_btn = 2131493877;
        public static final int icon_left = 2131493730;
        public static final int ignore_btn = 2131494088;
        public static final int image = 2131493204;
        /**
         * The imagebutton_ share ids are separate constants with no numeric order among them. Any
         * code that walks them must list each name itself rather than step through a range of
         * values.
         */
        public static final int imagebutton_back = 2131492887;
        public static final int imagebutton_qq = 2131494075;
        public static final int imagebutton_qzone = 2131494078;
        public static final int imagebutton_sina = 2131494077;
        public static final int imagebutton_tencent_weibo = 2131494079;
        public static final int imagebutton_wechat = 2131494074;
        public static final int imagebutton_wechat_circle = 2131494076;
        public static final int imageview_arrow = 2131493791;
        public static final int imageview_back_btn = 2131493390;
        public static final int imageview_delete = 2131493984;
        public static final int imageview_email = 2131493175;
        public static final int imageview_hot_city_icon = 2131493357;
        public static final int imageview_hotcity_beijing_arrow = 2131493797;
        public static final int imageview_hotcity_chongqing_arrow = 2131493801;
        public static final int imageview_hotcity_shanghai_arrow = 2131493799;
        public static final int imageview_hotcity_tianjin_arrow = 2131493805;
        public static final int imageview_location_city_arrow = 2131492897;
        public static final int imageview_location_city_expand = 2131493793;
        public static final int imageview_logo = 2131492868;
        public static final int imageview_passwd = 2131493181;
        public static final int imageview_phone = 2131493172;
        public static final int imageview_request_location = 2131493394;
        public static final int imageview_reset_btn = 2131493770;
        public static final int imageview_shake_background = 2131493370;
        public static final int imageview_shake_before = 2131493372;
        public static final int imageview_shake_bg_image = 2131493371;
        public static final int imageview_shake_location = 2131493626;
        public static final int imageview_username = 2131493066;
        public static final int imageview_zoom_down = 2131493400;
        public static final int imageview_zoom_up = 2131493399;
        public static final int import_51job_btn = 2131493241;
        public static final int import_58_btn = 2131493309;
        public static final int import_btn = 2131493210;
        public static final int import_chinahr_btn = 2131493258;
        public static final int import_lietou_btn = 2131493292;
        public static final int import_linkedin_btn = 2131493275;
        public static final int import_message = 2131493205;
        public static final int import_zhilian_btn = 2131493224;
        public static final int indicator = 2131493177;
        public static final int industry = 2131493434;
        public static final int industry_btn = 2131493433;
        public static final int industry_choose = 2131493435;
        public static final int isChinaPhone_btn = 2131492930;
        public static final int is_login_layout = 2131493597;
        public static final int iv_address_search = 2131493844;
        public static final int iv_check = 2131493989;
        public static final int iv_company_honor = 2131493827;
        public static final int iv_company_icon = 2131493825;
        public static final int iv_default_resume = 2131494031;
        public static final int iv_file_image = 2131493546;
        public static final int iv_head_image = 2131493524;
        public static final int iv_hide_newpasswd = 2131493072;
        public static final int iv_hide_passwd = 2131493069;
        public static final int iv_open = 2131493573;
        public static final int iv_open_hunter = 2131493577;
        public static final int iv_preview = 2131493991;
        public static final int iv_resume_rename = 2131493136;
        public static final int iv_secrecy = 2131493581;
        public static final int iv_verify_51 = 2131493239;
        public static final int iv_verify_58 = 2131493307;
        public static final int iv_verify_chinahr = 2131493256;
        public static final int iv_verify_lietou = 2131493290;
        public static final int iv_verify_linkedin = 2131493273;
        public static final int iv_verify_zhi = 2131493223;
        public static final int iv_voice_cancel = 2131493946;
        public static final int iv_with_english = 2131494034;
        public static final int job = 2131493027;
        public static final int job_arrow = 2131493028;
        public static final int job_btn = 2131493026;
        public static final int job_count = 2131493438;
        public static final int job_count_layout = 2131492913;
        public static final int job_count_text = 2131493412;
        public static final int job_date = 2131493045;
        public static final int job_date_arrow = 2131493046;
        public static final int job_date_btn = 2131493044;
        public static final int job_date_text = 2131493047;
        public static final int job_description = 2131494114;
        public static final int job_description_edit = 2131494115;
        public static final int job_detail_arrow = 2131493329;
        public static final int job_detail_btn = 2131493328;
        public static final int job_detail_layout = 2131493924;
        public static final int job_end_year = 2131494104;
        public static final int job_end_year_arrow = 2131494107;
        public static final int job_end_year_btn = 2131494102;
        public static final int job_end_year_text = 2131494106;
        public static final int job_info = 2131493439;
        public static final int job_info_layout = 2131494048;
        public static final int job_keyword = 2131493049;
        public static final int job_keyword_edit = 2131493050;
        public static final int job_name = 2131493403;
        public static final int job_pageinfo = 2131493446;
        public static final int job_point_container = 2131493936;
        public static final int job_start_year = 2131494099;
        public static final int job_start_year_arrow = 2131494100;
        public static final int job_start_year_btn = 2131494097;
        public static final int job_start_year_text = 2131494101;
        public static final int job_status = 2131493109;
        public static final int job_status_arrow = 2131493110;
        public static final int job_status_btn = 2131493108;
        public static final int job_status_text = 2131493111;
        public static final int job_text = 2131493029;
        public static final int job_time = 2131494089;
        public static final int job_title = 2131493749;
        public static final int job_trade = 2131493022;
        public static final int job_trade_arrow = 2131493023;
        public static final int job_trade_btn = 2131493021;
        public static final int job_trade_text = 2131493024;
        public static final int job_type = 2131493017;
        public static final int job_type_arrow = 2131493018;
        public static final int job_type_btn = 2131493016;
        public static final int job_type_tag = 2131494108;
        public static final int job_type_text = 2131493019;
        public static final int joblist_btn = 2131493440;
        public static final int key_text = 2131493973;
        public static final int key_word_btn = 2131493427;
        public static final int key_word_count = 2131493958;
        public static final int key_word_et = 2131493353;
        public static final int key_word_text = 2131493959;
        public static final int keyboard_view = 2131493170;
        public static final int keyword_choose = 2131492893;
        public static final int keyword_history_container = 2131493354;
        public static final int keyword_layout = 2131493048;
        public static final int lLayout_content = 2131494082;
        public static final int label_address = 2131493842;
        public static final int language = 2131493053;
        public static final int language_arrow = 2131493054;
        public static final int language_btn = 2131493052;
        public static final int language_edit = 2131493963;
        public static final int language_name = 2131493960;
        public static final int language_test = 2131493962;
        public static final int language_text = 2131493055;
        public static final int last_company = 2131493114;
        public static final int last_company_edit = 2131493115;
        public static final int last_company_layout = 2131493113;
        public static final int last_job = 2131493008;
        public static final int last_job_btn = 2131493007;
        public static final int last_job_edit = 2131493009;
        public static final int last_job_layout = 2131493006;
        public static final int layout = 2131493865;
        public static final int layout_dotView = 2131493203;
        public static final int layout_ll = 2131493871;
        public static final int layout_title = 2131493389;
        public static final int left_bracket = 2131493832;
        public static final int left_btn = 2131493979;
        public static final int left_text = 2131493980;
        public static final int line = 2131493780;
        public static final int line_top = 2131493787;
        public static final int linearlayout_account_binding = 2131492876;
        public static final int linearlayout_area_subway = 2131493769;
        public static final int linearlayout_areapop_btns = 2131493774;
        public static final int linearlayout_first_line = 2131494073;
        public static final int linearlayout_hot_city = 2131493794;
        public static final int linearlayout_hotcity_row1 = 2131493795;
        public static final int linearlayout_hotcity_row2 = 2131493803;
        public static final int linearlayout_hotcity_row3 = 2131493809;
        public static final int linearlayout_location_city = 2131492894;
        public static final int linearlayout_progress = 2131493413;
        public static final int linearlayout_select_location_city = 2131492895;
        public static final int listView = 2131492915;
        public static final int list_view = 2131493448;
        public static final int list_view_child = 2131493971;
        public static final int list_view_main = 2131493970;
        public static final int listen = 2131493057;
        public static final int listen_arrow = 2131493058;
        public static final int listen_btn = 2131493056;
        public static final int listen_text = 2131493059;
        public static final int listview_area = 2131493781;
        public static final int listview_child = 2131493784;
        public static final int listview_citylist = 2131492900;
        public static final int listview_company_big_role = 2131493839;
        public static final int listview_company_red = 2131493939;
        public static final int listview_container = 2131492907;
        public static final int listview_keyword = 2131493359;
        public static final int listview_main = 2131493783;
        public static final int listview_resume_51job = 2131493228;
        public static final int listview_resume_58 = 2131493296;
        public static final int listview_resume_chinahr = 2131493245;
        public static final int listview_resume_lietou = 2131493279;
        public static final int listview_resume_linkedin = 2131493262;
        public static final int listview_resume_zhilian = 2131493216;
        public static final int listview_similar_job = 2131493941;
        public static final int live_place = 2131493088;
        public static final int live_place_arrow = 2131493089;
        public static final int live_place_btn = 2131493087;
        public static final int live_place_text = 2131493090;
        public static final int living_place_layout = 2131493086;
        /**
         * The ll_<source> and ll_<source>_login pairs exist for every source except zhilian and
         * lietou in the shown entries. Code that looks up a login container by source cannot
         * assume one exists for every suffix used in the expand_ group.
         */
        public static final int ll_51job = 2131493226;
        public static final int ll_51job_login = 2131493230;
        public static final int ll_58 = 2131493294;
        public static final int ll_58_login = 2131493298;
        public static final int ll_address = 2131493191;
        public static final int ll_area_container = 2131494056;
        public static final int ll_attachment = 2131493504;
        public static final int ll_attachment_container = 2131493506;
        public static final int ll_bottom_line = 2131493968;
        public static final int ll_button_layout = 2131494053;
        public static final int ll_career_objective = 2131493501;
        public static final int ll_chinahr = 2131493243;
        public static final int ll_chinahr_login = 2131493247;
        public static final int ll_company_big_role = 2131493838;
        public static final int ll_company_email = 2131493847;
        public static final int ll_company_fax = 2131493851;
        public static final int ll_company_honor = 2131493826;
        public static final int ll_company_industry = 2131493561;
    }

}
