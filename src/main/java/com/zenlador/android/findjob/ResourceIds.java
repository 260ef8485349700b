/*
 * Gathers the application's resource identifiers into a final outer class with one nested holder
 * class per kind of resource: strings, styleable attribute sets, a config entry, styles, arrays,
 * layouts, view ids, drawables, dimensions, colors, attributes, a second lowercase id group and
 * animations. No methods run here. Every member except the StyleableIds arrays is a static final
 * int set from a literal, so Java treats it as a compile-time constant and copies its value into
 * each class that reads it when that class is compiled; changing a number here therefore takes
 * effect only in callers that are recompiled. StringIds, Id and DrawableIds mix decimal and hex
 * literals, but within each of those classes both notations share one upper half, so the two
 * styles denote one continuous range.
 */
package com.zenlador.android.findjob;


/** Resource identifiers of the application. */
public final class ResourceIds {

	/**
	 * Every value in this class lies between 0x7f070000 (2131165184) and 0x7f070416, so the
	 * decimal entries here and the hex entries further down belong to one range. Worked example:
	 * Email is 2131165224, and 2131165224 − 2131165184 = 40 = 0x28, so Email is 0x7f070028. Most
	 * of the list follows plain character-code order, which puts capitalised names such as Email,
	 * FAILD_NORMAL and UMAppUpdate before every lowercase name; the values, however, do not rise
	 * steadily in listing order at the top of the class, so never work out one value from the line
	 * above it.
	 */
	public static final class StringIds {

		/**
		 * Email and the lowercase email further down (2131165462, which is 0x7f070116) are
		 * separate constants whose names differ only in the case of the first letter. Java names
		 * are case-sensitive, so a reference that swaps one for the other still compiles but
		 * selects a different string.
		 */
		public static final int Email = 2131165224;

		/**
		 * FAILD_HTTPTIMEOUT through FAILD_NORMAL take the consecutive values 2131165225 to
		 * 2131165228, directly after Email at 2131165224. The spelling FAILD is part of each name,
		 * and every reference must use it exactly as written.
		 */
		public static final int FAILD_HTTPTIMEOUT = 2131165225;

		public static final int FAILD_NETWORK_MESSAGE = 2131165226;

		public static final int FAILD_NONENETWORK = 2131165227;

		public static final int FAILD_NORMAL = 2131165228;

		/**
		 * The UM-prefixed names from here through UMUpdateTitle hold the consecutive values
		 * 2131165194 to 2131165206, that is 0x7f07000a to 0x7f070016, all below Email. The still
		 * lower block 0x7f070000 to 0x7f070009 belongs to the umeng_fb_ strings listed near the
		 * end of the class, and umeng_common_action_cancel continues at 0x7f070017, one above
		 * UMUpdateTitle.
		 */
		public static final int UMAppUpdate = 2131165194;

		public static final int UMBreak_Network = 2131165195;

		public static final int UMDialog_InstallAPK = 2131165196;

		public static final int UMGprsCondition = 2131165197;

		public static final int UMIgnore = 2131165198;

		public static final int UMNewVersion = 2131165199;

		public static final int UMNotNow = 2131165200;

		public static final int UMTargetSize = 2131165201;

		public static final int UMToast_IsUpdating = 2131165202;

		/**
		 * UMUpdateCheck breaks the run of its UM neighbours. It is 2131165229, which is
		 * 0x7f07002d: one above FAILD_NORMAL (2131165228) and one below about_us (2131165230). It
		 * is not 2131165207, the value its position after UMUpdateContent would suggest.
		 */
		public static final int UMUpdateCheck = 2131165229;

		public static final int UMUpdateContent = 2131165203;

		public static final int UMUpdateNow = 2131165204;

		public static final int UMUpdateSize = 2131165205;

		public static final int UMUpdateTitle = 2131165206;

		/**
		 * From about_us (2131165230, 0x7f07002e) the lowercase names take consecutive values in
		 * listing order. Together with the entries above and the low umeng_ strings at the end of
		 * the class, the values 0x7f070000 through 0x7f07002e form one unbroken block: umeng_fb_ 0
		 * to 9, UM 10 to 22, umeng_common_ 23 to 36, umeng_fb_ again 37 to 39, Email 40, FAILD_ 41
		 * to 44, UMUpdateCheck 45 and about_us 46.
		 */
		public static final int about_us = 2131165230;

		/**
		 * accept_zenlador_agreement, accept_zenlador_agreement2 and accept_zenlador_agreement3
		 * hold 2131165231 to 2131165233. The trailing digits belong to three distinct names and
		 * are not indices, so refer to each one by its own name rather than adding to the base
		 * value.
		 */
		public static final int accept_zenlador_agreement = 2131165231;

		public static final int accept_zenlador_agreement2 = 2131165232;

		public static final int accept_zenlador_agreement3 = 2131165233;

		public static final int account = 2131165234;

		public static final int account_bind = 2131165235;

		public static final int account_binding_setting = 2131165236;

		public static final int account_empty = 2131165237;

		public static final int account_hint = 2131165238;

		public static final int account_info = 2131165239;

		public static final int account_manager = 2131165240;

		public static final int account_require = 2131165241;

		public static final int account_require_lietou = 2131165242;

		public static final int activity = 2131165243;

		public static final int add = 2131165244;

		/**
		 * Many strings come in pairs with an _en twin. Here the twin sorts directly after its
		 * base, so add_education is 2131165245 and add_education_en is 2131165246. The difference
		 * is one only when no other name sorts between the two; birthday and birthday_en further
		 * down show a gap of three.
		 */
		public static final int add_education = 2131165245;

		public static final int add_education_en = 2131165246;

		public static final int add_en = 2131165247;

		public static final int add_language = 2131165248;

		public static final int add_language_en = 2131165249;

		public static final int add_language_test = 2131165250;

		public static final int add_language_test_en = 2131165251;

		public static final int add_resume_button_text = 2131165252;

		/**
		 * add_work_exp (2131165253) and add_work_experience (2131165255) are different strings.
		 * add_work_exp_en (2131165254) sorts between them because the underscore (code 95) comes
		 * before 'e' (code 101), so the shorter stem's English twin splits the two.
		 */
		public static final int add_work_exp = 2131165253;

		public static final int add_work_exp_en = 2131165254;

		public static final int add_work_experience = 2131165255;

		public static final int add_work_experience_en = 2131165256;

		public static final int advanced_search = 2131165257;

		public static final int again_get_verify = 2131165258;

		public static final int age = 2131165259;

		public static final int age_en = 2131165260;

		public static final int all_job = 2131165261;

		public static final int already_binding = 2131165262;

		public static final int already_selected = 2131165263;

		public static final int any_degree = 2131165264;

		public static final int any_experience = 2131165265;

		/**
		 * app_name is 2131165266. Subtracting the class base, 2131165266 − 2131165184 = 82 = 0x52,
		 * gives 0x7f070052 in the hex notation used from import_account_hint onward.
		 */
		public static final int app_name = 2131165266;

		public static final int apply = 2131165267;

		/**
		 * apply is 2131165267, apply2 is 2131165268 and apply_date is 2131165269. The digit 2
		 * (code 50) sorts before the underscore (code 95), so a numbered variant lands between its
		 * stem and any underscore-extended name that shares the stem.
		 */
		public static final int apply2 = 2131165268;

		public static final int apply_date = 2131165269;

		public static final int apply_for_job = 2131165270;

		public static final int apply_job_count = 2131165271;

		public static final int apply_job_empty = 2131165272;

		public static final int apply_login = 2131165273;

		public static final int apply_mobile_email_empty_message = 2131165274;

		public static final int apply_no_language = 2131165275;

		public static final int apply_no_resume = 2131165276;

		public static final int apply_no_resume_content = 2131165277;

		public static final int apply_now = 2131165278;

		public static final int apply_regist = 2131165279;

		public static final int apply_resume_input_select_error = 2131165280;

		public static final int apply_success_message = 2131165281;

		public static final int apply_success_title = 2131165282;

		public static final int area_choose_max_message = 2131165283;

		public static final int area_choose_max_message_en = 2131165284;

		public static final int area_en = 2131165285;

		public static final int area_select_message = 2131165286;

		public static final int attachment_resume = 2131165287;

		public static final int back = 2131165288;

		public static final int basic_information = 2131165289;

		public static final int binding_account = 2131165290;

		public static final int binding_complete = 2131165291;

		public static final int binding_first_login = 2131165292;

		public static final int binding_not_first_login = 2131165293;

		public static final int binding_success = 2131165294;

		/**
		 * birthday (2131165295) and birthday_en (2131165298) are three apart because
		 * birthday_empty and birthday_empty_en (2131165296 and 2131165297) sort between them,
		 * since 'm' comes before 'n'. The birthday_error pair (2131165299 and 2131165300) then
		 * follows birthday_en.
		 */
		public static final int birthday = 2131165295;

		public static final int birthday_empty = 2131165296;

		public static final int birthday_empty_en = 2131165297;

		public static final int birthday_en = 2131165298;

		public static final int birthday_error = 2131165299;

		public static final int birthday_error_en = 2131165300;

		public static final int blue_collar = 2131165301;

		public static final int can_apply = 2131165302;

		public static final int can_not_apply = 2131165303;

		public static final int can_not_apply_message = 2131165304;

		public static final int can_not_delete_login_user = 2131165305;

		public static final int can_not_delete_login_user_en = 2131165306;

		public static final int cancel = 2131165307;

		public static final int cancel_mask_company_message = 2131165308;

		public static final int cancel_notice_message = 2131165309;

		public static final int career_goals = 2131165310;

		public static final int career_goals_en = 2131165311;

		public static final int career_goals_hint = 2131165312;

		public static final int career_goals_hint_en = 2131165313;

		public static final int ch = 2131165314;

		public static final int ch_resume = 2131165315;

		public static final int ch_resume_en = 2131165316;

		public static final int change_mobie_msg = 2131165317;

		public static final int change_non_china_mobie_msg = 2131165318;

		public static final int choose_industry = 2131165319;

		public static final int choose_job = 2131165320;

		public static final int choose_major = 2131165321;

		public static final int choose_plz = 2131165322;

		public static final int choose_plz_en = 2131165323;

		/**
		 * citlist_location_fail keeps its spelling as written, and that spelling places it just
		 * before citylist_hot_city (2131165325): 'citl' compares below 'city' because 'l' (108) is
		 * lower than 'y' (121), so its value is 2131165324.
		 */
		public static final int citlist_location_fail = 2131165324;

		public static final int citylist_hot_city = 2131165325;

		public static final int citylist_location_city = 2131165326;

		public static final int class_rank = 2131165327;

		public static final int class_rank_en = 2131165328;

		public static final int class_size = 2131165329;

		public static final int class_size_en = 2131165330;

		public static final int clean = 2131165331;

		public static final int com_facebook_loading = 2131165332;

		public static final int come_and_login = 2131165333;

		public static final int company_big_role = 2131165334;

		public static final int company_description = 2131165335;

		public static final int company_industry_empty = 2131165336;

		public static final int company_industry_empty_en = 2131165337;

		public static final int company_name = 2131165338;

		public static final int company_name_empty = 2131165339;

		public static final int company_name_empty_en = 2131165340;

		public static final int company_name_en = 2131165341;

		public static final int company_name_hint = 2131165342;

		public static final int company_nature_select_max_error = 2131165343;

		public static final int company_point = 2131165344;

		public static final int company_position = 2131165345;

		public static final int company_position_en = 2131165346;

		public static final int company_position_type = 2131165347;

		public static final int company_position_type_en = 2131165348;

		public static final int company_post = 2131165349;

		public static final int company_profile = 2131165350;

		public static final int company_red = 2131165351;

		public static final int company_size = 2131165352;

		public static final int company_trade = 2131165353;

		public static final int company_trade_en = 2131165354;

		public static final int company_type = 2131165355;

		/**
		 * completed (2131165356), completed2 (2131165357) and completed_en (2131165358) follow the
		 * same ordering rule as apply2: the digit sorts before the underscore, so the numbered
		 * variant sits between the base and its English twin.
		 */
		public static final int completed = 2131165356;

		public static final int completed2 = 2131165357;

		public static final int completed_en = 2131165358;

		public static final int confirm_password = 2131165359;

		public static final int confirm_password_hint = 2131165360;

		public static final int copy_resume_empty = 2131165361;

		public static final int copy_resume_empty_en = 2131165362;

		public static final int copy_right = 2131165363;

		public static final int copy_text_resume = 2131165364;

		public static final int create = 2131165365;

		public static final int create_mobie_msg = 2131165366;

		public static final int create_new_resume = 2131165367;

		public static final int create_resume = 2131165368;

		public static final int created_resume_has_enough = 2131165369;

		public static final int current_industry = 2131165370;

		public static final int current_industry_empty = 2131165371;

		public static final int current_industry_empty_en = 2131165372;

		public static final int current_industry_en = 2131165373;

		public static final int current_profession = 2131165374;

		public static final int current_profession_empty = 2131165375;

		public static final int current_profession_empty_en = 2131165376;

		public static final int current_profession_en = 2131165377;

		/**
		 * current_salary is 2131165378, followed by current_salary_empty and
		 * current_salary_empty_en at 2131165379 and 2131165380. current_salary_en (2131165381)
		 * comes next and precedes current_salary_not_show (2131165382) because 'e' sorts before
		 * 'n', so the English twin of the base sits between the _empty pair and the _not_show
		 * pair.
		 */
		public static final int current_salary = 2131165378;

		public static final int current_salary_empty = 2131165379;

		public static final int current_salary_empty_en = 2131165380;

		public static final int current_salary_en = 2131165381;

		public static final int current_salary_not_show = 2131165382;

		public static final int current_salary_not_show_en = 2131165383;

		public static final int current_version_new = 2131165384;

		public static final int custom_company_industry = 2131165385;

		public static final int custom_company_nature = 2131165386;

		public static final int custom_company_size = 2131165387;

		public static final int customer_call_notice = 2131165388;

		public static final int customer_phone = 2131165389;

		public static final int customer_phone_number = 2131165390;

		public static final int customer_phone_title = 2131165391;

		public static final int date_empty_error = 2131165392;

		public static final int date_empty_error_en = 2131165393;

		public static final int date_select_error = 2131165394;

		public static final int date_select_error_en = 2131165395;

		public static final int default_text = 2131165396;

		public static final int degree_empty = 2131165397;

		public static final int degree_empty_en = 2131165398;

		public static final int degree_empty_error = 2131165399;

		public static final int degree_empty_error_en = 2131165400;

		public static final int delete = 2131165401;

		public static final int delete_all_search_history_message = 2131165402;

		public static final int delete_copy_resume_message = 2131165403;

		public static final int delete_one_search_history_message = 2131165404;

		public static final int delete_upload_file_resume_message = 2131165405;

		public static final int deliver_by_english = 2131165406;

		public static final int description = 2131165407;

		public static final int description_en = 2131165408;

		public static final int detail = 2131165409;

		public static final int detail_address = 2131165410;

		public static final int detail_all_job = 2131165411;

		public static final int detail_colon = 2131165412;

		public static final int detail_company_address = 2131165413;

		public static final int detail_company_contact = 2131165414;

		public static final int detail_company_industry = 2131165415;

		public static final int detail_company_nature = 2131165416;

		public static final int detail_company_size = 2131165417;

		public static final int detail_company_website = 2131165418;

		public static final int detail_degree = 2131165419;

		public static final int detail_email = 2131165420;

		public static final int detail_fax = 2131165421;

		public static final int detail_job_address = 2131165422;

		public static final int detail_job_description_requirement = 2131165423;

		/**
		 * detail_job_reqierement is 2131165424 and must be referenced with this exact spelling. It
		 * lies between detail_job_description_requirement (2131165423) and
		 * detail_job_responsibility (2131165425), because 'req' compares below 'res' at the third
		 * letter.
		 */
		public static final int detail_job_reqierement = 2131165424;

		public static final int detail_job_responsibility = 2131165425;

		public static final int detail_language = 2131165426;

		public static final int detail_offers_count = 2131165427;

		public static final int detail_partime_job = 2131165428;

		public static final int detail_phone = 2131165429;

		public static final int detail_qq = 2131165430;

		public static final int detail_salary = 2131165431;

		public static final int detail_treatment = 2131165432;

		public static final int detail_work_experience = 2131165433;

		public static final int detail_work_place = 2131165434;

		public static final int discipline_choose_max_message = 2131165435;

		public static final int discipline_choose_max_message_en = 2131165436;

		public static final int discipline_name = 2131165437;

		public static final int discipline_name_en = 2131165438;

		public static final int discipline_select = 2131165439;

		public static final int discipline_select_en = 2131165440;

		public static final int discipline_type = 2131165441;

		public static final int discipline_type_en = 2131165442;

		public static final int double_click_exir = 2131165443;

		public static final int download_notice_message = 2131165444;

		public static final int download_resume = 2131165445;

		public static final int download_resume_dialog_message = 2131165446;

		public static final int download_resume_dialog_message2 = 2131165447;

		public static final int download_resume_html = 2131165448;

		public static final int download_resume_no_language_selected_message = 2131165449;

		public static final int download_resume_word = 2131165450;

		public static final int download_success_message = 2131165451;

		public static final int drag_icon = 2131165452;

		public static final int edit_password = 2131165453;

		public static final int edit_resume = 2131165454;

		public static final int education = 2131165455;

		public static final int education_date_select_empty = 2131165456;

		public static final int education_date_select_empty_en = 2131165457;

		public static final int education_delete_dialog_title = 2131165458;

		public static final int education_en = 2131165459;

		public static final int education_grade = 2131165460;

		public static final int education_grade_en = 2131165461;

		/**
		 * email is 2131165462, which is 0x7f070116 (2131165462 − 2131165184 = 278 = 0x116). It is
		 * a separate constant from Email at the top of the class, so a reference has to use the
		 * intended case.
		 */
		public static final int email = 2131165462;

		public static final int email_account = 2131165463;

		public static final int email_account_hint = 2131165464;

		public static final int email_addresser = 2131165465;

		public static final int email_hint = 2131165466;

		public static final int email_number = 2131165467;

		public static final int email_receiver = 2131165468;

		public static final int en = 2131165469;

		public static final int en_resume = 2131165470;

		public static final int en_resume_en = 2131165471;

		public static final int end_date = 2131165472;

		public static final int end_date_en = 2131165473;

		public static final int end_job_message = 2131165474;

		public static final int end_work_time_empty = 2131165475;

		public static final int end_work_time_empty_en = 2131165476;

		public static final int exit = 2131165477;

		public static final int expect_job = 2131165478;

		public static final int expect_job_en = 2131165479;

		public static final int expect_job_trade = 2131165480;

		public static final int expect_job_trade_en = 2131165481;

		public static final int expect_job_type = 2131165482;

		public static final int expect_job_type_en = 2131165483;

		public static final int expect_salary = 2131165484;

		public static final int expect_salary_en = 2131165485;

		public static final int expect_salary_hint = 2131165486;

		public static final int expect_salary_hint_en = 2131165487;

		public static final int expect_work_place = 2131165488;

