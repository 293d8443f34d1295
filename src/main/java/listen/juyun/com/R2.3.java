package listen.juyun.com;

import android.support.annotation.ColorRes;

/**
 * Holds Android resource ids as static final compile-time constants. Java inlines such constants
 * into every class that reads them, so if the resources change, this file and everything compiled
 * against it must be rebuilt together, or stale ids will point at the wrong entries.
 */
public final class R2 {

    /**
     * Color resource ids. Each value follows the Android package/type/entry layout. For example,
     * 0x7f06002f splits into package 0x7f, type 0x06 and entry 0x002f, which is 47. Every field in
     * this class shares the 0x7f06 prefix, and the entry part rises by one per field in name
     * order, running from 0x0001 to 0x012d.
     */
    public static final class color {
        /**
         * Capitalised names sort ahead of lowercase ones in this ordering, which is why this field
         * takes the first entry. Adding or renaming a resource can shift the entry number of every
         * field after it.
         */
        @ColorRes
        public static final int Dark_Text_Primary = 0x7f060001;

        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f060002;

        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 0x7f060003;

        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 0x7f060004;

        @ColorRes
        public static final int abc_btn_colored_text_material = 0x7f060005;

        @ColorRes
        public static final int abc_color_highlight_material = 0x7f060006;

        @ColorRes
        public static final int abc_hint_foreground_material_dark = 0x7f060007;

        @ColorRes
        public static final int abc_hint_foreground_material_light = 0x7f060008;

        @ColorRes
        public static final int abc_input_method_navigation_guard = 0x7f060009;

        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 0x7f06000a;

        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 0x7f06000b;

        @ColorRes
        public static final int abc_primary_text_material_dark = 0x7f06000c;

        @ColorRes
        public static final int abc_primary_text_material_light = 0x7f06000d;

        @ColorRes
        public static final int abc_search_url_text = 0x7f06000e;

        @ColorRes
        public static final int abc_search_url_text_normal = 0x7f06000f;

        @ColorRes
        public static final int abc_search_url_text_pressed = 0x7f060010;

        @ColorRes
        public static final int abc_search_url_text_selected = 0x7f060011;

        @ColorRes
        public static final int abc_secondary_text_material_dark = 0x7f060012;

        @ColorRes
        public static final int abc_secondary_text_material_light = 0x7f060013;

        @ColorRes
        public static final int abc_tint_btn_checkable = 0x7f060014;

        @ColorRes
        public static final int abc_tint_default = 0x7f060015;

        @ColorRes
        public static final int abc_tint_edittext = 0x7f060016;

        @ColorRes
        public static final int abc_tint_seek_thumb = 0x7f060017;

        @ColorRes
        public static final int abc_tint_spinner = 0x7f060018;

        @ColorRes
        public static final int abc_tint_switch_thumb = 0x7f060019;

        @ColorRes
        public static final int abc_tint_switch_track = 0x7f06001a;

        @ColorRes
        public static final int accent_material_dark = 0x7f06001b;

        @ColorRes
        public static final int accent_material_light = 0x7f06001c;

        @ColorRes
        public static final int app_bg = 0x7f06001d;

        @ColorRes
        public static final int app_category_bg = 0x7f06001e;

        @ColorRes
        public static final int background_floating_material_dark = 0x7f06001f;

        @ColorRes
        public static final int background_floating_material_light = 0x7f060020;

        @ColorRes
        public static final int background_material_dark = 0x7f060021;

        @ColorRes
        public static final int background_material_light = 0x7f060022;

        @ColorRes
        public static final int black = 0x7f060023;

        @ColorRes
        public static final int blue_light = 0x7f060024;

        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 0x7f060025;

        @ColorRes
        public static final int bright_foreground_disabled_material_light = 0x7f060026;

        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 0x7f060027;

        @ColorRes
        public static final int bright_foreground_inverse_material_light = 0x7f060028;

        @ColorRes
        public static final int bright_foreground_material_dark = 0x7f060029;

        @ColorRes
        public static final int bright_foreground_material_light = 0x7f06002a;

        @ColorRes
        public static final int button_material_dark = 0x7f06002b;

        @ColorRes
        public static final int button_material_light = 0x7f06002c;

        @ColorRes
        public static final int category_text = 0x7f06002d;

