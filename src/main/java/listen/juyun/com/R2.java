/*
 * Holds integer resource identifiers as compile-time constants, grouped into nested classes by
 * kind: view ids, integers, strings, colors, attributes and booleans. No code runs here and no
 * state changes. Callers read a value as R2.kind.name, and javac copies that literal into the
 * calling class, so an edited value only reaches callers after they are recompiled. Each field
 * carries the support-annotation marker for its kind, which lets Android lint flag an id used
 * where, say, a string is expected. In every group the names follow case-sensitive character
 * order, and the values climb by one from the group's own base.
 */
package listen.juyun.com;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Outer holder with no fields of its own. Each nested class is public, static and final, so a
 * value is reached without any instance: R2.id.back is the fifty-eighth id and equals 2131492864 +
 * 58 = 2131492922. The six groups use separate blocks that differ in the second-highest byte: attr
 * 0x04, bool 0x05, color 0x06, id 0x0c, integer 0x0d and string 0x15. So no int appears in two
 * groups, even where names repeat. The order in which the groups are declared does not follow
 * those bytes, and nothing here depends on it.
 */
public final class R2 {

    /**
     * View ids, 425 of them, running from 2131492865 through 0x7f0c01a9. The first seventy are
     * written in decimal and the rest in hex, but they form one unbroken run: 2131492865 minus
     * 0x7f0c0000 (2131492864) is 1, so the decimal entries are 0x7f0c0001 through 0x7f0c0046 and
     * the hex ones pick up at 0x7f0c0047. Values follow name order, so inserting a name anywhere
     * but the end keeps that pattern only if every later value moves up by one.
     */
    public static final class id {
        @IdRes
        public static final int BaseQuickAdapter_databinding_support = 2131492865;
        /**
         * A counterpart with the jushi_ prefix sits further down at 0x7f0c0193. The two are
         * separate constants, 2131492866 here against 2131493267 there, and they compare unequal,
         * so one can never stand in for the other.
         */
        @IdRes
        public static final int BaseQuickAdapter_dragging_support = 2131492866;
        @IdRes
        public static final int BaseQuickAdapter_swiping_support = 2131492867;
        @IdRes
        public static final int BaseQuickAdapter_viewholder_support = 2131492868;
        /**
         * Capitalised names keep their own ordinal order among themselves. "Bottom_rl" follows the
         * "BaseQuickAdapter_" names because 'o' (111) beats 'a' (97) at the second character, and
         * it still precedes every lowercase name, since 'B' (66) is below 'a'.
         */
        @IdRes
        public static final int Bottom_rl = 2131492869;
        /**
         * The name is used as it stands. It follows Bottom_rl because a string that is a prefix of
         * another sorts first, and its value, 2131492870, is exactly one above Bottom_rl's
         * 2131492869, which shows that length alone decides the order once the shared prefix is
         * exhausted.
         */
        @IdRes
        public static final int Bottom_rlBottom_rl = 2131492870;
        /**
         * First lowercase name, which makes it the seventh id: 2131492871 − 2131492864 = 7, i.e.
         * 0x7f0c0007. Every name starting with an uppercase letter has to precede it for the
         * one-step spacing to keep matching name order.
         */
        @IdRes
        public static final int about_page = 2131492871;
        @IdRes
        public static final int action = 2131492872;
        /**
         * Shows how digits and underscores sort. "action0" comes after its prefix "action" and
         * before "action_bar", since '0' is 48 and '_' is 95. Its value 2131492873 is 0x7f0c0009,
         * the ninth id.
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
        /**
         * "actions" lands after every "action_" name because '_' (95) is below 's' (115) at the
         * seventh character, which is why it sits here rather than beside "action". Its value
         * 2131492891 makes it the 27th id, 0x7f0c001b.
         */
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
        /**
         * "all" precedes "always" under the prefix rule, and their values 2131492910 and
         * 2131492911 sit one apart. Names that differ only in their tail still get consecutive,
         * distinct values.
         */
        @IdRes
        public static final int all = 2131492910;
        @IdRes
        public static final int always = 2131492911;
        /**
         * Mixed case inside a name does not change the rule, because only the first differing
         * character counts. Against "arrow_img_mark" that character is 'p' against 'r', so the
         * capital 'B' here never comes into play. The value 2131492912 is 0x7f0c0030, the 48th id.
         */
        @IdRes
        public static final int appBarLayout = 2131492912;
        /**
         * The unnumbered name sorts ahead of its numbered siblings, which then run 2 to 8 with
         * digits compared by code. Starting from 2131492913 here, arrow_img_mark8 reaches
         * 2131492913 + 7 = 2131492920.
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
         * Last decimal literal: 2131492934 − 2131492864 = 70 = 0x46, so it equals 0x7f0c0046. The
         * hex entry below therefore continues the run with 0x7f0c0047 rather than starting a new
         * block.
         */
        @IdRes
        public static final int big_title_tv1 = 2131492934;