		public static final int expect_work_place_en = 2131165489;

		public static final int export = 2131165490;

		/**
		 * faild (2131165491, 0x7f070133) is a lowercase constant of its own, unrelated to the
		 * FAILD_ family at 2131165225 to 2131165228. It sorts among the lowercase names after
		 * export, with faild_import_resume and the faild_login pair directly after it.
		 */
		public static final int faild = 2131165491;

		public static final int faild_import_resume = 2131165492;

		public static final int faild_login = 2131165493;

		public static final int faild_login_msg = 2131165494;

		public static final int fav = 2131165495;

		public static final int fav_job = 2131165496;

		public static final int fav_job_cancel_none = 2131165497;

		public static final int fav_job_count = 2131165498;

		public static final int fav_job_empty = 2131165499;

		public static final int fav_job_message = 2131165500;

		public static final int feed_back_contact_none_error = 2131165501;

		public static final int feed_back_content_none_error = 2131165502;

		public static final int feed_back_message = 2131165503;

		public static final int feed_back_welcome_message = 2131165504;

		public static final int feedback = 2131165505;

		public static final int feedback_notice = 2131165506;

		public static final int female = 2131165507;

		public static final int female_en = 2131165508;

		public static final int file_name_empty = 2131165509;

		public static final int fill_in_email = 2131165510;

		/**
		 * filt (2131165511) and filter (2131165512) are two distinct entries. filt sorts first
		 * because it is a prefix of filter, and a shorter prefix always compares below any longer
		 * name that starts with it.
		 */
		public static final int filt = 2131165511;

		public static final int filter = 2131165512;

		public static final int filter_condition = 2131165513;

		public static final int find_all_job = 2131165514;

		public static final int find_job = 2131165515;

		public static final int find_password = 2131165516;

		public static final int find_password_answer = 2131165517;

		public static final int find_password_answer_hint = 2131165518;

		public static final int find_password_by_email = 2131165519;

		public static final int find_password_by_mobile = 2131165520;

		public static final int find_password_email_em = 2131165521;

		public static final int find_password_email_empty = 2131165522;

		public static final int find_password_email_not_exisit = 2131165523;

		public static final int find_password_mobile_empty = 2131165524;

		public static final int find_password_mobile_error = 2131165525;

		public static final int find_password_mobile_not_exisit = 2131165526;

		public static final int find_password_not_china_mobil_dialog_button = 2131165527;

		public static final int find_password_question = 2131165528;

		public static final int find_password_send_email_title = 2131165529;

		public static final int first_job_message = 2131165530;

		public static final int first_release_time = 2131165531;

		public static final int forget_password = 2131165532;

		public static final int forget_password2 = 2131165533;

		public static final int forget_password_sms_info = 2131165534;

		public static final int from_email = 2131165535;

		public static final int from_email_empty = 2131165536;

		public static final int from_email_error = 2131165537;

		public static final int gender = 2131165538;

		public static final int gender_en = 2131165539;

		public static final int get_identifying_code = 2131165540;

		public static final int give_a_mark = 2131165541;

		public static final int go_there = 2131165542;

		public static final int go_there_message = 2131165543;

		public static final int has_apply = 2131165544;

		public static final int has_save = 2131165545;

		public static final int help_apply_message = 2131165546;

		public static final int help_apply_title = 2131165547;

		public static final int help_import_message = 2131165548;

		public static final int help_import_title = 2131165549;

		public static final int help_key_message = 2131165550;

		public static final int help_key_title = 2131165551;

		public static final int help_map_message = 2131165552;

		public static final int help_map_title = 2131165553;

		public static final int home_page = 2131165554;

		public static final int home_page_en = 2131165555;

		public static final int hot_search = 2131165556;

		public static final int i_am = 2131165557;

		public static final int identifying_code = 2131165558;

		public static final int identifying_code_hint = 2131165559;

		public static final int ignore = 2131165560;

		/**
		 * import_51 closes the decimal listing at 2131165561; 2131165561 − 2131165184 = 377 =
		 * 0x179. The hex entry that follows, import_account_hint at 0x7f07017a, is therefore the
		 * next number in the same sequence, and the two notations form one run across this
		 * boundary.
		 */
		public static final int import_51 = 2131165561;

	
	/**
	 * String resource identifiers.
	 */
                public static final int import_account_hint = 0x7f07017a;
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
                /**
                 * imput_vcode_message keeps its spelling, which places it after import_zhilian:
                 * both begin with 'imp', and then 'u' (117) compares above 'o' (111). Its value is
                 * 0x7f070186, one above import_zhilian at 0x7f070185.
                 */
                public static final int imput_vcode_message = 0x7f070186;
                public static final int include_negotiable = 0x7f070187;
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
                /**
                 * is_fasle and is_fasle_en (0x7f070197 and 0x7f070198) precede is_true
                 * (0x7f070199) because 'f' sorts below 't'. The transposed letters are part of the
                 * names, and every reference must keep them.
                 */
                public static final int is_fasle = 0x7f070197;
                public static final int is_fasle_en = 0x7f070198;
                public static final int is_true = 0x7f070199;
                public static final int is_true_en = 0x7f07019a;
                public static final int job_collection_cancel_success = 0x7f07019b;
                public static final int job_collection_empty_error = 0x7f07019c;
                public static final int job_collection_success = 0x7f07019d;
                public static final int job_count_back = 0x7f07019e;
                public static final int job_count_forword = 0x7f07019f;
                public static final int job_date = 0x7f0701a0;
                public static final int job_date_en = 0x7f0701a1;
                public static final int job_description = 0x7f0701a2;
                public static final int job_description_en = 0x7f0701a3;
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
                public static final int login_password_none_error = 0x7f0701f6;
                public static final int login_password_same_error = 0x7f0701f7;
                public static final int login_person_type_none_error = 0x7f0701f8;
                public static final int login_phone_none_error = 0x7f0701f9;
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
                /**
                 * not_completed, not_completed2 and not_completed_en hold 0x7f070247 to
                 * 0x7f070249, in the same digit-before-underscore order seen with completed.
                 */
                public static final int not_completed = 0x7f070247;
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
                /**
                 * qq_group_title ends the q-names at 0x7f0702b3. The zenlador_ names that follow
                 * take 0x7f0702b4 to 0x7f0702b9, and quit_message resumes at 0x7f0702ba. In this
                 * stretch value order is not alphabetical order, so a value cannot be predicted
                 * from where its name would sort.
                 */
                public static final int qq_group_title = 0x7f0702b3;
                /**
                 * The six names from zenlador_copy_right to zenlador_service_agreement hold the
                 * consecutive values 0x7f0702b4 to 0x7f0702b9. copy_right (2131165363) is a
                 * different constant, even though the two names end alike.
                 */
                public static final int zenlador_copy_right = 0x7f0702b4;
                public static final int zenlador_introduction = 0x7f0702b5;
                public static final int zenlador_introduction_title = 0x7f0702b6;
                public static final int zenlador_protocal = 0x7f0702b7;
                public static final int zenlador_protocal_title = 0x7f0702b8;
                public static final int zenlador_service_agreement = 0x7f0702b9;
                public static final int quit_message = 0x7f0702ba;
                /**
                 * reTry (0x7f0702bb) comes before read_write (0x7f0702bc) because uppercase 'T'
                 * (84) sorts below lowercase 'a' (97). The capital letter is part of the name.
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
                public static final int resets = 0x7f0702e6;
                public static final int resume = 0x7f0702e7;
                /**
                 * resume_CH_completed and resume_EN_completed (0x7f0702e8 and 0x7f0702e9) come
                 * before resume_center (0x7f0702ea) for the same reason: capital 'C' and 'E' sort
                 * below lowercase 'c'.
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
                public static final int resume_set_default_success = 0x7f07030c;
		


        /**
         * resume_standard_message is 0x7f07030d, one above resume_set_default_success (0x7f07030c)
         * before the blank lines. The break in the text is therefore no break in the numbering.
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
        public static final int salary = 0x7f070318;
        public static final int salary_before_tax = 0x7f070319;
        public static final int salary_before_tax_en = 0x7f07031a;
        public static final int salary_empty = 0x7f07031b;
        public static final int salary_empty_en = 0x7f07031c;
        public static final int salary_en = 0x7f07031d;
        public static final int salary_month = 0x7f07031e;
        public static final int salary_month_en = 0x7f07031f;
        public static final int salary_not_show = 0x7f070320;
        public static final int salary_not_show_en = 0x7f070321;
        public static final int salary_not_show_in_resume = 0x7f070322;
        public static final int salary_not_show_in_resume_en = 0x7f070323;
        public static final int salary_number = 0x7f070324;
        public static final int salary_per_month = 0x7f070325;
        public static final int salary_per_month_en = 0x7f070326;
        public static final int salary_per_year = 0x7f070327;
        public static final int salary_per_year_en = 0x7f070328;
        public static final int salary_range = 0x7f070329;
        public static final int salary_text = 0x7f07032a;
        /**
         * salary_text through salary_text_up_text run from 0x7f07032a to 0x7f070330. The _k
         * variants (0x7f07032c to 0x7f07032f) fall between salary_text_down_text and
         * salary_text_up_text because 'k' lies between 'd' and 'u'.
         */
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
         * The umeng_common_ entries are listed in name order but, with one exception, carry the
         * low values 0x7f070017 to 0x7f070024 from the start of the range. The exception is
         * umeng_common_icon at 0x7f0703a3, which continues the high sequence right after
         * total_count_job (0x7f0703a2).
         */
        public static final int umeng_common_action_cancel = 0x7f070017;
        public static final int umeng_common_action_continue = 0x7f070018;
        public static final int umeng_common_action_info_exist = 0x7f070019;
        public static final int umeng_common_action_pause = 0x7f07001a;
        public static final int umeng_common_download_failed = 0x7f07001b;
        public static final int umeng_common_download_finish = 0x7f07001c;
        public static final int umeng_common_download_notification_prefix = 0x7f07001d;
        public static final int umeng_common_icon = 0x7f0703a3;
        public static final int umeng_common_info_interrupt = 0x7f07001e;
        public static final int umeng_common_network_break_alert = 0x7f07001f;
        public static final int umeng_common_patch_finish = 0x7f070020;
        public static final int umeng_common_pause_notification_prefix = 0x7f070021;
        public static final int umeng_common_silent_download_finish = 0x7f070022;
        public static final int umeng_common_start_download_notification = 0x7f070023;
        public static final int umeng_common_start_patch_notification = 0x7f070024;
        public static final int umeng_example_home_btn_plus = 0x7f0703a4;
        /**
         * The umeng_fb_ strings take 0x7f070000 to 0x7f070009, the lowest string values, plus
         * 0x7f070025 to 0x7f070027 for the contact title and the two notification formatters.
         * umeng_fb_powered_by alone takes a high value, 0x7f0703a5, just after
         * umeng_example_home_btn_plus (0x7f0703a4).
         */
        public static final int umeng_fb_back = 0x7f070000;
        public static final int umeng_fb_contact_info = 0x7f070001;
        public static final int umeng_fb_contact_info_hint = 0x7f070002;
        public static final int umeng_fb_contact_title = 0x7f070025;
        public static final int umeng_fb_contact_update_at = 0x7f070003;
        public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7f070026;
        public static final int umeng_fb_notification_content_formatter_single_msg = 0x7f070027;
        public static final int umeng_fb_notification_ticker_text = 0x7f070004;
        public static final int umeng_fb_powered_by = 0x7f0703a5;
        public static final int umeng_fb_reply_content_default = 0x7f070005;
        public static final int umeng_fb_reply_content_hint = 0x7f070006;
        public static final int umeng_fb_reply_date_default = 0x7f070007;
        public static final int umeng_fb_send = 0x7f070008;
        public static final int umeng_fb_title = 0x7f070009;
        /**
         * The umeng_socialize_ strings form one consecutive run, 0x7f0703a6 to 0x7f0703db,
         * starting directly after umeng_fb_powered_by. unlimited picks up the sequence at
         * 0x7f0703dc.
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
        public static final int unlimited = 0x7f0703dc;
        public static final int unmask_company_success = 0x7f0703dd;
        public static final int up_load_photo = 0x7f0703de;
        public static final int up_load_photo_en = 0x7f0703df;
        public static final int update_at_time = 0x7f0703e0;
        public static final int update_now = 0x7f0703e1;
        public static final int update_time = 0x7f0703e2;
        public static final int update_time_at = 0x7f0703e3;
        public static final int upgrade = 0x7f0703e4;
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
        /**
         * zhilianzhaopin holds 0x7f070416, the highest string value in the class. 0x416 is 1046,
         * so the string numbers here reach from 0 to 1046 above 0x7f070000.
         */
        public static final int zhilianzhaopin = 0x7f070416;
	}


	/**
	 * Pairs int arrays of attribute ids with index constants named ArrayName_attribute, each
	 * giving the position of one attribute within its array. The arrays are not compile-time
	 * constants, so callers read their contents at run time, while the index ints are inlined like
	 * the rest of the file. Each array's elements are in ascending order, and every 0x7f01 element
	 * equals a value in the attr class at the end of the file, so a change to an attribute id must
	 * be made in both places.
	 */
	public static final class StyleableIds {

		/**
		 * This array holds two elements. The first, 0x010100d4, lies outside the 0x7f range used
		 * everywhere else in the file; the second, 0x7f010001, equals attr.selectedColor. The two
		 * index constants below name positions 0 and 1 of this array.
		 */
		public static final int[] UnderlinePageIndicator = {
				0x010100d4, 0x7f010001
		};

		/**
		 * Names position 0 of UnderlinePageIndicator, the 0x010100d4 element. If the array's
		 * elements were reordered, this index and the one below would have to be changed to match.
		 */
		public static final int UnderlinePageIndicator_android_background = 0;

		/**
		 * Names position 1, the element equal to attr.selectedColor (0x7f010001). The array has
		 * length 2, so 1 is its last valid index; a larger value used to index the array would
		 * throw ArrayIndexOutOfBoundsException.
		 */
		public static final int UnderlinePageIndicator_selectedColor = 1;

		/**
		 * A one-element set holding 0x7f010007, which equals attr.showPartCount, so the only valid
		 * index is 0, as MyGlowPadView_showPartCount states.
		 */
		public static final int[] MyGlowPadView = {
				0x7f010007
		};

		public static final int MyGlowPadView_showPartCount = 0;

		/**
		 * Holds attr.textTarget (0x7f010005) then attr.needOtherButton (0x7f010006), in ascending
		 * order, matching the index constants 0 and 1 below.
		 */
		public static final int[] KeyBoardView = {
				0x7f010005, 0x7f010006
		};

		public static final int KeyBoardView_textTarget = 0;

		public static final int KeyBoardView_needOtherButton = 1;

		/**
		 * A single element, 0x7f010004, which is the value of attr.drawableDel.
		 */
		public static final int[] DelEditText = {
				0x7f010004
		};

		public static final int DelEditText_drawableDel = 0;

		/**
		 * Four consecutive attribute values, 0x7f010008 to 0x7f01000b, equal to
		 * attr.switchOpenBackground, attr.switchCloseBackground, attr.slideButtonBackground and
		 * attr.toggleState. The index constants 0 to 3 follow this array order, not the
		 * alphabetical order of the attr class, where slideButtonBackground is listed before the
		 * two switch names.
		 */
		public static final int[] ToggleView = {
				0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b
		};

		public static final int ToggleView_switchOpenBackground = 0;

		public static final int ToggleView_switchCloseBackground = 1;

		public static final int ToggleView_slideButtonBackground = 2;

		/**
		 * toggleState is index 3, the last position of the four-element ToggleView array, holding
		 * 0x7f01000b.
		 */
		public static final int ToggleView_toggleState = 3;

		/**
		 * One element, 0x7f01000c, equal to attr.vpiUnderlinePageIndicatorStyle, so its index
		 * constant is 0.
		 */
		public static final int[] ViewPagerIndicator = {
				0x7f01000c
		};

		public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 0;

	}


	/**
	 * Holds a single id, 2131034112, which is 0x7f050000 (2130706432 for 0x7f000000 plus 0x50000 =
	 * 327680). No other group in the file uses the 0x7f05 upper half.
	 */
	public static final class ConfigIds {

		public static final int config = 2131034112;

	}


	/**
	 * Holds 32 style ids with the consecutive values 2131230720 (0x7f080000) to 2131230751
	 * (0x7f08001f), one per entry in listing order. The listing is not alphabetical, since
	 * AppBaseTheme and AppTheme precede ActionSheetDialogAnimation, so read each value from its
	 * own line rather than from a name's sort position.
	 */
	public static final class StyleIds {

		public static final int AppBaseTheme = 2131230720;

		public static final int AppTheme = 2131230721;

		public static final int ActionSheetDialogAnimation = 2131230722;

		public static final int ActionSheetDialogStyle = 2131230723;

		public static final int Animation_Popup = 2131230724;

		public static final int BtnStyle = 2131230725;

		public static final int ButtonStyle = 2131230726;

		/**
		 * Theme_UMDefault and Theme_UMDialog are 0x7f080007 and 0x7f080008; for the first,
		 * 2131230727 − 2131230720 = 7.
		 */
		public static final int Theme_UMDefault = 2131230727;

		public static final int Theme_UMDialog = 2131230728;

		public static final int activityAnimation = 2131230729;

		public static final int activityUpAnim = 2131230730;

		public static final int activityUpAnimation = 2131230731;

		public static final int advancedSearchStyle = 2131230732;

		public static final int alert_dialog = 2131230733;

		public static final int alert_dialog1 = 2131230734;

		public static final int childPopAnimStyle = 2131230735;

		public static final int dialog = 2131230736;

		public static final int downInUpOutAnimation = 2131230737;

		public static final int import_activity_style = 2131230738;

		public static final int popAnim = 2131230739;

		/**
		 * The umeng_socialize_ styles take the eleven consecutive values 2131230740 to 2131230750,
		 * between popAnim (2131230739) and workplaceAnim (2131230751).
		 */
		public static final int umeng_socialize_action_bar_item_im = 2131230740;

		public static final int umeng_socialize_action_bar_item_tv = 2131230741;

		public static final int umeng_socialize_action_bar_itemlayout = 2131230742;

		public static final int umeng_socialize_dialog_anim_fade = 2131230743;

		public static final int umeng_socialize_dialog_animations = 2131230744;

		public static final int umeng_socialize_divider = 2131230745;

		public static final int umeng_socialize_edit_padding = 2131230746;

		public static final int umeng_socialize_list_item = 2131230747;

		public static final int umeng_socialize_popup_dialog = 2131230748;

		public static final int umeng_socialize_popup_dialog_anim = 2131230749;

		public static final int umeng_socialize_shareboard_animation = 2131230750;

		public static final int workplaceAnim = 2131230751;

	}