        @ColorRes
        public static final int choose_eara_item_press_color = 0x7f06002e;

        @ColorRes
        public static final int colorAccent = 0x7f06002f;

        @ColorRes
        public static final int colorPrimary = 0x7f060030;

        @ColorRes
        public static final int colorPrimaryDark = 0x7f060031;

        @ColorRes
        public static final int color_user = 0x7f060032;

        @ColorRes
        public static final int comment_username = 0x7f060033;

        @ColorRes
        public static final int darkGray = 0x7f060034;

        @ColorRes
        public static final int default_background_color = 0x7f060035;

        @ColorRes
        public static final int default_circle_indicator_fill_color = 0x7f060036;

        @ColorRes
        public static final int default_circle_indicator_page_color = 0x7f060037;

        @ColorRes
        public static final int default_circle_indicator_stroke_color = 0x7f060038;

        @ColorRes
        public static final int default_line_indicator_selected_color = 0x7f060039;

        @ColorRes
        public static final int default_line_indicator_unselected_color = 0x7f06003a;

        @ColorRes
        public static final int default_progress_color = 0x7f06003b;

        @ColorRes
        public static final int default_stroke_color = 0x7f06003c;

        @ColorRes
        public static final int default_text = 0x7f06003d;

        @ColorRes
        public static final int default_text2 = 0x7f06003e;

        @ColorRes
        public static final int default_text_color = 0x7f06003f;

        @ColorRes
        public static final int default_title_indicator_footer_color = 0x7f060040;

        @ColorRes
        public static final int default_title_indicator_selected_color = 0x7f060041;

        @ColorRes
        public static final int default_title_indicator_text_color = 0x7f060042;

        @ColorRes
        public static final int default_underline_indicator_selected_color = 0x7f060043;

        @ColorRes
        public static final int design_error = 0x7f060044;

        @ColorRes
        public static final int design_fab_shadow_end_color = 0x7f060045;

        @ColorRes
        public static final int design_fab_shadow_mid_color = 0x7f060046;

        @ColorRes
        public static final int design_fab_shadow_start_color = 0x7f060047;

        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 0x7f060048;

        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 0x7f060049;

        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 0x7f06004a;

        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 0x7f06004b;

        @ColorRes
        public static final int design_snackbar_background_color = 0x7f06004c;

        @ColorRes
        public static final int design_textinput_error_color_dark = 0x7f06004d;

        @ColorRes
        public static final int design_textinput_error_color_light = 0x7f06004e;

        @ColorRes
        public static final int design_tint_password_toggle = 0x7f06004f;

        @ColorRes
        public static final int devider = 0x7f060050;

        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 0x7f060051;

        @ColorRes
        public static final int dim_foreground_disabled_material_light = 0x7f060052;

        @ColorRes
        public static final int dim_foreground_material_dark = 0x7f060053;

        @ColorRes
        public static final int dim_foreground_material_light = 0x7f060054;

        @ColorRes
        public static final int divider_color = 0x7f060055;

        @ColorRes
        public static final int foreground_material_dark = 0x7f060056;

        @ColorRes
        public static final int foreground_material_light = 0x7f060057;

        @ColorRes
        public static final int gray = 0x7f060058;

        @ColorRes
        public static final int gray_light = 0x7f060059;

        @ColorRes
        public static final int gray_new = 0x7f06005a;

        @ColorRes
        public static final int green_light = 0x7f06005b;

        @ColorRes
        public static final int grey = 0x7f06005c;

        @ColorRes
        public static final int grey_100 = 0x7f06005d;

        @ColorRes
        public static final int half_transparent = 0x7f06005e;

        @ColorRes
        public static final int highlighted_text_material_dark = 0x7f06005f;

        @ColorRes
        public static final int highlighted_text_material_light = 0x7f060060;

        @ColorRes
        public static final int hint_foreground_material_dark = 0x7f060061;

        @ColorRes
        public static final int hint_foreground_material_light = 0x7f060062;

        @ColorRes
        public static final int item_divier = 0x7f060063;

        @ColorRes
        public static final int item_divier2 = 0x7f060064;

        @ColorRes
        public static final int jushi_Dark_Text_Primary = 0x7f060065;

