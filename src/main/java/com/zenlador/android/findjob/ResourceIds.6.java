package com.zenlador.android.findjob;

/**
 * Holder for int constants only, with no fields or methods of its own. Being final, it cannot be
 * subclassed, so the nested Id class is always reached as ResourceIds.Id.
 */
public final class ResourceIds {
	  /**
	   * Every field is a public static final int set from a literal, so each is a compile-time
	   * constant. The compiler copies the value into every class that reads it. Changing a number
	   * here without recompiling those classes leaves them using the old one. The same constancy
	   * lets these fields serve as case labels in a switch; dropping final would make every such
	   * switch fail to compile. Fields are listed in ASCII order of their names, not by value:
	   * uppercase sorts before underscore, and underscore before lowercase. So progressBar comes
	   * before progressTv, which comes before progress_bar_parent, and lines that sit next to each
	   * other carry unrelated numbers.
	   */
	  public static final class Id {
		    public static final int ll_company_mobile = 2131493849;
		    public static final int ll_company_name = 2131493405;
		    public static final int ll_company_nature = 2131493821;
		    public static final int ll_company_phone = 2131493845;
		    public static final int ll_company_point = 2131493834;
		    public static final int ll_company_profile = 2131493836;
		    public static final int ll_company_red = 2131493938;
		    public static final int ll_company_size = 2131493823;
		    public static final int ll_company_website = 2131493853;
		    public static final int ll_contact_information = 2131493840;
		    public static final int ll_container = 2131492889;
		    public static final int ll_control = 2131494038;
		    public static final int ll_date = 2131493528;
		    public static final int ll_default_resume = 2131494030;
		    public static final int ll_degree = 2131493530;
		    public static final int ll_detail = 2131493401;
		    public static final int ll_divide_line = 2131493829;
		    public static final int ll_education = 2131493489;
		    public static final int ll_education_container = 2131493491;
		    public static final int ll_education_descpition = 2131493534;
		    public static final int ll_email = 2131493482;
		    public static final int ll_experience = 2131493929;
		    public static final int ll_find_email = 2131493174;
		    public static final int ll_find_phone = 2131493171;
		    public static final int ll_gray_layout = 2131493614;
		    public static final int ll_gray_line = 2131493615;
		    public static final int ll_gray_line_down = 2131493617;
		    public static final int ll_hot_search_title = 2131493355;
		    public static final int ll_industry = 2131493820;
		    public static final int ll_info_bottom = 2131493444;
		    public static final int ll_job_description = 2131493569;
		    public static final int ll_job_name = 2131493402;
		    public static final int ll_job_nature = 2131493567;
		    public static final int ll_job_point = 2131493935;
		    public static final int ll_job_title = 2131493565;
		    public static final int ll_joblist_btn = 2131493392;
		    public static final int ll_keyboard_search = 2131493957;
		    public static final int ll_keyboard_view = 2131493360;
		    public static final int ll_keyboard_voice = 2131493955;
		    public static final int ll_label = 2131493987;
		    public static final int ll_language = 2131493492;
		    public static final int ll_language_container = 2131493494;
		    public static final int ll_language_name = 2131493536;
		    /**
		     * ll_lietou_login is ll_lietou plus 4 (2131493277 to 2131493281). The same holds for
		     * ll_linkedin/ll_linkedin_login (2131493260 to 2131493264) and
		     * ll_zhilian/ll_zhilian_login (2131493214 to 2131493218).
		     */
		    public static final int ll_lietou = 2131493277;
		    public static final int ll_lietou_login = 2131493281;
		    public static final int ll_line = 2131494036;
		    public static final int ll_linkedin = 2131493260;
		    public static final int ll_linkedin_login = 2131493264;
		    public static final int ll_listen_speak = 2131493538;
		    public static final int ll_listview_container = 2131493782;
		    public static final int ll_major = 2131493532;
		    public static final int ll_notice_view = 2131493168;
		    public static final int ll_optional_item = 2131493142;
		    public static final int ll_other_account = 2131493363;
		    public static final int ll_page_controller = 2131493395;
		    public static final int ll_parting_line = 2131493356;
		    public static final int ll_paste_resume = 2131493495;
		    public static final int ll_phone = 2131493481;
		    public static final int ll_post_time = 2131493558;
		    public static final int ll_preview = 2131493993;
		    /**
		     * ll_progress (2131492883) and progress (2131492884) differ by 1. progressBar,
		     * progress_container and progress_bar_parent each hold their own value as well.
		     * Confusing them is not caught by the type system.
		     */
		    public static final int ll_progress = 2131492883;
		    public static final int ll_read_write = 2131493540;
		    public static final int ll_require_item = 2131493139;
		    public static final int ll_resume_edit = 2131493135;
		    public static final int ll_resume_layout_51 = 2131493227;
		    public static final int ll_resume_layout_58 = 2131493295;
		    public static final int ll_resume_layout_chinahr = 2131493244;
		    public static final int ll_resume_layout_lietou = 2131493278;
		    public static final int ll_resume_layout_linkedin = 2131493261;
		    public static final int ll_resume_layout_zhi = 2131493215;
		    public static final int ll_salary = 2131493344;
		    public static final int ll_school = 2131493526;
		    public static final int ll_search = 2131493900;
		    public static final int ll_search_btn = 2131493391;
		    public static final int ll_self_assessment = 2131493498;
		    public static final int ll_separate_line = 2131493956;
		    public static final int ll_similar_job = 2131493940;
		    public static final int ll_subway_container = 2131494059;
		    public static final int ll_target_industry = 2131493548;
		    public static final int ll_target_job = 2131493483;
		    public static final int ll_target_job_container = 2131493485;
		    public static final int ll_target_job_type = 2131493554;
		    public static final int ll_target_profession = 2131493550;
		    public static final int ll_target_salary = 2131493556;
		    public static final int ll_target_work_place = 2131493552;
		    public static final int ll_test_name = 2131493542;
		    public static final int ll_test_scores = 2131493544;
		    public static final int ll_title_view = 2131493165;
		    public static final int ll_top_line = 2131493967;
		    /**
		     * Each ll_verify_X_line value is its ll_verify_X value plus 4. For example, 2131493236
		     * + 4 = 2131493240 here, and 2131493304 + 4 = 2131493308 for the 58 pair. Anything
		     * that derives one id from the other by that offset holds only while both numbers keep
		     * it.
		     */
		    public static final int ll_verify_51 = 2131493236;
		    public static final int ll_verify_51_line = 2131493240;
		    public static final int ll_verify_58 = 2131493304;
		    public static final int ll_verify_58_line = 2131493308;
		    public static final int ll_verify_chinahr = 2131493253;
		    public static final int ll_verify_chinahr_line = 2131493257;
		    public static final int ll_verify_lietou = 2131493287;
		    public static final int ll_verify_lietou_line = 2131493291;
		    public static final int ll_verify_linkedin = 2131493270;
		    public static final int ll_verify_linkedin_line = 2131493274;
		    /**
		     * ll_verify_zhi is the only ll_verify_ field with no matching _line field. Code that
		     * loops over all six sources to fetch a _line id has no entry to use for zhi.
		     */
		    public static final int ll_verify_zhi = 2131493221;
		    public static final int ll_voice_image = 2131493947;
		    public static final int ll_with_english = 2131494033;
		    public static final int ll_work_date = 2131493563;
		    public static final int ll_work_experence = 2131493486;
		    public static final int ll_work_experence_container = 2131493488;
		    public static final int ll_work_place = 2131493932;
		    public static final int ll_zhilian = 2131493214;
		    public static final int ll_zhilian_login = 2131493218;
		    public static final int location_btn = 2131493426;
		    public static final int location_ing_text = 2131494120;
		    public static final int login_account_text = 2131493599;
		    public static final int login_arrow = 2131493608;
		    public static final int login_btn = 2131492928;
		    public static final int logout_btn = 2131493616;
		    public static final int main = 2131492901;
		    public static final int main_layout = 2131494008;
		    public static final int main_listView = 2131492909;
		    public static final int major_layout = 2131492963;
		    public static final int major_name_layout = 2131492968;
		    public static final int map_btn = 2131493415;
		    public static final int map_job_per_page = 2131493397;
		    public static final int map_left_arrow = 2131493396;
		    public static final int map_pop_site_iamge = 2131493409;
		    public static final int map_right_arrow = 2131493398;
		    public static final int map_search_btn = 2131493193;
		    public static final int map_view = 2131493388;
		    public static final int map_view_container = 2131494116;
		    public static final int mark_btn = 2131493610;
		    /**
		     * me_icon1 to me_icon3 step by 2 (2131492877, 2131492879, 2131492881). me_icon4 to
		     * me_icon6 jump to 2131493457, 2131493460 and 2131493461. No single formula built from
		     * me_icon1 yields all six, so each one must be read by name.
		     */
		    public static final int me_icon1 = 2131492877;
		    public static final int me_icon2 = 2131492879;
		    public static final int me_icon3 = 2131492881;
		    public static final int me_icon4 = 2131493457;
		    public static final int me_icon5 = 2131493460;
		    public static final int me_icon6 = 2131493461;
		    public static final int message = 2131493866;
		    public static final int messageTv = 2131493198;
		    /**
		     * mobile_edit, mobile_et, mobile_phone_edit and mobile_verify_et are separate fields
		     * with separate values (2131493475, 2131493319, 2131492917, 2131493188). All are plain
		     * int, so passing the wrong one still compiles and only fails when the id is looked
		     * up.
		     */
		    public static final int mobile_edit = 2131493475;
		    public static final int mobile_et = 2131493319;
		    public static final int mobile_layout = 2131493116;
		    public static final int mobile_phone_edit = 2131492917;
		    public static final int mobile_regist_btn = 2131493189;
		    public static final int mobile_send_notice = 2131493190;
		    public static final int mobile_text = 2131493117;
		    public static final int mobile_verification_code = 2131493187;
		    public static final int mobile_verify_et = 2131493188;
		    public static final int more_btn = 2131493966;
		    public static final int multi_account_text = 2131493592;
		    public static final int myGlowPadView = 2131492949;
		    public static final int name = 2131493074;
		    public static final int name_edit = 2131493075;
		    public static final int name_layout = 2131493073;
		    public static final int name_linearlayout = 2131494027;
		    public static final int near_text = 2131493425;
		    public static final int new_icon = 2131492872;
		    public static final int new_job = 2131494085;
		    public static final int new_job_btn = 2131493332;
		    /**
		     * new_password_et, old_password_et, password_et and password_confirm_et are four
		     * distinct values. Swapping any two still compiles, because each is an int.
		     */
		    public static final int new_password_et = 2131493071;
		    public static final int next_site_arrow = 2131493414;
		    public static final int not_china_mobile_text = 2131492931;
		    public static final int not_complete = 2131494039;
		    public static final int not_login_layout = 2131493607;
		    public static final int ok_btn = 2131492888;
		    public static final int ok_text = 2131493199;
		    public static final int old_password_et = 2131493068;
		    public static final int onboardtime_layout = 2131493043;
		    public static final int optional_list = 2131493144;
		    public static final int optional_text = 2131493143;
		    public static final int padView = 2131493523;
		    public static final int padViewTwoOptions = 2131493522;
		    public static final int parent_name = 2131494009;
		    /**
		     * Each passwd_X_edit value is one less than the matching ll_verify_X value. For
		     * example, 2131493235 pairs with 2131493236, and 2131493220 pairs with 2131493221.
		     * This is a fact about the current numbers, not a rule the Java code enforces.
		     */
		    public static final int passwd_51_edit = 2131493235;
		    public static final int passwd_58_edit = 2131493303;
		    public static final int passwd_chinahr_edit = 2131493252;
		    public static final int passwd_lietou_edit = 2131493286;
		    public static final int passwd_linkedin_edit = 2131493269;
		    public static final int passwd_zhi_edit = 2131493220;
		    public static final int password_confirm_et = 2131492919;
		    public static final int password_et = 2131492918;
		    public static final int period_layout = 2131492971;
		    public static final int person_type_arrow = 2131493603;
		    public static final int person_type_btn = 2131492920;
		    public static final int person_type_text = 2131492921;
		    public static final int phone_edit = 2131493120;
		    public static final int phone_text = 2131493119;
		    public static final int prev_site_arrow = 2131493408;
		    public static final int preview_btn = 2131493131;
		    public static final int privacy_btn = 2131494022;
		    public static final int profession = 2131493430;
		    public static final int profession_arrow = 2131494095;
		    public static final int profession_btn = 2131493429;
		    public static final int profession_choose = 2131493431;
		    public static final int profession_tag = 2131494094;
		    public static final int profession_text = 2131494096;
		    public static final int progress = 2131492884;
		    public static final int progressBar = 2131492899;
		    public static final int progressTv = 2131493874;
		    public static final int progress_bar_parent = 2131493692;
		    public static final int progress_container = 2131492938;
		    public static final int pull_to_refresh_header = 2131493510;
		    public static final int pull_to_refresh_image = 2131493511;
		    public static final int pull_to_refresh_text = 2131493512;
		    public static final int pull_to_refresh_view = 2131493327;
		    public static final int qq_edit = 2131493125;
		    public static final int qq_layout = 2131493123;
		    public static final int qq_text = 2131493124;
		    public static final int question_text = 2131492911;
		    public static final int question_title = 2131493472;
		    public static final int quick_return_list_footer = 2131492864;
		    public static final int re_delete = 2131493983;
		    public static final int read = 2131493061;
		    public static final int read_arrow = 2131493062;
		    public static final int read_btn = 2131493060;
		    public static final int read_text = 2131493063;
		    public static final int receive_email_btn = 2131493509;
		    public static final int recommend_listView = 2131493197;
		    public static final int refresh_btn = 2131494019;
		    public static final int refresh_date = 2131493754;
		    public static final int regist_btn = 2131492923;
		    public static final int regist_success_message = 2131493514;
		    public static final int regist_success_title = 2131493513;
		    /**
		     * relaivelayout_location_city is spelled differently from the relativelayout_ fields
		     * below it. References must use the name exactly as written. It sorts ahead of
		     * relativeLayout_net_error because i comes before t.
		     */
		    public static final int relaivelayout_location_city = 2131493792;
		    public static final int relativeLayout_net_error = 2131493323;
		    public static final int relative_bottom = 2131493321;
		    public static final int relative_top = 2131493320;
		    public static final int relativelayout_job_info = 2131493621;
		    public static final int relativelayout_job_name = 2131493622;
		    public static final int relativelayout_job_recommand = 2131493462;
		    public static final int relativelayout_message_setting = 2131493609;
		    public static final int relativelayout_night_mode = 2131493468;
		    public static final int relativelayout_parent = 2131493387;
		    public static final int relativelayout_pop_job_info_btn = 2131493410;
		    public static final int relativelayout_primarycity = 2131493815;
		    public static final int relativelayout_resume_download = 2131493464;
		    public static final int relativelayout_root = 2131493367;
		    public static final int relativelayout_search_history_notice = 2131493466;
		    public static final int relativelayout_searchbox = 2131492891;
		    public static final int relativelayout_title = 2131492886;
		    public static final int release_time_arrow = 2131493342;
		    public static final int release_time_title = 2131493340;
		    public static final int relevancy_check = 2131493896;
		    public static final int relevancy_count = 2131493895;
		    public static final int relevancy_text = 2131493894;
		    public static final int request_focus_edit = 2131493156;
		    public static final int request_location_imgbtn = 2131493443;
		    public static final int require_list = 2131493141;
		    public static final int require_text = 2131493140;
		    public static final int reset_btn = 2131493778;
		    public static final int reset_password_btn = 2131493604;
		    public static final int resume_attachment = 2131493864;
		    public static final int resume_download_count = 2131493459;
		    public static final int resume_download_text = 2131493458;
		    public static final int resume_edit = 2131494040;
		    public static final int resume_fragment_btn = 2131493376;
		    public static final int resume_fragment_image = 2131493377;
		    public static final int resume_fragment_tv = 2131493378;
		    public static final int resume_import = 2131493862;
		    public static final int resume_name = 2131493753;
		    public static final int resume_remove_btn = 2131493519;
		    public static final int resume_remove_layout = 2131493516;
		    public static final int resume_scan = 2131494041;
		    public static final int resume_source_btn = 2131493517;
		    public static final int resume_source_text = 2131493518;
		    public static final int resume_standard = 2131493861;
		    public static final int resume_text = 2131493863;
		    public static final int retry_btn = 2131493474;
		    public static final int review_btn = 2131494021;
		    public static final int right_arrow = 2131492922;
		    public static final int right_arrow_industry = 2131493436;
		    public static final int right_arrow_profession = 2131493432;
		    public static final int right_btn = 2131493981;
		    public static final int right_line = 2131493972;
		    public static final int right_text = 2131493982;
		    public static final int rl_company_address = 2131493841;
		    public static final int rl_company_icon = 2131493819;
		    public static final int rl_container = 2131492948;
		    public static final int rl_info = 2131493750;
		    public static final int rl_login = 2131493450;
		    public static final int rl_open = 2131493572;
		    public static final int rl_open_hunter = 2131493576;
		    public static final int rl_personal_info = 2131493477;
		    public static final int rl_reason = 2131493830;
		    public static final int rl_resume_downloaded = 2131493456;
		    public static final int rl_resume_info = 2131493132;
		    public static final int rl_searchbox = 2131492903;
		    public static final int rl_secrecy = 2131493580;
		    public static final int rl_select_panel = 2131493857;
		    public static final int rl_small_circle = 2131493859;
		    public static final int rl_small_circle_bg = 2131493858;
		    public static final int rl_voice_volume = 2131493944;
		    public static final int route_select_view = 2131494117;
		    /**
		     * sLayout_content sorts ahead of salary because uppercase L (76) comes before
		     * lowercase a (97) in ASCII. Alphabetical order here is by character code, not by a
		     * case-insensitive rule.
		     */
		    public static final int sLayout_content = 2131494081;
		    public static final int salary = 2131493343;
		    public static final int salary_before_tax = 2131494112;
		    /**
		     * salary_dispaly_tag has its own value (2131494109), apart from salary_display_btn,
		     * salary_display_check, salary_display_layout and salary_display_text. Each must be
		     * named exactly as written.
		     */
		    public static final int salary_dispaly_tag = 2131494109;
		    public static final int salary_display_btn = 2131493346;
		    public static final int salary_display_check = 2131493347;
		    public static final int salary_display_layout = 2131492956;
		    public static final int salary_display_text = 2131494110;
		    public static final int salary_edit = 2131494113;
		    public static final int salary_tag = 2131494111;
		    public static final int salary_text = 2131493345;
		    public static final int scan_job_btn = 2131493455;
		    public static final int school_name = 2131492954;
		    public static final int school_name_edit = 2131492955;
		    public static final int school_name_layout = 2131492952;
		    public static final int score = 2131493964;
		    public static final int score_edit = 2131493965;
		    /**
		     * scroll_view (2131493051) and scrollview (2131492905) differ only by an underscore
		     * but are different constants. The exact spelling decides which value a reference
		     * gets.
		     */
		    public static final int scroll_view = 2131493051;
		    public static final int scrollview = 2131492905;
		    public static final int sdcard_delete_file = 2131494045;
		    public static final int sdcard_rename_file = 2131494044;
		    /**
		     * search_btn, ll_search_btn, map_search_btn and search_job_btn are four distinct
		     * values. Likewise, search_edit, search_text and search_gray are unrelated despite the
		     * shared prefix.
		     */
		    public static final int search_btn = 2131493921;
		    public static final int search_edit = 2131492936;
		    public static final int search_fragment_btn = 2131493373;
		    public static final int search_fragment_image = 2131493374;
		    public static final int search_fragment_tv = 2131493375;
		    public static final int search_gray = 2131492892;
		    public static final int search_job_btn = 2131493437;
		    public static final int search_nearby_job_text = 2131493620;
		    public static final int search_text = 2131493667;
		    public static final int section = 2131493665;
		    public static final int selectResumeListView = 2131494069;
		    public static final int select_file_layout = 2131493310;
		    public static final int select_layout_line = 2131493351;
		    public static final int select_resume_source_layout = 2131493212;
		    public static final int select_resume_text = 2131493860;
		    public static final int select_title = 2131493211;
		    public static final int self_account_text = 2131493586;
		    public static final int self_evaluation = 2131493584;
		    public static final int self_evaluation_edit = 2131493585;
		    public static final int send_again_btn = 2131493594;
		    public static final int send_btn = 2131493330;
		    public static final int send_email_title = 2131493508;
		    public static final int service_agreement_btn = 2131492873;
		    public static final int set_password_layout = 2131493470;
		    public static final int setting_btn = 2131493449;
		    public static final int setting_password_arrow = 2131493605;
		    public static final int sex = 2131493479;
		    public static final int sex_layout = 2131493076;
		    public static final int shake_img_big = 2131493619;
		    public static final int share_btn = 2131492937;
		    public static final int shark_text = 2131493618;
		    public static final int shield_company_btn = 2131493606;
		    public static final int shield_listView = 2131493627;
		    public static final int sinaweibo_login_btn = 2131493364;
		    public static final int single_line = 2131493868;
		    public static final int slideBar = 2131493668;
		    public static final int source_region = 2131493104;
		    public static final int source_region_arrow = 2131493105;
		    public static final int source_region_btn = 2131493103;
		    public static final int source_region_layout = 2131493102;
		    public static final int source_region_text = 2131493106;
		    public static final int standed_resume_btn = 2131493348;
		    public static final int start_date = 2131492973;
		    public static final int start_date_arrow = 2131492974;
		    public static final int start_date_btn = 2131492972;
		    public static final int start_date_tag = 2131494098;
		    public static final int start_date_text = 2131492975;
		    public static final int start_page_circle = 2131493897;
		    public static final int start_page_circle2 = 2131493898;
		    /**
		     * The cloud values do not rise with the digit in the name. cloud2 is 2131493899, below
		     * cloud1 at 2131493901. cloud6 to cloud8 run downward: 2131493907, 2131493906,
		     * 2131493905. Sorting these fields by value, or computing one from another by adding
		     * the digit difference, gives the wrong field.
		     */
		    public static final int start_page_cloud1 = 2131493901;
		    public static final int start_page_cloud2 = 2131493899;
		    public static final int start_page_cloud3 = 2131493902;
		    public static final int start_page_cloud4 = 2131493903;
		    public static final int start_page_cloud5 = 2131493904;
		    public static final int start_page_cloud6 = 2131493907;
		    public static final int start_page_cloud7 = 2131493906;
		    public static final int start_page_cloud8 = 2131493905;
		    public static final int start_page_finger = 2131493922;
		    public static final int start_page_search_once = 2131493920;
		    /**
		     * The twelve search_text values run consecutively from 2131493908 to 2131493919. So
		     * start_page_search_text01 + (n - 1) equals start_page_search_textNN for n from 1 to
		     * 12; for example, 2131493908 + 11 = 2131493919 for text12. Any arithmetic like that
		     * breaks if one value moves, and the compiler will not report it.
		     */
		    public static final int start_page_search_text01 = 2131493908;
		    public static final int start_page_search_text02 = 2131493909;
		    public static final int start_page_search_text03 = 2131493910;
		    public static final int start_page_search_text04 = 2131493911;
		    public static final int start_page_search_text05 = 2131493912;
		    public static final int start_page_search_text06 = 2131493913;
		    public static final int start_page_search_text07 = 2131493914;
		    public static final int start_page_search_text08 = 2131493915;
		    public static final int start_page_search_text09 = 2131493916;
		    public static final int start_page_search_text10 = 2131493917;
		    public static final int start_page_search_text11 = 2131493918;
		    public static final int start_page_search_text12 = 2131493919;
		    public static final int start_work_time_tag = 2131493093;
		    public static final int status = 2131493975;
		    public static final int student_leader = 2131492988;
		    public static final int student_leader_arrow = 2131492989;
		    public static final int student_leader_btn = 2131492987;
		    public static final int student_leader_text = 2131492990;
		    public static final int submit_btn = 2131493166;
		    public static final int subway_arrow = 2131493422;
		    public static final int subway_btn = 2131493421;
		    public static final int subway_child_listview = 2131494061;
		    public static final int subway_display_btn = 2131493442;
		    public static final int subway_main_listview = 2131494060;
		    public static final int subway_textView = 2131493424;
		    public static final int subway_title = 2131493423;
		    public static final int subway_tv = 2131493777;
		    public static final int tab_content = 2131493368;
		    public static final int tabs_rg = 2131493369;
		    public static final int target_industry_layout = 2131493020;
		    public static final int target_job_type_layout = 2131493015;
		    public static final int target_profession_layout = 2131493025;
		    public static final int target_salary_before_tax = 2131493038;
		    /**
		     * target_salary_edit (2131493039) and salary_edit (2131494113) are different
		     * constants. The same goes for target_salary_before_tax (2131493038) and
		     * salary_before_tax (2131494112).
		     */
		    public static final int target_salary_edit = 2131493039;
		    public static final int target_salary_layout = 2131493035;
		    public static final int target_salary_text = 2131493037;
		  }

}