    /**
     * Holds 26 array-resource ids, 0x7f060000 for area to 0x7f060019 for workexperience, one
     * consecutive value per name in alphabetical order.
     */
    public static final class ArrayIds {
/**
 * Holds application resource identifiers, grouped by resource type.
 */
        public static final int area = 0x7f060000;
        public static final int blue_profession = 0x7f060001;
        public static final int careerstatus = 0x7f060002;
        public static final int classrank = 0x7f060003;
        public static final int company_size = 0x7f060004;
        public static final int company_type = 0x7f060005;
        public static final int degree = 0x7f060006;
        /**
         * industry here is 0x7f060007. StringIds.industry (0x7f070188) and Id.industry
         * (2131493434) share the simple name but are different numbers, so the enclosing class
         * decides which one a reference gets.
         */
        public static final int industry = 0x7f060007;
        public static final int jobtype = 0x7f060008;
        public static final int language = 0x7f060009;
        public static final int languagelevel = 0x7f06000a;
        /**
         * marjor keeps its spelling and is 0x7f06000b, a separate constant from newmajor
         * (0x7f06000f).
         */
        public static final int marjor = 0x7f06000b;
        public static final int newarea = 0x7f06000c;
        public static final int newareathree = 0x7f06000d;
        public static final int newindustry = 0x7f06000e;
        public static final int newmajor = 0x7f06000f;
        public static final int newprofession = 0x7f060010;
        public static final int onboardtime = 0x7f060011;
        public static final int profession = 0x7f060012;
        public static final int resume_field_rule = 0x7f060013;
        public static final int salary = 0x7f060014;
        public static final int salary_type = 0x7f060015;
        public static final int subway = 0x7f060016;
        public static final int time = 0x7f060017;
        public static final int time_filter = 0x7f060018;
        public static final int workexperience = 0x7f060019;
    }


    /**
     * Holds 262 layout ids with the consecutive values 0x7f030000 (about_us_activity) to
     * 0x7f030105 (work_place_map_avtivity), in alphabetical listing order; 0x105 is 261, the last
     * of those 262 positions.
     */
    public static final class Layout {
/**
 * Nested Layout and Id resource-constant holders, which map layout and view names
 * to their numeric ids.
 */

        public static final int about_us_activity = 0x7f030000;

        public static final int account_binding_activity = 0x7f030001;

        public static final int activity_choose_city = 0x7f030002;

        public static final int activity_choose_industry = 0x7f030003;

        public static final int activity_choose_major = 0x7f030004;

        public static final int activity_choose_profession = 0x7f030005;

        public static final int activity_linkedin_auth = 0x7f030006;

        public static final int answer_questions_activity = 0x7f030007;

        public static final int apply_job_list_activity = 0x7f030008;

        /**
         * apply_reg_success_activity (0x7f030009) and apply_success_reg_activity (0x7f03000a)
         * differ only in word order; they are two separate layout ids, one apart.
         */
        public static final int apply_reg_success_activity = 0x7f030009;

        public static final int apply_success_reg_activity = 0x7f03000a;

        public static final int attachment_apply_login_activity = 0x7f03000b;

        public static final int attachment_apply_reg_activity = 0x7f03000c;

        public static final int binding_activity = 0x7f03000d;

        public static final int city_search_activity = 0x7f03000e;

        public static final int company_detail_activity = 0x7f03000f;

        public static final int create_resume_activity = 0x7f030010;

        public static final int create_resume_two_options_activity = 0x7f030011;

        public static final int edit_education_activity = 0x7f030012;

        public static final int edit_job_info_activity = 0x7f030013;

        public static final int edit_language_activity = 0x7f030014;

        public static final int edit_password_activity = 0x7f030015;

        public static final int edit_persional_info_activity = 0x7f030016;

        public static final int edit_resume_activity = 0x7f030017;

        public static final int edit_resume_copy_activity = 0x7f030018;

        public static final int edit_resume_upload_file_activity = 0x7f030019;

        public static final int edit_work_experience_activity = 0x7f03001a;

        public static final int education_list_activity = 0x7f03001b;

        public static final int fav_job_list_activity = 0x7f03001c;

        public static final int feed_back_activity = 0x7f03001d;

        public static final int find_password_activity = 0x7f03001e;

        public static final int find_password_by_email = 0x7f03001f;

        public static final int find_password_by_phone = 0x7f030020;

        public static final int findjob_fragment = 0x7f030021;

        public static final int force_upgrade_activity = 0x7f030022;

        public static final int guide_activity = 0x7f030023;

        public static final int help_activity = 0x7f030024;

        public static final int help_page_item = 0x7f030025;

        public static final int import_resume_input_account_activity = 0x7f030026;

        public static final int import_resume_list_activity = 0x7f030027;

        public static final int import_resume_select_source_activity = 0x7f030028;

        public static final int job_apply_activity = 0x7f030029;

        public static final int job_apply_not_login_activity = 0x7f03002a;

        public static final int job_apply_web_activity = 0x7f03002b;

        public static final int job_detail_activity = 0x7f03002c;

        public static final int job_detail_web_activity = 0x7f03002d;

        public static final int job_filter_activity = 0x7f03002e;

        public static final int job_filter_select_activity = 0x7f03002f;

        public static final int job_import_resume_activity = 0x7f030030;

        public static final int job_list_activity = 0x7f030031;

        public static final int job_recommend_fragment = 0x7f030032;

        public static final int job_save_web_activity = 0x7f030033;

        public static final int job_scan_web_activity = 0x7f030034;

        public static final int keyword_activity = 0x7f030035;

        public static final int language_level_list_activity = 0x7f030036;

        public static final int launch_activity = 0x7f030037;

        public static final int login_activity = 0x7f030038;

        public static final int main_activity = 0x7f030039;

        public static final int map_current_point_pop = 0x7f03003a;

        public static final int map_display_activity = 0x7f03003b;

        public static final int map_display_jobinfo_item = 0x7f03003c;

        public static final int map_job_info_pop = 0x7f03003d;

        public static final int map_job_list_activity = 0x7f03003e;

        public static final int map_search_activity = 0x7f03003f;

        public static final int map_search_job_list_activity = 0x7f030040;

        public static final int map_search_jobinfo_item = 0x7f030041;

        public static final int map_search_result_activity = 0x7f030042;

        public static final int map_search_suggestion_activity = 0x7f030043;

        public static final int me_fragment = 0x7f030044;

        public static final int message_setting_activity = 0x7f030045;

        public static final int multi_account_activity = 0x7f030046;

        /**
         * multi_acctount_set_password_activity keeps its spelling (0x7f030047), and that spelling
         * places it after multi_account_activity (0x7f030046): the names part at 'acco' versus
         * 'acct', and 'o' sorts below 't'.
         */
        public static final int multi_acctount_set_password_activity = 0x7f030047;

        public static final int network_error_layout = 0x7f030048;

        public static final int not_login_attachment_apply_activity = 0x7f030049;

        public static final int not_login_import_resume_preview_activity = 0x7f03004a;

        public static final int not_login_text_apply_activity = 0x7f03004b;

        public static final int page_item = 0x7f03004c;

        public static final int protocal_activity = 0x7f03004d;

        public static final int receive_email_activity = 0x7f03004e;

        public static final int refresh_footer = 0x7f03004f;

        public static final int refresh_header = 0x7f030050;

        public static final int regist_activity = 0x7f030051;

        public static final int regist_result_activity = 0x7f030052;

        public static final int regular_activity = 0x7f030053;

        public static final int regular_search_activity = 0x7f030054;

        public static final int resume_center_fragment = 0x7f030055;

        /**
         * resume_center_fragment (0x7f030055) is followed by its _footer and _header variants at
         * 0x7f030056 and 0x7f030057, footer first because 'f' precedes 'h'.
         */
        public static final int resume_center_fragment_footer = 0x7f030056;

        public static final int resume_center_fragment_header = 0x7f030057;

        public static final int resume_download_list_activity = 0x7f030058;

        public static final int resume_download_web_activity = 0x7f030059;

        public static final int resume_field_select_activity = 0x7f03005a;

        public static final int resume_preview_activity = 0x7f03005b;

        /**
         * From here to 0x7f030069 most resume_preview_ layouts come as a base and an _en twin on
         * adjacent values, for example 0x7f03005c and 0x7f03005d.
         * resume_preview_other_attachment_item (0x7f030062) and resume_preview_web_activity
         * (0x7f030065) have no _en twin, so the pairs do not fall on a fixed stride.
         */
        public static final int resume_preview_education_item = 0x7f03005c;

        public static final int resume_preview_education_item_en = 0x7f03005d;

        public static final int resume_preview_language_item = 0x7f03005e;

        public static final int resume_preview_language_item_en = 0x7f03005f;

        public static final int resume_preview_language_test_item = 0x7f030060;

        public static final int resume_preview_language_test_item_en = 0x7f030061;

        public static final int resume_preview_other_attachment_item = 0x7f030062;

        public static final int resume_preview_target_job_item = 0x7f030063;

        public static final int resume_preview_target_job_item_en = 0x7f030064;

        public static final int resume_preview_web_activity = 0x7f030065;

        public static final int resume_preview_work_experence_item = 0x7f030066;

        public static final int resume_preview_work_experence_item_en = 0x7f030067;

        public static final int resume_preview_work_experence_position_item = 0x7f030068;

        public static final int resume_preview_work_experence_position_item_en = 0x7f030069;

        public static final int resume_privacy_activity = 0x7f03006a;

        public static final int scan_job_list_activity = 0x7f03006b;

        public static final int sdcard_browser_activity = 0x7f03006c;

        public static final int search_company_activity = 0x7f03006d;

        public static final int select_file_path_activity = 0x7f03006e;

        public static final int select_resume_source_activity = 0x7f03006f;

        public static final int self_evaluation_activity = 0x7f030070;

        public static final int send_email_activity = 0x7f030071;

        public static final int send_msg_activity = 0x7f030072;

        public static final int send_resume_email_activity = 0x7f030073;

        public static final int set_password_activity = 0x7f030074;

        public static final int setting_fragment = 0x7f030075;

        public static final int shake_search_job_activity = 0x7f030076;

        public static final int shield_company_activity = 0x7f030077;

        /**
         * The umeng_ layouts run without gaps from umeng_bak_at_list (0x7f030078) to
         * umeng_update_dialog (0x7f030092), and the v_ layouts begin directly after at 0x7f030093
         * with v_add_education_btn.
         */
        public static final int umeng_bak_at_list = 0x7f030078;

        public static final int umeng_bak_at_list_item = 0x7f030079;

        public static final int umeng_bak_platform_item_simple = 0x7f03007a;

        public static final int umeng_bak_platform_selector_dialog = 0x7f03007b;

        public static final int umeng_common_download_notification = 0x7f03007c;

        public static final int umeng_fb_activity_contact = 0x7f03007d;

        public static final int umeng_fb_activity_conversation = 0x7f03007e;

        public static final int umeng_fb_list_header = 0x7f03007f;

        public static final int umeng_fb_list_item = 0x7f030080;

        public static final int umeng_fb_new_reply_alert_dialog = 0x7f030081;

        public static final int umeng_socialize_at_item = 0x7f030082;

        public static final int umeng_socialize_at_overlay = 0x7f030083;

        public static final int umeng_socialize_at_view = 0x7f030084;

        public static final int umeng_socialize_base_alert_dialog = 0x7f030085;

        public static final int umeng_socialize_base_alert_dialog_button = 0x7f030086;

        public static final int umeng_socialize_bind_select_dialog = 0x7f030087;

        public static final int umeng_socialize_composer_header = 0x7f030088;

        public static final int umeng_socialize_failed_load_page = 0x7f030089;

        public static final int umeng_socialize_full_alert_dialog = 0x7f03008a;

        public static final int umeng_socialize_full_alert_dialog_item = 0x7f03008b;

        public static final int umeng_socialize_full_curtain = 0x7f03008c;

        public static final int umeng_socialize_oauth_dialog = 0x7f03008d;

        public static final int umeng_socialize_post_share = 0x7f03008e;

        public static final int umeng_socialize_shareboard_item = 0x7f03008f;

        public static final int umeng_socialize_simple_spinner_item = 0x7f030090;

        public static final int umeng_socialize_titile_bar = 0x7f030091;

        public static final int umeng_update_dialog = 0x7f030092;

        public static final int v_add_education_btn = 0x7f030093;

        public static final int v_add_language_btn = 0x7f030094;

        public static final int v_add_work_exp_btn = 0x7f030095;

        public static final int v_advanced_filter_search_dialog_view = 0x7f030096;

        public static final int v_advanced_map_search_dialog_view = 0x7f030097;

        public static final int v_advanced_search_dialog_view = 0x7f030098;

        public static final int v_apply_job_list_item = 0x7f030099;

        public static final int v_apply_job_resume_list_item = 0x7f03009a;

        public static final int v_area_new_pop_view = 0x7f03009b;

        public static final int v_area_pop_view = 0x7f03009c;

        public static final int v_area_select_view = 0x7f03009d;

        public static final int v_banner_view = 0x7f03009e;

        public static final int v_banner_view_item = 0x7f03009f;

        public static final int v_cart_view_content = 0x7f0300a0;

        public static final int v_choose_profession_list_child_child_item = 0x7f0300a1;

        public static final int v_choose_profession_list_child_item = 0x7f0300a2;

        public static final int v_choose_profession_list_item = 0x7f0300a3;

        public static final int v_city_search_child_item = 0x7f0300a4;

        public static final int v_city_search_list_item = 0x7f0300a5;

        public static final int v_citylist_footer = 0x7f0300a6;

        public static final int v_citylist_header = 0x7f0300a7;

        public static final int v_citylist_primary_city_item = 0x7f0300a8;

        public static final int v_citylist_secondary_city = 0x7f0300a9;

        public static final int v_citylist_secondary_city_item = 0x7f0300aa;

        public static final int v_company_all_job_list_item = 0x7f0300ab;

        public static final int v_company_detail_content = 0x7f0300ac;

        public static final int v_company_red_list_item = 0x7f0300ad;

        public static final int v_create_resume_two_options_view = 0x7f0300ae;

        public static final int v_create_resume_view = 0x7f0300af;

        public static final int v_custom_dialog = 0x7f0300b0;

        public static final int v_custom_dialog_items = 0x7f0300b1;

        public static final int v_custom_dialog_mulit_items = 0x7f0300b2;

        public static final int v_custom_dialog_single_items = 0x7f0300b3;

        public static final int v_download_notification_content = 0x7f0300b4;

        public static final int v_education_list_item = 0x7f0300b5;

        public static final int v_ex_list_child_item = 0x7f0300b6;

        public static final int v_ex_list_item = 0x7f0300b7;

        public static final int v_export_resume_dialog_content = 0x7f0300b8;

        public static final int v_ext_list_child_item = 0x7f0300b9;

        public static final int v_filter_job_filter = 0x7f0300ba;

        public static final int v_filter_relative_pop_view = 0x7f0300bb;

        public static final int v_guide_layout_view = 0x7f0300bc;

        public static final int v_import_resume_list_item = 0x7f0300bd;

        public static final int v_job_detail_content = 0x7f0300be;

        public static final int v_job_find_item = 0x7f0300bf;

        public static final int v_keyboard_view = 0x7f0300c0;

        public static final int v_keyword_adapter_content = 0x7f0300c1;

        public static final int v_keyword_history_list_item = 0x7f0300c2;

        public static final int v_language_lv_list_item = 0x7f0300c3;

        public static final int v_language_test_list_item = 0x7f0300c4;

        public static final int v_list_footer_item = 0x7f0300c5;

        public static final int v_list_footer_loading = 0x7f0300c6;

        public static final int v_list_footer_progress = 0x7f0300c7;

        public static final int v_list_header_gray_layout = 0x7f0300c8;

        public static final int v_list_header_item = 0x7f0300c9;

        public static final int v_list_header_job_count = 0x7f0300ca;

        public static final int v_map_list_header = 0x7f0300cb;

        public static final int v_map_pop_view = 0x7f0300cc;

        public static final int v_map_search_pop_content = 0x7f0300cd;

        public static final int v_map_search_select_item = 0x7f0300ce;

        public static final int v_map_search_suggestion_list_item = 0x7f0300cf;

        public static final int v_multi_account_list_item = 0x7f0300d0;

        public static final int v_mydialog_content = 0x7f0300d1;

        public static final int v_mylinearlayout_delete = 0x7f0300d2;

        public static final int v_myviewgroup_delete = 0x7f0300d3;

        public static final int v_myviewgroup_with_count = 0x7f0300d4;

        public static final int v_myviewgroup_with_delete = 0x7f0300d5;

        public static final int v_not_login_import_resume_list_item = 0x7f0300d6;

        public static final int v_not_login_qian_resume_list_item = 0x7f0300d7;

        public static final int v_not_login_zhi_resume_list_item = 0x7f0300d8;

        public static final int v_progres = 0x7f0300d9;

        public static final int v_recmmand_list_item = 0x7f0300da;

        public static final int v_recommend_job_list_item = 0x7f0300db;

        public static final int v_regular_child_pop_content = 0x7f0300dc;

        public static final int v_regular_child_pop_list_item = 0x7f0300dd;

        public static final int v_regular_pop_content = 0x7f0300de;

        public static final int v_regular_search_child_item = 0x7f0300df;

        public static final int v_regular_search_gridview_item = 0x7f0300e0;

        public static final int v_regular_search_list_child_item = 0x7f0300e1;

        public static final int v_regular_search_list_item = 0x7f0300e2;

        public static final int v_rename_dialog_content = 0x7f0300e3;

        public static final int v_resume_download_list_item = 0x7f0300e4;

        public static final int v_resume_field_list_item = 0x7f0300e5;

        public static final int v_resume_list_child_item = 0x7f0300e6;

        public static final int v_resume_list_item = 0x7f0300e7;

        public static final int v_resume_select_list_child_item = 0x7f0300e8;

        public static final int v_resume_select_list_item = 0x7f0300e9;

        public static final int v_resume_set_default_dialog_content = 0x7f0300ea;

        public static final int v_resume_upload_file_list_item = 0x7f0300eb;

        public static final int v_route_content = 0x7f0300ec;

        public static final int v_sdcard_file_list_item = 0x7f0300ed;

        public static final int v_search_company_adapter_content = 0x7f0300ee;

        public static final int v_search_job_list = 0x7f0300ef;

        public static final int v_search_job_list_item = 0x7f0300f0;

        public static final int v_select_area_dialog_view = 0x7f0300f1;

        public static final int v_select_child_list_item = 0x7f0300f2;

        public static final int v_select_deliver_way_dialog = 0x7f0300f3;

        public static final int v_select_list_item = 0x7f0300f4;

        public static final int v_select_main_list_item = 0x7f0300f5;

        public static final int v_select_resume_dialog_view = 0x7f0300f6;

        public static final int v_send_email_dialog_view = 0x7f0300f7;

        public static final int v_send_email_dialog_view_new = 0x7f0300f8;

        public static final int v_share_pop_view = 0x7f0300f9;

        public static final int v_sheet_dialog_view = 0x7f0300fa;

        public static final int v_similar_job_list_item = 0x7f0300fb;

        public static final int v_toast_content_view = 0x7f0300fc;

        public static final int v_type_pop_view = 0x7f0300fd;

        public static final int v_upgrade_notivication_content = 0x7f0300fe;

