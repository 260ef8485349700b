package com.zenlador.android.findjob;

/**
 * Every constant here is an Android resource id in the 0xPPTTEEEE layout. The top byte is the
 * package, the next byte is the resource type, and the low 16 bits are the entry index within that
 * type. For example, 0x7f0201a3 splits into package 0x7f, type 0x02 and entry 0x01a3, which is
 * 419. Each nested class uses its own type byte, so no value repeats across classes, and an id
 * alone tells which kind of resource it names.
 */
public final class ResourceIds {
    /**
     * All drawable ids share type byte 0x02 and rise by exactly one per field in name order, from
     * 0x7f02019e to 0x7f02024f. That gives 0x024f - 0x019e + 1 = 178 entries. A field's entry
     * index is therefore the first index plus its position. For example, switch_close_background
     * is 0x019e + 5 = 0x01a3.
     */
    public static final class DrawableIds {
        /**
         * The first entry index in this group is 0x019e, which is 414, not zero.
         */
        public final static int start_page_search_text10=0x7f02019e;
        public final static int start_page_search_text11=0x7f02019f;
        public final static int start_page_search_text12=0x7f0201a0;
        public final static int start_page_searchbtn1=0x7f0201a1;
        public final static int start_page_searchbtn2=0x7f0201a2;
        /**
         * This is a drawable id of type 0x02. It is a different value from the
         * switchCloseBackground attribute id, 0x7f010009, although the names match apart from
         * case.
         */
        public final static int switch_close_background=0x7f0201a3;
        /**
         * This name is spelled as it stands. References must use this exact spelling, since any
         * other spelling names no field and will not compile. It is a drawable id, separate from
         * the switchOpenBackground attribute id of type 0x01.
         */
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
    /**
     * Dimension ids use type byte 0x09. The 21 entries run without a gap from 0x0000 to 0x0014 in
     * name order.
     */
    public static final class dimen {
        public final static int activity_horizontal_margin=0x7f090000;
        public final static int activity_vertical_margin=0x7f090001;
        public final static int alphabet_size=0x7f090002;
        public final static int bindind_account_btn_width=0x7f090003;
        public final static int button_size=0x7f090004;
        public final static int button_small_size=0x7f090005;
        /**
         * This field and citylist_item_hight on the next line are two distinct fields with
         * distinct ids, 0x7f090006 and 0x7f090007. They are not aliases, so using one in place of
         * the other selects a different dimension entry.
         */
        public final static int citylist_item_height=0x7f090006;
        /**
         * This name is spelled as it stands and differs from citylist_item_height above. Each
         * keeps its own id, so a reference resolves to whichever spelling it uses.
         */
        public final static int citylist_item_hight=0x7f090007;
        public final static int edit_height=0x7f090008;
        public final static int font_big_size=0x7f090009;
        public final static int font_middle_size=0x7f09000a;
        public final static int font_small_size=0x7f09000b;
        public final static int font_smaller_size=0x7f09000c;
        public final static int font_smallest_size=0x7f09000d;
        /**
         * This name is spelled as it stands. No list_item_height field exists in this group.
         */
        public final static int list_item_hight=0x7f09000e;
        public final static int setting_item_height=0x7f09000f;
        public final static int tag_max_width=0x7f090010;
        public final static int title_height=0x7f090011;
        public final static int title_size=0x7f090012;
        public final static int umeng_socialize_pad_window_height=0x7f090013;
        public final static int umeng_socialize_pad_window_width=0x7f090014;
    }
    /**
     * These are resource ids under type byte 0x0b, not ARGB color values. An API that takes a
     * color int would read 0x7f0b0010 as the color itself, so the id must first be resolved
     * through the resources. The 84 entries run without a gap from 0x0000 to 0x0053 in name order.
     */
    public static final class color {
        public final static int actionsheet_blue=0x7f0b0000;
        public final static int actionsheet_gray=0x7f0b0001;
        public final static int actionsheet_red=0x7f0b0002;
        public final static int background_dark_gray=0x7f0b0003;
        /**
         * This name is spelled as it stands, and so is background_grange_press below. A reference
         * must match that spelling exactly to compile.
         */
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
    /**
     * These ids are not in name order, unlike the other groups. centered is 0x0000, selectedColor
     * 0x0001, strokeWidth 0x0002, unselectedColor 0x0003 and drawableDel 0x0004. A field's place
     * in this listing therefore says nothing about its entry index. The 13 entries still cover
     * 0x0000 to 0x000c with no gap and no repeat, all under type byte 0x01.
     */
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
    /**
     * View ids use type byte 0x0a. The 17 entries run from 0x0000 to 0x0010 in name order. Because
     * the type byte differs, an id here never equals a drawable or color id even where the entry
     * index matches. For example, area_code 0x7f0a0000 differs from actionsheet_blue 0x7f0b0000.
     */
    public static final class id {
        public final static int area_code=0x7f0a0000;
        public final static int create_resume_method_blue=0x7f0a0001;
        public final static int create_resume_method_student=0x7f0a0002;
        public final static int create_resume_method_white=0x7f0a0003;
        public final static int file_operate=0x7f0a0004;
        public final static int gender=0x7f0a0005;
        /**
         * gender and gender_en are separate entries, 0x0005 and 0x0006, and a reference to one
         * never resolves to the other. studentLeader and studentLeader_en below follow the same
         * rule.
         */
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
    /**
     * Animation ids use type byte 0x04. The 28 entries run without a gap from 0x0000 to 0x001b in
     * name order.
     */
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