        /**
         * First hex literal. Decimal and hex are only two spellings of the same int, and
         * 0x7f0c0047 is 2131492935, one above the preceding entry, so the switch in notation has
         * no effect on any comparison or switch label that uses these values.
         */
        @IdRes
        public static final int big_title_tv2 = 0x7f0c0047;
        @IdRes
        public static final int bmapView = 0x7f0c0048;
        /**
         * "bottom", "bottomBar" and "bottom_bar" are three separate ids, 0x7f0c0049, 0x7f0c004a
         * and 0x7f0c004b. The capital 'B' (66) puts bottomBar ahead of bottom_bar, since '_' is
         * 95. A slip between the three still compiles and yields a different id, because the
         * values differ.
         */
        @IdRes
        public static final int bottom = 0x7f0c0049;
        @IdRes
        public static final int bottomBar = 0x7f0c004a;
        @IdRes
        public static final int bottom_bar = 0x7f0c004b;
        @IdRes
        public static final int bottom_container = 0x7f0c004c;
        @IdRes
        public static final int bottom_control = 0x7f0c004d;
        @IdRes
        public static final int bottom_item = 0x7f0c004e;
        @IdRes
        public static final int bottom_lv = 0x7f0c004f;
        @IdRes
        public static final int bottom_progress = 0x7f0c0050;
        @IdRes
        public static final int bottom_progressbar = 0x7f0c0051;
        @IdRes
        public static final int bottom_seek_progress = 0x7f0c0052;
        @IdRes
        public static final int brightness_progressbar = 0x7f0c0053;
        @IdRes
        public static final int bt_close = 0x7f0c0054;
        @IdRes
        public static final int bt_open_vip = 0x7f0c0055;
        @IdRes
        public static final int bt_share_pop = 0x7f0c0056;
        @IdRes
        public static final int btn_comment = 0x7f0c0057;
        @IdRes
        public static final int btn_favor = 0x7f0c0058;
        @IdRes
        public static final int btn_fitmode = 0x7f0c0059;
        @IdRes
        public static final int btn_goods = 0x7f0c005a;
        @IdRes
        public static final int btn_home = 0x7f0c005b;
        @IdRes
        public static final int btn_home_top_search = 0x7f0c005c;
        @IdRes
        public static final int btn_hot_publish = 0x7f0c005d;
        @IdRes
        public static final int btn_neg = 0x7f0c005e;
        @IdRes
        public static final int btn_order = 0x7f0c005f;
        @IdRes
        public static final int btn_play = 0x7f0c0060;
        @IdRes
        public static final int btn_pos = 0x7f0c0061;
        @IdRes
        public static final int btn_resolution = 0x7f0c0062;
        @IdRes
        public static final int btn_service = 0x7f0c0063;
        @IdRes
        public static final int btn_share = 0x7f0c0064;
        @IdRes
        public static final int btn_topic_publish = 0x7f0c0065;
        @IdRes
        public static final int btn_user = 0x7f0c0066;
        @IdRes
        public static final int btn_voice_order = 0x7f0c0067;
        @IdRes
        public static final int buttonPanel = 0x7f0c0068;
        @IdRes
        public static final int camera_tv = 0x7f0c0069;
        @IdRes
        public static final int camera_tv2 = 0x7f0c006a;
        @IdRes
        public static final int cancel_action = 0x7f0c006b;
        @IdRes
        public static final int cancel_btn = 0x7f0c006c;
        @IdRes
        public static final int cancel_tv = 0x7f0c006d;
        @IdRes
        public static final int categoryGallery = 0x7f0c006e;
        @IdRes
        public static final int categoryLayout = 0x7f0c006f;
        @IdRes
        public static final int categoryview = 0x7f0c0070;
        @IdRes
        public static final int cb_item = 0x7f0c0071;
        @IdRes
        public static final int center = 0x7f0c0072;
        @IdRes
        public static final int center_horizontal = 0x7f0c0073;
        @IdRes
        public static final int center_vertical = 0x7f0c0074;
        @IdRes
        public static final int channel_add_im = 0x7f0c0075;
        @IdRes
        public static final int channel_add_im2 = 0x7f0c0076;
        @IdRes
        public static final int chat_publish_complete_cancle = 0x7f0c0077;
        @IdRes
        public static final int chat_publish_complete_publish = 0x7f0c0078;
        @IdRes
        public static final int chat_publish_complete_title = 0x7f0c0079;
        @IdRes
        public static final int checkbox = 0x7f0c007a;
        @IdRes
        public static final int chronometer = 0x7f0c007b;
        @IdRes
        public static final int civ = 0x7f0c007c;
        @IdRes
        public static final int clamp = 0x7f0c007d;
        @IdRes
        public static final int clarity = 0x7f0c007e;
        @IdRes
        public static final int click_load_again = 0x7f0c007f;
        @IdRes
        public static final int clip_horizontal = 0x7f0c0080;
        @IdRes
        public static final int clip_vertical = 0x7f0c0081;
        @IdRes
        public static final int code_edit = 0x7f0c0082;
        @IdRes
        public static final int code_tv = 0x7f0c0083;
        @IdRes
        public static final int collapse = 0x7f0c0084;
        @IdRes
        public static final int collapseActionView = 0x7f0c0085;
        @IdRes
        public static final int collapsingToolbarLayout = 0x7f0c0086;
        @IdRes
        public static final int collection_tv = 0x7f0c0087;
        @IdRes
        public static final int commen_title = 0x7f0c0088;
        @IdRes
        public static final int comment = 0x7f0c0089;
        @IdRes
        public static final int comment_title = 0x7f0c008a;
        @IdRes
        public static final int container = 0x7f0c008b;
        @IdRes
        public static final int content = 0x7f0c008c;
        @IdRes
        public static final int contentPanel = 0x7f0c008d;
        @IdRes
        public static final int content_edit = 0x7f0c008e;
        @IdRes
        public static final int control = 0x7f0c008f;
        @IdRes
        public static final int conver_img = 0x7f0c0090;
        /**
         * Three names that differ only in case and underscore map to three values, 0x7f0c0091,
         * 0x7f0c0092 and 0x7f0c0093. The order comes from 'L' (76) before '_' (95), then 'L'
         * before 'l' (108) after the underscore. As with the bottom group, a typo between them
         * compiles and silently picks another id.
         */
        @IdRes
        public static final int coordinatorLayout = 0x7f0c0091;
        @IdRes
        public static final int coordinator_Layout = 0x7f0c0092;
        @IdRes
        public static final int coordinator_layout = 0x7f0c0093;
        @IdRes
        public static final int copy_tv = 0x7f0c0094;
        @IdRes
        public static final int cover = 0x7f0c0095;
        @IdRes
        public static final int cp_community_icon = 0x7f0c0096;
        @IdRes
        public static final int cp_uesricon = 0x7f0c0097;
        @IdRes
        public static final int cp_zanphoto_icon = 0x7f0c0098;
        @IdRes
        public static final int current = 0x7f0c0099;
        @IdRes
        public static final int custom = 0x7f0c009a;
        @IdRes
        public static final int customPanel = 0x7f0c009b;
        @IdRes
        public static final int custom_label_tv = 0x7f0c009c;
        @IdRes
        public static final int date_tv = 0x7f0c009d;
        @IdRes
        public static final int decor_content_parent = 0x7f0c009e;
        @IdRes
        public static final int default_activity_button = 0x7f0c009f;
        @IdRes
        public static final int delete = 0x7f0c00a0;
        @IdRes
        public static final int delete_img = 0x7f0c00a1;
        @IdRes
        public static final int desc_tv = 0x7f0c00a2;
        @IdRes
        public static final int design_bottom_sheet = 0x7f0c00a3;
        @IdRes
        public static final int design_menu_item_action_area = 0x7f0c00a4;
        @IdRes
        public static final int design_menu_item_action_area_stub = 0x7f0c00a5;
        @IdRes
        public static final int design_menu_item_text = 0x7f0c00a6;
        @IdRes
        public static final int design_navigation_view = 0x7f0c00a7;
        @IdRes
        public static final int detailImage = 0x7f0c00a8;
        @IdRes
        public static final int dialog_view = 0x7f0c00a9;
        @IdRes
        public static final int disableHome = 0x7f0c00aa;
        @IdRes
        public static final int divergeView = 0x7f0c00ab;
        /**
         * The same simple name appears as R2.attr.divider with value 0x7f0400a8, while this one is
         * 0x7f0c00ac. Written qualified, as id.divider or attr.divider, the two never meet. A bare
         * divider reached through static imports of both would be ambiguous at the point of use.
         */
        @IdRes
        public static final int divider = 0x7f0c00ac;
        @IdRes
        public static final int divider2 = 0x7f0c00ad;
        @IdRes
        public static final int divider_9 = 0x7f0c00ae;
        @IdRes
        public static final int divider_hotpost = 0x7f0c00af;
        @IdRes
        public static final int divider_hottopic = 0x7f0c00b0;
        @IdRes
        public static final int downImageView = 0x7f0c00b1;
        @IdRes
        public static final int downLayout = 0x7f0c00b2;
        @IdRes
        public static final int downNormalLayout = 0x7f0c00b3;
        @IdRes
        public static final int downTextViewContent = 0x7f0c00b4;
        @IdRes
        public static final int downTextViewTitle = 0x7f0c00b5;
        @IdRes
        public static final int down_comefrom_tv = 0x7f0c00b6;
        @IdRes
        public static final int down_company_img = 0x7f0c00b7;
        @IdRes
        public static final int down_company_linear = 0x7f0c00b8;
        @IdRes
        public static final int down_company_time = 0x7f0c00b9;
        @IdRes
        public static final int down_company_title = 0x7f0c00ba;
        @IdRes
        public static final int down_love_tv = 0x7f0c00bb;
        @IdRes
        public static final int down_zhuanti_tv = 0x7f0c00bc;
        @IdRes
        public static final int down_zhuanti_tv_top = 0x7f0c00bd;
        @IdRes
        public static final int duration_image_tip = 0x7f0c00be;
        @IdRes
        public static final int duration_progressbar = 0x7f0c00bf;
        @IdRes
        public static final int edit_query = 0x7f0c00c0;
        @IdRes
        public static final int email = 0x7f0c00c1;
        @IdRes
        public static final int email_edit = 0x7f0c00c2;
        @IdRes
        public static final int empty_btn = 0x7f0c00c3;
        @IdRes
        public static final int end = 0x7f0c00c4;
        @IdRes
        public static final int end_padder = 0x7f0c00c5;
        @IdRes
        public static final int enterAlways = 0x7f0c00c6;
        @IdRes
        public static final int enterAlwaysCollapsed = 0x7f0c00c7;
        @IdRes
        public static final int et_actid = 0x7f0c00c8;
        @IdRes
        public static final int et_actsession = 0x7f0c00c9;
        @IdRes
        public static final int et_acttoken = 0x7f0c00ca;
        @IdRes
        public static final int et_code = 0x7f0c00cb;
        @IdRes
        public static final int et_comment = 0x7f0c00cc;
        @IdRes
        public static final int et_content = 0x7f0c00cd;
        @IdRes
        public static final int et_popwindow_username = 0x7f0c00ce;
        @IdRes
        public static final int exitUntilCollapsed = 0x7f0c00cf;
        @IdRes
        public static final int expand_activities_button = 0x7f0c00d0;
        @IdRes
        public static final int expanded_menu = 0x7f0c00d1;
        @IdRes
        public static final int fileName = 0x7f0c00d2;
        @IdRes
        public static final int fill = 0x7f0c00d3;
        @IdRes
        public static final int fill_horizontal = 0x7f0c00d4;
        @IdRes
        public static final int fill_vertical = 0x7f0c00d5;
        @IdRes
        public static final int findpass_tv = 0x7f0c00d6;
        @IdRes
        public static final int fixed = 0x7f0c00d7;
        @IdRes
        public static final int fl_container = 0x7f0c00d8;
        @IdRes
        public static final int fl_content = 0x7f0c00d9;
        @IdRes
        public static final int fl_title_bar = 0x7f0c00da;
        @IdRes
        public static final int flowLayout = 0x7f0c00db;
        @IdRes
        public static final int flutteringLayout = 0x7f0c00dc;
        @IdRes
        public static final int fr_base_menu = 0x7f0c00dd;
        @IdRes
        public static final int fr_collect = 0x7f0c00de;
        @IdRes
        public static final int fullscreen = 0x7f0c00df;
        @IdRes
        public static final int gallery_img = 0x7f0c00e0;
        @IdRes
        public static final int goto_listen = 0x7f0c00e1;
        @IdRes
        public static final int gridview = 0x7f0c00e2;
        @IdRes
        public static final int gv_arrow_juji = 0x7f0c00e3;
        @IdRes
        public static final int gv_emoji = 0x7f0c00e4;
        @IdRes
        public static final int gv_news_section = 0x7f0c00e5;
        @IdRes
        public static final int have_read_chk = 0x7f0c00e6;
        @IdRes
        public static final int head_big_image = 0x7f0c00e7;
        @IdRes
        public static final int head_recycler = 0x7f0c00e8;
        @IdRes
        public static final int header = 0x7f0c00e9;
        @IdRes
        public static final int headviewicon = 0x7f0c00ea;
        @IdRes
        public static final int hierarchy = 0x7f0c00eb;
        @IdRes
        public static final int history_recyclerview = 0x7f0c00ec;
        @IdRes
        public static final int home = 0x7f0c00ed;
        @IdRes
        public static final int homeAsUp = 0x7f0c00ee;
        @IdRes
        public static final int horizonal_lines = 0x7f0c00ef;
        @IdRes
        public static final int horizontal = 0x7f0c00f0;
        @IdRes
        public static final int horizontal_balls = 0x7f0c00f1;
        @IdRes
        public static final int horizontal_line = 0x7f0c00f2;
        @IdRes
        public static final int horizontal_scroll_view = 0x7f0c00f3;
        @IdRes
        public static final int hot_recyclerview = 0x7f0c00f4;
        @IdRes
        public static final int hsv_container = 0x7f0c00f5;
        @IdRes
        public static final int hsv_container2 = 0x7f0c00f6;
        @IdRes
        public static final int ib_search = 0x7f0c00f7;
        @IdRes
        public static final int ibtn_back = 0x7f0c00f8;
        @IdRes
        public static final int ibtn_download = 0x7f0c00f9;
        @IdRes
        public static final int ibtn_next = 0x7f0c00fa;
        @IdRes
        public static final int ibtn_play = 0x7f0c00fb;
        @IdRes
        public static final int ibtn_previous = 0x7f0c00fc;
        @IdRes
        public static final int ibtn_screen_control = 0x7f0c00fd;
        @IdRes
        public static final int ibtn_snapshot = 0x7f0c00fe;
        /**
         * Shares its simple name with R2.attr.icon (0x7f0400db), a different value in a different
         * block. The next entry, icon_group, shows the run carrying past a byte boundary:
         * 0x7f0c00ff is the 255th id and 0x7f0c0100 the 256th, with the upper bytes unchanged.
         */
        @IdRes
        public static final int icon = 0x7f0c00ff;
        @IdRes
        public static final int icon_group = 0x7f0c0100;
        @IdRes
        public static final int icon_new = 0x7f0c0101;
        @IdRes
        public static final int id_clear_title = 0x7f0c0102;
        @IdRes
        public static final int id_flowlayout = 0x7f0c0103;
        @IdRes
        public static final int id_layout = 0x7f0c0104;
        @IdRes
        public static final int ifRoom = 0x7f0c0105;
        @IdRes
        public static final int image = 0x7f0c0106;
        @IdRes
        public static final int imageView = 0x7f0c0107;
        @IdRes
        public static final int imageView2 = 0x7f0c0108;
        @IdRes
        public static final int imageView3 = 0x7f0c0109;
        @IdRes
        public static final int imageView4 = 0x7f0c010a;
        @IdRes
        public static final int imageView5 = 0x7f0c010b;
        @IdRes
        public static final int imageView6 = 0x7f0c010c;
        /**
         * All camel-case imageView names come before the imagelayout_ group, because at the sixth
         * character uppercase 'V' (86) is below lowercase 'l' (108). So imageView6 is 0x7f0c010c
         * and this entry follows at 0x7f0c010d, even though the name looks as if it belongs nearer
         * "image".
         */
        @IdRes
        public static final int imagelayout_comefrom_tv = 0x7f0c010d;
        @IdRes
        public static final int imagelayout_comment = 0x7f0c010e;
        @IdRes
        public static final int imagelayout_date = 0x7f0c010f;
        @IdRes
        public static final int imagelayout_focus = 0x7f0c0110;
        @IdRes
        public static final int imagelayout_love_tv = 0x7f0c0111;
        @IdRes
        public static final int imagelayout_zhuanti_tv = 0x7f0c0112;
        @IdRes
        public static final int imagelayout_zhuanti_tv_top = 0x7f0c0113;
        @IdRes
        public static final int images1_img = 0x7f0c0114;
        @IdRes
        public static final int images2_img = 0x7f0c0115;
        @IdRes
        public static final int images3_img = 0x7f0c0116;
        @IdRes
        public static final int images_company_img = 0x7f0c0117;
        @IdRes
        public static final int images_company_linear = 0x7f0c0118;
        @IdRes
        public static final int images_company_time = 0x7f0c0119;
        @IdRes
        public static final int images_company_title = 0x7f0c011a;
        @IdRes
        public static final int images_count_tv = 0x7f0c011b;
        @IdRes
        public static final int images_date_tv = 0x7f0c011c;
        @IdRes
        public static final int images_layout = 0x7f0c011d;
        @IdRes
        public static final int images_title_tv = 0x7f0c011e;
        @IdRes
        public static final int img = 0x7f0c011f;
        /**
         * Falls between "img" (0x7f0c011f) and "img_back" (0x7f0c0121) because 'S' (83) is below
         * '_' (95). A capitalised suffix therefore always sorts ahead of an underscored one that
         * shares the same stem.
         */
        @IdRes
        public static final int imgScrollToTop = 0x7f0c0120;
        @IdRes
        public static final int img_back = 0x7f0c0121;
        @IdRes
        public static final int img_line = 0x7f0c0122;
        @IdRes
        public static final int img_photoview = 0x7f0c0123;
        @IdRes
        public static final int indicator_category = 0x7f0c0124;
        @IdRes
        public static final int indicator_container = 0x7f0c0125;
        @IdRes
        public static final int indicator_news = 0x7f0c0126;
        @IdRes
        public static final int info = 0x7f0c0127;
        @IdRes
        public static final int intersting_topic_mine = 0x7f0c0128;
        @IdRes
        public static final int intro = 0x7f0c0129;
        @IdRes
        public static final int isexpand = 0x7f0c012a;
        @IdRes
        public static final int item_grida_image = 0x7f0c012b;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 0x7f0c012c;
        /**
         * iv, iv1, iv2, iv5, ivLike and then the iv_ names show the whole ordering ladder: end of
         * string first, then digits (48 to 57), capitals (65 to 90), then '_' (95). Their values
         * run from 0x7f0c012d for iv to 0x7f0c0132 for iv_all_seclet, one per step.
         */
        @IdRes
        public static final int iv = 0x7f0c012d;
        @IdRes
        public static final int iv1 = 0x7f0c012e;
        @IdRes
        public static final int iv2 = 0x7f0c012f;
        @IdRes
        public static final int iv5 = 0x7f0c0130;
        @IdRes
        public static final int ivLike = 0x7f0c0131;
        @IdRes
        public static final int iv_all_seclet = 0x7f0c0132;
        @IdRes
        public static final int iv_arrow = 0x7f0c0133;
        @IdRes
        public static final int iv_arrow_juji = 0x7f0c0134;
        @IdRes
        public static final int iv_back = 0x7f0c0135;
        @IdRes
        public static final int iv_back2 = 0x7f0c0136;
        @IdRes
        public static final int iv_big_topic = 0x7f0c0137;
        @IdRes
        public static final int iv_bind_photo = 0x7f0c0138;
        @IdRes
        public static final int iv_cache_back = 0x7f0c0139;
        @IdRes
        public static final int iv_clear = 0x7f0c013a;
        @IdRes
        public static final int iv_close = 0x7f0c013b;
        @IdRes
        public static final int iv_collect = 0x7f0c013c;
        @IdRes
        public static final int iv_collect_content_top = 0x7f0c013d;
        @IdRes
        public static final int iv_collect_top = 0x7f0c013e;
        @IdRes
        public static final int iv_commnet = 0x7f0c013f;
        @IdRes
        public static final int iv_community_dianzan = 0x7f0c0140;
        @IdRes
        public static final int iv_content = 0x7f0c0141;
        @IdRes
        public static final int iv_cover = 0x7f0c0142;
        @IdRes
        public static final int iv_cover_back = 0x7f0c0143;
        @IdRes
        public static final int iv_cover_top = 0x7f0c0144;
        @IdRes
        public static final int iv_delete = 0x7f0c0145;
        @IdRes
        public static final int iv_down_control = 0x7f0c0146;
        @IdRes
        public static final int iv_downcover = 0x7f0c0147;
        @IdRes
        public static final int iv_download = 0x7f0c0148;
        @IdRes
        public static final int iv_empty = 0x7f0c0149;
        @IdRes
        public static final int iv_empty_back = 0x7f0c014a;
        @IdRes
        public static final int iv_error_back = 0x7f0c014b;
        @IdRes
        public static final int iv_go_left = 0x7f0c014c;
        @IdRes
        public static final int iv_go_left2 = 0x7f0c014d;
        @IdRes
        public static final int iv_go_right = 0x7f0c014e;
        @IdRes
        public static final int iv_go_right2 = 0x7f0c014f;
        @IdRes
        public static final int iv_head = 0x7f0c0150;
        @IdRes
        public static final int iv_head_icon = 0x7f0c0151;
        @IdRes
        public static final int iv_header_pic = 0x7f0c0152;
        @IdRes
        public static final int iv_home_logio = 0x7f0c0153;
        @IdRes
        public static final int iv_home_top = 0x7f0c0154;
        @IdRes
        public static final int iv_home_top_new_mine = 0x7f0c0155;
        @IdRes
        public static final int iv_icon = 0x7f0c0156;
        @IdRes
        public static final int iv_icon_sign = 0x7f0c0157;
        @IdRes
        public static final int iv_img = 0x7f0c0158;
        @IdRes
        public static final int iv_item_community = 0x7f0c0159;
        @IdRes
        public static final int iv_left_music = 0x7f0c015a;
        @IdRes
        public static final int iv_load_back = 0x7f0c015b;
        @IdRes
        public static final int iv_loation = 0x7f0c015c;
        @IdRes
        public static final int iv_music_record = 0x7f0c015d;
        @IdRes
        public static final int iv_music_search = 0x7f0c015e;
        @IdRes
        public static final int iv_next = 0x7f0c015f;
        @IdRes
        public static final int iv_pause = 0x7f0c0160;
        @IdRes
        public static final int iv_phone_login = 0x7f0c0161;
        @IdRes
        public static final int iv_photo = 0x7f0c0162;
        @IdRes
        public static final int iv_photo_bg = 0x7f0c0163;
        @IdRes
        public static final int iv_photo_sign = 0x7f0c0164;
        @IdRes
        public static final int iv_pic_big = 0x7f0c0165;
        @IdRes
        public static final int iv_plate = 0x7f0c0166;
        @IdRes
        public static final int iv_play_back = 0x7f0c0167;
        @IdRes
        public static final int iv_play_cover = 0x7f0c0168;
        @IdRes
        public static final int iv_play_status = 0x7f0c0169;
        @IdRes
        public static final int iv_playerList = 0x7f0c016a;
        @IdRes
        public static final int iv_player_start = 0x7f0c016b;
        @IdRes
        public static final int iv_purse = 0x7f0c016c;
        @IdRes
        public static final int iv_qq_login = 0x7f0c016d;
        @IdRes
        public static final int iv_right = 0x7f0c016e;
        @IdRes
        public static final int iv_school = 0x7f0c016f;
        @IdRes
        public static final int iv_search = 0x7f0c0170;
        @IdRes
        public static final int iv_search_gray = 0x7f0c0171;
        @IdRes
        public static final int iv_seclet = 0x7f0c0172;
        @IdRes
        public static final int iv_seclet_weixin = 0x7f0c0173;
        @IdRes
        public static final int iv_seclet_zhifubao = 0x7f0c0174;
        @IdRes
        public static final int iv_selectcategory = 0x7f0c0175;
        @IdRes
        public static final int iv_self = 0x7f0c0176;
        @IdRes
        public static final int iv_self_thumimage = 0x7f0c0177;
        @IdRes
        public static final int iv_selter = 0x7f0c0178;
        @IdRes
        public static final int iv_sex = 0x7f0c0179;
        @IdRes
        public static final int iv_share = 0x7f0c017a;
        @IdRes
        public static final int iv_share_top = 0x7f0c017b;
        @IdRes
        public static final int iv_sign = 0x7f0c017c;
        @IdRes
        public static final int iv_sign_top = 0x7f0c017d;
        @IdRes
        public static final int iv_sina_login = 0x7f0c017e;
        @IdRes
        public static final int iv_stop = 0x7f0c017f;
        @IdRes
        public static final int iv_takephoto = 0x7f0c0180;
        @IdRes
        public static final int iv_test = 0x7f0c0181;
        @IdRes
        public static final int iv_to_user = 0x7f0c0182;
        @IdRes
        public static final int iv_top_share = 0x7f0c0183;
        @IdRes
        public static final int iv_upload = 0x7f0c0184;
        @IdRes
        public static final int iv_userinfo = 0x7f0c0185;
        @IdRes
        public static final int iv_video_zan = 0x7f0c0186;
        @IdRes
        public static final int iv_vip_sign = 0x7f0c0187;
        @IdRes
        public static final int iv_weixin = 0x7f0c0188;
        @IdRes
        public static final int iv_weixin_check = 0x7f0c0189;
        @IdRes
        public static final int iv_weixin_login = 0x7f0c018a;
        @IdRes
        public static final int iv_weixin_shop = 0x7f0c018b;
        @IdRes
        public static final int iv_welcome_bg = 0x7f0c018c;
        @IdRes
        public static final int iv_white_back = 0x7f0c018d;
        @IdRes
        public static final int iv_zhifubao = 0x7f0c018e;
        @IdRes
        public static final int iv_zhifubao_check = 0x7f0c018f;
        @IdRes
        public static final int iv_zhifubao_shop = 0x7f0c0190;
        /**
         * Sorts before the jushi_ ids because 'c' (99) is below 'u' (117) at the second character.
         * Its value 0x7f0c0191 makes it the 401st id.
         */
        @IdRes
        public static final int jcvideoplayer = 0x7f0c0191;
        /**
         * Inside the jushi_ prefix the same ordinal rule restarts: 'B' (66) puts these entries
         * ahead of jushi_jz_fullscreen_id and jushi_jz_tiny_id, which start with 'j' (106). This
         * one is 0x7f0c0192, the 402nd id, and differs from the unprefixed
         * BaseQuickAdapter_dragging_support (0x7f0c0002).
         */
        @IdRes
        public static final int jushi_BaseQuickAdapter_dragging_support = 0x7f0c0192;
        @IdRes
        public static final int jushi_BaseQuickAdapter_swiping_support = 0x7f0c0193;
        @IdRes
        public static final int jushi_BaseQuickAdapter_viewholder_support = 0x7f0c0194;
        @IdRes
        public static final int jushi_jz_fullscreen_id = 0x7f0c0195;
        @IdRes
        public static final int jushi_jz_tiny_id = 0x7f0c0196;
        /**
         * lLayout_bg and lLayout_content precede largeLabel because at the second character 'L'
         * (76) is below 'a' (97). That gives 0x7f0c0197 and 0x7f0c0198 here, then 0x7f0c0199 for
         * largeLabel.
         */
        @IdRes
        public static final int lLayout_bg = 0x7f0c0197;
        @IdRes
        public static final int lLayout_content = 0x7f0c0198;
        @IdRes
        public static final int largeLabel = 0x7f0c0199;
        @IdRes
        public static final int layou_title_bar = 0x7f0c019a;
        @IdRes
        public static final int layout = 0x7f0c019b;
        @IdRes
        public static final int layout_bottom = 0x7f0c019c;
        @IdRes
        public static final int layout_top = 0x7f0c019d;
        @IdRes
        public static final int left = 0x7f0c019e;
        @IdRes
        public static final int line1 = 0x7f0c019f;
        /**
         * The same name appears in the color group as 0x7f0600d4. The two are unrelated numbers,
         * so R2.id.line3 and R2.color.line3 compare unequal and lint flags a swap through their
         * different annotations.
         */
        @IdRes
        public static final int line3 = 0x7f0c01a0;
        @IdRes
        public static final int linear = 0x7f0c01a1;
        @IdRes
        public static final int listMode = 0x7f0c01a2;
        @IdRes
        public static final int list_item = 0x7f0c01a3;
        @IdRes
        public static final int ll = 0x7f0c01a4;
        @IdRes
        public static final int ll_actor = 0x7f0c01a5;
        @IdRes
        public static final int ll_add_img = 0x7f0c01a6;
        @IdRes
        public static final int ll_bottom = 0x7f0c01a7;
        @IdRes
        public static final int ll_button = 0x7f0c01a8;
        /**
         * Last id. 0x1a9 is 425, equal to the entry count, which holds only because the run starts
         * at 1 and has no gaps. Appending a name after this one in character order would take
         * 0x7f0c01aa without disturbing any earlier value.
         */
        @IdRes
        public static final int ll_button_list = 0x7f0c01a9;
    }