        public static final int v_work_experience_child_list_item = 0x7f0300ff;

        public static final int v_work_experience_detail_list_item = 0x7f030100;

        public static final int v_work_experience_list_item = 0x7f030101;

        public static final int webview_activity = 0x7f030102;

        public static final int weibo_auth_activity = 0x7f030103;

        public static final int work_experience_list_activity = 0x7f030104;

        /**
         * work_place_map_avtivity, with its spelling as written, is the last layout at 0x7f030105.
         */
        public static final int work_place_map_avtivity = 0x7f030105;
    }


    /**
     * Holds view ids, written in hex for the names up to button_reset and again from
     * target_work_place_layout to the end, and in decimal in between. 2131492864 is 0x7f0c0000, so
     * any decimal entry converts to 0x7f0c plus its difference from that number. Unlike most
     * groups, values here do not follow listing order: about_right_arrow is 0x7f0c02ed and
     * about_us_btn, listed after it, is 0x7f0c02ec. Related views usually hold adjacent values
     * regardless of name; the comments below trace those runs.
     */
    public static final class Id {

        public static final int about_right_arrow = 0x7f0c02ed;

        public static final int about_us_btn = 0x7f0c02ec;

        /**
         * accept_btn (0x3c) through bind_btn (0x46) form one unbroken run across both notations:
         * accept_btn, accept_tv, content_layout (2131492926), account_tv, login_btn (2131492928),
         * cancel_btn, isChinaPhone_btn, not_china_mobile_text, email_edit (2131492932),
         * account_edit 0x45 and bind_btn 0x46.
         */
        public static final int accept_btn = 0x7f0c003c;

        public static final int accept_tv = 0x7f0c003d;

        public static final int account = 0x7f0c0456;

        /**
         * account_51_edit (0x7f0c0171, 369 above 0x7f0c0000) belongs to a run of seventeen
         * consecutive ids, 361 to 377: expand_51job, ll_51job, ll_resume_layout_51,
         * listview_resume_51job, apply_btn_51, ll_51job_login, view_51_line, textview_51_account,
         * this field at 369, textview_51_passwd, passwd_51_edit, ll_verify_51, textview_51_verify,
         * verify_51_edit, iv_verify_51, ll_verify_51_line and import_51job_btn.
         */
        public static final int account_51_edit = 0x7f0c0171;

        /**
         * Four more seventeen-id runs repeat the 51 pattern: their expand_ ids sit at 378, 395,
         * 412 and 429, each 17 above the previous, with the 58 run last; each import_..._btn is
         * its expand_ id plus 16. account_58_edit is 0x7f0c01b5 = 437 = 429 + 8, the same offset
         * account_51_edit has from expand_51job (369 − 361). The chinahr, linkedin and lietou
         * account fields (0x182, 0x193, 0x1a4) keep that offset of 8.
         */
        public static final int account_58_edit = 0x7f0c01b5;

        public static final int account_chinahr_edit = 0x7f0c0182;

        public static final int account_edit = 0x7f0c0045;

        public static final int account_fragment_btn = 0x7f0c0203;

        public static final int account_fragment_image = 0x7f0c0204;

        public static final int account_fragment_redpoint = 0x7f0c0208;

        public static final int account_fragment_redpoint_below = 0x7f0c0206;

        public static final int account_fragment_tv = 0x7f0c0207;

        public static final int account_fragment_tv_below = 0x7f0c0205;

        public static final int account_lietou_edit = 0x7f0c01a4;

        public static final int account_linkedin_edit = 0x7f0c0193;

        public static final int account_title = 0x7f0c02de;

        public static final int account_tv = 0x7f0c003f;

        /**
         * The zhi run is shorter: select_resume_source_layout 348, expand_zhilian 349, ll_zhilian
         * 350, ll_resume_layout_zhi 351, listview_resume_zhilian 352, apply_btn_zhilian 353,
         * ll_zhilian_login 354, this field 355, passwd_zhi_edit 356, ll_verify_zhi 357,
         * verify_zhi_edit 358, iv_verify_zhi 359 and import_zhilian_btn 360. It has no line or
         * label ids of its own, so offsets taken from the seventeen-id runs do not carry over.
         */
        public static final int account_zhi_edit = 0x7f0c0163;

        public static final int add_btn = 0x7f0c011b;

        /**
         * add_work_experience_btn 0x125, add_work_experience_text 0x126, add_education_btn 0x127,
         * add_education_text 0x128 and bottom_view 0x129 are consecutive; in value order the
         * work-experience pair comes first although it sorts after the education pair.
         */
        public static final int add_education_btn = 0x7f0c0127;

        public static final int add_education_text = 0x7f0c0128;

        public static final int add_language_btn = 0x7f0c01f1;

        public static final int add_language_test_btn = 0x7f0c00c8;

        public static final int add_language_test_text = 0x7f0c00c9;

        public static final int add_language_text = 0x7f0c01f2;

        public static final int add_resume_layout = 0x7f0c0295;

        public static final int add_work_exp_text = 0x7f0c035d;

        public static final int add_work_experience_btn = 0x7f0c0125;

        public static final int add_work_experience_text = 0x7f0c0126;

        public static final int address = 0x7f0c0245;

        public static final int address_et = 0x7f0c036f;

        public static final int address_site_name = 0x7f0c0223;

        public static final int address_text = 0x7f0c0228;

        public static final int advanced_btn = 0x7f0c01e6;

        public static final int advanced_search_container = 0x7f0c02c3;

        public static final int age = 0x7f0c0268;

        public static final int all_job = 0x7f0c04c4;

        public static final int all_job_arrow = 0x7f0c0052;

        public static final int all_job_btn = 0x7f0c004e;

        public static final int anchor = 0x7f0c047b;

        public static final int anim_container = 0x7f0c047a;

        public static final int answer_edit = 0x7f0c0030;

        public static final int answer_text = 0x7f0c0261;

        public static final int apply_btn = 0x7f0c012c;

        public static final int apply_btn_51 = 0x7f0c016d;

        public static final int apply_btn_58 = 0x7f0c01b1;

        public static final int apply_btn_chinahr = 0x7f0c017e;

        public static final int apply_btn_lietou = 0x7f0c01a0;

        public static final int apply_btn_linkedin = 0x7f0c018f;

        public static final int apply_btn_zhilian = 0x7f0c0161;

        public static final int apply_date_tv = 0x7f0c0377;

        public static final int apply_job_btn = 0x7f0c024d;

        public static final int apply_job_count = 0x7f0c01e8;

        /**
         * area_btn 0x229, area_arrow 0x22a, area_title 0x22b and area_textView 0x22c run in that
         * order, which is not their alphabetical order. The subway group repeats the same shape
         * directly after: subway_btn 2131493421 is 0x22d, followed by subway_arrow, subway_title
         * and subway_textView up to 0x230.
         */
        public static final int area_arrow = 0x7f0c022a;

        public static final int area_btn = 0x7f0c0229;

        public static final int area_child_listview = 0x7f0c04aa;

        public static final int area_display_btn = 0x7f0c0241;

        public static final int area_linearlayout = 0x7f0c0393;

        public static final int area_main_listview = 0x7f0c04a9;

        public static final int area_text = 0x7f0c0148;

        public static final int area_textView = 0x7f0c022c;

        public static final int area_title = 0x7f0c022b;

        public static final int area_tv = 0x7f0c0390;

        public static final int arrow = 0x7f0c039c;

        public static final int arrow_left = 0x7f0c038b;

        public static final int arrow_middle = 0x7f0c038c;

        public static final int arrow_right = 0x7f0c038d;

        public static final int asterisk = 0x7f0c0059;

        /**
         * asterisk_target_salary (0x7f0c00ac, 172) sits inside the target salary run:
         * target_salary_layout 171, this id 172, target_salary_text 173, target_salary_before_tax
         * 174 and target_salary_edit 175, where each decimal value is converted as value −
         * 2131492864.
         */
        public static final int asterisk_target_salary = 0x7f0c00ac;

        /**
         * back_btn is 0x7f0c0002, between title (0x7f0c0001) and title_text (0x7f0c0003). Its
         * neighbours in value, such as imageview_logo (2131492868, which is 4), are written in
         * decimal, so the lowest view ids can only be read in order by converting both notations.
         */
        public static final int back_btn = 0x7f0c0002;

        public static final int banner_container = 0x7f0c014b;

        public static final int banner_layout = 0x7f0c014a;

        public static final int bannerview_viewpager = 0x7f0c0399;

        public static final int bind_btn = 0x7f0c0046;

        public static final int binding_qq_btn = 0x7f0c02e2;

        public static final int binding_sina_btn = 0x7f0c02e1;

        public static final int binding_wechat_btn = 0x7f0c02e0;

        public static final int birthday = 0x7f0c00db;

        public static final int birthday_btn = 0x7f0c00da;

        /**
         * birthday_layout 0x7f0c00d9 through birthday_text 0x7f0c00dd follow the five-id order
         * used by many rows here: layout, button, label, arrow, text. The gender row (sex_layout
         * 212, gender_btn 213, gender 214, gender_right_arrow 215, gender_text 216) sits just
         * before birthday at 217, and the live_place row (living_place_layout 222 to
         * live_place_text 226) just after it.
         */
        public static final int birthday_layout = 0x7f0c00d9;

        public static final int birthday_right_arrow = 0x7f0c00dc;

        public static final int birthday_text = 0x7f0c00dd;

        public static final int bottom_view = 0x7f0c0129;

        public static final int btn_add_resume = 0x7f0c04b3;

        public static final int btn_back = 0x7f0c035e;

        public static final int btn_back_resume = 0x7f0c04b2;

        public static final int btn_cancel = 0x7f0c047d;

        public static final int btn_confirm = 0x7f0c047e;

        public static final int btn_confirm_resume = 0x7f0c04b4;

        public static final int btn_delete_imageview = 0x7f0c0464;

        public static final int btn_layout = 0x7f0c0388;

        public static final int btn_reset = 0x7f0c035f;

        public static final int btn_reset_textview = 0x7f0c04b8;

        public static final int btn_search = 0x7f0c0360;

        /**
         * bus_btn is 0x7f0c04e7. map_view_container (2131494116, 0x4e4), route_select_view
         * (0x4e5), drive_btn (0x4e6), bus_btn and location_ing_text (2131494120, 0x4e8) form one
         * consecutive run even though the names are spread across the class.
         */
        public static final int bus_btn = 0x7f0c04e7;

        public static final int button_area = 0x7f0c04a6;

        public static final int button_back = 0x7f0c04a2;

        public static final int button_confirm = 0x7f0c04a4;

        public static final int button_layout = 0x7f0c004c;

        public static final int button_line = 0x7f0c004f;