        @ColorRes
        public static final int jushi_app_bg = 0x7f060066;

        @ColorRes
        public static final int jushi_app_category_bg = 0x7f060067;

        @ColorRes
        public static final int jushi_black = 0x7f060068;

        @ColorRes
        public static final int jushi_blue_light = 0x7f060069;

        @ColorRes
        public static final int jushi_category_text = 0x7f06006a;

        @ColorRes
        public static final int jushi_choose_eara_item_press_color = 0x7f06006b;

        @ColorRes
        public static final int jushi_color_user = 0x7f06006c;

        @ColorRes
        public static final int jushi_color_user_new = 0x7f06006d;

        @ColorRes
        public static final int jushi_color_user_star_bg = 0x7f06006e;

        @ColorRes
        public static final int jushi_comment_username = 0x7f06006f;

        @ColorRes
        public static final int jushi_darkGray = 0x7f060070;

        @ColorRes
        public static final int jushi_default_text = 0x7f060071;

        @ColorRes
        public static final int jushi_default_text2 = 0x7f060072;

        @ColorRes
        public static final int jushi_devider = 0x7f060073;

        @ColorRes
        public static final int jushi_devider1 = 0x7f060074;

        @ColorRes
        public static final int jushi_devider2 = 0x7f060075;

        @ColorRes
        public static final int jushi_divider_color = 0x7f060076;

        @ColorRes
        public static final int jushi_focus_friend_color = 0x7f060077;

        @ColorRes
        public static final int jushi_focus_leftcategory_color = 0x7f060078;

        @ColorRes
        public static final int jushi_focus_topic_color = 0x7f060079;

        @ColorRes
        public static final int jushi_gray = 0x7f06007a;

        @ColorRes
        public static final int jushi_gray_bg = 0x7f06007b;

        @ColorRes
        public static final int jushi_gray_light = 0x7f06007c;

        @ColorRes
        public static final int jushi_gray_new = 0x7f06007d;

        @ColorRes
        public static final int jushi_green_light = 0x7f06007e;

        @ColorRes
        public static final int jushi_grey = 0x7f06007f;

        @ColorRes
        public static final int jushi_grey_100 = 0x7f060080;

        @ColorRes
        public static final int jushi_half_transparent = 0x7f060081;

        @ColorRes
        public static final int jushi_hint_color_small = 0x7f060082;

        @ColorRes
        public static final int jushi_item_divier = 0x7f060083;

        @ColorRes
        public static final int jushi_item_divier2 = 0x7f060084;

        @ColorRes
        public static final int jushi_jmd_item_color = 0x7f060085;

        @ColorRes
        public static final int jushi_jx_gray = 0x7f060086;

        @ColorRes
        public static final int jushi_level_sign_common = 0x7f060087;

        @ColorRes
        public static final int jushi_line3 = 0x7f060088;

        @ColorRes
        public static final int jushi_main_blue = 0x7f060089;

        @ColorRes
        public static final int jushi_main_blue1 = 0x7f06008a;

        @ColorRes
        public static final int jushi_main_blue2 = 0x7f06008b;

        @ColorRes
        public static final int jushi_main_blue3 = 0x7f06008c;

        @ColorRes
        public static final int jushi_main_blue_light = 0x7f06008d;

        @ColorRes
        public static final int jushi_main_bottom_bar_text_color = 0x7f06008e;

        @ColorRes
        public static final int jushi_main_gray = 0x7f06008f;

        @ColorRes
        public static final int jushi_main_green = 0x7f060090;

        @ColorRes
        public static final int jushi_main_orange = 0x7f060091;

        @ColorRes
        public static final int jushi_main_title = 0x7f060092;

        @ColorRes
        public static final int jushi_main_title_bottom_word = 0x7f060093;

        @ColorRes
        public static final int jushi_main_title_word_color = 0x7f060094;

        @ColorRes
        public static final int jushi_message_hint = 0x7f060095;

        @ColorRes
        public static final int jushi_page_bg = 0x7f060096;

        @ColorRes
        public static final int jushi_person_center_bg_color = 0x7f060097;

        @ColorRes
        public static final int jushi_person_center_divider_color = 0x7f060098;

        @ColorRes
        public static final int jushi_person_center_more_color = 0x7f060099;

