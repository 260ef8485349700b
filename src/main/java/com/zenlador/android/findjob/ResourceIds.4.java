package com.zenlador.android.findjob;

/**
 * Nested Layout and Id resource-constant holders, which map layout and view names
 * to their numeric ids.
 */
public final class ResourceIds {

    /**
     * These are layout ids, one per layout resource. Every value shares the 0x7f03 prefix, which
     * in the Android resource id scheme is the package byte 0x7f followed by the type byte 0x03;
     * the low 16 bits are the entry index. Layout and Id constants are both plain int, so the
     * compiler accepts either one where the other is meant, and only that type byte tells them
     * apart.
     */
    public static final class Layout {

        /**
         * The entries run contiguously from index 0 here, one step per field in name order. A
         * layout inserted by name would shift the index of every entry after it. So these values
         * have to change together with the resource table that holds the layouts, not one at a
         * time.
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

        /**
         * Callers refer to these fields by exactly these spellings, such as persional here and
         * acctount, experence and avtivity further down. A field renamed only in this file leaves
         * every reference to the old name unresolved at compile time.
         */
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

        public static final int resume_center_fragment_footer = 0x7f030056;

        public static final int resume_center_fragment_header = 0x7f030057;

        public static final int resume_download_list_activity = 0x7f030058;

        public static final int resume_download_web_activity = 0x7f030059;

        public static final int resume_field_select_activity = 0x7f03005a;

        public static final int resume_preview_activity = 0x7f03005b;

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

        /**
         * Fields prefixed v_ sit in the same contiguous sequence as the rest, here starting at
         * index 0x93, which is 147 decimal. The prefix changes only where they fall in name order,
         * not their type byte.
         */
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
         * This is the last entry, at index 0x105, which is 261 decimal. With the first entry at 0,
         * that makes 262 layouts with no gaps between them.
         */
        public static final int work_place_map_avtivity = 0x7f030105;
    }

    /**
     * These are view ids, all sharing the 0x7f0c prefix. Unlike Layout, the fields are listed in
     * name order but their values are neither ordered nor contiguous. A value's position in this
     * list, or the values of its neighbours, says nothing about which index is free.
     */
    public static final class Id {

        /**
         * Name order and value order disagree right away: this field is 0x02ed and the next one,
         * about_us_btn, is 0x02ec. Code must not rely on comparing view id values, for example to
         * sort them or to test whether one falls in a range.
         */
        public static final int about_right_arrow = 0x7f0c02ed;

        public static final int about_us_btn = 0x7f0c02ec;

        public static final int accept_btn = 0x7f0c003c;

        public static final int accept_tv = 0x7f0c003d;

        public static final int account = 0x7f0c0456;

        /**
         * The account_*_edit and apply_btn_* fields form families with one member per suffix, and
         * each member is a separate view id. Code that picks one by suffix must map the suffix to
         * the field explicitly, because Java cannot look up a field from a built-up name without
         * reflection.
         */
        public static final int account_51_edit = 0x7f0c0171;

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

        public static final int account_zhi_edit = 0x7f0c0163;

        public static final int add_btn = 0x7f0c011b;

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

        public static final int asterisk_target_salary = 0x7f0c00ac;

        /**
         * back_btn holds the lowest index in this holder, 0x0002. A low value gives it no special
         * standing, because a view id is matched only by exact equality.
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

        public static final int bus_btn = 0x7f0c04e7;

        public static final int button_area = 0x7f0c04a6;

        public static final int button_back = 0x7f0c04a2;

        public static final int button_confirm = 0x7f0c04a4;

        public static final int button_layout = 0x7f0c004c;

        public static final int button_line = 0x7f0c004f;

        public static final int button_reset = 0x7f0c04a3;

    }

}