        /**
         * The button ids form one run across both notations: viv_check_btn 0x4a1, button_back
         * 0x4a2, button_reset 0x4a3, button_confirm 0x4a4, ll_button_layout (2131494053, 0x4a5),
         * button_area 0x4a6 and button_subway (2131494055, 0x4a7). After them come
         * ll_area_container 0x4a8, area_main_listview 0x4a9 and area_child_listview 0x4aa, then
         * ll_subway_container, subway_main_listview and subway_child_listview at 0x4ab to 0x4ad.
         */
        public static final int button_reset = 0x7f0c04a3;

// View identifier constants used by the app's layouts.
        public static final int button_subway = 2131494055;
        /**
         * button_view is 2131494086; 2131494086 − 2131492864 = 1222 = 0x4c6, so in hex it is
         * 0x7f0c04c6, between all_job (0x4c4) and upgrade_btn (0x4c7).
         */
        public static final int button_view = 2131494086;
        public static final int cancel_btn = 2131492929;
        public static final int cancel_fav_btn = 2131493162;
        public static final int cancel_text = 2131493200;
        public static final int career_goals = 2131493587;
        public static final int career_goals_edit = 2131493588;
        public static final int career_status_dividing = 2131493112;
        /**
         * career_status_layout (2131493107, 243) opens a run up to 248: job_status_btn 244,
         * job_status 245, job_status_arrow 246, job_status_text 247 and career_status_dividing
         * 248. The source_region row (238 to 242) comes just before it with the same layout,
         * button, label, arrow, text order, and last_company_layout follows at 249.
         */
        public static final int career_status_layout = 2131493107;
        public static final int cart_view_container = 2131492890;
        public static final int ch_btn = 2131493596;
        /**
         * ch_check is 2131493755 (891). ch_check, ch_enable, ch_review_btn, ch_preview_image,
         * ch_edit_btn and ch_edit_image take 891 to 896, diving_line takes 897, and en_check
         * through en_edit_image repeat the same six suffixes at 898 to 903, so each en_ id is its
         * ch_ counterpart plus seven.
         */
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
        /**
         * class_size (2131492981, 117) lies in an unbroken run from 88 to 130 above 0x7f0c0000
         * that opens with school_name_layout and ends with focus_edit. Its rows repeat the button,
         * label, arrow, text order: degree 95 to 98, discipline_type 100 to 103, start_date 108 to
         * 111, end_date 112 to 115, class_rank 119 to 122 and student_leader 123 to 126. Rows are
         * separated by _layout ids such as major_layout 99 and period_layout 107.
         */
        public static final int class_size = 2131492981;
        public static final int class_size_edit = 2131492982;
        /**
         * From subway_textView (560) the ids continue without gaps: near_text 561, location_btn
         * 562, key_word_btn 563 and clean_key_edit_btn 564, then profession_btn, profession,
         * profession_choose and right_arrow_profession (565 to 568) and the same four for industry
         * (569 to 572), and search_job_btn at 573. These two rows use button, label, choice, arrow
         * order rather than the button, label, arrow, text order of the form rows.
         */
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
        /**
         * company_type_btn (2131494090, 0x4ca) begins a consecutive run that ends at
         * job_description_edit (0x4e3) and continues into map_view_container (0x4e4). It covers
         * company_position_tag, company_position and company_position_edit, profession_tag,
         * profession_arrow and profession_text, then job_start_year_btn, start_date_tag,
         * job_start_year and its arrow and text, the matching end-year ids, job_type_tag, the
         * salary ids and the job description pair. Tags precede labels here, but for the date rows
         * the tag follows the button.
         */
        public static final int company_type_btn = 2131494090;
        public static final int company_type_text = 2131493336;
        /**
         * confirm_btn is 2131493869 (1005). layout 1001, message 1002, cut_off_line 1003,
         * single_line 1004, confirm_btn 1005, confirm_text 1006, layout_ll 1007, content_tv 1008,
         * check_btn 1009, progressTv 1010, discipline 1011, data_name 1012 and html_btn 1013 are
         * consecutive, and the hex word_btn (0x3f6) is 1014, right after html_btn.
         */
        public static final int confirm_btn = 2131493869;
        public static final int confirm_text = 2131493870;
        public static final int container = 2131492902;
        public static final int container_line = 2131493978;
        public static final int content = 2131493942;
        public static final int content_layout = 2131492926;
        public static final int content_tv = 2131493872;
        /**
         * copy_btn (2131494024) belongs to a run in which edit_name, download_date, field_text,
         * field_completed_text, refresh_btn, edit_btn, review_btn, privacy_btn, default_btn,
         * copy_btn, divider_line, clock, name_linearlayout, default_textview, ch_completed,
         * ll_default_resume and iv_default_resume take 2131494015 to 2131494031, in that order.
         */
        public static final int copy_btn = 2131494024;
        public static final int copy_resume_btn = 2131493312;
        public static final int copy_resume_edit = 2131493317;
        public static final int copy_resume_layout = 2131493316;
        /**
         * cordovaWebView keeps its mixed-case spelling. Its value 2131493322 is 0x7f0c01ca (458):
         * relative_top 456 and relative_bottom 457 precede it, relativeLayout_net_error (459)
         * follows, and the hex webview_error_logo, webview_error_message and
         * webview_error_refresh_btn continue at 0x1cc to 0x1ce.
         */
        public static final int cordovaWebView = 2131493322;
        public static final int count = 2131492914;
        public static final int count_layout = 2131493583;
        public static final int count_tv = 2131493786;
        public static final int create_resume_btn = 2131493515;
        public static final int current_industry = 2131492998;
        public static final int current_industry_arrow = 2131492999;
        public static final int current_industry_btn = 2131492996;
        /**
         * current_industry_layout (131) to current_profession_text (141) continue the education
         * run without a gap. The current_industry row carries an extra current_industry_necessary
         * id at 133 between its button and label, so it is six ids long, while the
         * current_profession row (137 to 141) has five.
         */
        public static final int current_industry_layout = 2131492995;
        public static final int current_industry_necessary = 2131492997;
        public static final int current_industry_text = 2131493000;
        public static final int current_point_search = 2131493386;
        public static final int current_profession = 2131493003;
        public static final int current_profession_arrow = 2131493004;
        public static final int current_profession_btn = 2131493002;
        public static final int current_profession_layout = 2131493001;
        public static final int current_profession_text = 2131493005;
        /**
         * The current salary ids are not in name order by value: current_salary_layout 146,
         * current_salary_text 147, current_salary_before_tax 148, current_salary_edit 149,
         * current_salary_btn 150. last_job_layout, last_job_btn, last_job and last_job_edit (142
         * to 145) come just before, and target_job_type_layout starts at 151.
         */
        public static final int current_salary_before_tax = 2131493012;
        public static final int current_salary_btn = 2131493014;
        public static final int current_salary_display_btn = 2131493040;
        public static final int current_salary_display_text = 2131493041;
        public static final int current_salary_edit = 2131493013;
        public static final int current_salary_layout = 2131493010;
        public static final int current_salary_text = 2131493011;
        /**
         * customer_phone_btn is 2131492874, ten above 0x7f0c0000. The lowest view ids alternate
         * between the two notations: imageview_logo 4, textview_version 0x5, diyi_text 6,
         * version_info_btn 0x7, new_icon 8, service_agreement_btn 9, this id 10 and weixin_btn
         * 0xb. Neither the decimal nor the hex entries alone show the whole sequence.
         */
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
        /**
         * email_verification_code, email_verify_et, email_regist_btn and email_send_notice take
         * 2131493183 to 2131493186. The mobile_ ids with the same suffixes take the next four
         * values, 2131493187 to 2131493190, so each mobile_ id is its email_ counterpart plus
         * four.
         */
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
        public static final int expand_51job = 2131493225;
        public static final int expand_58 = 2131493293;
        public static final int expand_chinahr = 2131493242;
        public static final int expand_lietou = 2131493276;
        public static final int expand_linkedin = 2131493259;
        public static final int expand_list_view = 2131492908;
        public static final int expand_zhilian = 2131493213;
        public static final int fav_btn = 2131493331;
        public static final int fav_btn_img = 2131493163;
        /**
         * fav_job_btn 2131493454 and scan_job_btn 2131493455 are adjacent, followed by
         * rl_resume_downloaded, me_icon4, resume_download_text, resume_download_count, me_icon5,
         * me_icon6 and relativelayout_job_recommand up to 2131493462. me_icon1 to me_icon3 sit far
         * lower, at 2131492877, 2131492879 and 2131492881, each followed by one textview_binding_
         * id.
         */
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
         * firstTime_text, firstTime_count and firstTime_check are 2131493886 to 2131493888,
         * directly after v_firstTime (0x3fd, 1021). freshTime_text, frestTime_count and
         * frestTime_check (1026 to 1028) follow v_freshTime (0x401), and relevancy_text,
         * relevancy_count and relevancy_check (1030 to 1032) follow v_relevancy (0x405). The fresh
         * and frest spellings differ within one group, so every reference must use each name
         * exactly.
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
        public static final int imagebutton_back = 2131492887;
        public static final int imagebutton_qq = 2131494075;
        public static final int imagebutton_qzone = 2131494078;
        public static final int imagebutton_sina = 2131494077;
        public static final int imagebutton_tencent_weibo = 2131494079;
        /**
         * The share button ids are not numbered in name order: linearlayout_first_line is
         * 2131494073, then imagebutton_wechat 2131494074, imagebutton_qq 2131494075,
         * imagebutton_wechat_circle 2131494076, imagebutton_sina 2131494077, imagebutton_qzone
         * 2131494078 and imagebutton_tencent_weibo 2131494079.
         */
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
        /**
         * job_type_btn 152, job_type 153, job_type_arrow 154 and job_type_text 155 follow
         * target_job_type_layout 151. The target industry row (target_industry_layout 156, then
         * job_trade_btn to job_trade_text at 157 to 160) and the target profession row
         * (target_profession_layout 161, then job_btn, job, job_arrow and job_text at 162 to 165)
         * repeat the five-id pattern, with the buttons and labels carrying job_ rather than
         * target_ names.
         */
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
        /**
         * language_btn 188, language 189, language_arrow 190 and language_text 191, then the
         * listen_ row at 192 to 195 and the read_ row at 196 to 199: three four-id rows with no
         * _layout id between them. add_language_test_btn and add_language_test_text (0x7f0c00c8
         * and 0x7f0c00c9) continue at 200 and 201.
         */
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
        /**
         * left_btn, left_text, right_btn, right_text, re_delete and imageview_delete take
         * 2131493979 to 2131493984 in that order; right_line (2131493972) and key_text
         * (2131493973) come a few values earlier.
         */
        public static final int left_btn = 2131493979;
        public static final int left_text = 2131493980;
        public static final int line = 2131493780;
        public static final int line_top = 2131493787;
        public static final int linearlayout_account_binding = 2131492876;
        public static final int linearlayout_area_subway = 2131493769;
        public static final int linearlayout_areapop_btns = 2131493774;
        public static final int linearlayout_first_line = 2131494073;
        /**
         * linearlayout_hot_city (2131493794, 930) opens a run of twenty ids that ends at
         * gridview_hotcity_expand_row3 (949). Each row id is followed by its city text views,
         * written in hex (textview_hotcity_beijing is 0x3a4, 932); beijing, shanghai, chongqing
         * and tianjin are each followed by an imageview_..._arrow id, and each row ends with its
         * gridview_hotcity_expand_ id (938, 944, 949).
         */
        public static final int linearlayout_hot_city = 2131493794;
        public static final int linearlayout_hotcity_row1 = 2131493795;
        public static final int linearlayout_hotcity_row2 = 2131493803;
        public static final int linearlayout_hotcity_row3 = 2131493809;
        public static final int linearlayout_location_city = 2131492894;
        public static final int linearlayout_progress = 2131493413;
        public static final int linearlayout_select_location_city = 2131492895;
        /**
         * listView (2131492915) and list_view (2131493448) are distinct ids whose names differ by
         * case and an underscore, and the listview_ names below are different ids again, so each
         * reference must use the exact name.
         */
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
        /**
         * The contact rows pair decimal containers with hex text views: ll_company_phone 981 with
         * tv_company_phone 0x3d6 (982), ll_company_email 983 with tv_company_email 0x3d8,
         * ll_company_mobile 985 with tv_company_mobile 0x3da, ll_company_fax 987 with
         * tv_company_fax 0x3dc, and ll_company_website 989 with tv_company_website 0x3de. Each
         * text view is its container plus one.
         */
        public static final int ll_company_email = 2131493847;
        public static final int ll_company_fax = 2131493851;
        public static final int ll_company_honor = 2131493826;
        public static final int ll_company_industry = 2131493561;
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
		    /**
		     * ll_target_job 619, tv_target_job 0x26c (620) and ll_target_job_container 621;
		     * ll_work_experence, tv_work_experence and ll_work_experence_container at 622 to 624;
		     * the ll_education trio at 625 to 627; and the ll_language trio at 628 to 630. Each
		     * section is a container, a title and a list container on adjacent values. The
		     * paste-resume, self-assessment and career-objective trios use a tv_..._text id in
		     * place of the list container, and ll_attachment 640, tv_attachment 641 and
		     * ll_attachment_container 642 return to the first shape.
		     */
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
		    /**
		     * ll_other_account (2131493363, 499) is followed by sinaweibo_login_btn 500 and, in
		     * hex, tencentqq_login_btn 0x1f5 (501) and wechat_login_btn 0x1f6 (502);
		     * add_language_btn and add_language_text at 0x1f1 and 0x1f2 come just before.
		     */
		    public static final int ll_other_account = 2131493363;
		    public static final int ll_page_controller = 2131493395;
		    public static final int ll_parting_line = 2131493356;
		    public static final int ll_paste_resume = 2131493495;
		    public static final int ll_phone = 2131493481;
		    public static final int ll_post_time = 2131493558;
		    public static final int ll_preview = 2131493993;
		    /**
		     * ll_progress (2131492883, 19) starts a run of small values: progress 20, error_layout
		     * 21, relativelayout_title 22, imagebutton_back 23, ok_btn 24, ll_container 25,
		     * cart_view_container 26, relativelayout_searchbox 27, search_gray 28 and
		     * keyword_choose 29.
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
		    /**
		     * ll_school (662) and tv_school (0x297, 663) start a long alternation in which each
		     * decimal ll_ row is followed by a hex tv_ id one higher: ll_date and tv_date at 664
		     * and 665, then ll_degree, ll_major and so on through ll_job_description 705 and
		     * tv_job_description 0x2c2 (706). iv_file_image and tv_file_name (682 and 683) and
		     * tv_company_name (696), which has no ll_ partner, are the exceptions inside the run.
		     */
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
		    public static final int me_icon1 = 2131492877;
		    public static final int me_icon2 = 2131492879;
		    public static final int me_icon3 = 2131492881;
		    public static final int me_icon4 = 2131493457;
		    public static final int me_icon5 = 2131493460;
		    public static final int me_icon6 = 2131493461;
		    public static final int message = 2131493866;
		    public static final int messageTv = 2131493198;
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
		    /**
		     * myGlowPadView (2131492949, 85) is a view id. StyleableIds.MyGlowPadView, with a
		     * capital M, is an int array, and padView (2131493523) and padViewTwoOptions
		     * (2131493522) are further separate ids.
		     */
		    public static final int myGlowPadView = 2131492949;
		    public static final int name = 2131493074;
		    public static final int name_edit = 2131493075;
		    public static final int name_layout = 2131493073;
		    public static final int name_linearlayout = 2131494027;
		    public static final int near_text = 2131493425;
		    public static final int new_icon = 2131492872;
		    public static final int new_job = 2131494085;
		    public static final int new_job_btn = 2131493332;
		    public static final int new_password_et = 2131493071;
		    public static final int next_site_arrow = 2131493414;
		    public static final int not_china_mobile_text = 2131492931;
		    public static final int not_complete = 2131494039;
		    public static final int not_login_layout = 2131493607;
		    public static final int ok_btn = 2131492888;
		    public static final int ok_text = 2131493199;
		    /**
		     * tv_old_password 0x7f0c00cb (203), old_password_et 204 and iv_hide_passwd 205 form
		     * the old-password trio. tv_new_password 0x7f0c00ce (206), new_password_et 207 and
		     * iv_hide_newpasswd 208 repeat it, so each new-password id is its old counterpart plus
		     * three.
		     */
		    public static final int old_password_et = 2131493068;
		    public static final int onboardtime_layout = 2131493043;
		    public static final int optional_list = 2131493144;
		    public static final int optional_text = 2131493143;
		    public static final int padView = 2131493523;
		    public static final int padViewTwoOptions = 2131493522;
		    public static final int parent_name = 2131494009;
		    public static final int passwd_51_edit = 2131493235;
		    public static final int passwd_58_edit = 2131493303;
		    public static final int passwd_chinahr_edit = 2131493252;
		    public static final int passwd_lietou_edit = 2131493286;
		    public static final int passwd_linkedin_edit = 2131493269;
		    public static final int passwd_zhi_edit = 2131493220;
		    public static final int password_confirm_et = 2131492919;
		    /**
		     * mobile_phone_edit 53, password_et 54, password_confirm_et 55, person_type_btn 56,
		     * person_type_text 57, right_arrow 58 and regist_btn 59 are consecutive.
		     * person_type_arrow (2131493603, 739) lies far away from them despite the shared
		     * prefix.
		     */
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
		    /**
		     * pull_to_refresh_header, pull_to_refresh_image and pull_to_refresh_text are
		     * 2131493510 to 2131493512, while pull_to_refresh_view, which shares the prefix, is
		     * 2131493327. The StringIds pull_to_refresh_ labels (0x7f0702ac to 0x7f0702af) are a
		     * different set of numbers.
		     */
		    public static final int pull_to_refresh_header = 2131493510;
		    public static final int pull_to_refresh_image = 2131493511;
		    public static final int pull_to_refresh_text = 2131493512;
		    public static final int pull_to_refresh_view = 2131493327;
		    public static final int qq_edit = 2131493125;
		    public static final int qq_layout = 2131493123;
		    public static final int qq_text = 2131493124;
		    public static final int question_text = 2131492911;
		    public static final int question_title = 2131493472;
		    /**
		     * quick_return_list_footer is 2131492864, exactly 0x7f0c0000: the base from which
		     * every decimal value in this class is converted by subtracting 2131492864 and writing
		     * the difference in hex.
		     */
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
		    /**
		     * rl_select_panel 2131493857, rl_small_circle_bg 2131493858, rl_small_circle
		     * 2131493859 and select_resume_text 2131493860 come first, then resume_standard,
		     * resume_import, resume_text and resume_attachment at 2131493861 to 2131493864. The
		     * four resume_ ids are adjacent but not in alphabetical order.
		     */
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
		    public static final int sLayout_content = 2131494081;
		    public static final int salary = 2131493343;
		    public static final int salary_before_tax = 2131494112;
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
		    public static final int scroll_view = 2131493051;
		    public static final int scrollview = 2131492905;
		    /**
		     * sdcard_rename_file (2131494044) is one below sdcard_delete_file (2131494045) here,
		     * while DrawableIds holds the same two names with delete one below rename (2130837872
		     * and 2130837873). The same name in two classes shares only its spelling.
		     */
		    public static final int sdcard_delete_file = 2131494045;
		    public static final int sdcard_rename_file = 2131494044;
		    public static final int search_btn = 2131493921;
		    public static final int search_edit = 2131492936;
		    /**
		     * search_fragment_btn, search_fragment_image and search_fragment_tv (2131493373 to
		     * 2131493375) and the resume_fragment_ trio (2131493376 to 2131493378) continue into
		     * the hex account_fragment_ ids at 0x203 to 0x208, so the three groups span 509 to
		     * 520. The account group has six members, adding _below and redpoint variants.
		     */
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
		    /**
		     * start_page_circle 1033 and start_page_circle2 1034, then start_page_cloud2 1035,
		     * ll_search 1036, start_page_cloud1 1037, cloud3 to cloud5 at 1038 to 1040, cloud8
		     * 1041, cloud7 1042, cloud6 1043 and start_page_search_text01 to text12 at 1044 to
		     * 1055. The cloud ids do not follow their suffixes, whereas
		     * DrawableIds.start_page_cloud1 to cloud8 are consecutive in suffix order (2130837897
		     * to 2130837904), so neither can be computed from the other.
		     */
		    public static final int start_page_circle = 2131493897;
		    public static final int start_page_circle2 = 2131493898;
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
		    /**
		     * start_work_time_tag (2131493093) is 0x7f0c00e5, between work_time_btn (0xe4) and
		     * work_time (0xe6). The work-time row therefore runs layout 0xe3, button, tag, label
		     * 0xe6, arrow 0xe7, text 0xe8, with the tag placed between the button and the label.
		     */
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
		    /**
		     * relativelayout_root 503, tab_content 504 and tabs_rg 505, then
		     * imageview_shake_background, imageview_shake_bg_image and imageview_shake_before at
		     * 506 to 508, directly before the fragment tab ids that start at 509.
		     */
		    public static final int tab_content = 2131493368;
		    public static final int tabs_rg = 2131493369;
		    public static final int target_industry_layout = 2131493020;
		    public static final int target_job_type_layout = 2131493015;
		    public static final int target_profession_layout = 2131493025;
		    public static final int target_salary_before_tax = 2131493038;
		    public static final int target_salary_edit = 2131493039;
		    public static final int target_salary_layout = 2131493035;
		    public static final int target_salary_text = 2131493037;

