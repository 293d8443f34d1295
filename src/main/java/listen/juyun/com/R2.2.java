package listen.juyun.com;
import android.support.annotation.IdRes;

/**
 * Holds view id constants under the package listen.juyun.com. Every field is static final and set
 * to a constant, so Java inlines the number into any class that reads it. Changing a value here
 * has no effect on those classes until they are recompiled.
 */
public final class R2 {

	/**
	 * View ids, one per name. Each value must equal the id the resource table gives that name. A
	 * view lookup with a number that does not match finds nothing.
	 */
	public static final class id {
		/**
		 * IdRes lets lint flag an int passed where a view id is expected, or a view id passed
		 * where some other kind of int is expected. It does not change the value.
		 */
		@IdRes
		public static final int big_title_tv2 = 0x7f0c0047;
		@IdRes
		public static final int bmapView = 0x7f0c0048;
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
		/**
		 * The names center, fill, left, end, horizontal, clip_horizontal and similar still get
		 * their own ids here, apart from any attribute values that share those words. Use the
		 * constant, not the word, wherever an id is needed.
		 */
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
		 * coordinatorLayout, coordinator_Layout and coordinator_layout are three different names
		 * with three different values. They must not be treated as the same view.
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
		/**
		 * This name is kept as it is. Anything that stores or reads a tag under this id depends on
		 * the value staying in step with the resource table.
		 */
		@IdRes
		public static final int item_touch_helper_previous_elevation = 0x7f0c012c;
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
		@IdRes
		public static final int jcvideoplayer = 0x7f0c0191;
		/**
		 * The jushi_ names sit in the same run of numbers as the others. They follow the same
		 * rule: each value matches its resource entry and stays unique.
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
		@IdRes
		public static final int ll_button_list = 0x7f0c01a9;
	}
}