    /**
     * Integer resource identifiers, in decimal. 2131558401 − 0x7f0d0000 (2131558400) = 1, so the
     * fourteen entries run 0x7f0d0001 to 0x7f0d000e. This base sits exactly 65536 above the id
     * base (2131558400 − 2131492864), one step in the second-highest byte, so the two blocks
     * cannot overlap while each stays under 65536 entries.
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
        /**
         * The name speaks of a line limit, but the field holds the identifier 2131558412. Code
         * that wants the limit has to resolve this identifier through the platform's resource
         * lookup rather than use the number as it stands.
         */
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 2131558412;
        @IntegerRes
        public static final int jushi_num_cols = 2131558413;
        /**
         * A string with a matching stem, status_bar_notification_info_overflow, lives in the
         * string group as 2132082849, while this integer is 2131558414. The shared prefix links
         * nothing: each kind has its own block and value.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131558414;

    }

    /**
     * String resource identifiers, in decimal. 2132082689 − 0x7f150000 (2132082688) = 1, and the
     * last, 2132082909, is 0x7f1500dd, so there are 221 entries with no gaps. The base is 8 ×
     * 65536 above the integer base (0x15 − 0x0d = 8).
     */
    public static final class string {
        @StringRes
        public static final int abc_action_bar_home_description = 2132082689;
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
        @StringRes
        public static final int character_counter_pattern = 2132082728;
        @StringRes
        public static final int define_roundedimageview = 2132082729;
        /**
         * duration_format precedes durationformatlong and durationformatshort because '_' (95) is
         * below 'f' (102) at the ninth character. "long" then beats "short" on 'l' against 's',
         * giving 2132082730, 2132082731 and 2132082732 in that order.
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
        /**
         * The color group holds a field of the same name at 0x7f060092, while this one is
         * 2132082768. Through R2.string.jushi_main_title and R2.color.jushi_main_title they stay
         * distinct. Lint reports one passed where the other's annotation is expected.
         */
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
        /**
         * jushi_regis comes before jushi_register under the prefix rule, at 2132082794 and
         * 2132082795. Both names are used as they stand, and their values are unrelated to any
         * text they may resolve to.
         */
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
        /**
         * Sorts right after juxian_company_tilte because "com" and "con" first differ at 'm' (109)
         * against 'n' (110). A name spelled like a near neighbour lands beside it, but it still
         * has its own value, 2132082816.
         */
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
         * These setting_key_ entries are string identifiers like every other field in the group.
         * 2132082844 through 2132082848 name resources, and any key text they stand for is reached
         * only by resolving them.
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
         * Counterpart by stem of the integer status_bar_notification_info_maxnum (2131558414), but
         * this is a string identifier at 2132082849. Changing one has no effect on the other.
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
         * Last string; 2132082909 − 2132082688 = 221 = 0xdd, matching the entry count. Appending a
         * name that sorts after "unsubscribe_topic_success" would take 2132082910 and leave all
         * earlier values as they are.
         */
        @StringRes
        public static final int unsubscribe_topic_success = 2132082909;

    }