		/**
		 * From here to the end of the class the values are written in hex again.
		 * target_work_place_layout 0x7f0c00a6, work_place_btn 0xa7, work_place 0xa8,
		 * work_place_arrow 0xa9 and work_place_text 0xaa sit directly before target_salary_layout
		 * (2131493035, 0xab), so this row and the target salary row form one run.
		 */
		public static final int target_work_place_layout=0x7f0c00a6;
		public static final int telephone_layout=0x7f0c00fe;
		public static final int tencentqq_login_btn=0x7f0c01f5;
		public static final int textView=0x7f0c0283;
		public static final int textview_51_account=0x7f0c0170;
		public static final int textview_51_passwd=0x7f0c0172;
		public static final int textview_51_verify=0x7f0c0175;
		public static final int textview_58_account=0x7f0c01b4;
		public static final int textview_58_passwd=0x7f0c01b6;
		public static final int textview_58_verify=0x7f0c01b9;
		public static final int textview_account=0x7f0c013b;
		public static final int textview_binding_qq=0x7f0c0012;
		public static final int textview_binding_sina=0x7f0c000e;
		public static final int textview_binding_wechat=0x7f0c0010;
		public static final int textview_chinahr_account=0x7f0c0181;
		public static final int textview_chinahr_passwd=0x7f0c0183;
		public static final int textview_chinahr_verify=0x7f0c0186;
		public static final int textview_cityname=0x7f0c03b8;
		public static final int textview_company_name=0x7f0c02f9;
		public static final int textview_count=0x7f0c0462;
		public static final int textview_email=0x7f0c0138;
		public static final int textview_file_deliver=0x7f0c04af;
		public static final int textview_hotcity_beijing=0x7f0c03a4;
		public static final int textview_hotcity_chongqing=0x7f0c03a8;
		public static final int textview_hotcity_guangzhou=0x7f0c03ae;
		public static final int textview_hotcity_hangzhou=0x7f0c03b3;
		public static final int textview_hotcity_nanjing=0x7f0c03b2;
		public static final int textview_hotcity_shanghai=0x7f0c03a6;
		public static final int textview_hotcity_shenzhen=0x7f0c03af;
		public static final int textview_hotcity_tianjin=0x7f0c03ac;
		public static final int textview_hotcity_wuhan=0x7f0c03b4;
		public static final int textview_job_name=0x7f0c02f7;
		public static final int textview_job_salary=0x7f0c02f8;
		public static final int textview_label=0x7f0c0461;
		public static final int textview_lietou_account=0x7f0c01a3;
		public static final int textview_lietou_passwd=0x7f0c01a5;
		public static final int textview_lietou_verify=0x7f0c01a8;
		public static final int textview_linkedin_account=0x7f0c0192;
		public static final int textview_linkedin_passwd=0x7f0c0194;
		public static final int textview_linkedin_verify=0x7f0c0197;
		public static final int textview_location_cityname=0x7f0c0020;
		public static final int textview_login_regist=0x7f0c04b0;
		public static final int textview_longpress_notice=0x7f0c0211;
		public static final int textview_passwd=0x7f0c013e;
		public static final int textview_phone=0x7f0c0135;
		public static final int textview_section=0x7f0c03b6;
		public static final int textview_version=0x7f0c0005;
		public static final int textview_websites_deliver=0x7f0c04ae;
		public static final int theme_edit=0x7f0c02db;
		public static final int time=0x7f0c01db;
		public static final int time_text=0x7f0c01dd;
		public static final int title=0x7f0c0001;
		public static final int titleTv=0x7f0c0458;
		public static final int title_line=0x7f0c0459;
		public static final int title_text=0x7f0c0003;
		public static final int title_view=0x7f0c0291;
		public static final int to_edit=0x7f0c04b7;
		public static final int toggleview_job_recommand=0x7f0c0257;
		public static final int toggleview_negotiable=0x7f0c00b2;
		public static final int toggleview_night_mode=0x7f0c025d;
		public static final int toggleview_resume_download=0x7f0c0259;
		public static final int toggleview_search_history_notice=0x7f0c025b;
		public static final int toggleview_tongzhao=0x7f0c005e;
		public static final int tongzhao_text=0x7f0c005d;
		public static final int top_education=0x7f0c00eb;
		public static final int top_education_arrow=0x7f0c00ec;
		public static final int top_education_btn=0x7f0c00ea;
		public static final int top_education_text=0x7f0c00ed;
		public static final int top_layout=0x7f0c0050;
		public static final int top_line=0x7f0c004b;
		public static final int try_btn=0x7f0c0152;
		public static final int tv_address=0x7f0c0374;
		public static final int tv_area=0x7f0c0373;
		public static final int tv_attachment=0x7f0c0281;
		public static final int tv_career_objective=0x7f0c027e;
		public static final int tv_career_objective_text=0x7f0c027f;
		public static final int tv_company_address=0x7f0c03d3;
		public static final int tv_company_email=0x7f0c03d8;
		public static final int tv_company_fax=0x7f0c03dc;
		public static final int tv_company_industry=0x7f0c02ba;
		public static final int tv_company_mobile=0x7f0c03da;
		public static final int tv_company_name=0x7f0c02b8;
		public static final int tv_company_nature=0x7f0c03be;
		public static final int tv_company_phone=0x7f0c03d6;
		public static final int tv_company_profile=0x7f0c03cd;
		public static final int tv_company_size=0x7f0c03c0;
		public static final int tv_company_website=0x7f0c03de;
		public static final int tv_date=0x7f0c0299;
		public static final int tv_default_resume=0x7f0c0490;
		public static final int tv_degree=0x7f0c029b;
		public static final int tv_education=0x7f0c0272;
		public static final int tv_education_descpition=0x7f0c029f;
		public static final int tv_file_name=0x7f0c02ab;
		public static final int tv_honor_count=0x7f0c03c4;
		public static final int tv_industry=0x7f0c0372;
		public static final int tv_job=0x7f0c03e0;
		public static final int tv_job_description=0x7f0c02c2;
		public static final int tv_job_nature=0x7f0c02c0;
		public static final int tv_job_title=0x7f0c02be;
		public static final int tv_language=0x7f0c0275;
		public static final int tv_language_name=0x7f0c02a1;
		public static final int tv_listen_speak=0x7f0c02a3;
		public static final int tv_login=0x7f0c024c;
		public static final int tv_login_text=0x7f0c024b;
		public static final int tv_major=0x7f0c029d;
		public static final int tv_name=0x7f0c03df;
		public static final int tv_new_password=0x7f0c00ce;
		public static final int tv_old_password=0x7f0c00cb;
		public static final int tv_open=0x7f0c02c6;
		public static final int tv_open_hunter=0x7f0c02ca;
		public static final int tv_open_hunter_language=0x7f0c02cb;
		public static final int tv_open_language=0x7f0c02c7;
		public static final int tv_paste_resume=0x7f0c0278;
		public static final int tv_paste_resume_text=0x7f0c0279;
		public static final int tv_post_time=0x7f0c02b7;
		public static final int tv_profession=0x7f0c0371;
		public static final int tv_read_write=0x7f0c02a5;
		public static final int tv_reason_label=0x7f0c03c7;
		public static final int tv_resume_name=0x7f0c0466;
		public static final int tv_resume_title=0x7f0c010d;
		public static final int tv_salary=0x7f0c021c;
		public static final int tv_school=0x7f0c0297;
		public static final int tv_secrecy=0x7f0c02ce;
		public static final int tv_self_assessment=0x7f0c027b;
		public static final int tv_self_assessment_text=0x7f0c027c;
		public static final int tv_show_time=0x7f0c021f;
		public static final int tv_target_industry=0x7f0c02ad;
		public static final int tv_target_job=0x7f0c026c;
		public static final int tv_target_job_type=0x7f0c02b3;
		public static final int tv_target_profession=0x7f0c02af;
		public static final int tv_target_salary=0x7f0c02b5;
		public static final int tv_target_work_place=0x7f0c02b1;
		public static final int tv_test_name=0x7f0c02a7;
		public static final int tv_test_scores=0x7f0c02a9;
		public static final int tv_update_time=0x7f0c010e;
		public static final int tv_with_english=0x7f0c0493;
		public static final int tv_work_date=0x7f0c02bc;
		public static final int tv_work_experence=0x7f0c026f;
		public static final int tv_work_place=0x7f0c021e;
		public static final int txt_cancel=0x7f0c04c3;
		public static final int txt_title=0x7f0c04c0;
		public static final int umeng_common_icon_view=0x7f0c030a;
		public static final int umeng_common_notification=0x7f0c030e;
		public static final int umeng_common_notification_controller=0x7f0c030b;
		public static final int umeng_common_progress_bar=0x7f0c0311;
		public static final int umeng_common_progress_text=0x7f0c0310;
		public static final int umeng_common_rich_notification_cancel=0x7f0c030d;
		public static final int umeng_common_rich_notification_continue=0x7f0c030c;
		public static final int umeng_common_title=0x7f0c030f;
		public static final int umeng_fb_back=0x7f0c0313;
		public static final int umeng_fb_contact_header=0x7f0c0312;
		public static final int umeng_fb_contact_info=0x7f0c0315;
		public static final int umeng_fb_contact_update_at=0x7f0c0316;
		public static final int umeng_fb_conversation_contact_entry=0x7f0c0318;
		public static final int umeng_fb_conversation_header=0x7f0c0317;
		public static final int umeng_fb_conversation_list_wrapper=0x7f0c0319;
		public static final int umeng_fb_conversation_umeng_logo=0x7f0c031e;
		public static final int umeng_fb_list_reply_header=0x7f0c031f;
		public static final int umeng_fb_reply_content=0x7f0c031d;
		public static final int umeng_fb_reply_content_wrapper=0x7f0c031b;
		public static final int umeng_fb_reply_date=0x7f0c0320;
		public static final int umeng_fb_reply_list=0x7f0c031a;
		public static final int umeng_fb_save=0x7f0c0314;
		public static final int umeng_fb_send=0x7f0c031c;
		public static final int umeng_socialize_alert_body=0x7f0c0327;
		public static final int umeng_socialize_alert_button=0x7f0c0329;
		public static final int umeng_socialize_alert_footer=0x7f0c0328;
		public static final int umeng_socialize_avatar_imv=0x7f0c0301;
		public static final int umeng_socialize_bind_cancel=0x7f0c0330;
		public static final int umeng_socialize_bind_douban=0x7f0c032e;
		public static final int umeng_socialize_bind_no_tip=0x7f0c032f;
		public static final int umeng_socialize_bind_qzone=0x7f0c032a;
		public static final int umeng_socialize_bind_renren=0x7f0c032d;
		public static final int umeng_socialize_bind_sina=0x7f0c032c;
		public static final int umeng_socialize_bind_tel=0x7f0c032b;
		public static final int umeng_socialize_first_area=0x7f0c0334;
		public static final int umeng_socialize_first_area_title=0x7f0c0333;
		public static final int umeng_socialize_follow=0x7f0c0339;
		public static final int umeng_socialize_follow_check=0x7f0c033a;
		public static final int umeng_socialize_follow_layout=0x7f0c0340;
		public static final int umeng_socialize_full_alert_dialog_divider=0x7f0c0337;
		public static final int umeng_socialize_full_alert_dialog_item_icon=0x7f0c0303;
		public static final int umeng_socialize_full_alert_dialog_item_status=0x7f0c0305;
		public static final int umeng_socialize_full_alert_dialog_item_text=0x7f0c0304;
		public static final int umeng_socialize_line_serach=0x7f0c0322;
		public static final int umeng_socialize_list_fds=0x7f0c02fe;
		public static final int umeng_socialize_list_fds_root=0x7f0c0300;
		public static final int umeng_socialize_list_progress=0x7f0c02ff;
		public static final int umeng_socialize_list_recently_fds_root=0x7f0c02fd;
		public static final int umeng_socialize_location_ic=0x7f0c0342;
		public static final int umeng_socialize_location_progressbar=0x7f0c0343;
		public static final int umeng_socialize_platforms_lv=0x7f0c0308;
		public static final int umeng_socialize_platforms_lv_second=0x7f0c0309;
		public static final int umeng_socialize_post_fetch_image=0x7f0c034a;
		public static final int umeng_socialize_progress=0x7f0c0325;
		public static final int umeng_socialize_second_area=0x7f0c0336;
		public static final int umeng_socialize_second_area_title=0x7f0c0335;
		public static final int umeng_socialize_share_at=0x7f0c0344;
		public static final int umeng_socialize_share_bottom_area=0x7f0c033f;
		public static final int umeng_socialize_share_edittext=0x7f0c0348;
		public static final int umeng_socialize_share_info=0x7f0c0307;
		public static final int umeng_socialize_share_location=0x7f0c0341;
		public static final int umeng_socialize_share_previewImg=0x7f0c0345;
		public static final int umeng_socialize_share_previewImg_progressbar=0x7f0c0347;
		public static final int umeng_socialize_share_previewImg_remove=0x7f0c0346;
		public static final int umeng_socialize_share_root=0x7f0c033d;
		public static final int umeng_socialize_share_titlebar=0x7f0c033e;
		public static final int umeng_socialize_share_word_num=0x7f0c0349;
		public static final int umeng_socialize_shareboard_image=0x7f0c034b;
		public static final int umeng_socialize_shareboard_pltform_name=0x7f0c034c;
		public static final int umeng_socialize_spinner_img=0x7f0c034d;
		public static final int umeng_socialize_spinner_txt=0x7f0c034e;
		public static final int umeng_socialize_switcher=0x7f0c02fc;
		public static final int umeng_socialize_text_view=0x7f0c0302;
		public static final int umeng_socialize_tipinfo=0x7f0c0326;
		public static final int umeng_socialize_title=0x7f0c0306;
		public static final int umeng_socialize_title_bar_leftBt=0x7f0c034f;
		public static final int umeng_socialize_title_bar_middleTv=0x7f0c0350;
		public static final int umeng_socialize_title_bar_middle_tab=0x7f0c0351;
		public static final int umeng_socialize_title_bar_rightBt=0x7f0c0354;
		public static final int umeng_socialize_title_bar_rightBt_progress=0x7f0c0355;
		public static final int umeng_socialize_title_middle_left=0x7f0c0352;
		public static final int umeng_socialize_title_middle_right=0x7f0c0353;
		public static final int umeng_socialize_titlebar=0x7f0c0338;
		public static final int umeng_update_content=0x7f0c0358;
		public static final int umeng_update_id_cancel=0x7f0c035b;
		public static final int umeng_update_id_check=0x7f0c0359;
		public static final int umeng_update_id_close=0x7f0c0357;
		public static final int umeng_update_id_ignore=0x7f0c035c;
		public static final int umeng_update_id_ok=0x7f0c035a;
		public static final int umeng_update_wifi_indicator=0x7f0c0356;
		public static final int umeng_xp_ScrollView=0x7f0c0332;
		public static final int undefault_btn=0x7f0c049a;
		public static final int update_time=0x7f0c0423;
		public static final int upgrade_btn=0x7f0c04c7;
		public static final int upload_file_btn=0x7f0c01bf;
		public static final int upload_photo_btn=0x7f0c0109;
		public static final int upload_photo_text=0x7f0c010a;
		public static final int v_company_address=0x7f0c0472;
		public static final int v_company_address_text=0x7f0c0473;
		public static final int v_company_industry=0x7f0c0470;
		public static final int v_company_industry_text=0x7f0c0471;
		public static final int v_company_name=0x7f0c046b;
		public static final int v_company_nature=0x7f0c046c;
		public static final int v_company_nature_text=0x7f0c046d;
		public static final int v_company_size=0x7f0c0428;
		public static final int v_container=0x7f0c036e;
		public static final int v_degree=0x7f0c042b;
		public static final int v_degree_text=0x7f0c0476;
		public static final int v_experience=0x7f0c042a;
		public static final int v_experience_text=0x7f0c0474;
		public static final int v_firstTime=0x7f0c03fd;
		public static final int v_freshTime=0x7f0c0401;
		public static final int v_job_description=0x7f0c0431;
		public static final int v_job_name=0x7f0c0426;
		public static final int v_reason=0x7f0c03c9;
		public static final int v_relevancy=0x7f0c0405;
		public static final int v_salary=0x7f0c0425;
		public static final int v_save_state=0x7f0c0427;
		public static final int v_show_time=0x7f0c0475;
		public static final int v_staff_count=0x7f0c046e;
		public static final int v_staff_count_text=0x7f0c046f;
		public static final int v_work_place=0x7f0c042d;
		public static final int vdet_send_email=0x7f0c02d6;
		public static final int vdet_to_email=0x7f0c02d7;
		public static final int verify_51_edit=0x7f0c0176;
		public static final int verify_58_edit=0x7f0c01ba;
		public static final int verify_chinahr_edit=0x7f0c0187;
		public static final int verify_code_edit=0x7f0c0159;
		public static final int verify_code_image=0x7f0c0158;
		public static final int verify_code_layout=0x7f0c0156;
		public static final int verify_code_title=0x7f0c0157;
		public static final int verify_lietou_edit=0x7f0c01a9;
		public static final int verify_linkedin_edit=0x7f0c0198;
		public static final int verify_zhi_edit=0x7f0c0166;
		public static final int version_info_btn=0x7f0c0007;
		public static final int view_51_line=0x7f0c016f;
		public static final int view_58_line=0x7f0c01b3;
		public static final int view_chinahr_line=0x7f0c0180;
		public static final int view_lietou_line=0x7f0c01a2;
		public static final int view_linkedin_line=0x7f0c0191;
		public static final int view_pager=0x7f0c0053;
		public static final int viv_check_btn=0x7f0c04a1;
		public static final int vll_company_size=0x7f0c03fb;
		public static final int vll_company_type=0x7f0c03fa;
		public static final int vll_degree=0x7f0c03f8;
		public static final int vll_filt_bottom_line=0x7f0c036a;
		public static final int vll_filt_right_line=0x7f0c036d;
		public static final int vll_main=0x7f0c0468;
		public static final int vll_position_bottom_line=0x7f0c0364;
		public static final int vll_position_right_line=0x7f0c036b;
		public static final int vll_salary=0x7f0c03f9;
		public static final int vll_sort_bottom_line=0x7f0c0367;
		public static final int vll_sort_right_line=0x7f0c036c;
		public static final int vll_time=0x7f0c03fc;
		public static final int vll_work_experience=0x7f0c03f7;
		public static final int voice_image=0x7f0c0439;
		public static final int voice_level1_left=0x7f0c043e;
		public static final int voice_level1_right=0x7f0c043f;
		public static final int voice_level2_left=0x7f0c043d;
		public static final int voice_level2_right=0x7f0c0440;
		public static final int voice_level3_left=0x7f0c043c;
		public static final int voice_level3_right=0x7f0c0441;
		public static final int voice_notice_slide=0x7f0c0442;
		public static final int vp_guide=0x7f0c0151;
		public static final int vp_viewpager=0x7f0c013a;
		public static final int vrl_filt=0x7f0c0368;
		public static final int vrl_left=0x7f0c046a;
		public static final int vrl_position=0x7f0c0361;
		public static final int vrl_right=0x7f0c0477;
		public static final int vrl_sort=0x7f0c0365;
		public static final int vtv_filt=0x7f0c0369;
		public static final int vtv_position=0x7f0c0363;
		public static final int vtv_sort=0x7f0c0366;
		public static final int webView=0x7f0c033b;
		public static final int webview=0x7f0c002e;
		public static final int webview_error_logo=0x7f0c01cc;
		public static final int webview_error_message=0x7f0c01cd;
		public static final int webview_error_refresh_btn=0x7f0c01ce;
		public static final int wechat_login_btn=0x7f0c01f6;
		public static final int weixin_btn=0x7f0c000b;
		public static final int word_btn=0x7f0c03f6;
		public static final int work_experience=0x7f0c01d5;
		public static final int work_experience_text=0x7f0c01d6;
		public static final int work_place=0x7f0c00a8;
		public static final int work_place_arrow=0x7f0c00a9;
		public static final int work_place_btn=0x7f0c00a7;
		public static final int work_place_text=0x7f0c00aa;
		public static final int work_time=0x7f0c00e6;
		public static final int work_time_arrow=0x7f0c00e7;
		public static final int work_time_btn=0x7f0c00e4;
		public static final int work_time_layout=0x7f0c00e3;
		public static final int work_time_text=0x7f0c00e8;
    }