        @ColorRes
        public static final int jushi_person_center_word_color = 0x7f06009a;

        @ColorRes
        public static final int jushi_person_icon_bg = 0x7f06009b;

        @ColorRes
        public static final int jushi_person_item_divider = 0x7f06009c;

        @ColorRes
        public static final int jushi_post_bg_color = 0x7f06009d;

        @ColorRes
        public static final int jushi_post_text_color = 0x7f06009e;

        @ColorRes
        public static final int jushi_primary = 0x7f06009f;

        @ColorRes
        public static final int jushi_product_note_word = 0x7f0600a0;

        @ColorRes
        public static final int jushi_red = 0x7f0600a1;

        @ColorRes
        public static final int jushi_red_light = 0x7f0600a2;

        @ColorRes
        public static final int jushi_red_small = 0x7f0600a3;

        @ColorRes
        public static final int jushi_search_shape_bg = 0x7f0600a4;

        @ColorRes
        public static final int jushi_second_title = 0x7f0600a5;

        @ColorRes
        public static final int jushi_sign_color = 0x7f0600a6;

        @ColorRes
        public static final int jushi_small_translucent = 0x7f0600a7;

        @ColorRes
        public static final int jushi_small_word_color = 0x7f0600a8;

        @ColorRes
        public static final int jushi_small_word_color1 = 0x7f0600a9;

        @ColorRes
        public static final int jushi_small_world = 0x7f0600aa;

        @ColorRes
        public static final int jushi_status_bar_color = 0x7f0600ab;

        @ColorRes
        public static final int jushi_style_color_main = 0x7f0600ac;

        @ColorRes
        public static final int jushi_subscribe_item_disabled_bg = 0x7f0600ad;

        @ColorRes
        public static final int jushi_subscribe_item_disabled_stroke = 0x7f0600ae;

        @ColorRes
        public static final int jushi_subscribe_item_normal_bg = 0x7f0600af;

        @ColorRes
        public static final int jushi_subscribe_item_normal_stroke = 0x7f0600b0;

        @ColorRes
        public static final int jushi_subscribe_item_pressed_bg = 0x7f0600b1;

        @ColorRes
        public static final int jushi_subscribe_item_pressed_stroke = 0x7f0600b2;

        @ColorRes
        public static final int jushi_subscribe_item_selected_stroke = 0x7f0600b3;

        @ColorRes
        public static final int jushi_subscribe_item_selected_stroke_night = 0x7f0600b4;

        @ColorRes
        public static final int jushi_subscribe_item_text_color_normal_night = 0x7f0600b5;

        @ColorRes
        public static final int jushi_subscribe_item_text_color_pressed_night = 0x7f0600b6;

        @ColorRes
        public static final int jushi_tab_movie_color = 0x7f0600b7;

        @ColorRes
        public static final int jushi_tab_text_color = 0x7f0600b8;

        @ColorRes
        public static final int jushi_text_alpha_color = 0x7f0600b9;

        @ColorRes
        public static final int jushi_text_content = 0x7f0600ba;

        @ColorRes
        public static final int jushi_text_content1 = 0x7f0600bb;

        @ColorRes
        public static final int jushi_text_dark = 0x7f0600bc;

        @ColorRes
        public static final int jushi_translucent = 0x7f0600bd;

        @ColorRes
        public static final int jushi_transparent = 0x7f0600be;

        @ColorRes
        public static final int jushi_transparent_38 = 0x7f0600bf;

        @ColorRes
        public static final int jushi_transparent_70 = 0x7f0600c0;

        @ColorRes
        public static final int jushi_transparent_background = 0x7f0600c1;

        @ColorRes
        public static final int jushi_transparent_lightGray = 0x7f0600c2;

        @ColorRes
        public static final int jushi_vip_bg_color = 0x7f0600c3;

        @ColorRes
        public static final int jushi_vpi__dark_theme = 0x7f0600c4;

        @ColorRes
        public static final int jushi_vpi__light_theme = 0x7f0600c5;

        @ColorRes
        public static final int jushi_white = 0x7f0600c6;

        @ColorRes
        public static final int jushi_white_light = 0x7f0600c7;

        @ColorRes
        public static final int jushi_whole_white = 0x7f0600c8;

