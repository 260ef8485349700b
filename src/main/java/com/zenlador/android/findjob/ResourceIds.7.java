package com.zenlador.android.findjob;

/**
 * Generated resource identifiers: view ID constants (Id) and drawable ID constants (DrawableIds).
 */
public final class ResourceIds {

	/**
	 * Every field is a static final int set from a literal, which makes it a compile-time
	 * constant. That lets the fields serve as switch case labels, but javac copies the number into
	 * every class that reads it, so any class using a changed value must be recompiled. Each value
	 * packs three fields as 0xPPTTEEEE: the package byte 0x7f, the type byte 0x02 shared by every
	 * constant in this class, and a 16-bit entry index. The numbers only mean something against
	 * the resource table they were assigned from. If entries are added or removed there, indices
	 * can move, so never store or send the raw values across builds.
	 */
	public static final class DrawableIds {
		/**
		 * Worked layout: 0x7f020000 is package 0x7f, type 0x02, entry 0. The package byte 0x7f
		 * keeps the top bit clear, so every value in both classes is a positive int. None can
		 * equal 0 or View.NO_ID (-1), so those two stay free to mean "no resource" or "no ID" in
		 * code that stores these values.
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
		/**
		 * A selector entry's value is independent of its normal and pressed siblings (0x0008,
		 * 0x0009, 0x000a here). Referencing the selector constant gives the selector drawable
		 * itself, not either of the other two states.
		 */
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
		/**
		 * 0x7f02001b is entry 0x1b (27). back_icon, listed next, is entry 28 (0x7f02001c). The
		 * drawable indices here run without a gap from 0 to 0x23 (35), one per listed name.
		 */
		public static final int back=0x7f02001b;
		public static final int back_icon=0x7f02001c;
		public static final int bg_card_white=0x7f02001d;
		public static final int black_dots=0x7f02001e;
		public static final int blank=0x7f02001f;
		public static final int button_gray_round_stroke_bg=0x7f020020;
		public static final int button_green_round_stroke_bg=0x7f020021;
		public static final int cancel_image=0x7f020022;
		public static final int cart=0x7f020023;
	}

	/**
	 * Uses the same 0xPPTTEEEE layout, but with type byte 0x0c. Because the type bytes differ, no
	 * constant here can equal one in DrawableIds, and a view-ID comparison against a drawable
	 * constant is always false. Unlike the drawable entries, these values do not follow the listed
	 * name order. For example, textView is listed before title yet has the higher value
	 * (0x7f0c0283 against 0x7f0c0001). The indices also skip numbers, so the lowest and highest
	 * values here say nothing about how many IDs exist.
	 */
	public static final class Id {
		public static final int target_work_place_layout=0x7f0c00a6;
		public static final int telephone_layout=0x7f0c00fe;
		public static final int tencentqq_login_btn=0x7f0c01f5;
		public static final int textView=0x7f0c0283;
		/**
		 * Within each account/password/verify group the IDs step by 2 and then 3 (0x0170, 0x0172,
		 * 0x0175). The same 2-then-3 pattern repeats in the sibling groups below. The next ID of a
		 * group therefore cannot be worked out by adding 1, and code that walks a group must name
		 * each constant.
		 */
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
		/**
		 * textview_section (0x03b6) sits next to the hot-city IDs (0x03a4 to 0x03b4) in value but
		 * not in name. Grouping views by numeric range would silently pull in unrelated IDs like
		 * this one.
		 */
		public static final int textview_section=0x7f0c03b6;
		public static final int textview_version=0x7f0c0005;
		public static final int textview_websites_deliver=0x7f0c04ae;
		public static final int theme_edit=0x7f0c02db;
		public static final int time=0x7f0c01db;
		public static final int time_text=0x7f0c01dd;
		/**
		 * title (0x0001), title_text (0x0003), title_view (0x0291) and titleTv (0x0458) are four
		 * unrelated IDs. A lookup compares the whole int, so picking a near-identical name
		 * silently selects another view.
		 */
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
		/**
		 * The button, label, arrow and text of this group are consecutive (0x00ea to 0x00ed). The
		 * work_time group below is not: work_time_layout 0x00e3, work_time_btn 0x00e4, then a jump
		 * to work_time 0x00e6. So even in groups that look ordered, adjacency of values is not a
		 * rule that code may rely on.
		 */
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
		/**
		 * The left IDs count down (0x043e, 0x043d, 0x043c) while the right IDs count up (0x043f,
		 * 0x0440, 0x0441). So voice_level1_left + 1 is voice_level1_right, not voice_level2_left.
		 * Step through the levels with an explicit array of these constants, never by adding an
		 * offset to one of them.
		 */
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
		/**
		 * webView (0x7f0c033b) and webview (0x7f0c002e) differ only in letter case. Java keeps
		 * them as two separate constants with unrelated values, so a case slip still compiles but
		 * targets a different view, or none. findViewById returns null when no view in the
		 * hierarchy carries the requested ID.
		 */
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

}