	public static final class DrawableIds {
/**
 * Generated resource identifiers: view ID constants (Id) and drawable ID constants (DrawableIds).
 */
		public static final int about_us_text=0x7f020000;
		public static final int account_binding_qq_disabled=0x7f020001;
		public static final int account_binding_qq_enabled=0x7f020002;
		public static final int account_binding_sina_disabled=0x7f020003;
		public static final int account_binding_sina_enabled=0x7f020004;
		public static final int account_binding_wechat_disabled=0x7f020005;
		public static final int account_binding_wechat_enabled=0x7f020006;
		public static final int account_zilian=0x7f020007;
		public static final int actionsheet_bottom_normal=0x7f020008;
		public static final int actionsheet_bottom_pressed=0x7f020009;
		public static final int actionsheet_bottom_selector=0x7f02000a;
		public static final int actionsheet_middle_normal=0x7f02000b;
		public static final int actionsheet_middle_pressed=0x7f02000c;
		public static final int actionsheet_middle_selector=0x7f02000d;
		public static final int actionsheet_single_normal=0x7f02000e;
		public static final int actionsheet_single_pressed=0x7f02000f;
		public static final int actionsheet_single_selector=0x7f020010;
		public static final int actionsheet_top_normal=0x7f020011;
		public static final int actionsheet_top_pressed=0x7f020012;
		public static final int actionsheet_top_selector=0x7f020013;
		public static final int add_work_experience_icon=0x7f020014;
		public static final int advanced_search_reset=0x7f020015;
		public static final int apply=0x7f020016;
		public static final int area_pop_reset_img=0x7f020017;
		public static final int arrow_black_down=0x7f020018;
		public static final int arrow_green_down=0x7f020019;
		public static final int auto_complete_edit_drop_down_bg=0x7f02001a;
		public static final int back=0x7f02001b;
		public static final int back_icon=0x7f02001c;
		public static final int bg_card_white=0x7f02001d;
		public static final int black_dots=0x7f02001e;
		public static final int blank=0x7f02001f;
		public static final int button_gray_round_stroke_bg=0x7f020020;
		public static final int button_green_round_stroke_bg=0x7f020021;
		public static final int cancel_image=0x7f020022;
		public static final int cart=0x7f020023;
        public static final int cart_down_arrow = 2130837540;
        public static final int cart_select_item = 2130837541;
        public static final int cart_up_arrow = 2130837542;
        public static final int check = 2130837543;
        public static final int check_off_icon = 2130837544;
        public static final int check_on_icon = 2130837545;
        public static final int city_gridview_item_bg_selector = 2130837546;
        public static final int city_gridview_item_select_bg = 2130837547;
        public static final int city_gridview_item_unable_bg = 2130837548;
        public static final int city_listview_item_selector = 2130837549;
        public static final int citylist_hot_city_icon = 2130837550;
        public static final int citylist_location_city_bg = 2130837551;
        public static final int citylist_location_city_icon = 2130837552;
        public static final int citylist_select_city = 2130837553;
        public static final int clean_edit = 2130837554;
        public static final int clean_edit_press = 2130837555;
        public static final int clean_edit_selector = 2130837556;
        public static final int clear_edit_gray = 2130837557;
        public static final int clear_edit_green_x = 2130837558;
        public static final int clear_gray = 2130837559;
        public static final int clock = 2130837560;
        public static final int company = 2130837561;
        public static final int data_bg = 2130837562;
        public static final int default_resume = 2130837563;
        public static final int delete_gray = 2130837564;
        public static final int delete_green = 2130837565;
        public static final int delete_selector = 2130837566;
        public static final int delete_small = 2130837567;
        public static final int dialog_back = 2130837568;
        public static final int dialog_bg = 2130837569;
        public static final int dialog_btn_selector = 2130837570;
        public static final int dialog_check_left_btn = 2130837571;
        public static final int dialog_check_right_btn = 2130837572;
        public static final int dialog_check_single_above_btn = 2130837573;
        public static final int dialog_check_single_btn = 2130837574;
        public static final int dialog_confirm = 2130837575;
        public static final int dialog_left_btn = 2130837576;
        public static final int dialog_left_btn_select = 2130837577;
        public static final int dialog_right_btn = 2130837578;
        public static final int dialog_right_btn_select = 2130837579;
        public static final int dialog_search = 2130837580;
        public static final int dialog_single_above_btn = 2130837581;
        public static final int dialog_single_above_btn_select = 2130837582;
        public static final int dialog_single_btn = 2130837583;
        public static final int dialog_single_btn_select = 2130837584;
        public static final int divider = 2130837585;
        public static final int dividing = 2130838096;
        public static final int dot = 2130837586;
        public static final int dot_current = 2130837587;
        public static final int down_arrow = 2130837588;
        public static final int down_arrow_green = 2130837589;
        public static final int down_arrow_light_gray = 2130837590;
        public static final int down_arrow_white = 2130837591;
        public static final int down_white_arrow = 2130837592;
        public static final int drop_down = 2130837593;
        public static final int edit_gray_round_stroke_bg = 2130837594;
        public static final int edit_resume_gray = 2130837595;
        public static final int email_gray = 2130837596;
        public static final int email_green = 2130837597;
        public static final int email_icon = 2130837598;
        public static final int email_icon_focus = 2130837599;
        public static final int fav = 2130837600;
        public static final int fav_down = 2130837601;
        public static final int file = 2130837602;
        public static final int file_folder = 2130837603;
        public static final int file_image = 2130837604;
        public static final int file_pdf = 2130837605;
        public static final int file_txt = 2130837606;
        public static final int file_word = 2130837607;
        public static final int gray_circle = 2130837608;
        public static final int green_number_bg = 2130837609;
        public static final int green_right_arrow = 2130837610;
        public static final int green_selector = 2130837611;
        public static final int icon = 2130837612;
        public static final int icon_add = 2130837613;
        public static final int icon_advan_filt = 2130837614;
        public static final int icon_advan_position = 2130837615;
        public static final int icon_advan_sort = 2130837616;
        public static final int icon_cancel_image = 2130837617;
        public static final int icon_check_51 = 2130837618;
        public static final int icon_check_off_round = 2130837619;
        public static final int icon_check_ok = 2130837620;
        public static final int icon_check_on_round = 2130837621;
        public static final int icon_check_zhi = 2130837622;
        public static final int icon_company = 2130837623;
        public static final int icon_company_honor = 2130837624;
        public static final int icon_company_honor_none = 2130837625;
        public static final int icon_company_logo = 2130837626;
        public static final int icon_copy_resume = 2130837627;
        public static final int icon_default_resume = 2130837628;
        public static final int icon_degree = 2130837629;
        public static final int icon_delete_drawable = 2130837630;
        public static final int icon_delete_resume = 2130837631;
        public static final int icon_devide_line = 2130837632;
        public static final int icon_division_line_horizontal = 2130837633;
        public static final int icon_division_line_vertical = 2130837634;
        public static final int icon_dot_green = 2130837635;
        public static final int icon_download = 2130837636;
        public static final int icon_edit_resume = 2130837637;
        public static final int icon_email = 2130837638;
        public static final int icon_email_receiver = 2130837639;
        public static final int icon_email_sender = 2130837640;
        public static final int icon_email_subject = 2130837641;
        public static final int icon_email_white = 2130837642;
        public static final int icon_error_drawable = 2130837643;
        public static final int icon_head_image = 2130837644;
        public static final int icon_hide_passwd = 2130837645;
        public static final int icon_industry_category = 2130837646;
        public static final int icon_info = 2130837647;
        public static final int icon_job_apply = 2130837648;
        public static final int icon_job_apply_count = 2130837649;
        public static final int icon_job_category = 2130837650;
        public static final int icon_keyword = 2130837651;
        public static final int icon_list = 2130837652;
        public static final int icon_list_btn_bg = 2130837653;
        public static final int icon_local_file = 2130837654;
        public static final int icon_map_back = 2130837655;
        public static final int icon_map_location = 2130837656;
        public static final int icon_map_page_left = 2130837657;
        public static final int icon_map_page_left_unable = 2130837658;
        public static final int icon_map_page_right = 2130837659;
        public static final int icon_map_page_right_unable = 2130837660;
        public static final int icon_map_search = 2130837661;
        public static final int icon_me_apply = 2130837662;
        public static final int icon_me_downloaded = 2130837663;
        public static final int icon_me_message = 2130837664;
        public static final int icon_me_saved = 2130837665;
        public static final int icon_me_scan = 2130837666;
        public static final int icon_me_setting = 2130837667;
        public static final int icon_notice = 2130837668;
        public static final int icon_other_attachment = 2130837669;
        public static final int icon_page_bg = 2130837670;
        public static final int icon_phone_white = 2130837671;
        public static final int icon_private_resume = 2130837672;
        public static final int icon_refresh_resume = 2130837673;
        public static final int icon_rename_edit = 2130837674;
        public static final int icon_resume_add = 2130837675;
        public static final int icon_resume_attachment = 2130837676;
        public static final int icon_resume_chinese = 2130837677;
        public static final int icon_resume_circle_line = 2130837678;
        public static final int icon_resume_copy = 2130837679;
        public static final int icon_resume_edit = 2130837680;
        public static final int icon_resume_english = 2130837681;
        public static final int icon_resume_import = 2130837682;
        public static final int icon_resume_login = 2130837683;
        public static final int icon_resume_scan = 2130837684;
        public static final int icon_resume_select_gray_bg = 2130837685;
        public static final int icon_resume_select_white_bg = 2130837686;
        public static final int icon_resume_standard = 2130837687;
        public static final int icon_resume_text = 2130837688;
        public static final int icon_review_51 = 2130837689;
        public static final int icon_right_arrow = 2130837690;
        public static final int icon_save_star = 2130837691;
        public static final int icon_scan_resume = 2130837692;
        public static final int icon_search = 2130837693;
        public static final int icon_search_green = 2130837694;
        public static final int icon_self_assesment = 2130837695;
        public static final int icon_send_email = 2130837696;
        public static final int icon_send_resume = 2130837697;
        public static final int icon_share = 2130837698;
        public static final int icon_show_passwd = 2130837699;
        public static final int icon_small = 2130837700;
        public static final int icon_staff = 2130837701;
        public static final int icon_star = 2130837702;
        public static final int icon_target_job = 2130837703;
        public static final int icon_time = 2130837704;
        public static final int icon_uncheck_51 = 2130837705;
        public static final int icon_uncheck_zhi = 2130837706;
        public static final int icon_unsave_star = 2130837707;
        public static final int icon_work_experience = 2130837708;
        public static final int icon_work_place = 2130837709;
        public static final int icon_zoom_btn_bg = 2130837710;
        public static final int icon_zoom_down = 2130837711;
        public static final int icon_zoom_up = 2130837712;
        public static final int job_list_item_selector = 2130837713;
        public static final int job_search_map_center_point = 2130837714;
        public static final int key_word_pop_bg = 2130837715;
        public static final int keyboard_search = 2130837716;
        public static final int keyboard_voice = 2130837717;
        public static final int language_test_bg = 2130837718;
        public static final int launch_bg = 2130837719;
        public static final int layout_blue_linkedin_round_seletor = 2130837720;
        public static final int layout_blue_round_seletor = 2130837721;
        public static final int layout_bottom_selector = 2130837722;
        public static final int layout_cheng_round_seletor = 2130837723;
        public static final int layout_circle_imaginary_line = 2130837724;
        public static final int layout_gray_bg = 2130837725;
        public static final int layout_gray_big_round_solid_bg = 2130837726;
        public static final int layout_gray_big_round_solid_selector = 2130837727;
        public static final int layout_gray_big_round_stoke_white_bg = 2130837728;
        public static final int layout_gray_big_round_stroke_selector = 2130837729;
        public static final int layout_gray_dark_bg = 2130837730;
        public static final int layout_gray_middle_selector = 2130837731;
        public static final int layout_gray_rect_stroke = 2130837732;
        public static final int layout_gray_round_bg = 2130837733;
        public static final int layout_gray_round_selector = 2130837734;
        public static final int layout_gray_round_shadow_pic_bg = 2130837735;
        public static final int layout_gray_round_stroke_bg = 2130837736;
        public static final int layout_gray_round_stroke_bg_search = 2130837737;
        public static final int layout_gray_round_stroke_selector = 2130837738;
        public static final int layout_gray_round_stroke_white_bg = 2130837739;
        public static final int layout_gray_round_translate_stroke_selector = 2130837740;
        public static final int layout_gray_selector = 2130837741;
        public static final int layout_gray_small_round_solid = 2130837742;
        public static final int layout_gray_small_round_solid_map = 2130837743;
        public static final int layout_gray_small_round_solid_map_pressed = 2130837744;
        public static final int layout_gray_small_round_solid_map_selector = 2130837745;
        public static final int layout_gray_small_round_stroke_bg = 2130837746;
        public static final int layout_gray_small_round_stroke_gray_bg = 2130837747;
        public static final int layout_gray_small_round_stroke_padding_bg = 2130837748;
        public static final int layout_gray_small_round_stroke_selector = 2130837749;
        public static final int layout_gray_top_bg = 2130837750;
        public static final int layout_green_big_round_solid_padding_selector = 2130837751;
        public static final int layout_green_big_round_solid_selector = 2130837752;
        public static final int layout_green_big_round_stroke_padding_selector = 2130837753;
        public static final int layout_green_big_round_stroke_selector = 2130837754;
        public static final int layout_green_round_login_bg = 2130837755;
        public static final int layout_green_round_seletor = 2130837756;
        public static final int layout_green_round_stroke_bg = 2130837757;
        public static final int layout_green_round_stroke_gray_bg = 2130837758;
        public static final int layout_green_small_round_stroke_bg = 2130837759;
        public static final int layout_light_green_big_round_solid_selector = 2130837760;
        public static final int layout_middle_selector = 2130837761;
        public static final int layout_middle_white_round_selector = 2130837762;
        public static final int layout_middle_white_selector = 2130837763;
        public static final int layout_orange_com58_round_seletor = 2130837764;
        public static final int layout_orange_round_bg = 2130837765;
        public static final int layout_orange_round_seletor = 2130837766;
        public static final int layout_pick_chinahr_round_seletor = 2130837767;
        public static final int layout_round_selector = 2130837768;
        public static final int layout_round_small_selector = 2130837769;
        public static final int layout_top_selector = 2130837770;
        public static final int layout_white_bg = 2130837771;
        public static final int layout_white_big_round_solid_bg = 2130837772;
        public static final int layout_white_middle_selector = 2130837773;
        public static final int layout_white_small_round_solid_green_selector = 2130837774;
        public static final int layout_yellow_lietou_round_seletor = 2130837775;
        public static final int layout_yellow_round_bg = 2130837776;
        public static final int layout_yellow_round_seletor = 2130837777;
        public static final int left_arrow_small = 2130837778;
        public static final int left_green_arrow = 2130837779;
        public static final int left_white_arrow = 2130837780;
        public static final int line_bg = 2130837781;
        public static final int link = 2130837782;
        public static final int list = 2130837783;
        public static final int list_green = 2130837784;
        public static final int listview_divider = 2130837785;
        public static final int location = 2130837786;
        public static final int location_gray_small = 2130837787;
        public static final int login_logo = 2130837788;
        public static final int logo = 2130837789;
        public static final int logo_51job = 2130837790;
        public static final int logo_51job_img = 2130837791;
        public static final int logo_58_img = 2130837792;
        public static final int logo_chinahr_img = 2130837793;
        public static final int logo_lietou_img = 2130837794;
        public static final int logo_linkedin = 2130837795;
        public static final int logo_linkedin_img = 2130837796;
        public static final int logo_white = 2130837797;
        public static final int logo_zhilianzhaopin = 2130837798;
        public static final int logo_zhilianzhaopin_img = 2130837799;
        public static final int main_title_bg = 2130837800;
        public static final int map = 2130837801;
        public static final int map_address_icon = 2130837802;
        public static final int map_address_lable = 2130837803;
        public static final int map_address_lable_pressed = 2130837804;
        public static final int map_address_lable_selector = 2130837805;
        public static final int map_bg_selector = 2130837806;
        public static final int map_black_drawable = 2130837807;
        public static final int map_gray = 2130837808;
        public static final int map_green = 2130837809;
        public static final int map_job_info_left_arrow = 2130837810;
        public static final int map_job_info_pop_normal = 2130837811;
        public static final int map_job_info_pop_pressed = 2130837812;
        public static final int map_job_info_pop_selector = 2130837813;
        public static final int map_job_info_right_arrow = 2130837814;
        public static final int map_marker_icon = 2130837815;
        public static final int map_marker_icon_select = 2130837816;
        public static final int map_pop_site_image = 2130837817;
        public static final int map_pop_subway_image = 2130837818;
        public static final int map_position_marker = 2130837819;
        public static final int map_subway_marker = 2130837820;
        public static final int map_subway_marker_select = 2130837821;
        public static final int me_gray_big = 2130837822;
        public static final int me_green_big = 2130837823;
        public static final int me_icon4 = 2130837824;
        public static final int me_icon5 = 2130837825;
        public static final int me_icon6 = 2130837826;
        public static final int network_error_logo = 2130837827;
        public static final int new_icon_bg = 2130837828;
        public static final int ok = 2130837829;
        public static final int ok_image = 2130837830;
        public static final int open_resume = 2130837831;
        public static final int pass_word_logo = 2130837832;
        public static final int passwd_icon = 2130837833;
        public static final int passwd_zilian = 2130837834;
        public static final int phone_icon = 2130837835;
        public static final int phone_icon_focus = 2130837836;
        public static final int phone_img = 2130837837;
        public static final int pop_down_arrow = 2130837838;
        public static final int position = 2130837839;
        public static final int private_resume = 2130837840;
        public static final int prompt_img = 2130837841;
        public static final int pull_to_refresh = 2130837842;
        public static final int qq_gray = 2130837843;
        public static final int qq_img = 2130837844;
        public static final int qq_login = 2130837845;
        public static final int qq_weibo = 2130837846;
        public static final int recommand_gray_big = 2130837847;
        public static final int recommand_green_big = 2130837848;
        public static final int red_dot = 2130837849;
        public static final int red_point = 2130837850;
        public static final int regis_success_img = 2130837851;
        public static final int regular_bg = 2130837852;
        public static final int regular_child_divider_selector = 2130837853;
        public static final int regular_child_pop_title_bg = 2130837854;
        public static final int regular_group_item_bg = 2130837855;
        public static final int regular_group_item_bg_selector = 2130837856;
        public static final int regular_group_item_press = 2130837857;
        public static final int regular_press_bg = 2130837858;
        public static final int regular_selector = 2130837859;
        public static final int resume_address_img = 2130837860;
        public static final int resume_center_add_btn = 2130837861;
        public static final int resume_center_header_corner = 2130837862;
        public static final int resume_email_img = 2130837863;
        public static final int resume_gray_big = 2130837864;
        public static final int resume_green_big = 2130837865;
        public static final int resume_list_item_selector = 2130837866;
        public static final int resume_phone_img = 2130837867;
        public static final int resume_preview_head = 2130837868;
        public static final int resume_roll_bottom = 2130837869;
        public static final int right_arrow = 2130837870;
        public static final int right_arrow_small = 2130837871;
        public static final int sdcard_delete_file = 2130837872;
        public static final int sdcard_rename_file = 2130837873;
        public static final int search_btn_selector = 2130837874;
        public static final int search_edit_drawable = 2130837875;
        public static final int search_edit_drawable_green = 2130837876;
        public static final int search_gray = 2130837877;
        public static final int search_gray_big = 2130837878;
        public static final int search_green_small = 2130837879;
        public static final int search_history_delete = 2130837880;
        public static final int search_history_red = 2130837881;
        public static final int search_white_small = 2130837882;
        public static final int shake_activity_bg = 2130837883;
        public static final int shake_after = 2130837884;
        public static final int shake_background = 2130837885;
        public static final int shake_before = 2130837886;
        public static final int shake_img_big = 2130837887;
        public static final int shake_location = 2130837888;
        public static final int share = 2130837889;
        public static final int sina_login = 2130837890;
        public static final int sina_weibo = 2130837891;
        public static final int skip_btn_bg = 2130837892;
        public static final int skip_help = 2130837893;
        public static final int slide_button_background = 2130837894;
        public static final int start_page_bg = 2130837895;
        public static final int start_page_circle = 2130837896;
        public static final int start_page_cloud1 = 2130837897;
        public static final int start_page_cloud2 = 2130837898;
        public static final int start_page_cloud3 = 2130837899;
        public static final int start_page_cloud4 = 2130837900;
        public static final int start_page_cloud5 = 2130837901;
        public static final int start_page_cloud6 = 2130837902;
        public static final int start_page_cloud7 = 2130837903;
        public static final int start_page_cloud8 = 2130837904;
        public static final int start_page_finger = 2130837905;
        public static final int start_page_magnifyingglass = 2130837906;
        public static final int start_page_search_bg = 2130837907;
        public static final int start_page_search_once = 2130837908;
        public static final int start_page_search_text01 = 2130837909;
        public static final int start_page_search_text02 = 2130837910;
        public static final int start_page_search_text03 = 2130837911;
        public static final int start_page_search_text04 = 2130837912;
        public static final int start_page_search_text05 = 2130837913;
        public static final int start_page_search_text06 = 2130837914;
        public static final int start_page_search_text07 = 2130837915;
        public static final int start_page_search_text08 = 2130837916;
        public static final int start_page_search_text09 = 2130837917;
        public final static int start_page_search_text10=0x7f02019e;
        public final static int start_page_search_text11=0x7f02019f;
        public final static int start_page_search_text12=0x7f0201a0;
        public final static int start_page_searchbtn1=0x7f0201a1;
        public final static int start_page_searchbtn2=0x7f0201a2;
        public final static int switch_close_background=0x7f0201a3;
        public final static int switch_open_backgroung=0x7f0201a4;
        public final static int textview_black_selector=0x7f0201a5;
        public final static int textview_green_selector=0x7f0201a6;
        public final static int textview_orange_selector=0x7f0201a7;
        public final static int thirdparty_qq=0x7f0201a8;
        public final static int thirdparty_qzone=0x7f0201a9;
        public final static int thirdparty_sina=0x7f0201aa;
        public final static int thirdparty_tencent=0x7f0201ab;
        public final static int thirdparty_wechat=0x7f0201ac;
        public final static int thirdparty_wxcircle=0x7f0201ad;
        public final static int title=0x7f0201ae;
        public final static int toast_content_bg=0x7f0201af;
        public final static int try_btn=0x7f0201b0;
        public final static int umeng_common_gradient_green=0x7f0201b1;
        public final static int umeng_common_gradient_orange=0x7f0201b2;
        public final static int umeng_common_gradient_red=0x7f0201b3;
        public final static int umeng_fb_arrow_right=0x7f0201b4;
        public final static int umeng_fb_back_normal=0x7f0201b5;
        public final static int umeng_fb_back_selected=0x7f0201b6;
        public final static int umeng_fb_back_selector=0x7f0201b7;
        public final static int umeng_fb_bar_bg=0x7f0201b8;
        public final static int umeng_fb_btn_bg_selector=0x7f0201b9;
        public final static int umeng_fb_conversation_bg=0x7f0201ba;
        public final static int umeng_fb_gradient_green=0x7f0201bb;
        public final static int umeng_fb_gradient_orange=0x7f0201bc;
        public final static int umeng_fb_gray_frame=0x7f0201bd;
        public final static int umeng_fb_list_item=0x7f0201be;
        public final static int umeng_fb_list_item_pressed=0x7f0201bf;
        public final static int umeng_fb_list_item_selector=0x7f0201c0;
        public final static int umeng_fb_logo=0x7f0201c1;
        public final static int umeng_fb_point_new=0x7f0201c2;
        public final static int umeng_fb_point_normal=0x7f0201c3;
        public final static int umeng_fb_reply_left_bg=0x7f0201c4;
        public final static int umeng_fb_reply_right_bg=0x7f0201c5;
        public final static int umeng_fb_see_list_normal=0x7f0201c6;
        public final static int umeng_fb_see_list_pressed=0x7f0201c7;
        public final static int umeng_fb_see_list_selector=0x7f0201c8;
        public final static int umeng_fb_statusbar_icon=0x7f0201c9;
        public final static int umeng_fb_submit_selector=0x7f0201ca;
        public final static int umeng_fb_tick_normal=0x7f0201cb;
        public final static int umeng_fb_tick_selected=0x7f0201cc;
        public final static int umeng_fb_tick_selector=0x7f0201cd;
        public final static int umeng_fb_top_banner=0x7f0201ce;
        public final static int umeng_fb_user_bubble=0x7f0201cf;
        public final static int umeng_fb_write_normal=0x7f0201d0;
        public final static int umeng_fb_write_pressed=0x7f0201d1;
        public final static int umeng_fb_write_selector=0x7f0201d2;
        public final static int umeng_socialize_action_back=0x7f0201d3;
        public final static int umeng_socialize_action_back_normal=0x7f0201d4;
        public final static int umeng_socialize_action_back_selected=0x7f0201d5;
        public final static int umeng_socialize_at_button=0x7f0201d6;
        public final static int umeng_socialize_at_normal=0x7f0201d7;
        public final static int umeng_socialize_at_selected=0x7f0201d8;
        public final static int umeng_socialize_bind_bg=0x7f0201d9;
        public final static int umeng_socialize_button_blue=0x7f0201da;
        public final static int umeng_socialize_button_grey=0x7f0201db;
        public final static int umeng_socialize_button_grey_blue=0x7f0201dc;
        public final static int umeng_socialize_button_login=0x7f0201dd;
        public final static int umeng_socialize_button_login_normal=0x7f0201de;
        public final static int umeng_socialize_button_login_pressed=0x7f0201df;
        public final static int umeng_socialize_button_red=0x7f0201e0;
        public final static int umeng_socialize_button_red_blue=0x7f0201e1;
        public final static int umeng_socialize_button_white=0x7f0201e2;
        public final static int umeng_socialize_button_white_blue=0x7f0201e3;
        public final static int umeng_socialize_default_avatar=0x7f0201e4;
        public final static int umeng_socialize_fetch_image=0x7f0201e5;
        public final static int umeng_socialize_follow_check=0x7f0201e6;
        public final static int umeng_socialize_follow_off=0x7f0201e7;
        public final static int umeng_socialize_follow_on=0x7f0201e8;
        public final static int umeng_socialize_light_bar_bg=0x7f0201e9;
        public final static int umeng_socialize_light_bar_bg_pad=0x7f0201ea;
        public final static int umeng_socialize_location_ic=0x7f0201eb;
        public final static int umeng_socialize_location_off=0x7f0201ec;
        public final static int umeng_socialize_location_on=0x7f0201ed;
        public final static int umeng_socialize_nav_bar_bg=0x7f0201ee;
        public final static int umeng_socialize_nav_bar_bg_pad=0x7f0201ef;
        public final static int umeng_socialize_oauth_check=0x7f0201f0;
        public final static int umeng_socialize_oauth_check_off=0x7f0201f1;
        public final static int umeng_socialize_oauth_check_on=0x7f0201f2;
        public final static int umeng_socialize_qq_off=0x7f0201f3;
        public final static int umeng_socialize_qq_on=0x7f0201f4;
        public final static int umeng_socialize_qzone_off=0x7f0201f5;
        public final static int umeng_socialize_qzone_on=0x7f0201f6;
        public final static int umeng_socialize_refersh=0x7f0201f7;
        public final static int umeng_socialize_search_icon=0x7f0201f8;
        public final static int umeng_socialize_shape_solid_black=0x7f0201f9;
        public final static int umeng_socialize_shape_solid_grey=0x7f0201fa;
        public final static int umeng_socialize_share_music=0x7f0201fb;
        public final static int umeng_socialize_share_pic=0x7f0201fc;
        public final static int umeng_socialize_share_to_button=0x7f0201fd;
        public final static int umeng_socialize_share_transparent_corner=0x7f0201fe;
        public final static int umeng_socialize_share_video=0x7f0201ff;
        public final static int umeng_socialize_shareboard_item_background=0x7f020200;
        public final static int umeng_socialize_sidebar_normal=0x7f020201;
        public final static int umeng_socialize_sidebar_selected=0x7f020202;
        public final static int umeng_socialize_sidebar_selector=0x7f020203;
        public final static int umeng_socialize_sina_off=0x7f020204;
        public final static int umeng_socialize_sina_on=0x7f020205;
        public final static int umeng_socialize_title_back_bt=0x7f020206;
        public final static int umeng_socialize_title_back_bt_normal=0x7f020207;
        public final static int umeng_socialize_title_back_bt_selected=0x7f020208;
        public final static int umeng_socialize_title_right_bt=0x7f020209;
        public final static int umeng_socialize_title_right_bt_normal=0x7f02020a;
        public final static int umeng_socialize_title_right_bt_selected=0x7f02020b;
        public final static int umeng_socialize_title_tab_button_left=0x7f02020c;
        public final static int umeng_socialize_title_tab_button_right=0x7f02020d;
        public final static int umeng_socialize_title_tab_left_normal=0x7f02020e;
        public final static int umeng_socialize_title_tab_left_pressed=0x7f02020f;
        public final static int umeng_socialize_title_tab_right_normal=0x7f020210;
        public final static int umeng_socialize_title_tab_right_pressed=0x7f020211;
        public final static int umeng_socialize_tx_off=0x7f020212;
        public final static int umeng_socialize_tx_on=0x7f020213;
        public final static int umeng_socialize_wechat=0x7f020214;
        public final static int umeng_socialize_wechat_gray=0x7f020215;
        public final static int umeng_socialize_window_shadow_pad=0x7f020216;
        public final static int umeng_socialize_wxcircle=0x7f020217;
        public final static int umeng_socialize_wxcircle_gray=0x7f020218;
        public final static int umeng_socialize_x_button=0x7f020219;
        public final static int umeng_update_btn_check_off_focused_holo_light=0x7f02021a;
        public final static int umeng_update_btn_check_off_holo_light=0x7f02021b;
        public final static int umeng_update_btn_check_off_pressed_holo_light=0x7f02021c;
        public final static int umeng_update_btn_check_on_focused_holo_light=0x7f02021d;
        public final static int umeng_update_btn_check_on_holo_light=0x7f02021e;
        public final static int umeng_update_btn_check_on_pressed_holo_light=0x7f02021f;
        public final static int umeng_update_button_cancel_bg_focused=0x7f020220;
        public final static int umeng_update_button_cancel_bg_normal=0x7f020221;
        public final static int umeng_update_button_cancel_bg_selector=0x7f020222;
        public final static int umeng_update_button_cancel_bg_tap=0x7f020223;
        public final static int umeng_update_button_check_selector=0x7f020224;
        public final static int umeng_update_button_close_bg_selector=0x7f020225;
        public final static int umeng_update_button_ok_bg_focused=0x7f020226;
        public final static int umeng_update_button_ok_bg_normal=0x7f020227;
        public final static int umeng_update_button_ok_bg_selector=0x7f020228;
        public final static int umeng_update_button_ok_bg_tap=0x7f020229;
        public final static int umeng_update_close_bg_normal=0x7f02022a;
        public final static int umeng_update_close_bg_tap=0x7f02022b;
        public final static int umeng_update_dialog_bg=0x7f02022c;
        public final static int umeng_update_title_bg=0x7f02022d;
        public final static int umeng_update_wifi_disable=0x7f02022e;
        public final static int un_check=0x7f02022f;
        public final static int up_arrow=0x7f020230;
        public final static int up_arrow_green=0x7f020231;
        public final static int upload_photo_img=0x7f020232;
        public final static int username_icon=0x7f020233;
        public final static int verify_zhilian=0x7f020234;
        public final static int voice_background=0x7f020235;
        public final static int voice_cancel=0x7f020236;
        public final static int voice_level1_alpha100_left=0x7f020237;
        public final static int voice_level1_alpha100_right=0x7f020238;
        public final static int voice_level1_alpha20_left=0x7f020239;
        public final static int voice_level1_alpha20_right=0x7f02023a;
        public final static int voice_level1_alpha60_left=0x7f02023b;
        public final static int voice_level1_alpha60_right=0x7f02023c;
        public final static int voice_level2_alpha100_left=0x7f02023d;
        public final static int voice_level2_alpha100_right=0x7f02023e;
        public final static int voice_level2_alpha20_left=0x7f02023f;
        public final static int voice_level2_alpha20_right=0x7f020240;
        public final static int voice_level2_alpha60_left=0x7f020241;
        public final static int voice_level2_alpha60_right=0x7f020242;
        public final static int voice_level3_alpha100_left=0x7f020243;
        public final static int voice_level3_alpha100_right=0x7f020244;
        public final static int voice_level3_alpha20_left=0x7f020245;
        public final static int voice_level3_alpha20_right=0x7f020246;
        public final static int voice_level3_alpha60_left=0x7f020247;
        public final static int voice_level3_alpha60_right=0x7f020248;
        public final static int voice_mic=0x7f020249;
        public final static int webview_error_logo=0x7f02024a;
        public final static int webview_error_message=0x7f02024b;
        public final static int webview_error_refresh_btn=0x7f02024c;
        public final static int webview_error_refresh_notice=0x7f02024d;
        public final static int wechat_img=0x7f02024e;
        public final static int white_button_text_selector=0x7f02024f;
	}

