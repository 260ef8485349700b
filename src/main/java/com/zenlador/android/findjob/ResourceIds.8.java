package com.zenlador.android.findjob;

/**
 * Each field is an Android resource id: an int naming one entry in the app's packaged resource
 * table. A value here must match the id that table gives the same drawable. An int that no entry
 * matches fails when it is looked up, and one that matches a different entry loads the wrong image
 * without any error.
 */
public final class ResourceIds {
    /**
     * Ids follow the standard 0xPPTTEEEE layout. The top byte is the package, the next byte the
     * resource type, and the low 16 bits the entry index within that type. Every id in this class
     * has the prefix 0x7F02, so all of them share one package and one type.
     */
    public static final class DrawableIds {
        /**
         * 2130837540 is 0x7F020024, which is entry 36 (2130837540 - 2130837504 = 36). From here
         * the entries climb by one per line down to entry 413 on the last field. The one exception
         * is dividing, so the fields hold 378 consecutive values plus one outlier.
         */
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
        /**
         * This value is 0x7F020250, entry 592 (2130838096 - 2130837504 = 592). It sits outside the
         * 36..413 run that surrounds it, so field order says nothing about numeric order. Code
         * must not find or compare these ids by position or by range arithmetic.
         */
        public static final int dividing = 2130838096;
        /**
         * The consecutive run picks up again here. divider is entry 81 (0x7F020051) and dot is
         * entry 82 (0x7F020052), skipping past the out-of-run value above.
         */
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
        /**
         * Only the number reaches the resource lookup, not the field name. Renaming a field is
         * safe only if every reader is renamed with it, and the value itself must stay the same.
         */
        public static final int icon = 2130837612;
        public static final int icon_add = 2130837613;
        public static final int icon_advan_filt = 2130837614;
        public static final int icon_advan_position = 2130837615;
        public static final int icon_advan_sort = 2130837616;
        public static final int icon_cancel_image = 2130837617;
        /**
         * Names containing digits are identifiers only. The digits are part of the name and have
         * no link to the id value or the entry index.
         */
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
        /**
         * When a drawable is added to or removed from the resource table, the entry indices after
         * it can move. Every value from that point on would then need to match the new table, not
         * just the edited field.
         */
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
        /**
         * me_icon4 through me_icon6 hold consecutive entries 320, 321 and 322. Each index is
         * 2130837824, 2130837825 or 2130837826 minus 2130837504. Code that picks one of them still
         * has to name the field, because nothing here guarantees the spacing stays the same.
         */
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
        /**
         * start_page_cloud1 through start_page_cloud8 take entries 393 to 400, one apart. The
         * arithmetic is 2130837897 - 2130837504 = 393 and 2130837904 - 2130837504 = 400. The
         * sequence is an effect of field order, not a rule this class enforces.
         */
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
        /**
         * start_page_search_text01 through start_page_search_text09 take entries 405 to 413.
         * Adding a tenth frame means adding a field whose value matches the table, not computing
         * it from the ninth.
         */
        public static final int start_page_search_text01 = 2130837909;
        public static final int start_page_search_text02 = 2130837910;
        public static final int start_page_search_text03 = 2130837911;
        public static final int start_page_search_text04 = 2130837912;
        public static final int start_page_search_text05 = 2130837913;
        public static final int start_page_search_text06 = 2130837914;
        public static final int start_page_search_text07 = 2130837915;
        public static final int start_page_search_text08 = 2130837916;
        /**
         * This is the highest value in the class, 0x7F02019D, entry 413. Any id above it that the
         * resource table gives a drawable has no named field here except dividing.
         */
        public static final int start_page_search_text09 = 2130837917;
    }
}