    /**
     * Color resource identifiers in hex, 0x7f060001 through 0x7f060144, which is 324 entries.
     * Spacing between declarations changes partway down, but the values keep climbing by one
     * across that point, so layout of the source has no bearing on the numbers.
     */
    public static final class color {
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

        /**
         * A prefixed twin, jushi_app_bg, sits at 0x7f060066 while this is 0x7f06001d. They are
         * separate resources with separate identifiers, so editing or replacing one leaves the
         * other untouched.
         */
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

        /**
         * colorPrimary (0x7f060030) and colorPrimaryDark (0x7f060031) mirror attr entries of the
         * same names at 0x7f04008e and 0x7f040090. The color pair is adjacent, whereas in attr
         * colorPrimaryCenter comes between them, so the two groups' values do not line up by
         * offset.
         */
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

        /**
         * Inside the jushi_ prefix, the capital 'D' (68) sorts before 'a' (97), so this entry,
         * 0x7f060065, opens the prefixed run ahead of jushi_app_bg at 0x7f060066. It is the same
         * rule that put Dark_Text_Primary first in the whole group.
         */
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

        /**
         * jushi_main_blue, then blue1 to blue3, then blue_light: digits (49 to 51) come before '_'
         * (95), giving 0x7f060089 through 0x7f06008d. The numbered names are not derived from one
         * another.
         */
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