    public static final class dimen {
        public final static int activity_horizontal_margin=0x7f090000;
        public final static int activity_vertical_margin=0x7f090001;
        public final static int alphabet_size=0x7f090002;
        public final static int bindind_account_btn_width=0x7f090003;
        public final static int button_size=0x7f090004;
        public final static int button_small_size=0x7f090005;
        public final static int citylist_item_height=0x7f090006;
        public final static int citylist_item_hight=0x7f090007;
        public final static int edit_height=0x7f090008;
        public final static int font_big_size=0x7f090009;
        public final static int font_middle_size=0x7f09000a;
        public final static int font_small_size=0x7f09000b;
        public final static int font_smaller_size=0x7f09000c;
        public final static int font_smallest_size=0x7f09000d;
        public final static int list_item_hight=0x7f09000e;
        public final static int setting_item_height=0x7f09000f;
        public final static int tag_max_width=0x7f090010;
        public final static int title_height=0x7f090011;
        public final static int title_size=0x7f090012;
        public final static int umeng_socialize_pad_window_height=0x7f090013;
        public final static int umeng_socialize_pad_window_width=0x7f090014;
    }

    public static final class color {
        public final static int actionsheet_blue=0x7f0b0000;
        public final static int actionsheet_gray=0x7f0b0001;
        public final static int actionsheet_red=0x7f0b0002;
        public final static int background_dark_gray=0x7f0b0003;
        public final static int background_grange=0x7f0b0004;
        public final static int background_grange_press=0x7f0b0005;
        public final static int background_gray_press=0x7f0b0006;
        public final static int background_green=0x7f0b0007;
        public final static int background_green_press=0x7f0b0008;
        public final static int background_guide_green=0x7f0b0009;
        public final static int background_light_gray=0x7f0b000a;
        public final static int background_light_gray_transparent=0x7f0b000b;
        public final static int background_new_gray=0x7f0b000c;
        public final static int background_search_edit=0x7f0b000d;
        public final static int background_yellow=0x7f0b000e;
        public final static int background_yellow_press=0x7f0b000f;
        public final static int black=0x7f0b0010;
        public final static int button_pressed_red=0x7f0b0011;
        public final static int button_yellow=0x7f0b0012;
        public final static int chinahr_color=0x7f0b0013;
        public final static int citylist_currentcity_textcolor=0x7f0b0014;
        public final static int citylist_hotcity_bg=0x7f0b0015;
        public final static int citylist_section_bg=0x7f0b0016;
        public final static int com58_color=0x7f0b0017;
        public final static int default_underline_indicator_selected_color=0x7f0b0018;
        public final static int dialog_black_bg=0x7f0b0019;
        public final static int dialog_cancel_btn_text_color=0x7f0b001a;
        public final static int dialog_cut_off_line_color=0x7f0b001b;
        public final static int float_transparent=0x7f0b001c;
        public final static int font_black=0x7f0b001d;
        public final static int font_black_transparent=0x7f0b001e;
        public final static int font_gray=0x7f0b001f;
        public final static int font_map_gray=0x7f0b0020;
        public final static int font_map_line=0x7f0b0021;
        public final static int font_new_gray=0x7f0b0022;
        public final static int font_new_green=0x7f0b0023;
        public final static int gray_bg=0x7f0b0024;
        public final static int guide_bg=0x7f0b0025;
        public final static int lietou_color=0x7f0b0026;
        public final static int light_green=0x7f0b0027;
        public final static int line=0x7f0b0028;
        public final static int line_new=0x7f0b0029;
        public final static int line_transparent=0x7f0b002a;
        public final static int linkedin_color=0x7f0b002b;
        public final static int logo_color=0x7f0b002c;
        public final static int main_bottom_gray_bg=0x7f0b002d;
        public final static int map_job_per_page=0x7f0b002e;
        public final static int map_search_select_item_bg=0x7f0b002f;
        public final static int orange_red=0x7f0b0030;
        public final static int pop_gray_bg=0x7f0b0031;
        public final static int qiancheng_color=0x7f0b0032;
        public final static int resume_center_header_botom_bg=0x7f0b0033;
        public final static int resume_center_header_top_bg=0x7f0b0034;
        public final static int skip_btn_green=0x7f0b0035;
        public final static int skip_btn_green_press=0x7f0b0036;
        public final static int small_round_text_color=0x7f0b0037;
        public final static int text_add_new_resume=0x7f0b0038;
        public final static int text_black=0x7f0b0039;
        public final static int text_dark_gray=0x7f0b003a;
        public final static int text_green=0x7f0b003b;
        public final static int text_light_gray=0x7f0b003c;
        public final static int text_light_green=0x7f0b003d;
        public final static int text_map_job_detial=0x7f0b003e;
        public final static int text_unavailable=0x7f0b003f;
        public final static int transparent=0x7f0b0040;
        public final static int umeng_fb_color_btn_normal=0x7f0b0041;
        public final static int umeng_fb_color_btn_pressed=0x7f0b0042;
        public final static int umeng_socialize_color_group=0x7f0b0043;
        public final static int umeng_socialize_comments_bg=0x7f0b0044;
        public final static int umeng_socialize_divider=0x7f0b0045;
        public final static int umeng_socialize_edit_bg=0x7f0b0046;
        public final static int umeng_socialize_grid_divider_line=0x7f0b0047;
        public final static int umeng_socialize_list_item_bgcolor=0x7f0b0048;
        public final static int umeng_socialize_list_item_textcolor=0x7f0b0049;
        public final static int umeng_socialize_text_friends_list=0x7f0b004a;
        public final static int umeng_socialize_text_share_content=0x7f0b004b;
        public final static int umeng_socialize_text_time=0x7f0b004c;
        public final static int umeng_socialize_text_title=0x7f0b004d;
        public final static int umeng_socialize_text_ucenter=0x7f0b004e;
        public final static int umeng_socialize_ucenter_bg=0x7f0b004f;
        public final static int white=0x7f0b0050;
        public final static int white_transparent=0x7f0b0051;
        public final static int yellow_green=0x7f0b0052;
        public final static int zhi_color=0x7f0b0053;
    }

    public static final class attr {
        public final static int centered=0x7f010000;
        public final static int drawableDel=0x7f010004;
        public final static int needOtherButton=0x7f010006;
        public final static int selectedColor=0x7f010001;
        public final static int showPartCount=0x7f010007;
        public final static int slideButtonBackground=0x7f01000a;
        public final static int strokeWidth=0x7f010002;
        public final static int switchCloseBackground=0x7f010009;
        public final static int switchOpenBackground=0x7f010008;
        public final static int textTarget=0x7f010005;
        public final static int toggleState=0x7f01000b;
        public final static int unselectedColor=0x7f010003;
        public final static int vpiUnderlinePageIndicatorStyle=0x7f01000c;
    }

    public static final class id {
        public final static int area_code=0x7f0a0000;
        public final static int create_resume_method_blue=0x7f0a0001;
        public final static int create_resume_method_student=0x7f0a0002;
        public final static int create_resume_method_white=0x7f0a0003;
        public final static int file_operate=0x7f0a0004;
        public final static int gender=0x7f0a0005;
        public final static int gender_en=0x7f0a0006;
        public final static int handle_job_method=0x7f0a0007;
        public final static int item_notice_msg=0x7f0a0008;
        public final static int person_type=0x7f0a0009;
        public final static int resume_default_item=0x7f0a000a;
        public final static int resume_privacy_item=0x7f0a000b;
        public final static int resume_source_list=0x7f0a000c;
        public final static int route_plan_list=0x7f0a000d;
        public final static int set_head_image_method=0x7f0a000e;
        public final static int studentLeader=0x7f0a000f;
        public final static int studentLeader_en=0x7f0a0010;
    }

    public static final class anim {
        public final static int actionsheet_dialog_in=0x7f040000;
        public final static int actionsheet_dialog_out=0x7f040001;
        public final static int alpha_in=0x7f040002;
        public final static int alpha_out=0x7f040003;
        public final static int custom_item_anim=0x7f040004;
        public final static int cycle_7=0x7f040005;
        public final static int fade_in=0x7f040006;
        public final static int fade_out=0x7f040007;
        public final static int layout_animation=0x7f040008;
        public final static int shake=0x7f040009;
        public final static int slide_down_in=0x7f04000a;
        public final static int slide_down_out=0x7f04000b;
        public final static int slide_in_bottom=0x7f04000c;
        public final static int slide_out_top=0x7f04000d;
        public final static int slide_still=0x7f04000e;
        public final static int slide_up_in=0x7f04000f;
        public final static int slide_up_out=0x7f040010;
        public final static int umeng_fb_slide_in_from_left=0x7f040011;
        public final static int umeng_fb_slide_in_from_right=0x7f040012;
        public final static int umeng_fb_slide_out_from_left=0x7f040013;
        public final static int umeng_fb_slide_out_from_right=0x7f040014;
        public final static int umeng_socialize_fade_in=0x7f040015;
        public final static int umeng_socialize_fade_out=0x7f040016;
        public final static int umeng_socialize_shareboard_animation_in=0x7f040017;
        public final static int umeng_socialize_shareboard_animation_out=0x7f040018;
        public final static int umeng_socialize_slide_in_from_bottom=0x7f040019;
        public final static int umeng_socialize_slide_out_from_bottom=0x7f04001a;
        public final static int view_group_anim=0x7f04001b;
    }

}
