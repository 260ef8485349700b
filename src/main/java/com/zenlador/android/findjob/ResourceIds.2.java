package com.zenlador.android.findjob;

/**
 * Holder for int constants only. It declares no instance state, so members are read statically,
 * e.g. ResourceIds.StringIds.login.
 */
public final class ResourceIds {
	
	/**
	 * String resource identifiers.
	 */
	public static final class StringIds {
                /**
                 * Every field below is a static final int with a constant initializer. Java
                 * therefore copies the value into each class that reads it at compile time.
                 * Changing a number here has no effect on callers that are already compiled until
                 * they are recompiled as well.
                 */
                public static final int import_account_hint = 0x7f07017a;
                /**
                 * Line order, and so value order, follows the character codes of the names.
                 * Uppercase sorts before lowercase, digits and '_' sort before lowercase letters,
                 * and a name comes before any longer name it is a prefix of.
                 */
                public static final int import_error_message = 0x7f07017b;
                public static final int import_from = 0x7f07017c;
                public static final int import_from_sdcard = 0x7f07017d;
                public static final int import_resume = 0x7f07017e;
                public static final int import_resume_imput_account_title = 0x7f07017f;
                public static final int import_resume_imput_select_error = 0x7f070180;
                public static final int import_resume_imput_select_title = 0x7f070181;
                public static final int import_resume_select_source = 0x7f070182;
                public static final int import_resume_success = 0x7f070183;
                public static final int import_text = 0x7f070184;
                public static final int import_zhilian = 0x7f070185;
                public static final int imput_vcode_message = 0x7f070186;
                public static final int include_negotiable = 0x7f070187;
                /**
                 * A name and its _en twin are adjacent only when no other name sorts between them.
                 * Here industry is 0x7f07018c - 4 = 0x7f070188, but industry_en is 0x7f07018b,
                 * three higher. This is because industry_choose_max_message and
                 * industry_choose_max_message_en sort in between ('c' is below 'e').
                 */
                public static final int industry = 0x7f070188;
                public static final int industry_choose_max_message = 0x7f070189;
                public static final int industry_choose_max_message_en = 0x7f07018a;
                public static final int industry_en = 0x7f07018b;
                public static final int industry_select = 0x7f07018c;
                public static final int industry_select_en = 0x7f07018d;
                public static final int input_account_plz = 0x7f07018e;
                public static final int input_company_word = 0x7f07018f;
                public static final int input_password_plz = 0x7f070190;
                public static final int input_plz = 0x7f070191;
                public static final int input_plz_cityname = 0x7f070192;
                public static final int input_plz_en = 0x7f070193;
                public static final int input_plz_regular = 0x7f070194;
                public static final int invite = 0x7f070195;
                public static final int invite_some = 0x7f070196;
                public static final int is_fasle = 0x7f070197;
                public static final int is_fasle_en = 0x7f070198;
                public static final int is_true = 0x7f070199;
                public static final int is_true_en = 0x7f07019a;
                public static final int job_collection_cancel_success = 0x7f07019b;
                public static final int job_collection_empty_error = 0x7f07019c;
                public static final int job_collection_success = 0x7f07019d;
                public static final int job_count_back = 0x7f07019e;
                public static final int job_count_forword = 0x7f07019f;
                /**
                 * job_date (0x7f0701a0) and job_date_en (0x7f0701a1) differ by one, since nothing
                 * sorts between them. A new name starting with job_date_ plus a letter below 'e'
                 * would land between them and push job_date_en and every later value up by one.
                 */
                public static final int job_date = 0x7f0701a0;
                public static final int job_date_en = 0x7f0701a1;
                public static final int job_description = 0x7f0701a2;
                public static final int job_description_en = 0x7f0701a3;
                /**
                 * job_description_title follows job_description_en rather than job_description,
                 * because 'e' (0x65) sorts before 't' (0x74). As a result, job_description is
                 * 0x7f0701a2 and job_description_title is 0x7f0701a4.
                 */
                public static final int job_description_title = 0x7f0701a4;
                public static final int job_description_title_en = 0x7f0701a5;
                public static final int job_detail = 0x7f0701a6;
                public static final int job_detail_negotiable = 0x7f0701a7;
                public static final int job_detail_negotiable_en = 0x7f0701a8;
                public static final int job_end_year = 0x7f0701a9;
                public static final int job_end_year_en = 0x7f0701aa;
                public static final int job_fav_cancel = 0x7f0701ab;
                public static final int job_filter_change_message = 0x7f0701ac;
                public static final int job_keyword = 0x7f0701ad;
                public static final int job_keyword_en = 0x7f0701ae;
                public static final int job_keyword_hint = 0x7f0701af;
                public static final int job_keyword_hint_en = 0x7f0701b0;
                public static final int job_list = 0x7f0701b1;
                public static final int job_name = 0x7f0701b2;
                public static final int job_name_hint = 0x7f0701b3;
                public static final int job_nature = 0x7f0701b4;
                public static final int job_nature_en = 0x7f0701b5;
                public static final int job_point = 0x7f0701b6;
                public static final int job_profession_empty = 0x7f0701b7;
                public static final int job_profession_empty_en = 0x7f0701b8;
                public static final int job_recommend_message = 0x7f0701b9;
                public static final int job_select_none_error = 0x7f0701ba;
                public static final int job_send_email_too_much = 0x7f0701bb;
                public static final int job_send_success = 0x7f0701bc;
                public static final int job_start_year = 0x7f0701bd;
                public static final int job_start_year_en = 0x7f0701be;
                public static final int job_status = 0x7f0701bf;
                public static final int job_status_en = 0x7f0701c0;
                public static final int job_title_empty = 0x7f0701c1;
                public static final int job_title_empty_en = 0x7f0701c2;
                public static final int job_type_empty = 0x7f0701c3;
                public static final int job_type_empty_en = 0x7f0701c4;
                public static final int join_reason = 0x7f0701c5;
                public static final int key_hint = 0x7f0701c6;
                public static final int key_history = 0x7f0701c7;
                /**
                 * key_word (0x7f0701c8) sorts before keyword_hint (0x7f0701c9) because '_' is 0x5F
                 * and 'w' is 0x77. Names that look alike can be ordered differently than a reader
                 * expects.
                 */
                public static final int key_word = 0x7f0701c8;
                public static final int keyword_hint = 0x7f0701c9;
                public static final int keyword_too_long = 0x7f0701ca;
                public static final int keyword_too_long_en = 0x7f0701cb;
                public static final int language = 0x7f0701cc;
                public static final int language_delete_dialog_title = 0x7f0701cd;
                public static final int language_empty_error = 0x7f0701ce;
                public static final int language_empty_error_en = 0x7f0701cf;
                public static final int language_en = 0x7f0701d0;
                public static final int language_level = 0x7f0701d1;
                public static final int language_level_en = 0x7f0701d2;
                public static final int language_proficiency = 0x7f0701d3;
                public static final int language_proficiency_en = 0x7f0701d4;
                public static final int language_test = 0x7f0701d5;
                public static final int language_test_en = 0x7f0701d6;
                public static final int language_test_score = 0x7f0701d7;
                public static final int language_test_score_en = 0x7f0701d8;
                public static final int last_company = 0x7f0701d9;
                public static final int last_job = 0x7f0701da;
                public static final int last_job_empty = 0x7f0701db;
                public static final int last_job_empty_en = 0x7f0701dc;
                public static final int last_job_en = 0x7f0701dd;
                public static final int last_job_message = 0x7f0701de;
                public static final int latest_version_message = 0x7f0701df;
                public static final int linkedin_login = 0x7f0701e0;
                public static final int list = 0x7f0701e1;
                public static final int listen_speark_empty_error = 0x7f0701e2;
                public static final int listen_speark_empty_error_en = 0x7f0701e3;
                public static final int listen_speek = 0x7f0701e4;
                public static final int listen_speek_text = 0x7f0701e5;
                public static final int listen_speek_text_en = 0x7f0701e6;
                public static final int live_place = 0x7f0701e7;
                public static final int live_place_en = 0x7f0701e8;
                public static final int living_place_empty = 0x7f0701e9;
                public static final int living_place_empty_en = 0x7f0701ea;
                public static final int loading = 0x7f0701eb;
                public static final int location_ing = 0x7f0701ec;
                public static final int login = 0x7f0701ed;
                public static final int login_account = 0x7f0701ee;
                public static final int login_account_none_error = 0x7f0701ef;
                public static final int login_binding = 0x7f0701f0;
                public static final int login_email_none_error = 0x7f0701f1;
                public static final int login_now = 0x7f0701f2;
                public static final int login_or_regist = 0x7f0701f3;
                public static final int login_password = 0x7f0701f4;
                public static final int login_password_confirm_none_error = 0x7f0701f5;
                /**
                 * login_password_none_error follows login_password_confirm_none_error, since 'c'
                 * sorts before 'n'. Lookups by neighbouring value cannot assume related messages
                 * sit next to each other.
                 */
                public static final int login_password_none_error = 0x7f0701f6;
                public static final int login_password_same_error = 0x7f0701f7;
                public static final int login_person_type_none_error = 0x7f0701f8;
                public static final int login_phone_none_error = 0x7f0701f9;
                /**
                 * login_regist_none_error (0x7f0701fa) precedes login_register (0x7f0701fb)
                 * because '_' (0x5F) sorts below 'e' (0x65).
                 */
                public static final int login_regist_none_error = 0x7f0701fa;
                public static final int login_register = 0x7f0701fb;
                public static final int login_succeed = 0x7f0701fc;
                public static final int logout = 0x7f0701fd;
                public static final int logout_notice_message = 0x7f0701fe;
                public static final int major_empty_error = 0x7f0701ff;
                public static final int major_empty_error_en = 0x7f070200;
                public static final int major_name_empty_error = 0x7f070201;
                public static final int major_name_empty_error_en = 0x7f070202;
                public static final int male = 0x7f070203;
                public static final int male_en = 0x7f070204;
                public static final int map_area_subway = 0x7f070205;
                public static final int map_job_count_text = 0x7f070206;
                public static final int map_job_per_page = 0x7f070207;
                public static final int map_long_press_notice = 0x7f070208;
                public static final int map_reset_addr_dialog_title = 0x7f070209;
                public static final int map_reset_area_dialog_message = 0x7f07020a;
                public static final int map_search = 0x7f07020b;
                public static final int map_search_address_not_found = 0x7f07020c;
                public static final int map_search_area_hint = 0x7f07020d;
                public static final int map_search_area_title = 0x7f07020e;
                public static final int map_search_job = 0x7f07020f;
                public static final int map_search_list_title = 0x7f070210;
                public static final int map_search_none_site_notice = 0x7f070211;
                public static final int map_search_subway_title = 0x7f070212;
                public static final int mask_company_success = 0x7f070213;
                public static final int me = 0x7f070214;
                public static final int me_apply_job = 0x7f070215;
                public static final int me_dream_job = 0x7f070216;
                public static final int me_fav_job = 0x7f070217;
                public static final int me_job_recomment = 0x7f070218;
                public static final int me_private_letter = 0x7f070219;
                public static final int me_view_job = 0x7f07021a;
                public static final int message_search_history_notice = 0x7f07021b;
                public static final int message_setting = 0x7f07021c;
                public static final int mobile_email_empty = 0x7f07021d;
                public static final int mobile_empty = 0x7f07021e;
                public static final int mobile_empty_en = 0x7f07021f;
                public static final int mobile_phone = 0x7f070220;
                public static final int mobile_phone_en = 0x7f070221;
                public static final int mobile_phone_error_message = 0x7f070222;
                public static final int mobile_phone_error_message_en = 0x7f070223;
                public static final int mobile_phone_hint = 0x7f070224;
                public static final int mobile_phone_number = 0x7f070225;
                public static final int mobile_phone_number_hint = 0x7f070226;
                public static final int mobile_verify_code_empty = 0x7f070227;
                public static final int mobile_web_address = 0x7f070228;
                public static final int mobile_web_address_title = 0x7f070229;
                public static final int msg_night_mode = 0x7f07022a;
                public static final int msg_setting_job_recommand = 0x7f07022b;
                public static final int multi_account_select_msg = 0x7f07022c;
                public static final int multi_account_select_text = 0x7f07022d;
                public static final int multi_account_text = 0x7f07022e;
                public static final int my_education = 0x7f07022f;
                public static final int name = 0x7f070230;
                public static final int name_empty = 0x7f070231;
                public static final int name_empty_en = 0x7f070232;
                public static final int name_en = 0x7f070233;
                public static final int near_text = 0x7f070234;
                public static final int necessary = 0x7f070235;
                public static final int negotiable = 0x7f070236;
                public static final int negotiable_en = 0x7f070237;
                public static final int new_job = 0x7f070238;
                public static final int new_password = 0x7f070239;
                public static final int new_password_empty_error = 0x7f07023a;
                public static final int new_string = 0x7f07023b;
                public static final int newer_help = 0x7f07023c;
                public static final int next_job_message = 0x7f07023d;
                public static final int next_step = 0x7f07023e;
                public static final int no_map_data_message = 0x7f07023f;
                public static final int no_registered = 0x7f070240;
                public static final int no_school_name = 0x7f070241;
                public static final int no_school_name_en = 0x7f070242;
                public static final int non_google_play = 0x7f070243;
                public static final int not_accept_error = 0x7f070244;
                public static final int not_china_mobile = 0x7f070245;
                public static final int not_china_phone_error_message = 0x7f070246;
                public static final int not_completed = 0x7f070247;
                /**
                 * not_completed2 (0x7f070248) sits between not_completed (0x7f070247) and
                 * not_completed_en (0x7f070249), because '2' (0x32) sorts before '_' (0x5F). Here
                 * the _en twin is two above its base name, not one.
                 */
                public static final int not_completed2 = 0x7f070248;
                public static final int not_completed_en = 0x7f070249;
                public static final int not_login_resume_account_bind_error = 0x7f07024a;
                public static final int not_login_resume_apply_account_title1 = 0x7f07024b;
                public static final int not_login_resume_apply_account_title2 = 0x7f07024c;
                public static final int not_login_resume_apply_account_title3 = 0x7f07024d;
                public static final int not_login_resume_apply_message = 0x7f07024e;
                public static final int not_login_resume_apply_select_resume_title = 0x7f07024f;
                public static final int not_login_resume_apply_title = 0x7f070250;
                public static final int not_login_resume_apply_use_below_account = 0x7f070251;
                public static final int not_login_resume_preview_address = 0x7f070252;
                public static final int not_login_resume_preview_attachment = 0x7f070253;
                public static final int not_login_resume_preview_degree = 0x7f070254;
                public static final int not_login_resume_preview_education = 0x7f070255;
                public static final int not_login_resume_preview_email = 0x7f070256;
                public static final int not_login_resume_preview_name = 0x7f070257;
                public static final int not_login_resume_preview_phone = 0x7f070258;
                public static final int not_login_resume_preview_work_exp = 0x7f070259;
                public static final int not_login_resume_preview_work_time = 0x7f07025a;
                public static final int not_update = 0x7f07025b;
                public static final int notice = 0x7f07025c;
                public static final int ok = 0x7f07025d;
                public static final int ok_en = 0x7f07025e;
                public static final int old_password = 0x7f07025f;
                public static final int old_password_empty_error = 0x7f070260;
                public static final int open = 0x7f070261;
                public static final int open_to_hunter = 0x7f070262;
                public static final int optional = 0x7f070263;
                public static final int optional_en = 0x7f070264;
                public static final int other_account_login = 0x7f070265;
                public static final int other_file = 0x7f070266;
                public static final int other_file_en = 0x7f070267;
                public static final int over = 0x7f070268;
                public static final int password = 0x7f070269;
                public static final int password_confirm = 0x7f07026a;
                public static final int password_contain_blank_error = 0x7f07026b;
                public static final int password_empty = 0x7f07026c;
                public static final int password_hint = 0x7f07026d;
                public static final int password_length_error = 0x7f07026e;
                public static final int password_only_letter_error = 0x7f07026f;
                public static final int password_only_number_error = 0x7f070270;
                public static final int password_require = 0x7f070271;
                public static final int password_require_lietou = 0x7f070272;
                public static final int persion_type = 0x7f070273;
                /**
                 * persion_type (0x7f070273) precedes person (0x7f070274) because 'i' sorts before
                 * 'o' at the fifth character. Use both names exactly as written, since a reference
                 * must match the field name character for character.
                 */
                public static final int person = 0x7f070274;
                public static final int personal_info = 0x7f070275;
                public static final int personal_info_en = 0x7f070276;
                public static final int phone = 0x7f070277;
                public static final int phone_en = 0x7f070278;
                public static final int phone_registed_message = 0x7f070279;
                public static final int please_copy_resume = 0x7f07027a;
                public static final int position = 0x7f07027b;
                public static final int preview = 0x7f07027c;
                public static final int preview_duration_time = 0x7f07027d;
                public static final int preview_duration_time_en = 0x7f07027e;
                public static final int preview_education_description = 0x7f07027f;
                public static final int preview_education_description_en = 0x7f070280;
                public static final int preview_education_grade = 0x7f070281;
                public static final int preview_education_grade_en = 0x7f070282;
                /**
                 * preview_en (0x7f070283) comes after preview_education_grade_en (0x7f070282),
                 * because "preview_ed" sorts below "preview_en". It is not next to preview
                 * (0x7f07027c).
                 */
                public static final int preview_en = 0x7f070283;
                public static final int preview_expect_industry = 0x7f070284;
                public static final int preview_expect_industry_en = 0x7f070285;
                public static final int preview_expect_job_type = 0x7f070286;
                public static final int preview_expect_job_type_en = 0x7f070287;
                public static final int preview_expect_profession = 0x7f070288;
                public static final int preview_expect_profession_en = 0x7f070289;
                public static final int preview_expect_salary = 0x7f07028a;
                public static final int preview_expect_salary_en = 0x7f07028b;
                public static final int preview_expect_work_place = 0x7f07028c;
                public static final int preview_expect_work_place_en = 0x7f07028d;
                public static final int preview_job_title = 0x7f07028e;
                public static final int preview_job_title_en = 0x7f07028f;
                public static final int preview_language = 0x7f070290;
                public static final int preview_language_en = 0x7f070291;
                public static final int preview_listen = 0x7f070292;
                public static final int preview_listen_en = 0x7f070293;
                public static final int preview_major = 0x7f070294;
                public static final int preview_major_en = 0x7f070295;
                public static final int preview_read = 0x7f070296;
                public static final int preview_read_en = 0x7f070297;
                public static final int preview_salary = 0x7f070298;
                public static final int preview_salary_en = 0x7f070299;
                public static final int preview_school = 0x7f07029a;
                public static final int preview_school_date = 0x7f07029b;
                public static final int preview_school_date_en = 0x7f07029c;
                public static final int preview_school_en = 0x7f07029d;
                public static final int preview_target_job = 0x7f07029e;
                public static final int preview_target_job_en = 0x7f07029f;
                public static final int preview_test = 0x7f0702a0;
                public static final int preview_test_en = 0x7f0702a1;
                public static final int preview_test_scores = 0x7f0702a2;
                public static final int preview_test_scores_en = 0x7f0702a3;
                public static final int privacy = 0x7f0702a4;
                public static final int profession = 0x7f0702a5;
                public static final int profession_choose_max_message = 0x7f0702a6;
                public static final int profession_choose_max_message_en = 0x7f0702a7;
                public static final int profession_en = 0x7f0702a8;
                public static final int profession_select = 0x7f0702a9;
                public static final int profession_select_en = 0x7f0702aa;
                public static final int publish_time = 0x7f0702ab;
                public static final int pull_to_refresh_pull_label = 0x7f0702ac;
                public static final int pull_to_refresh_refreshing_label = 0x7f0702ad;
                public static final int pull_to_refresh_release_label = 0x7f0702ae;
                public static final int pull_to_refresh_tap_label = 0x7f0702af;
                public static final int qianchengwuyou = 0x7f0702b0;
                public static final int qq = 0x7f0702b1;
                public static final int qq_group_number = 0x7f0702b2;
                public static final int qq_group_title = 0x7f0702b3;
                public static final int zenlador_copy_right = 0x7f0702b4;
                public static final int zenlador_introduction = 0x7f0702b5;
                public static final int zenlador_introduction_title = 0x7f0702b6;
                public static final int zenlador_protocal = 0x7f0702b7;
                public static final int zenlador_protocal_title = 0x7f0702b8;
                public static final int zenlador_service_agreement = 0x7f0702b9;
                public static final int quit_message = 0x7f0702ba;
                /**
                 * reTry (0x7f0702bb) sorts before read_write (0x7f0702bc) because uppercase 'T' is
                 * 0x54 and lowercase 'a' is 0x61. The capital letter places it ahead of every name
                 * starting with "rea".
                 */
                public static final int reTry = 0x7f0702bb;
                public static final int read_write = 0x7f0702bc;
                public static final int read_write_empty_error = 0x7f0702bd;
                public static final int read_write_empty_error_en = 0x7f0702be;
                public static final int read_write_text = 0x7f0702bf;
                public static final int read_write_text_en = 0x7f0702c0;
                public static final int receive_email = 0x7f0702c1;
                public static final int recommand = 0x7f0702c2;
                public static final int recommend_job_empty_message = 0x7f0702c3;
                public static final int recruitment = 0x7f0702c4;
                public static final int reg_for_apply_message = 0x7f0702c5;
                public static final int regist = 0x7f0702c6;
                public static final int regist_back_detail = 0x7f0702c7;
                public static final int regist_back_list = 0x7f0702c8;
                public static final int regist_back_me = 0x7f0702c9;
                public static final int regist_back_resume_center = 0x7f0702ca;
                public static final int regist_back_setting = 0x7f0702cb;
                public static final int regist_create_resume = 0x7f0702cc;
                public static final int regist_email_error = 0x7f0702cd;
                public static final int regist_email_error_en = 0x7f0702ce;
                public static final int regist_now = 0x7f0702cf;
                public static final int regist_success = 0x7f0702d0;
                public static final int regist_success_email_mobile_msg = 0x7f0702d1;
                public static final int regist_success_email_msg = 0x7f0702d2;
                public static final int regist_success_mobile_msg = 0x7f0702d3;
                public static final int regular_history = 0x7f0702d4;
                public static final int regular_history_industry_delete_message = 0x7f0702d5;
                public static final int regular_history_major_delete_message = 0x7f0702d6;
                public static final int regular_history_profession_delete_message = 0x7f0702d7;
                public static final int regular_industry_search_hint = 0x7f0702d8;
                public static final int regular_job_search_hint = 0x7f0702d9;
                public static final int regular_major_search_hint = 0x7f0702da;
                public static final int regular_max_notice_message = 0x7f0702db;
                public static final int regular_max_notice_message_en = 0x7f0702dc;
                public static final int relative = 0x7f0702dd;
                public static final int release_time = 0x7f0702de;
                public static final int rename = 0x7f0702df;
                public static final int rename_resume_empty = 0x7f0702e0;
                public static final int rename_resume_empty_en = 0x7f0702e1;
                public static final int required = 0x7f0702e2;
                public static final int required_en = 0x7f0702e3;
                public static final int reset = 0x7f0702e4;
                public static final int reset_password = 0x7f0702e5;
                /**
                 * resets (0x7f0702e6) follows reset_password (0x7f0702e5) because '_' (0x5F) sorts
                 * below 's' (0x73).
                 */
                public static final int resets = 0x7f0702e6;
                public static final int resume = 0x7f0702e7;
                /**
                 * resume_CH_completed and resume_EN_completed come before resume_center because
                 * 'C' (0x43) and 'E' (0x45) sort below 'c' (0x63). Lowercase
                 * resume_ch_not_set_default therefore appears several lines later at 0x7f0702eb.
                 */
                public static final int resume_CH_completed = 0x7f0702e8;
                public static final int resume_EN_completed = 0x7f0702e9;
                public static final int resume_center = 0x7f0702ea;
                public static final int resume_ch_not_set_default = 0x7f0702eb;
                public static final int resume_ch_not_set_open = 0x7f0702ec;
                public static final int resume_completed_tips = 0x7f0702ed;
                public static final int resume_copy = 0x7f0702ee;
                public static final int resume_copy_en = 0x7f0702ef;
                public static final int resume_copy_message = 0x7f0702f0;
                public static final int resume_copy_text = 0x7f0702f1;
                public static final int resume_default = 0x7f0702f2;
                public static final int resume_delete_dialog_title = 0x7f0702f3;
                public static final int resume_download = 0x7f0702f4;
                public static final int resume_download_count = 0x7f0702f5;
                public static final int resume_en_not_set_default = 0x7f0702f6;
                public static final int resume_en_not_set_open = 0x7f0702f7;
                /**
                 * resume_ench_not_set_default follows resume_en_not_set_open because "resume_en_"
                 * sorts before "resume_enc" ('_' is 0x5F, 'c' is 0x63).
                 */
                public static final int resume_ench_not_set_default = 0x7f0702f8;
                public static final int resume_ench_not_set_open = 0x7f0702f9;
                public static final int resume_file = 0x7f0702fa;
                public static final int resume_file_message = 0x7f0702fb;
                public static final int resume_has_download = 0x7f0702fc;
                public static final int resume_move = 0x7f0702fd;
                public static final int resume_move_btn_title = 0x7f0702fe;
                public static final int resume_move_msg = 0x7f0702ff;
                public static final int resume_my_email = 0x7f070300;
                public static final int resume_preview = 0x7f070301;
                public static final int resume_private_dialog_title = 0x7f070302;
                public static final int resume_send = 0x7f070303;
                public static final int resume_send_email_empty = 0x7f070304;
                public static final int resume_send_email_error = 0x7f070305;
                public static final int resume_send_email_language_empty = 0x7f070306;
                public static final int resume_send_email_registed = 0x7f070307;
                public static final int resume_send_email_theme_empty = 0x7f070308;
                public static final int resume_send_email_too_much = 0x7f070309;
                public static final int resume_send_message = 0x7f07030a;
                public static final int resume_set_default_message = 0x7f07030b;
                /**
                 * Because these fields are compile-time constants, they can be used as switch case
                 * labels. If two fields shared a value, any switch listing both would fail to
                 * compile with a duplicate label. A new constant therefore needs a number not
                 * already used in this block.
                 */
                public static final int resume_set_default_success = 0x7f07030c;
		
	}
}