        /**
         * Same simple name as the string R2.string.jushi_main_title (2132082768). This color
         * identifier, 0x7f060092, has no numeric link to it.
         */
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

        /**
         * The suffixes sort by their first character, '3' (51) before '7' (55) before letters,
         * which puts jushi_transparent_38 at 0x7f0600bf and _70 at 0x7f0600c0, just after the bare
         * jushi_transparent at 0x7f0600be. No digits in a name affect its value beyond its
         * position.
         */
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

        /**
         * Shares its name with the view id R2.id.line3 (0x7f0c01a0). Here it is 0x7f0600d4, and
         * the annotations keep lint able to report either used in place of the other.
         */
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

        /**
         * The numbers are compared as text, not as quantities: material_grey_50 follows
         * material_grey_300 because '5' (53) is above '3' (51). So the run reads 100, 300, 50,
         * 600, 800, 850, 900 at 0x7f0600e3 through 0x7f0600e9.
         */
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

        @ColorRes
        public static final int umeng_socialize_list_item_textcolor = 0x7f06012e;
        @ColorRes
        public static final int umeng_socialize_shareactivity = 0x7f06012f;
        @ColorRes
        public static final int umeng_socialize_shareactivitydefault = 0x7f060130;
        @ColorRes
        public static final int umeng_socialize_text_friends_list = 0x7f060131;
        @ColorRes
        public static final int umeng_socialize_text_share_content = 0x7f060132;
        @ColorRes
        public static final int umeng_socialize_text_time = 0x7f060133;
        @ColorRes
        public static final int umeng_socialize_text_title = 0x7f060134;
        @ColorRes
        public static final int umeng_socialize_text_ucenter = 0x7f060135;
        @ColorRes
        public static final int umeng_socialize_ucenter_bg = 0x7f060136;
        @ColorRes
        public static final int umeng_socialize_web_bg = 0x7f060137;
        @ColorRes
        public static final int vpi__background_holo_dark = 0x7f060138;
        @ColorRes
        public static final int vpi__background_holo_light = 0x7f060139;
        @ColorRes
        public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f06013a;
        @ColorRes
        public static final int vpi__bright_foreground_disabled_holo_light = 0x7f06013b;
        @ColorRes
        public static final int vpi__bright_foreground_holo_dark = 0x7f06013c;
        @ColorRes
        public static final int vpi__bright_foreground_holo_light = 0x7f06013d;
        @ColorRes
        public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f06013e;
        @ColorRes
        public static final int vpi__bright_foreground_inverse_holo_light = 0x7f06013f;
        @ColorRes
        public static final int vpi__dark_theme = 0x7f060140;
        @ColorRes
        public static final int vpi__light_theme = 0x7f060141;
        @ColorRes
        public static final int white = 0x7f060142;
        @ColorRes
        public static final int white_light = 0x7f060143;
        /**
         * Last color; 0x144 is 324, matching the entry count. Adding a name that sorts after
         * "whole_white" would take 0x7f060145 with no earlier value moving.
         */
        @ColorRes
        public static final int whole_white = 0x7f060144;

    }