        @ColorRes
        public static final int jushi_yellow = 0x7f0600c9;

        @ColorRes
        public static final int juxian_actionsheet_blue = 0x7f0600ca;

        @ColorRes
        public static final int juxian_actionsheet_gray = 0x7f0600cb;

        @ColorRes
        public static final int juxian_actionsheet_red = 0x7f0600cc;

        @ColorRes
        public static final int juxian_alertdialog_line = 0x7f0600cd;

        @ColorRes
        public static final int juxian_sdk_maincolor = 0x7f0600ce;

        @ColorRes
        public static final int juxian_theme_color = 0x7f0600cf;

        @ColorRes
        public static final int juxian_theme_color_back = 0x7f0600d0;

        @ColorRes
        public static final int juxian_theme_color_press = 0x7f0600d1;

        @ColorRes
        public static final int jx_gray = 0x7f0600d2;

        @ColorRes
        public static final int level_sign_common = 0x7f0600d3;

        @ColorRes
        public static final int line3 = 0x7f0600d4;

        @ColorRes
        public static final int logo_search_mine_bgcolor = 0x7f0600d5;

        @ColorRes
        public static final int main_blue = 0x7f0600d6;

        @ColorRes
        public static final int main_blue_light = 0x7f0600d7;

        @ColorRes
        public static final int main_bottombar_bgcolor = 0x7f0600d8;

        @ColorRes
        public static final int main_green = 0x7f0600d9;

        @ColorRes
        public static final int main_title = 0x7f0600da;

        @ColorRes
        public static final int main_title_bottom_word_selected = 0x7f0600db;

        @ColorRes
        public static final int main_title_bottom_word_unselected = 0x7f0600dc;

        @ColorRes
        public static final int main_title_word_color = 0x7f0600dd;

        @ColorRes
        public static final int material_blue_grey_800 = 0x7f0600de;

        @ColorRes
        public static final int material_blue_grey_900 = 0x7f0600df;

        @ColorRes
        public static final int material_blue_grey_950 = 0x7f0600e0;

        @ColorRes
        public static final int material_deep_teal_200 = 0x7f0600e1;

        @ColorRes
        public static final int material_deep_teal_500 = 0x7f0600e2;

        @ColorRes
        public static final int material_grey_100 = 0x7f0600e3;

        @ColorRes
        public static final int material_grey_300 = 0x7f0600e4;

        @ColorRes
        public static final int material_grey_50 = 0x7f0600e5;

        @ColorRes
        public static final int material_grey_600 = 0x7f0600e6;

        @ColorRes
        public static final int material_grey_800 = 0x7f0600e7;

        @ColorRes
        public static final int material_grey_850 = 0x7f0600e8;

        @ColorRes
        public static final int material_grey_900 = 0x7f0600e9;

        @ColorRes
        public static final int message_hint = 0x7f0600ea;

        @ColorRes
        public static final int notification_action_color_filter = 0x7f0600eb;

        @ColorRes
        public static final int notification_icon_bg_color = 0x7f0600ec;

        @ColorRes
        public static final int notification_material_background_media_default_color = 0x7f0600ed;

        @ColorRes
        public static final int page_bg = 0x7f0600ee;

        @ColorRes
        public static final int person_center_bg_color = 0x7f0600ef;

        @ColorRes
        public static final int person_center_divider_color = 0x7f0600f0;

        @ColorRes
        public static final int person_center_divider_color1 = 0x7f0600f1;

        @ColorRes
        public static final int person_center_word_color = 0x7f0600f2;

        @ColorRes
        public static final int person_icon_bg = 0x7f0600f3;

        @ColorRes
        public static final int person_item_divider = 0x7f0600f4;

        @ColorRes
        public static final int post_bg_color = 0x7f0600f5;

        @ColorRes
        public static final int post_text_color = 0x7f0600f6;

        @ColorRes
        public static final int primary = 0x7f0600f7;

        @ColorRes
        public static final int primary_dark_material_dark = 0x7f0600f8;

        @ColorRes
        public static final int primary_dark_material_light = 0x7f0600f9;

        @ColorRes
        public static final int primary_material_dark = 0x7f0600fa;

        @ColorRes
        public static final int primary_material_light = 0x7f0600fb;

        @ColorRes
        public static final int primary_text_default_material_dark = 0x7f0600fc;

