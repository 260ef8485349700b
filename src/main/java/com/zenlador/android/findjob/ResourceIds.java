package com.zenlador.android.findjob;

/** Resource identifiers of the application. */
public final class ResourceIds {

	/**
	 * No two fields in this class share a value. The entries from 2131165224 to 2131165561 are
	 * consecutive, one per name, giving 2131165561 - 2131165224 + 1 = 338 values. Names are sorted
	 * by character code, so upper-case letters come before lower-case ones.
	 */
	public static final class StringIds {

		/**
		 * Java names are case-sensitive, so Email (2131165224) and email (2131165462) are separate
		 * fields with separate values. Mixing them up compiles without error.
		 */
		public static final int Email = 2131165224;

		public static final int FAILD_HTTPTIMEOUT = 2131165225;

		public static final int FAILD_NETWORK_MESSAGE = 2131165226;

		public static final int FAILD_NONENETWORK = 2131165227;

		public static final int FAILD_NORMAL = 2131165228;

		/**
		 * The UM entries from UMAppUpdate to UMUpdateTitle, except UMUpdateCheck, form a separate
		 * lower run, 2131165194 to 2131165206. That run is consecutive in the same name order, 13
		 * values in all.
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
		 * Unlike the other UM names, UMUpdateCheck sits inside the main run. Its value 2131165229
		 * falls between FAILD_NORMAL (2131165228) and about_us (2131165230).
		 */
		public static final int UMUpdateCheck = 2131165229;

		public static final int UMUpdateContent = 2131165203;

		public static final int UMUpdateNow = 2131165204;

		public static final int UMUpdateSize = 2131165205;

		public static final int UMUpdateTitle = 2131165206;

		public static final int about_us = 2131165230;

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

		public static final int add_education = 2131165245;

		public static final int add_education_en = 2131165246;

		public static final int add_en = 2131165247;

		public static final int add_language = 2131165248;

		public static final int add_language_en = 2131165249;

		public static final int add_language_test = 2131165250;

		public static final int add_language_test_en = 2131165251;

		public static final int add_resume_button_text = 2131165252;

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

		public static final int app_name = 2131165266;

		public static final int apply = 2131165267;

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
		 * This is the highest value in the class, 2131165561.
		 */
		public static final int import_51 = 2131165561;

	}

	/**
	 * Each int[] here lists attribute ids, and each int constant after it is a position in that
	 * array, not an id. The ids in every array run in ascending order, and the positions follow
	 * that order. Adding an entry in the middle shifts every later position, so the array and its
	 * index constants must be changed together.
	 */
	public static final class StyleableIds {

		/**
		 * The arrays are final, but their elements are not: any caller can overwrite an entry, and
		 * every later reader of the array would see the new value.
		 */
		public static final int[] UnderlinePageIndicator = {
				0x010100d4, 0x7f010001
		};

		/**
		 * Position 0 selects 0x010100d4, the first entry of UnderlinePageIndicator.
		 */
		public static final int UnderlinePageIndicator_android_background = 0;

		/**
		 * Position 1 selects 0x7f010001, the second and last entry.
		 */
		public static final int UnderlinePageIndicator_selectedColor = 1;

		/**
		 * A single entry, so 0 is the only valid position.
		 */
		public static final int[] MyGlowPadView = {
				0x7f010007
		};

		/**
		 * Position 0 selects 0x7f010007, the only entry of MyGlowPadView.
		 */
		public static final int MyGlowPadView_showPartCount = 0;

		/**
		 * Two entries, 0x7f010005 then 0x7f010006, at positions 0 and 1.
		 */
		public static final int[] KeyBoardView = {
				0x7f010005, 0x7f010006
		};

		/**
		 * Position 0 selects 0x7f010005.
		 */
		public static final int KeyBoardView_textTarget = 0;

		/**
		 * Position 1 selects 0x7f010006, the last entry.
		 */
		public static final int KeyBoardView_needOtherButton = 1;

		/**
		 * A single entry, so 0 is the only valid position.
		 */
		public static final int[] DelEditText = {
				0x7f010004
		};

		/**
		 * Position 0 selects 0x7f010004.
		 */
		public static final int DelEditText_drawableDel = 0;

		/**
		 * Four entries, so the positions run from 0 to 3. Any position of 4 or more falls outside
		 * the array.
		 */
		public static final int[] ToggleView = {
				0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b
		};

		/**
		 * Position 0 selects 0x7f010008.
		 */
		public static final int ToggleView_switchOpenBackground = 0;

		/**
		 * Position 1 selects 0x7f010009.
		 */
		public static final int ToggleView_switchCloseBackground = 1;

		/**
		 * Position 2 selects 0x7f01000a.
		 */
		public static final int ToggleView_slideButtonBackground = 2;

		/**
		 * Position 3 is the last one and selects 0x7f01000b.
		 */
		public static final int ToggleView_toggleState = 3;

		/**
		 * A single entry, so 0 is the only valid position.
		 */
		public static final int[] ViewPagerIndicator = {
				0x7f01000c
		};

		/**
		 * Position 0 selects 0x7f01000c.
		 */
		public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 0;

	}

	/**
	 * The single value 2131034112 is 0x7F050000 in hexadecimal. Its third byte, 05, differs from
	 * the third byte used by the string values (07) and by the style values (08).
	 */
	public static final class ConfigIds {

		/**
		 * In hexadecimal this is 0x7F050000.
		 */
		public static final int config = 2131034112;

	}

	/**
	 * These 32 values are consecutive, from 2131230720 (0x7F080000) to 2131230751 (0x7F08001F),
	 * one per name in listed order. The third byte, 08, keeps them apart from the string values,
	 * which start at 2131165224 (0x7F070028). So no style value can equal a string value.
	 */
	public static final class StyleIds {

		/**
		 * 2131230720 is 0x7F080000, the lowest value in the class.
		 */
		public static final int AppBaseTheme = 2131230720;

		public static final int AppTheme = 2131230721;

		public static final int ActionSheetDialogAnimation = 2131230722;

		public static final int ActionSheetDialogStyle = 2131230723;

		public static final int Animation_Popup = 2131230724;

		public static final int BtnStyle = 2131230725;

		public static final int ButtonStyle = 2131230726;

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

		/**
		 * 2131230751 is 0x7F08001F, the highest value in the class. 0x1F is 31, which gives 32
		 * entries counting from 0.
		 */
		public static final int workplaceAnim = 2131230751;

	}

}
