package listen.juyun.com;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Holds resource identifiers as compile-time int constants, grouped by resource type. Because
 * every field is static final with a literal value, the compiler copies the number into each class
 * that reads it. Callers therefore keep the old number until they are recompiled, so edit a value
 * here only together with the resources it names. Being constants, the fields can also appear in
 * annotation attributes and switch case labels, where a non-constant field would not compile.
 */
public final class R2 {

    /**
     * View identifiers. Each value follows the Android resource id layout 0xPPTTEEEE: package
     * byte, type byte, then a 16-bit entry index. For example, 2131492865 is 0x7F0C0001, which is
     * package 0x7F, type 0x0C and entry 1. Every id in this class shares the prefix 0x7F0C, and
     * the entries rise by one in declaration order. Ids must stay unique across the whole class,
     * since a view lookup by id resolves to one resource only.
     */
    public static final class id {
        @IdRes
        public static final int BaseQuickAdapter_databinding_support = 2131492865;
        @IdRes
        public static final int BaseQuickAdapter_dragging_support = 2131492866;
        @IdRes
        public static final int BaseQuickAdapter_swiping_support = 2131492867;
        @IdRes
        public static final int BaseQuickAdapter_viewholder_support = 2131492868;
        @IdRes
        public static final int Bottom_rl = 2131492869;
        /**
         * This is a separate identifier from Bottom_rl, with its own entry value. The repeated
         * text in the name does not make it an alias of that field.
         */
        @IdRes
        public static final int Bottom_rlBottom_rl = 2131492870;
        @IdRes
        public static final int about_page = 2131492871;
        @IdRes
        public static final int action = 2131492872;
        /**
         * Entry 9 (0x7F0C0009). It is distinct from action above; the trailing digit is part of
         * the name, not an index.
         */
        @IdRes
        public static final int action0 = 2131492873;
        @IdRes
        public static final int action_bar = 2131492874;
        @IdRes
        public static final int action_bar_activity_content = 2131492875;
        @IdRes
        public static final int action_bar_container = 2131492876;
        @IdRes
        public static final int action_bar_root = 2131492877;
        @IdRes
        public static final int action_bar_spinner = 2131492878;
        @IdRes
        public static final int action_bar_subtitle = 2131492879;
        @IdRes
        public static final int action_bar_title = 2131492880;
        @IdRes
        public static final int action_container = 2131492881;
        @IdRes
        public static final int action_context_bar = 2131492882;
        @IdRes
        public static final int action_divider = 2131492883;
        @IdRes
        public static final int action_image = 2131492884;
        @IdRes
        public static final int action_menu_divider = 2131492885;
        @IdRes
        public static final int action_menu_presenter = 2131492886;
        @IdRes
        public static final int action_mode_bar = 2131492887;
        @IdRes
        public static final int action_mode_bar_stub = 2131492888;
        @IdRes
        public static final int action_mode_close_button = 2131492889;
        @IdRes
        public static final int action_text = 2131492890;
        @IdRes
        public static final int actions = 2131492891;
        @IdRes
        public static final int activity_chooser_view_content = 2131492892;
        @IdRes
        public static final int activity_payurl_view = 2131492893;
        @IdRes
        public static final int actor_list = 2131492894;
        @IdRes
        public static final int add = 2131492895;
        @IdRes
        public static final int admire_btn = 2131492896;
        @IdRes
        public static final int ads1_img = 2131492897;
        @IdRes
        public static final int ads1_layout = 2131492898;
        @IdRes
        public static final int ads1_title_tv = 2131492899;
        @IdRes
        public static final int ads3_img1 = 2131492900;
        @IdRes
        public static final int ads3_img2 = 2131492901;
        @IdRes
        public static final int ads3_img3 = 2131492902;
        @IdRes
        public static final int ads3_layout = 2131492903;
        @IdRes
        public static final int ads3_title_tv1 = 2131492904;
        @IdRes
        public static final int ads3_title_tv2 = 2131492905;
        @IdRes
        public static final int ads3_title_tv3 = 2131492906;
        @IdRes
        public static final int album_tv = 2131492907;
        @IdRes
        public static final int album_tv2 = 2131492908;
        @IdRes
        public static final int alertTitle = 2131492909;
        @IdRes
        public static final int all = 2131492910;
        @IdRes
        public static final int always = 2131492911;
        @IdRes
        public static final int appBarLayout = 2131492912;
        /**
         * The arrow_img_mark fields with digits 2 to 8 are separate ids with consecutive entries
         * 0x31 to 0x38. Code that picks one by index has to map the index to these fields itself.
         * Their values happen to be consecutive, but that is a side effect of declaration order,
         * not something callers should compute on.
         */
        @IdRes
        public static final int arrow_img_mark = 2131492913;
        @IdRes
        public static final int arrow_img_mark2 = 2131492914;
        @IdRes
        public static final int arrow_img_mark3 = 2131492915;
        @IdRes
        public static final int arrow_img_mark4 = 2131492916;
        @IdRes
        public static final int arrow_img_mark5 = 2131492917;
        @IdRes
        public static final int arrow_img_mark6 = 2131492918;
        @IdRes
        public static final int arrow_img_mark7 = 2131492919;
        @IdRes
        public static final int arrow_img_mark8 = 2131492920;
        @IdRes
        public static final int auto = 2131492921;
        @IdRes
        public static final int back = 2131492922;
        @IdRes
        public static final int back_img = 2131492923;
        @IdRes
        public static final int back_tiny = 2131492924;
        @IdRes
        public static final int banner_framlayout = 2131492925;
        @IdRes
        public static final int banner_indicator_news = 2131492926;
        @IdRes
        public static final int banner_newsGallery = 2131492927;
        @IdRes
        public static final int banner_topTitle = 2131492928;
        @IdRes
        public static final int baoliao_time_tv = 2131492929;
        @IdRes
        public static final int battery_level = 2131492930;
        @IdRes
        public static final int battery_time_layout = 2131492931;
        @IdRes
        public static final int beginning = 2131492932;
        @IdRes
        public static final int big_title_tv = 2131492933;
        /**
         * This is the last id in the class, entry 0x45 (2131492933 + 1 = 2131492934). Ids added
         * later continue from this value only if the whole table is regenerated together.
         */
        @IdRes
        public static final int big_title_tv1 = 2131492934;

    }