        @ColorRes
        public static final int primary_text_default_material_light = 0x7f0600fd;

        @ColorRes
        public static final int primary_text_disabled_material_dark = 0x7f0600fe;

        @ColorRes
        public static final int primary_text_disabled_material_light = 0x7f0600ff;

        @ColorRes
        public static final int product_note_word = 0x7f060100;

        @ColorRes
        public static final int red = 0x7f060101;

        @ColorRes
        public static final int red_light = 0x7f060102;

        @ColorRes
        public static final int ripple_material_dark = 0x7f060103;

        @ColorRes
        public static final int ripple_material_light = 0x7f060104;

        @ColorRes
        public static final int search_shape_bg = 0x7f060105;

        @ColorRes
        public static final int second_title = 0x7f060106;

        @ColorRes
        public static final int secondary_text_default_material_dark = 0x7f060107;

        @ColorRes
        public static final int secondary_text_default_material_light = 0x7f060108;

        @ColorRes
        public static final int secondary_text_disabled_material_dark = 0x7f060109;

        @ColorRes
        public static final int secondary_text_disabled_material_light = 0x7f06010a;

        @ColorRes
        public static final int selector_category_text = 0x7f06010b;

        @ColorRes
        public static final int small_word_color = 0x7f06010c;

        @ColorRes
        public static final int small_world = 0x7f06010d;

        @ColorRes
        public static final int status_bar_color = 0x7f06010e;

        @ColorRes
        public static final int style_color_main = 0x7f06010f;

        @ColorRes
        public static final int subscribe_item_disabled_bg = 0x7f060110;

        @ColorRes
        public static final int subscribe_item_disabled_stroke = 0x7f060111;

        @ColorRes
        public static final int subscribe_item_normal_bg = 0x7f060112;

        @ColorRes
        public static final int subscribe_item_normal_stroke = 0x7f060113;

        @ColorRes
        public static final int subscribe_item_pressed_bg = 0x7f060114;

        @ColorRes
        public static final int subscribe_item_pressed_stroke = 0x7f060115;

        @ColorRes
        public static final int subscribe_item_selected_stroke = 0x7f060116;

        @ColorRes
        public static final int subscribe_item_selected_stroke_night = 0x7f060117;

        @ColorRes
        public static final int subscribe_item_text_color_normal_night = 0x7f060118;

        @ColorRes
        public static final int subscribe_item_text_color_pressed_night = 0x7f060119;

        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 0x7f06011a;

        @ColorRes
        public static final int switch_thumb_disabled_material_light = 0x7f06011b;

        @ColorRes
        public static final int switch_thumb_material_dark = 0x7f06011c;

        @ColorRes
        public static final int switch_thumb_material_light = 0x7f06011d;

        @ColorRes
        public static final int switch_thumb_normal_material_dark = 0x7f06011e;

        @ColorRes
        public static final int switch_thumb_normal_material_light = 0x7f06011f;

        @ColorRes
        public static final int tab_text_color = 0x7f060120;

        @ColorRes
        public static final int text_alpha_color = 0x7f060121;

        @ColorRes
        public static final int text_dark = 0x7f060122;

        @ColorRes
        public static final int translucent = 0x7f060123;

        /**
         * The name describes the color this id refers to. The constant itself is an id and is
         * non-zero like the rest, so it cannot be used as a zero or transparent color value.
         */
        @ColorRes
        public static final int transparent = 0x7f060124;

        @ColorRes
        public static final int transparent_70 = 0x7f060125;

        @ColorRes
        public static final int transparent_background = 0x7f060126;

        @ColorRes
        public static final int transparent_lightGray = 0x7f060127;

        @ColorRes
        public static final int umeng_socialize_color_group = 0x7f060128;

        @ColorRes
        public static final int umeng_socialize_comments_bg = 0x7f060129;

        @ColorRes
        public static final int umeng_socialize_divider = 0x7f06012a;

        @ColorRes
        public static final int umeng_socialize_edit_bg = 0x7f06012b;

        @ColorRes
        public static final int umeng_socialize_grid_divider_line = 0x7f06012c;

        @ColorRes
        public static final int umeng_socialize_list_item_bgcolor = 0x7f06012d;

    }
}