    /**
     * Theme attribute identifiers, 0x7f040001 through 0x7f040114, which is 276 entries. Each names
     * an attribute that layouts and themes set. The int here is only the attribute's identifier
     * and carries none of the value any theme assigns to it.
     */
    public static final class attr {
        @AttrRes
        public static final int STIdividerColor = 0x7f040001;
        @AttrRes
        public static final int STIdividersPadding = 0x7f040002;
        @AttrRes
        public static final int STIindicatorColor = 0x7f040003;
        @AttrRes
        public static final int STIindicatorHeight = 0x7f040004;
        @AttrRes
        public static final int STIscrollOffSet = 0x7f040005;
        @AttrRes
        public static final int STIshouldExpand = 0x7f040006;
        @AttrRes
        public static final int STItabBackground = 0x7f040007;
        @AttrRes
        public static final int STItabLeftRightPadding = 0x7f040008;
        @AttrRes
        public static final int STItabTextSize = 0x7f040009;
        @AttrRes
        public static final int STItabTopBtmPadding = 0x7f04000a;
        @AttrRes
        public static final int STItextCaps = 0x7f04000b;
        @AttrRes
        public static final int STItextColor = 0x7f04000c;
        @AttrRes
        public static final int STIunderlineColor = 0x7f04000d;
        @AttrRes
        public static final int STIunderlineHeight = 0x7f04000e;
        @AttrRes
        public static final int actionBarDivider = 0x7f04000f;
        @AttrRes
        public static final int actionBarItemBackground = 0x7f040010;
        @AttrRes
        public static final int actionBarPopupTheme = 0x7f040011;
        @AttrRes
        public static final int actionBarSize = 0x7f040012;
        @AttrRes
        public static final int actionBarSplitStyle = 0x7f040013;
        @AttrRes
        public static final int actionBarStyle = 0x7f040014;
        @AttrRes
        public static final int actionBarTabBarStyle = 0x7f040015;
        @AttrRes
        public static final int actionBarTabStyle = 0x7f040016;
        @AttrRes
        public static final int actionBarTabTextStyle = 0x7f040017;
        @AttrRes
        public static final int actionBarTheme = 0x7f040018;
        @AttrRes
        public static final int actionBarWidgetTheme = 0x7f040019;
        @AttrRes
        public static final int actionButtonStyle = 0x7f04001a;
        @AttrRes
        public static final int actionDropDownStyle = 0x7f04001b;
        @AttrRes
        public static final int actionLayout = 0x7f04001c;
        @AttrRes
        public static final int actionMenuTextAppearance = 0x7f04001d;
        @AttrRes
        public static final int actionMenuTextColor = 0x7f04001e;
        @AttrRes
        public static final int actionModeBackground = 0x7f04001f;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 0x7f040020;
        @AttrRes
        public static final int actionModeCloseDrawable = 0x7f040021;
        @AttrRes
        public static final int actionModeCopyDrawable = 0x7f040022;
        @AttrRes
        public static final int actionModeCutDrawable = 0x7f040023;
        @AttrRes
        public static final int actionModeFindDrawable = 0x7f040024;
        @AttrRes
        public static final int actionModePasteDrawable = 0x7f040025;
        @AttrRes
        public static final int actionModePopupWindowStyle = 0x7f040026;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 0x7f040027;
        @AttrRes
        public static final int actionModeShareDrawable = 0x7f040028;
        @AttrRes
        public static final int actionModeSplitBackground = 0x7f040029;
        @AttrRes
        public static final int actionModeStyle = 0x7f04002a;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 0x7f04002b;
        @AttrRes
        public static final int actionOverflowButtonStyle = 0x7f04002c;
        @AttrRes
        public static final int actionOverflowMenuStyle = 0x7f04002d;
        @AttrRes
        public static final int actionProviderClass = 0x7f04002e;
        @AttrRes
        public static final int actionViewClass = 0x7f04002f;
        @AttrRes
        public static final int activityChooserViewStyle = 0x7f040030;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 0x7f040031;
        @AttrRes
        public static final int alertDialogCenterButtons = 0x7f040032;
        @AttrRes
        public static final int alertDialogStyle = 0x7f040033;
        @AttrRes
        public static final int alertDialogTheme = 0x7f040034;
        @AttrRes
        public static final int allowStacking = 0x7f040035;
        @AttrRes
        public static final int alpha = 0x7f040036;
        @AttrRes
        public static final int arrowHeadLength = 0x7f040037;
        @AttrRes
        public static final int arrowShaftLength = 0x7f040038;
        @AttrRes
        public static final int aspect = 0x7f040039;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 0x7f04003a;
        @AttrRes
        public static final int autoStart = 0x7f04003b;
        /**
         * The aw_ names run from 0x7f04003c to 0x7f04004b, sixteen entries, ordered by character
         * code: "aw_line_min_height" precedes "aw_line_min_with" on 'h' against 'w'. Names such as
         * aw_line_with are used exactly as written, since any lookup by name has to match this
         * spelling.
         */
        @AttrRes
        public static final int aw_ball_diameter = 0x7f04003c;
        @AttrRes
        public static final int aw_color_gradient_end = 0x7f04003d;
        @AttrRes
        public static final int aw_color_gradient_start = 0x7f04003e;
        @AttrRes
        public static final int aw_color_is_gradient = 0x7f04003f;
        @AttrRes
        public static final int aw_color_uniform = 0x7f040040;
        @AttrRes
        public static final int aw_format = 0x7f040041;
        @AttrRes
        public static final int aw_gravity = 0x7f040042;
        @AttrRes
        public static final int aw_height = 0x7f040043;
        @AttrRes
        public static final int aw_line_border_radius = 0x7f040044;
        @AttrRes
        public static final int aw_line_height = 0x7f040045;
        @AttrRes
        public static final int aw_line_min_height = 0x7f040046;
        @AttrRes
        public static final int aw_line_min_with = 0x7f040047;
        @AttrRes
        public static final int aw_line_spacing = 0x7f040048;
        @AttrRes
        public static final int aw_line_with = 0x7f040049;
        @AttrRes
        public static final int aw_num_waves = 0x7f04004a;
        @AttrRes
        public static final int aw_width = 0x7f04004b;
        @AttrRes
        public static final int background = 0x7f04004c;
        @AttrRes
        public static final int backgroundSplit = 0x7f04004d;
        @AttrRes
        public static final int backgroundStacked = 0x7f04004e;
        @AttrRes
        public static final int backgroundTint = 0x7f04004f;
        @AttrRes
        public static final int backgroundTintMode = 0x7f040050;
        @AttrRes
        public static final int barLength = 0x7f040051;
        @AttrRes
        public static final int behavior_autoHide = 0x7f040052;
        @AttrRes
        public static final int behavior_hideable = 0x7f040053;
        @AttrRes
        public static final int behavior_overlapTop = 0x7f040054;
        @AttrRes
        public static final int behavior_peekHeight = 0x7f040055;
        @AttrRes
        public static final int behavior_skipCollapsed = 0x7f040056;
        @AttrRes
        public static final int borderColor = 0x7f040057;
        @AttrRes
        public static final int borderRadius = 0x7f040058;
        @AttrRes
        public static final int borderWidth = 0x7f040059;
        @AttrRes
        public static final int borderWidth_circle = 0x7f04005a;
        /**
         * Comes after borderWidth (0x7f040059) and borderWidth_circle (0x7f04005a) because 'W'
         * (87) is below 'l' (108) at the seventh character. That is why this entry is 0x7f04005b
         * and not grouped with the other button styles.
         */
        @AttrRes
        public static final int borderlessButtonStyle = 0x7f04005b;
        @AttrRes
        public static final int bottomSheetDialogTheme = 0x7f04005c;
        @AttrRes
        public static final int bottomSheetStyle = 0x7f04005d;
        @AttrRes
        public static final int buttonBarButtonStyle = 0x7f04005e;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 0x7f04005f;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 0x7f040060;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 0x7f040061;
        @AttrRes
        public static final int buttonBarStyle = 0x7f040062;
        @AttrRes
        public static final int buttonGravity = 0x7f040063;
        @AttrRes
        public static final int buttonPanelSideLayout = 0x7f040064;
        @AttrRes
        public static final int buttonStyle = 0x7f040065;
        @AttrRes
        public static final int buttonStyleSmall = 0x7f040066;
        @AttrRes
        public static final int buttonTint = 0x7f040067;
        @AttrRes
        public static final int buttonTintMode = 0x7f040068;
        @AttrRes
        public static final int card_background = 0x7f040069;
        @AttrRes
        public static final int centered = 0x7f04006a;
        @AttrRes
        public static final int checkboxStyle = 0x7f04006b;
        @AttrRes
        public static final int checkedTextViewStyle = 0x7f04006c;
        @AttrRes
        public static final int ci_gravity = 0x7f04006d;
        @AttrRes
        public static final int ci_height = 0x7f04006e;
        @AttrRes
        public static final int ci_margin = 0x7f04006f;
        @AttrRes
        public static final int ci_orientation = 0x7f040070;
        @AttrRes
        public static final int ci_width = 0x7f040071;
        @AttrRes
        public static final int civ_border_color = 0x7f040072;
        @AttrRes
        public static final int civ_border_overlay = 0x7f040073;
        @AttrRes
        public static final int civ_border_width = 0x7f040074;
        @AttrRes
        public static final int civ_fill_color = 0x7f040075;
        @AttrRes
        public static final int clipPadding = 0x7f040076;
        @AttrRes
        public static final int closeIcon = 0x7f040077;
        @AttrRes
        public static final int closeItemLayout = 0x7f040078;
        @AttrRes
        public static final int collapseContentDescription = 0x7f040079;
        @AttrRes
        public static final int collapseIcon = 0x7f04007a;
        @AttrRes
        public static final int collapsedDrawable = 0x7f04007b;
        @AttrRes
        public static final int collapsedLines = 0x7f04007c;
        @AttrRes
        public static final int collapsedText = 0x7f04007d;
        @AttrRes
        public static final int collapsedTitleGravity = 0x7f04007e;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 0x7f04007f;
        /**
         * Named the same as the nested class R2.color. Written qualified, R2.attr.color
         * (0x7f040080) and R2.color.white never clash. Where both a field and a type named color
         * are in scope as simple names, Java's rule that a variable obscures a type makes the bare
         * name mean this field.
         */
        @AttrRes
        public static final int color = 0x7f040080;
        /**
         * color1 to color3 fall between "color" and "colorAccent" because digits (49 to 51) are
         * below 'A' (65). That gives 0x7f040081 to 0x7f040083, with colorAccent following at
         * 0x7f040084.
         */
        @AttrRes
        public static final int color1 = 0x7f040081;
        @AttrRes
        public static final int color2 = 0x7f040082;
        @AttrRes
        public static final int color3 = 0x7f040083;
        /**
         * The color group has its own colorAccent at 0x7f06002f. This attribute identifier at
         * 0x7f040084 is a different number, and the annotation mismatch is what lint checks when
         * one reaches a parameter typed for the other.
         */
        @AttrRes
        public static final int colorAccent = 0x7f040084;
        @AttrRes
        public static final int colorBackground = 0x7f040085;
        @AttrRes
        public static final int colorBackgroundAccent = 0x7f040086;
        @AttrRes
        public static final int colorBackgroundFloating = 0x7f040087;
        @AttrRes
        public static final int colorButtonNormal = 0x7f040088;
        @AttrRes
        public static final int colorControlActivated = 0x7f040089;
        @AttrRes
        public static final int colorControlHighlight = 0x7f04008a;
        @AttrRes
        public static final int colorControlNormal = 0x7f04008b;
        @AttrRes
        public static final int colorDivider = 0x7f04008c;
        @AttrRes
        public static final int colorHint = 0x7f04008d;
        @AttrRes
        public static final int colorPrimary = 0x7f04008e;
        /**
         * colorPrimaryCenter sorts between colorPrimary (0x7f04008e) and colorPrimaryDark
         * (0x7f040090) because 'C' (67) is below 'D' (68). That gives it 0x7f04008f, and
         * colorPrimaryLight follows at 0x7f040091.
         */
        @AttrRes
        public static final int colorPrimaryCenter = 0x7f04008f;
        @AttrRes
        public static final int colorPrimaryDark = 0x7f040090;
        @AttrRes
        public static final int colorPrimaryLight = 0x7f040091;
        @AttrRes
        public static final int colorPrimaryText = 0x7f040092;
        @AttrRes
        public static final int colorSecondText = 0x7f040093;
        @AttrRes
        public static final int colorSwitchThumbNormal = 0x7f040094;
        @AttrRes
        public static final int colorTextIcon = 0x7f040095;
        @AttrRes
        public static final int commitIcon = 0x7f040096;
        @AttrRes
        public static final int contentInsetEnd = 0x7f040097;
        @AttrRes
        public static final int contentInsetEndWithActions = 0x7f040098;
        @AttrRes
        public static final int contentInsetLeft = 0x7f040099;
        @AttrRes
        public static final int contentInsetRight = 0x7f04009a;
        @AttrRes
        public static final int contentInsetStart = 0x7f04009b;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 0x7f04009c;
        @AttrRes
        public static final int contentScrim = 0x7f04009d;
        @AttrRes
        public static final int controlBackground = 0x7f04009e;
        @AttrRes
        public static final int counterEnabled = 0x7f04009f;
        @AttrRes
        public static final int counterMaxLength = 0x7f0400a0;
        @AttrRes
        public static final int counterOverflowTextAppearance = 0x7f0400a1;
        @AttrRes
        public static final int counterTextAppearance = 0x7f0400a2;
        @AttrRes
        public static final int customNavigationLayout = 0x7f0400a3;
        @AttrRes
        public static final int defaultQueryHint = 0x7f0400a4;
        @AttrRes
        public static final int dialogPreferredPadding = 0x7f0400a5;
        @AttrRes
        public static final int dialogTheme = 0x7f0400a6;
        @AttrRes
        public static final int displayOptions = 0x7f0400a7;
        /**
         * Attribute identifier 0x7f0400a8, while the view id R2.id.divider is 0x7f0c00ac. Beside
         * it, dividerHorizontal, dividerPadding and dividerVertical follow by their first capital
         * letter, 'H' (72), 'P' (80), 'V' (86).
         */
        @AttrRes
        public static final int divider = 0x7f0400a8;
        @AttrRes
        public static final int dividerHorizontal = 0x7f0400a9;
        @AttrRes
        public static final int dividerPadding = 0x7f0400aa;
        @AttrRes
        public static final int dividerVertical = 0x7f0400ab;
        @AttrRes
        public static final int drawableSize = 0x7f0400ac;
        @AttrRes
        public static final int drawerArrowStyle = 0x7f0400ad;
        @AttrRes
        public static final int dropDownListViewStyle = 0x7f0400ae;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 0x7f0400af;
        @AttrRes
        public static final int duration = 0x7f0400b0;
        @AttrRes
        public static final int editTextBackground = 0x7f0400b1;
        @AttrRes
        public static final int editTextColor = 0x7f0400b2;
        @AttrRes
        public static final int editTextStyle = 0x7f0400b3;
        @AttrRes
        public static final int elevation = 0x7f0400b4;
        @AttrRes
        public static final int enter_duration = 0x7f0400b5;
        @AttrRes
        public static final int errorEnabled = 0x7f0400b6;
        @AttrRes
        public static final int errorTextAppearance = 0x7f0400b7;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 0x7f0400b8;
        @AttrRes
        public static final int expanded = 0x7f0400b9;
        @AttrRes
        public static final int expandedDrawable = 0x7f0400ba;
        @AttrRes
        public static final int expandedText = 0x7f0400bb;
        @AttrRes
        public static final int expandedTitleGravity = 0x7f0400bc;
        @AttrRes
        public static final int expandedTitleMargin = 0x7f0400bd;
        @AttrRes
        public static final int expandedTitleMarginBottom = 0x7f0400be;
        @AttrRes
        public static final int expandedTitleMarginEnd = 0x7f0400bf;
        @AttrRes
        public static final int expandedTitleMarginStart = 0x7f0400c0;
        @AttrRes
        public static final int expandedTitleMarginTop = 0x7f0400c1;
        @AttrRes
        public static final int expandedTitleTextAppearance = 0x7f0400c2;
        @AttrRes
        public static final int fabSize = 0x7f0400c3;
        @AttrRes
        public static final int fadeDelay = 0x7f0400c4;
        @AttrRes
        public static final int fadeLength = 0x7f0400c5;
        @AttrRes
        public static final int fades = 0x7f0400c6;
        @AttrRes
        public static final int fillColor = 0x7f0400c7;
        @AttrRes
        public static final int footerColor = 0x7f0400c8;
        @AttrRes
        public static final int footerIndicatorHeight = 0x7f0400c9;
        @AttrRes
        public static final int footerIndicatorStyle = 0x7f0400ca;
        @AttrRes
        public static final int footerIndicatorUnderlinePadding = 0x7f0400cb;
        @AttrRes
        public static final int footerLineHeight = 0x7f0400cc;
        @AttrRes
        public static final int footerPadding = 0x7f0400cd;
        @AttrRes
        public static final int foregroundInsidePadding = 0x7f0400ce;
        @AttrRes
        public static final int gapBetweenBars = 0x7f0400cf;
        @AttrRes
        public static final int gapWidth = 0x7f0400d0;
        @AttrRes
        public static final int goIcon = 0x7f0400d1;
        @AttrRes
        public static final int headerLayout = 0x7f0400d2;
        @AttrRes
        public static final int height = 0x7f0400d3;
        @AttrRes
        public static final int hideOnContentScroll = 0x7f0400d4;
        @AttrRes
        public static final int hintAnimationEnabled = 0x7f0400d5;
        @AttrRes
        public static final int hintEnabled = 0x7f0400d6;
        @AttrRes
        public static final int hintTextAppearance = 0x7f0400d7;
        @AttrRes
        public static final int homeAsUpIndicator = 0x7f0400d8;
        @AttrRes
        public static final int homeLayout = 0x7f0400d9;
        @AttrRes
        public static final int hoverColor = 0x7f0400da;
        @AttrRes
        public static final int icon = 0x7f0400db;
        @AttrRes
        public static final int iconifiedByDefault = 0x7f0400dc;
        @AttrRes
        public static final int imageButtonStyle = 0x7f0400dd;
        @AttrRes
        public static final int indeterminateProgressStyle = 0x7f0400de;
        @AttrRes
        public static final int indicatorColor = 0x7f0400df;
        @AttrRes
        public static final int initialActivityCount = 0x7f0400e0;
        @AttrRes
        public static final int insetForeground = 0x7f0400e1;
        @AttrRes
        public static final int ios = 0x7f0400e2;
        @AttrRes
        public static final int isLightTheme = 0x7f0400e3;
        @AttrRes
        public static final int itemBackground = 0x7f0400e4;
        @AttrRes
        public static final int itemIconTint = 0x7f0400e5;
        @AttrRes
        public static final int itemPadding = 0x7f0400e6;
        @AttrRes
        public static final int itemTextAppearance = 0x7f0400e7;
        @AttrRes
        public static final int itemTextColor = 0x7f0400e8;
        @AttrRes
        public static final int keylines = 0x7f0400e9;
        /**
         * layout (0x7f0400ea), layoutManager (0x7f0400eb) and layout_anchor (0x7f0400ec) follow
         * the prefix rule, then 'M' (77) before '_' (95). The view id R2.id.layout at 0x7f0c019b
         * is a different value under the same simple name.
         */
        @AttrRes
        public static final int layout = 0x7f0400ea;
        @AttrRes
        public static final int layoutManager = 0x7f0400eb;
        @AttrRes
        public static final int layout_anchor = 0x7f0400ec;
        @AttrRes
        public static final int layout_anchorGravity = 0x7f0400ed;
        @AttrRes
        public static final int layout_behavior = 0x7f0400ee;
        @AttrRes
        public static final int layout_collapseMode = 0x7f0400ef;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 0x7f0400f0;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 0x7f0400f1;
        @AttrRes
        public static final int layout_insetEdge = 0x7f0400f2;
        @AttrRes
        public static final int layout_keyline = 0x7f0400f3;
        @AttrRes
        public static final int layout_scrollFlags = 0x7f0400f4;
        @AttrRes
        public static final int layout_scrollInterpolator = 0x7f0400f5;
        @AttrRes
        public static final int leftSwipe = 0x7f0400f6;
        @AttrRes
        public static final int line = 0x7f0400f7;
        @AttrRes
        public static final int lineOrientation = 0x7f0400f8;
        @AttrRes
        public static final int linePadding = 0x7f0400f9;
        @AttrRes
        public static final int linePosition = 0x7f0400fa;
        @AttrRes
        public static final int lineSize = 0x7f0400fb;
        @AttrRes
        public static final int lineWidth = 0x7f0400fc;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 0x7f0400fd;
        @AttrRes
        public static final int listDividerAlertDialog = 0x7f0400fe;
        @AttrRes
        public static final int listItemLayout = 0x7f0400ff;
        @AttrRes
        public static final int listLayout = 0x7f040100;
        @AttrRes
        public static final int listMenuViewStyle = 0x7f040101;
        @AttrRes
        public static final int listPopupWindowStyle = 0x7f040102;
        @AttrRes
        public static final int listPreferredItemHeight = 0x7f040103;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 0x7f040104;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 0x7f040105;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 0x7f040106;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 0x7f040107;
        @AttrRes
        public static final int logo = 0x7f040108;
        @AttrRes
        public static final int logoDescription = 0x7f040109;
        @AttrRes
        public static final int marker = 0x7f04010a;
        @AttrRes
        public static final int markerInCenter = 0x7f04010b;
        @AttrRes
        public static final int markerSize = 0x7f04010c;
        @AttrRes
        public static final int maxActionInlineWidth = 0x7f04010d;
        @AttrRes
        public static final int maxButtonHeight = 0x7f04010e;
        /**
         * maxActionInlineWidth, maxButtonHeight and max_select run 0x7f04010d to 0x7f04010f
         * because 'A' (65) and 'B' (66) are below '_' (95). Lowercase-with-underscore names thus
         * land after every camel-case name sharing the same stem.
         */
        @AttrRes
        public static final int max_select = 0x7f04010f;
        @AttrRes
        public static final int measureWithLargestChild = 0x7f040110;
        @AttrRes
        public static final int menu = 0x7f040111;
        @AttrRes
        public static final int menuBackground = 0x7f040112;
        @AttrRes
        public static final int mine_background = 0x7f040113;
        /**
         * Last attribute; 0x114 is 276, matching the entry count. A name sorting after
         * "multiChoiceItemLayout" would take 0x7f040115, with no earlier value changing.
         */
        @AttrRes
        public static final int multiChoiceItemLayout = 0x7f040114;

    }