    /**
     * Integer resource identifiers, all under the type byte 0x0D. For example, 2131558401 is
     * 0x7F0D0001. The constant is the resource's id, not the integer value it stores. Reading the
     * number itself needs a lookup through the platform Resources object.
     */
    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131558401;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131558402;
        @IntegerRes
        public static final int abc_max_action_buttons = 2131558403;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 2131558404;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 2131558405;
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131558406;
        @IntegerRes
        public static final int default_circle_indicator_orientation = 2131558407;
        @IntegerRes
        public static final int default_title_indicator_footer_indicator_style = 2131558408;
        @IntegerRes
        public static final int default_title_indicator_line_position = 2131558409;
        @IntegerRes
        public static final int default_underline_indicator_fade_delay = 2131558410;
        @IntegerRes
        public static final int default_underline_indicator_fade_length = 2131558411;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 2131558412;
        /**
         * This is an id like the others in the class. The column count it refers to is held in the
         * resource and is read at runtime, so it can vary by configuration without any change
         * here.
         */
        @IntegerRes
        public static final int jushi_num_cols = 2131558413;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131558414;

    }

    /**
     * String resource identifiers, all under the type byte 0x15. For example, 2132082689 is
     * 0x7F150001. The entries run from 1 up to 0xDD (2132082909) in declaration order. Each type
     * keeps its own entry counter, so the same low bits can appear in id, integer and string
     * without any collision.
     */
    public static final class string {
        @StringRes
        public static final int abc_action_bar_home_description = 2132082689;
        /**
         * Passing this id where a plain string is read returns the stored text unfilled. The
         * _format suffix is part of the resource name only.
         */
        @StringRes
        public static final int abc_action_bar_home_description_format = 2132082690;
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 2132082691;
        @StringRes
        public static final int abc_action_bar_up_description = 2132082692;
        @StringRes
        public static final int abc_action_menu_overflow_description = 2132082693;
        @StringRes
        public static final int abc_action_mode_done = 2132082694;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 2132082695;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 2132082696;
        @StringRes
        public static final int abc_capital_off = 2132082697;
        @StringRes
        public static final int abc_capital_on = 2132082698;
        @StringRes
        public static final int abc_font_family_body_1_material = 2132082699;
        @StringRes
        public static final int abc_font_family_body_2_material = 2132082700;
        @StringRes
        public static final int abc_font_family_button_material = 2132082701;
        @StringRes
        public static final int abc_font_family_caption_material = 2132082702;
        @StringRes
        public static final int abc_font_family_display_1_material = 2132082703;
        @StringRes
        public static final int abc_font_family_display_2_material = 2132082704;
        @StringRes
        public static final int abc_font_family_display_3_material = 2132082705;
        @StringRes
        public static final int abc_font_family_display_4_material = 2132082706;
        @StringRes
        public static final int abc_font_family_headline_material = 2132082707;
        @StringRes
        public static final int abc_font_family_menu_material = 2132082708;
        @StringRes
        public static final int abc_font_family_subhead_material = 2132082709;
        @StringRes
        public static final int abc_font_family_title_material = 2132082710;
        @StringRes
        public static final int abc_search_hint = 2132082711;
        @StringRes
        public static final int abc_searchview_description_clear = 2132082712;
        @StringRes
        public static final int abc_searchview_description_query = 2132082713;
        @StringRes
        public static final int abc_searchview_description_search = 2132082714;
        @StringRes
        public static final int abc_searchview_description_submit = 2132082715;
        @StringRes
        public static final int abc_searchview_description_voice = 2132082716;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 2132082717;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 2132082718;
        @StringRes
        public static final int abc_toolbar_collapse_description = 2132082719;
        @StringRes
        public static final int app_name = 2132082720;
        @StringRes
        public static final int appbar_scrolling_view_behavior = 2132082721;
        @StringRes
        public static final int author = 2132082722;
        @StringRes
        public static final int bottom_sheet_behavior = 2132082723;
        @StringRes
        public static final int brvah_app_name = 2132082724;
        @StringRes
        public static final int brvah_load_end = 2132082725;
        @StringRes
        public static final int brvah_load_failed = 2132082726;
        @StringRes
        public static final int brvah_loading = 2132082727;
        /**
         * The pattern is stored in the resource and is only read at runtime. This constant carries
         * no information about its format arguments.
         */
        @StringRes
        public static final int character_counter_pattern = 2132082728;
        @StringRes
        public static final int define_roundedimageview = 2132082729;
        /**
         * duration_format, durationformatlong and durationformatshort are three separate ids with
         * consecutive entries. Choosing between them is up to the caller.
         */
        @StringRes
        public static final int duration_format = 2132082730;
        @StringRes
        public static final int durationformatlong = 2132082731;
        @StringRes
        public static final int durationformatshort = 2132082732;
        @StringRes
        public static final int jushi_about_us = 2132082733;
        @StringRes
        public static final int jushi_account_manage = 2132082734;
        @StringRes
        public static final int jushi_account_msg = 2132082735;
        @StringRes
        public static final int jushi_account_post = 2132082736;
        @StringRes
        public static final int jushi_cache_info = 2132082737;
        @StringRes
        public static final int jushi_camera = 2132082738;
        @StringRes
        public static final int jushi_cancel = 2132082739;
        @StringRes
        public static final int jushi_choose_from_album = 2132082740;
        @StringRes
        public static final int jushi_clean = 2132082741;
        @StringRes
        public static final int jushi_click_to_restart = 2132082742;
        @StringRes
        public static final int jushi_confirm = 2132082743;
        @StringRes
        public static final int jushi_copy_success = 2132082744;
        @StringRes
        public static final int jushi_download_success = 2132082745;
        @StringRes
        public static final int jushi_download_tips = 2132082746;
        @StringRes
        public static final int jushi_download_tips_sure = 2132082747;
        @StringRes
        public static final int jushi_female = 2132082748;
        @StringRes
        public static final int jushi_hello_blank_fragment = 2132082749;
        @StringRes
        public static final int jushi_help_user = 2132082750;
        @StringRes
        public static final int jushi_information_comment_text = 2132082751;
        @StringRes
        public static final int jushi_information_input_hint = 2132082752;
        @StringRes
        public static final int jushi_information_no_comment = 2132082753;
        @StringRes
        public static final int jushi_information_send = 2132082754;
        @StringRes
        public static final int jushi_listen_book = 2132082755;
        @StringRes
        public static final int jushi_listen_collect = 2132082756;
        @StringRes
        public static final int jushi_listen_download = 2132082757;
        @StringRes
        public static final int jushi_listen_my_vip = 2132082758;
        @StringRes
        public static final int jushi_listen_record = 2132082759;
        @StringRes
        public static final int jushi_load_failed = 2132082760;
        @StringRes
        public static final int jushi_loading = 2132082761;
        @StringRes
        public static final int jushi_login = 2132082762;
        @StringRes
        public static final int jushi_main_bottom_bar_str_1 = 2132082763;
        @StringRes
        public static final int jushi_main_bottom_bar_str_2 = 2132082764;
        @StringRes
        public static final int jushi_main_bottom_bar_str_3 = 2132082765;
        @StringRes
        public static final int jushi_main_bottom_bar_str_4 = 2132082766;
        @StringRes
        public static final int jushi_main_bottom_bar_str_5 = 2132082767;
        @StringRes
        public static final int jushi_main_title = 2132082768;
        @StringRes
        public static final int jushi_main_title1 = 2132082769;
        @StringRes
        public static final int jushi_male = 2132082770;
        @StringRes
        public static final int jushi_member_grade = 2132082771;
        @StringRes
        public static final int jushi_message = 2132082772;
        @StringRes
        public static final int jushi_message_notice = 2132082773;
        @StringRes
        public static final int jushi_mine_title = 2132082774;
        @StringRes
        public static final int jushi_my_clearcache = 2132082775;
        @StringRes
        public static final int jushi_my_collection = 2132082776;
        @StringRes
        public static final int jushi_my_down = 2132082777;
        @StringRes
        public static final int jushi_my_icon = 2132082778;
        @StringRes
        public static final int jushi_my_readhistory = 2132082779;
        @StringRes
        public static final int jushi_my_record = 2132082780;
        @StringRes
        public static final int jushi_my_setting = 2132082781;
        @StringRes
        public static final int jushi_my_suggest = 2132082782;
        @StringRes
        public static final int jushi_my_them = 2132082783;
        @StringRes
        public static final int jushi_my_to_listen = 2132082784;
        @StringRes
        public static final int jushi_my_to_live = 2132082785;
        @StringRes
        public static final int jushi_my_to_myreport = 2132082786;
        @StringRes
        public static final int jushi_no_url = 2132082787;
        @StringRes
        public static final int jushi_notifyMsg = 2132082788;
        @StringRes
        public static final int jushi_notifyTitle = 2132082789;
        @StringRes
        public static final int jushi_notify_nickname = 2132082790;
        @StringRes
        public static final int jushi_person_center = 2132082791;
        @StringRes
        public static final int jushi_play_tips = 2132082792;
        @StringRes
        public static final int jushi_play_tips_sure = 2132082793;
        @StringRes
        public static final int jushi_regis = 2132082794;
        @StringRes
        public static final int jushi_register = 2132082795;
        @StringRes
        public static final int jushi_replay = 2132082796;
        @StringRes
        public static final int jushi_setting = 2132082797;
        @StringRes
        public static final int jushi_share = 2132082798;
        @StringRes
        public static final int jushi_share_app = 2132082799;
        @StringRes
        public static final int jushi_share_music = 2132082800;
        @StringRes
        public static final int jushi_theme_title = 2132082801;
        @StringRes
        public static final int jushi_tips = 2132082802;
        @StringRes
        public static final int jushi_tips_not_wifi = 2132082803;
        @StringRes
        public static final int jushi_tips_not_wifi_cancel = 2132082804;
        @StringRes
        public static final int jushi_tips_not_wifi_confirm = 2132082805;
        @StringRes
        public static final int jushi_unknown = 2132082806;
        @StringRes
        public static final int jushi_update = 2132082807;
        @StringRes
        public static final int jushi_video_loading_faild = 2132082808;
        @StringRes
        public static final int juxian_change_pwd = 2132082809;
        @StringRes
        public static final int juxian_company_name = 2132082810;
        @StringRes
        public static final int juxian_company_password = 2132082811;
        @StringRes
        public static final int juxian_company_password_confirm = 2132082812;
        @StringRes
        public static final int juxian_company_register_code = 2132082813;
        @StringRes
        public static final int juxian_company_short_name = 2132082814;
        @StringRes
        public static final int juxian_company_tilte = 2132082815;
        @StringRes
        public static final int juxian_conpany_phone_number = 2132082816;
        @StringRes
        public static final int juxian_contract_name = 2132082817;
        @StringRes
        public static final int juxian_contract_prefix = 2132082818;
        @StringRes
        public static final int juxian_find_pwd_name = 2132082819;
        @StringRes
        public static final int juxian_invite_company = 2132082820;
        @StringRes
        public static final int juxian_person_password = 2132082821;
        @StringRes
        public static final int juxian_person_password_confirm = 2132082822;
        @StringRes
        public static final int juxian_person_phone_number = 2132082823;
        @StringRes
        public static final int juxian_person_register_code = 2132082824;
        @StringRes
        public static final int juxian_person_title = 2132082825;
        @StringRes
        public static final int juxian_register_code_code = 2132082826;
        @StringRes
        public static final int juxian_regiter_content = 2132082827;
        @StringRes
        public static final int library_roundedimageview_author = 2132082828;
        @StringRes
        public static final int library_roundedimageview_authorWebsite = 2132082829;
        @StringRes
        public static final int library_roundedimageview_isOpenSource = 2132082830;
        @StringRes
        public static final int library_roundedimageview_libraryDescription = 2132082831;
        @StringRes
        public static final int library_roundedimageview_libraryName = 2132082832;
        @StringRes
        public static final int library_roundedimageview_libraryVersion = 2132082833;
        @StringRes
        public static final int library_roundedimageview_libraryWebsite = 2132082834;
        @StringRes
        public static final int library_roundedimageview_licenseId = 2132082835;
        @StringRes
        public static final int library_roundedimageview_repositoryLink = 2132082836;
        @StringRes
        public static final int search_menu_title = 2132082837;
        @StringRes
        public static final int set_accept_time_fail = 2132082838;
        @StringRes
        public static final int set_accept_time_success = 2132082839;
        @StringRes
        public static final int set_account_fail = 2132082840;
        @StringRes
        public static final int set_account_success = 2132082841;
        @StringRes
        public static final int set_alias_fail = 2132082842;
        @StringRes
        public static final int set_alias_success = 2132082843;
        /**
         * The setting_key_ fields are ids of string resources. When code uses the resolved text as
         * a preference key, changing that text changes which stored value is read, even though
         * this id stays the same.
         */
        @StringRes
        public static final int setting_key_filter_size = 2132082844;
        @StringRes
        public static final int setting_key_filter_time = 2132082845;
        @StringRes
        public static final int setting_key_mobile_network_download = 2132082846;
        @StringRes
        public static final int setting_key_mobile_network_play = 2132082847;
        @StringRes
        public static final int setting_key_sound_effect = 2132082848;
        /**
         * A string id distinct from the integer status_bar_notification_info_maxnum. The same base
         * name in two nested classes gives two unrelated numbers.
         */
        @StringRes
        public static final int status_bar_notification_info_overflow = 2132082849;
        @StringRes
        public static final int subscribe_topic_fail = 2132082850;
        @StringRes
        public static final int subscribe_topic_success = 2132082851;
        @StringRes
        public static final int umeng_example_home_btn_plus = 2132082852;
        @StringRes
        public static final int umeng_socialize_cancel_btn_str = 2132082853;
        @StringRes
        public static final int umeng_socialize_content_hint = 2132082854;
        @StringRes
        public static final int umeng_socialize_female = 2132082855;
        @StringRes
        public static final int umeng_socialize_mail = 2132082856;
        @StringRes
        public static final int umeng_socialize_male = 2132082857;
        @StringRes
        public static final int umeng_socialize_send_btn_str = 2132082858;
        @StringRes
        public static final int umeng_socialize_share = 2132082859;
        @StringRes
        public static final int umeng_socialize_sharetodouban = 2132082860;
        @StringRes
        public static final int umeng_socialize_sharetolinkin = 2132082861;
        @StringRes
        public static final int umeng_socialize_sharetorenren = 2132082862;
        @StringRes
        public static final int umeng_socialize_sharetosina = 2132082863;
        @StringRes
        public static final int umeng_socialize_sharetotencent = 2132082864;
        @StringRes
        public static final int umeng_socialize_sharetotwitter = 2132082865;
        @StringRes
        public static final int umeng_socialize_sina = 2132082866;
        @StringRes
        public static final int umeng_socialize_sms = 2132082867;
        @StringRes
        public static final int umeng_socialize_text_add_custom_platform = 2132082868;
        @StringRes
        public static final int umeng_socialize_text_alipay_key = 2132082869;
        @StringRes
        public static final int umeng_socialize_text_dingding_key = 2132082870;
        @StringRes
        public static final int umeng_socialize_text_douban_key = 2132082871;
        @StringRes
        public static final int umeng_socialize_text_dropbox_key = 2132082872;
        @StringRes
        public static final int umeng_socialize_text_evernote_key = 2132082873;
        @StringRes
        public static final int umeng_socialize_text_facebook_key = 2132082874;
        @StringRes
        public static final int umeng_socialize_text_facebookmessager_key = 2132082875;
        @StringRes
        public static final int umeng_socialize_text_flickr_key = 2132082876;
        @StringRes
        public static final int umeng_socialize_text_foursquare_key = 2132082877;
        @StringRes
        public static final int umeng_socialize_text_googleplus_key = 2132082878;
        @StringRes
        public static final int umeng_socialize_text_instagram_key = 2132082879;
        @StringRes
        public static final int umeng_socialize_text_kakao_key = 2132082880;
        @StringRes
        public static final int umeng_socialize_text_laiwangdynamic_key = 2132082881;
        @StringRes
        public static final int umeng_socialize_text_line_key = 2132082882;
        @StringRes
        public static final int umeng_socialize_text_linkedin_key = 2132082883;
        @StringRes
        public static final int umeng_socialize_text_more_key = 2132082884;
        @StringRes
        public static final int umeng_socialize_text_pinterest_key = 2132082885;
        @StringRes
        public static final int umeng_socialize_text_pocket_key = 2132082886;
        @StringRes
        public static final int umeng_socialize_text_qq_key = 2132082887;
        @StringRes
        public static final int umeng_socialize_text_qq_zone_key = 2132082888;
        @StringRes
        public static final int umeng_socialize_text_renren_key = 2132082889;
        @StringRes
        public static final int umeng_socialize_text_sina_key = 2132082890;
        @StringRes
        public static final int umeng_socialize_text_tencent_key = 2132082891;
        @StringRes
        public static final int umeng_socialize_text_tumblr_key = 2132082892;
        @StringRes
        public static final int umeng_socialize_text_twitter_key = 2132082893;
        @StringRes
        public static final int umeng_socialize_text_vkontakte_key = 2132082894;
        @StringRes
        public static final int umeng_socialize_text_waitting_share = 2132082895;
        @StringRes
        public static final int umeng_socialize_text_weixin_circle_key = 2132082896;
        @StringRes
        public static final int umeng_socialize_text_weixin_fav_key = 2132082897;
        @StringRes
        public static final int umeng_socialize_text_weixin_key = 2132082898;
        @StringRes
        public static final int umeng_socialize_text_wenxin_fav = 2132082899;
        @StringRes
        public static final int umeng_socialize_text_whatsapp_key = 2132082900;
        @StringRes
        public static final int umeng_socialize_text_ydnote_key = 2132082901;
        @StringRes
        public static final int umeng_socialize_text_yixin_key = 2132082902;
        @StringRes
        public static final int umeng_socialize_text_yixincircle_key = 2132082903;
        @StringRes
        public static final int unset_account_fail = 2132082904;
        @StringRes
        public static final int unset_account_success = 2132082905;
        @StringRes
        public static final int unset_alias_fail = 2132082906;
        @StringRes
        public static final int unset_alias_success = 2132082907;
        @StringRes
        public static final int unsubscribe_topic_fail = 2132082908;
        /**
         * This is the last string id, entry 0xDD. Comparing ids across nested classes is only
         * meaningful through the type byte. A string id and an id from the id class can never be
         * equal, because their type bytes differ.
         */
        @StringRes
        public static final int unsubscribe_topic_success = 2132082909;

    }
}