    /**
     * Boolean resource identifiers, 0x7f050001 through 0x7f05000d, thirteen entries. Each field is
     * an int, not a boolean: R2.bool.abc_action_bar_embed_tabs reads as 0x7f050001, and the true
     * or false it stands for is reached only through resource lookup.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 0x7f050001;
        @BoolRes
        public static final int abc_action_bar_embed_tabs_pre_jb = 0x7f050002;
        @BoolRes
        public static final int abc_action_bar_expanded_action_views_exclusive = 0x7f050003;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 0x7f050004;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 0x7f050005;
        @BoolRes
        public static final int abc_config_allowActionMenuItemTextWithIcon = 0x7f050006;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 0x7f050007;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f050008;
        /**
         * The default_circle_indicator_ stem also appears in the integer group
         * (default_circle_indicator_orientation, 2131558407) and the color group
         * (default_circle_indicator_fill_color, 0x7f060036). Each kind holds its own value, so
         * this identifier, 0x7f050009, relates to the others by name only.
         */
        @BoolRes
        public static final int default_circle_indicator_centered = 0x7f050009;
        @BoolRes
        public static final int default_circle_indicator_snap = 0x7f05000a;
        @BoolRes
        public static final int default_line_indicator_centered = 0x7f05000b;
        @BoolRes
        public static final int default_title_indicator_selected_bold = 0x7f05000c;
        /**
         * Last boolean; 0x0d is 13, the entry count. As in every group, the final value equals the
         * count only while the run starts at 1 and has no gaps.
         */
        @BoolRes
        public static final int default_underline_indicator_fades = 0x7f05000d;

    }
}
