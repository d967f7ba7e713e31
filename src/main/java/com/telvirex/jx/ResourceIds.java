/*
 * Gives each of several hundred names a fixed int value, grouped in two nested holders. The first
 * holds one value per drawable name. The second pairs int arrays of ids with small index constants
 * that point into those arrays. There are no methods. Every scalar field is a compile-time
 * constant, so Java copies its value into each class that reads it when that class compiles. The
 * arrays are built once, when their holder class initializes, and all readers then share them.
 * Drawable names are kept in character-code order, and their values rise with that order.
 */
package com.telvirex.jx;

/**
 * Serves only as a namespace: it declares no fields or methods of its own, and being final it
 * cannot be extended. No constructor is written, so Java supplies a public no-argument one; an
 * instance can be created but carries nothing. Readers name the nested classes by qualified name,
 * for example ResourceIds.Drawable2.add.
 */
public final class ResourceIds {

	/**
	 * Holds 651 int constants, from 0x7f020000 for the first name to 0x7f02028a for the last. Each
	 * value is exactly one more than the value above it. So the low 16 bits give an entry's
	 * zero-based position in the list, and the upper 16 bits, 0x7f02, are shared by all of them.
	 * Every value here is therefore distinct. None can equal an element of the Styleable arrays,
	 * whose values all share the different upper half 0x7f01.
	 */
	public static final class Drawable2 {
		/**
		 * Position zero of the run: its low half is 0x0000, and every later value is this base
		 * plus the entry's position. Subtracting 0x7f020000 from any value here gives the number
		 * of names listed before it.
		 */
		public static final int account_bg = 0x7f020000;
		public static final int account_feedback_icon = 0x7f020001;
		public static final int account_friend_icon = 0x7f020002;
		public static final int account_kf_icon = 0x7f020003;
		public static final int account_line_grey = 0x7f020004;
		public static final int account_message_icon = 0x7f020005;
		public static final int account_order_icon = 0x7f020006;
		public static final int account_right_arrow = 0x7f020007;
		public static final int account_share_icon = 0x7f020008;
		public static final int account_wallet_icon = 0x7f020009;
		/**
		 * Eleventh name in sorted order, so its value is the base plus ten: 0x7f020000 + 0x0a =
		 * 0x7f02000a. The ten names before it all begin with account_, which sorts ahead of add
		 * because 'c' comes before 'd' at the second character.
		 */
		public static final int add = 0x7f02000a;
		public static final int add_psn_bottom_bg = 0x7f02000b;
		public static final int add_psnger_bottom = 0x7f02000c;
		public static final int addbutton_normal = 0x7f02000d;
		public static final int addbutton_pressed = 0x7f02000e;
		public static final int adduser_06 = 0x7f02000f;
		public static final int adduser_08 = 0x7f020010;
		public static final int adduser_go = 0x7f020011;
		public static final int adduser_sinal = 0x7f020012;
		public static final int adduser_to = 0x7f020013;
		public static final int app_title_add = 0x7f020014;
		public static final int app_title_back = 0x7f020015;
		public static final int app_title_bg = 0x7f020016;
		public static final int app_title_home = 0x7f020017;
		public static final int arrow_black_right = 0x7f020018;
		public static final int arrow_blue_left = 0x7f020019;
		public static final int arrow_blue_right = 0x7f02001a;
		public static final int arrow_down = 0x7f02001b;
		public static final int arrow_flight = 0x7f02001c;
		public static final int arrow_right = 0x7f02001d;
		public static final int arrow_right_blue_small = 0x7f02001e;
		public static final int arrow_up = 0x7f02001f;
		public static final int assginee_check = 0x7f020020;
		public static final int assginee_check_press = 0x7f020021;
		public static final int assginee_check_selector = 0x7f020022;
		/**
		 * Ordering is by character code, not by word. back_day comes first because a name that is
		 * a prefix of another sorts ahead of it. back_day_1 and back_day_selector follow, since
		 * '1' (0x31) precedes 's'. The three values therefore run 0x7f020023, 0x7f020024 and
		 * 0x7f020025 in that order.
		 */
		public static final int back_day = 0x7f020023;
		public static final int back_day_1 = 0x7f020024;
		public static final int back_day_selector = 0x7f020025;
		public static final int back_month = 0x7f020026;
		public static final int bank_bg = 0x7f020027;
		public static final int bank_bj = 0x7f020028;
		public static final int bank_gf = 0x7f020029;
		public static final int bank_gs = 0x7f02002a;
		public static final int bank_hx = 0x7f02002b;
		public static final int bank_js = 0x7f02002c;
		public static final int bank_jt = 0x7f02002d;
		public static final int bank_ms = 0x7f02002e;
		public static final int bank_ny = 0x7f02002f;
		public static final int bank_pa = 0x7f020030;
		public static final int bank_pf = 0x7f020031;
		public static final int bank_sh = 0x7f020032;
		public static final int bank_szfz = 0x7f020033;
		public static final int bank_xy = 0x7f020034;
		public static final int bank_yz = 0x7f020035;
		public static final int bank_zg = 0x7f020036;
		public static final int bank_zs = 0x7f020037;
		public static final int bank_zx = 0x7f020038;
		public static final int bg_blue = 0x7f020039;
		public static final int bg_button = 0x7f02003a;
		public static final int bg_location = 0x7f02003b;
		public static final int bg_member_hot_line = 0x7f02003c;
		public static final int bg_title_bar = 0x7f02003d;
		public static final int big_wide_round = 0x7f02003e;
		public static final int black_bg = 0x7f02003f;
		public static final int blank = 0x7f020040;
		public static final int blue_button_bg = 0x7f020041;
		public static final int blue_cricle = 0x7f020042;
		public static final int blue_cube = 0x7f020043;
		public static final int blue_down_gap = 0x7f020044;
		/**
		 * bluebg comes after blue_down_gap although it is shorter. At the fifth character, '_'
		 * (0x5f) sorts before 'b' (0x62), so every blue_ name gets a lower value than bluebg:
		 * 0x7f020044 for blue_down_gap, then 0x7f020045 here.
		 */
		public static final int bluebg = 0x7f020045;
		public static final int boadring_card_bg = 0x7f020046;
		public static final int boarding_pass = 0x7f020047;
		public static final int book_no_pay = 0x7f020048;
		public static final int book_pay_failure = 0x7f020049;
		public static final int book_pay_success = 0x7f02004a;
		public static final int book_paying = 0x7f02004b;
		public static final int border_bg = 0x7f02004c;
		public static final int bottom_bg = 0x7f02004d;
		public static final int btn_bg = 0x7f02004e;
		public static final int btn_map_route_fooder_bus_default = 0x7f02004f;
		public static final int btn_map_route_fooder_bus_selected = 0x7f020050;
		public static final int btn_map_route_fooder_car_default = 0x7f020051;
		public static final int btn_map_route_fooder_car_selected = 0x7f020052;
		public static final int btn_map_route_fooder_walk_default = 0x7f020053;
		public static final int btn_map_route_fooder_walk_selected = 0x7f020054;
		public static final int btn_my_location = 0x7f020055;
		public static final int btn_orange_bg = 0x7f020056;
		public static final int btn_use_myloc_normal = 0x7f020057;
		public static final int btn_use_myloc_press = 0x7f020058;
		public static final int button_add_selector = 0x7f020059;
		public static final int button_login = 0x7f02005a;
		public static final int calendar_week = 0x7f02005b;
		public static final int card_bg = 0x7f02005c;
		public static final int card_fan = 0x7f02005d;
		public static final int card_info_pictrue = 0x7f02005e;
		public static final int ceaair_logo = 0x7f02005f;
		public static final int changwei_1 = 0x7f020060;
		public static final int changwei_2 = 0x7f020061;
		public static final int changwei_line = 0x7f020062;
		public static final int chaxun_back = 0x7f020063;
		public static final int chaxun_button = 0x7f020064;
		public static final int check_normal = 0x7f020065;
		public static final int check_pressed = 0x7f020066;
		public static final int check_selector = 0x7f020067;
		public static final int circluar_thumb = 0x7f020068;
		public static final int closed = 0x7f020069;
		public static final int closed_select = 0x7f02006a;
		public static final int cloud = 0x7f02006b;
		public static final int colsed_button = 0x7f02006c;
		/**
		 * Five names share this long prefix beginning com_. They sit together only because sorting
		 * puts equal prefixes side by side. Their values, 0x7f02006d to 0x7f020071, are
		 * consecutive like every other run, and the prefix gives them no separate numbering.
		 */
		public static final int com_sina_weibo_sdk_button_blue = 0x7f02006d;
		public static final int com_sina_weibo_sdk_button_grey = 0x7f02006e;
		public static final int com_sina_weibo_sdk_login_button_with_account_text = 0x7f02006f;
		public static final int com_sina_weibo_sdk_login_button_with_frame_logo = 0x7f020070;
		public static final int com_sina_weibo_sdk_login_button_with_original_logo = 0x7f020071;
		public static final int comment_avatar = 0x7f020072;
		public static final int comment_bubble = 0x7f020073;
		public static final int comments_ellipsis = 0x7f020074;
		public static final int composer_icn_plus = 0x7f020075;
		public static final int contacts = 0x7f020076;
		public static final int corners_bg = 0x7f020077;
		public static final int coupon_list_bg = 0x7f020078;
		public static final int cover_nowdot = 0x7f020079;
		public static final int cover_track = 0x7f02007a;
		public static final int cube_shape = 0x7f02007b;
		public static final int d2 = 0x7f02007c;
		public static final int d2_1 = 0x7f02007d;
		/**
		 * Sorts after d2_1 because at the second character '2' (0x32) comes before '_' (0x5f);
		 * length and word breaks play no part. Its value, 0x7f02007e, is one past that of d2_1.
		 */
		public static final int d_dir_bg = 0x7f02007e;
		public static final int dancheng_button = 0x7f02007f;
		public static final int dancheng_button_2 = 0x7f020080;
		public static final int date_back = 0x7f020081;
		public static final int date_go = 0x7f020082;
		public static final int date_header = 0x7f020083;
		public static final int date_selected = 0x7f020084;
		public static final int date_tianqi = 0x7f020085;
		public static final int del = 0x7f020086;
		public static final int del_button_selector = 0x7f020087;
		public static final int del_list_item = 0x7f020088;
		public static final int delete = 0x7f020089;
		/**
		 * The same rule: deletebutton2_12 precedes deletebutton_12 because '2' sorts before '_',
		 * giving 0x7f02008a and 0x7f02008b. When searching by eye, match names character by
		 * character, not by the numbers they contain.
		 */
		public static final int deletebutton2_12 = 0x7f02008a;
		public static final int deletebutton_12 = 0x7f02008b;
		public static final int dialog_frame = 0x7f02008c;
		public static final int dian = 0x7f02008d;
		public static final int dingdan_03 = 0x7f02008e;
		public static final int dingdan_06 = 0x7f02008f;
		public static final int dingdan_09 = 0x7f020090;
		public static final int do_checkin = 0x7f020091;
		public static final int dot = 0x7f020092;
		public static final int dot2 = 0x7f020093;
		public static final int dot2dot = 0x7f020094;
		public static final int dot_orange = 0x7f020095;
		public static final int dotted_line = 0x7f020096;
		public static final int down_round_normal = 0x7f020097;
		public static final int down_round_pressed = 0x7f020098;
		public static final int drbuy_btn_clickable = 0x7f020099;
		public static final int drbuy_btn_selector = 0x7f02009a;
		public static final int drbuy_btn_unclick = 0x7f02009b;
		public static final int dy_time_1 = 0x7f02009c;
		public static final int dy_time_2 = 0x7f02009d;
		public static final int dy_time_selector = 0x7f02009e;
		public static final int dynamic_all_state_bg = 0x7f02009f;
		public static final int dynamic_img = 0x7f0200a0;
		public static final int dynamic_jiantou = 0x7f0200a1;
		public static final int dynamic_point_right = 0x7f0200a2;
		public static final int dynamic_query_img = 0x7f0200a3;
		public static final int dynamic_result_item_bg = 0x7f0200a4;
		public static final int dynamic_result_state_bg = 0x7f0200a5;
		public static final int edit_bottom_bg = 0x7f0200a6;
		public static final int edit_right = 0x7f0200a7;
		public static final int edit_top_bg = 0x7f0200a8;
		public static final int editbox_bg = 0x7f0200a9;
		public static final int enter_imge = 0x7f0200aa;
		public static final int falv = 0x7f0200ab;
		public static final int fan_pictrue = 0x7f0200ac;
		public static final int fan_pictrue_1 = 0x7f0200ad;
		public static final int fan_pictrue_selector = 0x7f0200ae;
		public static final int feed_item_track = 0x7f0200af;
		public static final int flight_all_circle = 0x7f0200b0;
		public static final int flight_arrow = 0x7f0200b1;
		public static final int flight_back_icon = 0x7f0200b2;
		public static final int flight_circle = 0x7f0200b3;
		public static final int flight_dym_icon = 0x7f0200b4;
		public static final int flight_go_icon = 0x7f0200b5;
		public static final int flight_id_nor = 0x7f0200b6;
		public static final int flight_id_press = 0x7f0200b7;
		public static final int flight_line = 0x7f0200b8;
		public static final int flight_pictrue = 0x7f0200b9;
		public static final int flight_pictrue_1 = 0x7f0200ba;
		public static final int flight_pictrue_selector = 0x7f0200bb;
		public static final int flight_query_img = 0x7f0200bc;
		public static final int flight_simulator = 0x7f0200bd;
		public static final int fly_back = 0x7f0200be;
		public static final int fly_go = 0x7f0200bf;
		public static final int form_bottom_bg = 0x7f0200c0;
		public static final int form_gap_line = 0x7f0200c1;
		public static final int form_middle_bg = 0x7f0200c2;
		public static final int form_top_cube = 0x7f0200c3;
		public static final int from_flights = 0x7f0200c4;
		public static final int from_top_bg = 0x7f0200c5;
		public static final int gerenicons_03 = 0x7f0200c6;
		public static final int gerenicons_06 = 0x7f0200c7;
		public static final int gerenicons_08 = 0x7f0200c8;
		public static final int gerenicons_10 = 0x7f0200c9;
		public static final int gerenicons_12 = 0x7f0200ca;
		public static final int get_check_btn = 0x7f0200cb;
		public static final int get_valid_code = 0x7f0200cc;
		public static final int go_button_16 = 0x7f0200cd;
		public static final int gray_line = 0x7f0200ce;
		public static final int heavy_rain = 0x7f0200cf;
		public static final int heavy_snow = 0x7f0200d0;
		public static final int help = 0x7f0200d1;
		public static final int help_info_pictrue = 0x7f0200d2;
		public static final int horizon_dotted_line = 0x7f0200d3;
		public static final int ic_action_search = 0x7f0200d4;
		public static final int ic_arrow = 0x7f0200d5;
		/**
		 * Digits in a name are compared as characters, not numbers, and a missing number leaves no
		 * gap. ic_category_0 and ic_category_55 hold the neighbouring values 0x7f0200d6 and
		 * 0x7f0200d7, though no name with a number between them exists.
		 */
		public static final int ic_category_0 = 0x7f0200d6;
		public static final int ic_category_55 = 0x7f0200d7;
		public static final int ic_com_sina_weibo_sdk_button_blue_focused = 0x7f0200d8;
		public static final int ic_com_sina_weibo_sdk_button_blue_normal = 0x7f0200d9;
		public static final int ic_com_sina_weibo_sdk_button_blue_pressed = 0x7f0200da;
		public static final int ic_com_sina_weibo_sdk_button_grey_focused = 0x7f0200db;
		public static final int ic_com_sina_weibo_sdk_button_grey_normal = 0x7f0200dc;
		public static final int ic_com_sina_weibo_sdk_button_grey_pressed = 0x7f0200dd;
		public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_focused = 0x7f0200de;
		public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_normal = 0x7f0200df;
		public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_pressed = 0x7f0200e0;
		public static final int ic_com_sina_weibo_sdk_login_with_account_text_focused = 0x7f0200e1;
		public static final int ic_com_sina_weibo_sdk_login_with_account_text_normal = 0x7f0200e2;
		public static final int ic_com_sina_weibo_sdk_login_with_account_text_pressed = 0x7f0200e3;
		public static final int ic_com_sina_weibo_sdk_login_with_text = 0x7f0200e4;
		public static final int ic_com_sina_weibo_sdk_logo = 0x7f0200e5;
		public static final int ic_kaixin = 0x7f0200e6;
		public static final int ic_launcher = 0x7f0200e7;
		public static final int ic_localbar_location = 0x7f0200e8;
		public static final int ic_my_location = 0x7f0200e9;
		public static final int ic_richpush_actionbar_back = 0x7f0200ea;
		public static final int ic_richpush_actionbar_divider = 0x7f0200eb;
		public static final int ic_sim_loc = 0x7f0200ec;
		/**
		 * ico_add follows ic_sim_loc because they differ at the third character, where '_' (0x5f)
		 * sorts ahead of 'o' (0x6f). The whole ic_ group therefore precedes the ico_ and icon_
		 * names, ending at 0x7f0200ec.
		 */
		public static final int ico_add = 0x7f0200ed;
		public static final int ico_minus = 0x7f0200ee;
		public static final int ico_minus_0 = 0x7f0200ef;
		/**
		 * icon_05 opens the icon_ run because, after the shared prefix, '0' (0x30) sorts before
		 * 'a'; its value is 0x7f0200f0. The 27 icon_airline_ names that follow fill 0x7f0200f1
		 * through 0x7f02010b, which is 0x10b - 0xf1 + 1 = 27 values.
		 */
		public static final int icon_05 = 0x7f0200f0;
		public static final int icon_airline_3u = 0x7f0200f1;
		public static final int icon_airline_8c = 0x7f0200f2;
		public static final int icon_airline_8l = 0x7f0200f3;
		public static final int icon_airline_9c = 0x7f0200f4;
		public static final int icon_airline_bk = 0x7f0200f5;
		public static final int icon_airline_ca = 0x7f0200f6;
		public static final int icon_airline_cn = 0x7f0200f7;
		public static final int icon_airline_cz = 0x7f0200f8;
		public static final int icon_airline_eu = 0x7f0200f9;
		public static final int icon_airline_fm = 0x7f0200fa;
		public static final int icon_airline_g5 = 0x7f0200fb;
		public static final int icon_airline_gs = 0x7f0200fc;
		public static final int icon_airline_ho = 0x7f0200fd;
		public static final int icon_airline_hu = 0x7f0200fe;
		public static final int icon_airline_jd = 0x7f0200ff;
		public static final int icon_airline_jr = 0x7f020100;
		public static final int icon_airline_kn = 0x7f020101;
		public static final int icon_airline_ky = 0x7f020102;
		public static final int icon_airline_mf = 0x7f020103;
		public static final int icon_airline_mu = 0x7f020104;
		public static final int icon_airline_ns = 0x7f020105;
		public static final int icon_airline_oq = 0x7f020106;
		public static final int icon_airline_pn = 0x7f020107;
		public static final int icon_airline_sc = 0x7f020108;
		public static final int icon_airline_tv = 0x7f020109;
		public static final int icon_airline_vd = 0x7f02010a;
		public static final int icon_airline_zh = 0x7f02010b;
		public static final int icon_chufa = 0x7f02010c;
		public static final int icon_close = 0x7f02010d;
		public static final int icon_current_loc_normal = 0x7f02010e;
		public static final int icon_daoda = 0x7f02010f;
		public static final int icon_drop = 0x7f020110;
		public static final int icon_dui = 0x7f020111;
		public static final int icon_elu = 0x7f020112;
		public static final int icon_elu_off = 0x7f020113;
		public static final int icon_elu_selector = 0x7f020114;
		public static final int icon_email = 0x7f020115;
		public static final int icon_fast = 0x7f020116;
		public static final int icon_fj = 0x7f020117;
		public static final int icon_gantan = 0x7f020118;
		public static final int icon_list = 0x7f020119;
		public static final int icon_more_icon = 0x7f02011a;
		public static final int icon_orange_checked = 0x7f02011b;
		public static final int icon_orange_uncheck = 0x7f02011c;
		public static final int icon_person = 0x7f02011d;
		public static final int icon_right = 0x7f02011e;
		public static final int icon_rule_more = 0x7f02011f;
		public static final int icon_top_more = 0x7f020120;
		public static final int icon_txh = 0x7f020121;
		public static final int icon_up = 0x7f020122;
		public static final int icon_weibo = 0x7f020123;
		public static final int icon_weibo_off = 0x7f020124;
		public static final int icon_weibo_selector = 0x7f020125;
		public static final int icon_weixin = 0x7f020126;
		public static final int icon_weixin_off = 0x7f020127;
		public static final int icon_weixin_selector = 0x7f020128;
		/**
		 * Worked position: index_1 holds 0x7f020129, and 0x129 is 297, so 297 names precede it in
		 * this class. index_2 to index_4 follow at 0x7f02012a to 0x7f02012c.
		 */
		public static final int index_1 = 0x7f020129;
		public static final int index_2 = 0x7f02012a;
		public static final int index_3 = 0x7f02012b;
		public static final int index_4 = 0x7f02012c;
		public static final int index_dot_sel = 0x7f02012d;
		public static final int index_dot_unsel = 0x7f02012e;
		public static final int indicater_sel = 0x7f02012f;
		public static final int indicater_unsel = 0x7f020130;
		public static final int info_img = 0x7f020131;
		public static final int input_bg = 0x7f020132;
		public static final int input_frame_bg = 0x7f020133;
		public static final int item_prompt = 0x7f020134;
		public static final int jia_people = 0x7f020135;
		public static final int jiage_bg = 0x7f020136;
		public static final int jianglai = 0x7f020137;
		public static final int jiantou = 0x7f020138;
		public static final int jiantou_1 = 0x7f020139;
		public static final int jingxing = 0x7f02013a;
		public static final int jixian = 0x7f02013b;
		public static final int jpush_notification_icon = 0x7f02013c;
		public static final int jx_index_icon = 0x7f02013d;
		public static final int jxairlogo = 0x7f02013e;
		public static final int jxlogo = 0x7f02013f;
		public static final int jxlogo_hor = 0x7f020140;
		public static final int lightgrey_bg_allround = 0x7f020141;
		/**
		 * line1 precedes line_city and the other line_ names because '1' (0x31) sorts before '_'
		 * (0x5f); its value is 0x7f020142.
		 */
		public static final int line1 = 0x7f020142;
		public static final int line_city = 0x7f020143;
		public static final int line_date = 0x7f020144;
		public static final int line_double_blue = 0x7f020145;
		public static final int line_grey = 0x7f020146;
		public static final int line_shu = 0x7f020147;
		public static final int line_tianqi = 0x7f020148;
		public static final int list_gap_line = 0x7f020149;
		public static final int list_item_circle = 0x7f02014a;
		public static final int listbg2dark = 0x7f02014b;
		public static final int listtitle_bg = 0x7f02014c;
		public static final int little_plane = 0x7f02014d;
		public static final int login = 0x7f02014e;
		public static final int login_btn = 0x7f02014f;
		public static final int login_btn_clickable = 0x7f020150;
		public static final int login_btn_selector = 0x7f020151;
		public static final int login_btn_unclick = 0x7f020152;
		public static final int login_check_selector = 0x7f020153;
		public static final int login_click = 0x7f020154;
		public static final int login_del_button = 0x7f020155;
		public static final int login_force = 0x7f020156;
		public static final int login_kaixin = 0x7f020157;
		public static final int login_qq = 0x7f020158;
		public static final int login_qzone = 0x7f020159;
		public static final int login_renren = 0x7f02015a;
		public static final int login_weibo = 0x7f02015b;
		/**
		 * The logo_ suffixes skip numbers: there is no logo_80011 and no logo_80014. The values
		 * still stay consecutive, so logo_80010 is 0x7f020165 and logo_80012 is 0x7f020166. The
		 * sixteen logo_ values run from 0x7f02015c to 0x7f02016b. A name's trailing number cannot
		 * be turned into its value by arithmetic.
		 */
		public static final int logo_80001 = 0x7f02015c;
		public static final int logo_80002 = 0x7f02015d;
		public static final int logo_80003 = 0x7f02015e;
		public static final int logo_80004 = 0x7f02015f;
		public static final int logo_80005 = 0x7f020160;
		public static final int logo_80006 = 0x7f020161;
		public static final int logo_80007 = 0x7f020162;
		public static final int logo_80008 = 0x7f020163;
		public static final int logo_80009 = 0x7f020164;
		public static final int logo_80010 = 0x7f020165;
		public static final int logo_80012 = 0x7f020166;
		public static final int logo_80013 = 0x7f020167;
		public static final int logo_80015 = 0x7f020168;
		public static final int logo_80016 = 0x7f020169;
		public static final int logo_80017 = 0x7f02016a;
		public static final int logo_80018 = 0x7f02016b;
		public static final int main_aircraft = 0x7f02016c;
		public static final int main_checkin = 0x7f02016d;
		public static final int main_checkin_icon = 0x7f02016e;
		public static final int main_coupon = 0x7f02016f;
		public static final int main_dynamic = 0x7f020170;
		public static final int main_dynamic_item = 0x7f020171;
		public static final int main_flight_icon = 0x7f020172;
		public static final int main_flight_query = 0x7f020173;
		public static final int main_frame1 = 0x7f020174;
		public static final int main_frame2 = 0x7f020175;
		public static final int main_frame3 = 0x7f020176;
		public static final int main_frame4 = 0x7f020177;
		public static final int main_frame5 = 0x7f020178;
		public static final int main_frame6 = 0x7f020179;
		public static final int main_gift = 0x7f02017a;
		public static final int main_help = 0x7f02017b;
		public static final int main_info = 0x7f02017c;
		public static final int main_left = 0x7f02017d;
		public static final int main_member = 0x7f02017e;
		public static final int main_more = 0x7f02017f;
		public static final int main_nav_bg = 0x7f020180;
		public static final int main_order = 0x7f020181;
		public static final int main_order_icon = 0x7f020182;
		public static final int main_right = 0x7f020183;
		public static final int main_service = 0x7f020184;
		public static final int main_share = 0x7f020185;
		public static final int main_title = 0x7f020186;
		public static final int main_weather = 0x7f020187;
		public static final int main_welcome_bg = 0x7f020188;
		public static final int map_route_bus = 0x7f020189;
		public static final int map_route_car = 0x7f02018a;
		public static final int map_route_walk = 0x7f02018b;
		public static final int member_img = 0x7f02018c;
		public static final int memberinfo_line = 0x7f02018d;
		public static final int memberinfo_pg = 0x7f02018e;
		public static final int menu_air = 0x7f02018f;
		public static final int menu_book = 0x7f020190;
		public static final int menu_bullet = 0x7f020191;
		public static final int menu_check_in = 0x7f020192;
		public static final int menu_dynamic = 0x7f020193;
		public static final int menu_help = 0x7f020194;
		public static final int menu_more = 0x7f020195;
		public static final int menu_share = 0x7f020196;
		public static final int menu_weather = 0x7f020197;
		public static final int message_bar_bg = 0x7f020198;
		public static final int message_box_cube = 0x7f020199;
		public static final int message_item_arrow = 0x7f02019a;
		public static final int message_item_box = 0x7f02019b;
		public static final int message_item_left = 0x7f02019c;
		public static final int message_item_left_end = 0x7f02019d;
		public static final int minus = 0x7f02019e;
		public static final int more_aboutus = 0x7f02019f;
		public static final int more_airstragty = 0x7f0201a0;
		public static final int more_checkbox = 0x7f0201a1;
		public static final int more_closed = 0x7f0201a2;
		public static final int more_function_03 = 0x7f0201a3;
		public static final int more_gift = 0x7f0201a4;
		public static final int more_help = 0x7f0201a5;
		public static final int more_hor_line = 0x7f0201a6;
		public static final int more_img = 0x7f0201a7;
		public static final int more_img1 = 0x7f0201a8;
		public static final int more_img2 = 0x7f0201a9;
		public static final int more_img3 = 0x7f0201aa;
		public static final int more_infoview = 0x7f0201ab;
		public static final int more_line = 0x7f0201ac;
		public static final int more_opened = 0x7f0201ad;
		public static final int more_privacy = 0x7f0201ae;
		public static final int more_share = 0x7f0201af;
		public static final int more_ver_line = 0x7f0201b0;
		public static final int more_weather = 0x7f0201b1;
		public static final int my_order = 0x7f0201b2;
		public static final int nav_light_blue = 0x7f0201b3;
		public static final int next_bg = 0x7f0201b4;
		public static final int next_day = 0x7f0201b5;
		public static final int next_day_1 = 0x7f0201b6;
		public static final int next_day_selector = 0x7f0201b7;
		public static final int next_month = 0x7f0201b8;
		public static final int no_member = 0x7f0201b9;
		public static final int nonlogin_btn_clickable = 0x7f0201ba;
		public static final int nonlogin_btn_selector = 0x7f0201bb;
		public static final int nonlogin_btn_unclick = 0x7f0201bc;
		public static final int one_round_way = 0x7f0201bd;
		public static final int order_button = 0x7f0201be;
		public static final int order_button_selector = 0x7f0201bf;
		public static final int order_cancel_btn = 0x7f0201c0;
		public static final int order_id_nor = 0x7f0201c1;
		public static final int order_id_press = 0x7f0201c2;
		public static final int order_img = 0x7f0201c3;
		public static final int order_item_bg = 0x7f0201c4;
		public static final int order_item_line = 0x7f0201c5;
		public static final int order_list_bg = 0x7f0201c6;
		public static final int order_query_img = 0x7f0201c7;
		public static final int order_ticket_btn = 0x7f0201c8;
		public static final int overcast = 0x7f0201c9;
		public static final int overcasttosun = 0x7f0201ca;
		public static final int page_indicator_dot = 0x7f0201cb;
		public static final int paixu2_03 = 0x7f0201cc;
		public static final int paixu_03 = 0x7f0201cd;
		public static final int passnger_del_icon = 0x7f0201ce;
		public static final int passnger_form_add = 0x7f0201cf;
		public static final int passnger_icon_right = 0x7f0201d0;
		public static final int password_edit_off = 0x7f0201d1;
		public static final int password_edit_on = 0x7f0201d2;
		public static final int password_nor = 0x7f0201d3;
		public static final int password_press = 0x7f0201d4;
		public static final int password_selector = 0x7f0201d5;
		public static final int pay_channel_1 = 0x7f0201d6;
		public static final int pay_channel_2 = 0x7f0201d7;
		public static final int pay_channel_check_selector = 0x7f0201d8;
		public static final int pay_check_selector = 0x7f0201d9;
		public static final int pay_credit = 0x7f0201da;
		public static final int pay_type_1 = 0x7f0201db;
		public static final int pay_type_2 = 0x7f0201dc;
		public static final int pay_type_check = 0x7f0201dd;
		public static final int pay_type_uncheck = 0x7f0201de;
		public static final int pay_weixin = 0x7f0201df;
		public static final int pay_yinlian = 0x7f0201e0;
		public static final int pay_zhaohang = 0x7f0201e1;
		public static final int pay_zhifubao = 0x7f0201e2;
		public static final int person_center_bg = 0x7f0201e3;
		public static final int photo = 0x7f0201e4;
		public static final int popup_frame = 0x7f0201e5;
		public static final int price_info = 0x7f0201e6;
		public static final int price_info_1 = 0x7f0201e7;
		public static final int price_info_selector = 0x7f0201e8;
		/**
		 * Character order puts progress_10, progress_11 and progress_12 between progress_1 and
		 * progress_2. progress_1 is a prefix of the two-digit names, so it sorts first, and '1'
		 * precedes '2' in the tenth character. The values are progress_1 = 0x7f0201e9, progress_10
		 * = 0x7f0201ea and progress_2 = 0x7f0201ed. So code that picks progress_n by adding n - 1
		 * to progress_1 gets the wrong constant for any n above 1: for n = 2 it yields 0x7f0201ea,
		 * which is progress_10.
		 */
		public static final int progress_1 = 0x7f0201e9;
		public static final int progress_10 = 0x7f0201ea;
		public static final int progress_11 = 0x7f0201eb;
		public static final int progress_12 = 0x7f0201ec;
		/**
		 * progress_2 sits at 0x7f0201ed, four past progress_1, because the three two-digit names
		 * sort between them. progress_3 to progress_9 then follow one by one up to 0x7f0201f4.
		 */
		public static final int progress_2 = 0x7f0201ed;
		public static final int progress_3 = 0x7f0201ee;
		public static final int progress_4 = 0x7f0201ef;
		public static final int progress_5 = 0x7f0201f0;
		public static final int progress_6 = 0x7f0201f1;
		public static final int progress_7 = 0x7f0201f2;
		public static final int progress_8 = 0x7f0201f3;
		public static final int progress_9 = 0x7f0201f4;
		public static final int push = 0x7f0201f5;
		public static final int pwd = 0x7f0201f6;
		public static final int qq_normal = 0x7f0201f7;
		public static final int qr_code = 0x7f0201f8;
		public static final int qrcode = 0x7f0201f9;
		public static final int qu_pictrue = 0x7f0201fa;
		public static final int qu_pictrue_1 = 0x7f0201fb;
		public static final int qu_pictrue_selector = 0x7f0201fc;
		public static final int queding = 0x7f0201fd;
		public static final int queren = 0x7f0201fe;
		public static final int queren_btn_selector = 0x7f0201ff;
		public static final int queren_button = 0x7f020200;
		public static final int queren_button2 = 0x7f020201;
		public static final int query_button = 0x7f020202;
		public static final int query_click = 0x7f020203;
		public static final int query_one_way = 0x7f020204;
		public static final int query_round_way = 0x7f020205;
		public static final int query_unclick = 0x7f020206;
		public static final int radio_button_select = 0x7f020207;
		public static final int radio_button_selector = 0x7f020208;
		public static final int radio_button_unselect = 0x7f020209;
		public static final int recent_order_list = 0x7f02020a;
		public static final int rectangle_cube_grey = 0x7f02020b;
		public static final int renren_normal = 0x7f02020c;
		public static final int richpush_btn_selector = 0x7f02020d;
		public static final int riqi_bg = 0x7f02020e;
		public static final int riqi_icon = 0x7f02020f;
		public static final int rmb_pay = 0x7f020210;
		public static final int round_normal = 0x7f020211;
		public static final int round_shape_black = 0x7f020212;
		public static final int round_shape_orange = 0x7f020213;
		public static final int round_shape_red = 0x7f020214;
		public static final int save_button = 0x7f020215;
		public static final int save_button_1 = 0x7f020216;
		public static final int save_button_selector = 0x7f020217;
		public static final int search = 0x7f020218;
		public static final int search_box_bg = 0x7f020219;
		public static final int search_btn_selector = 0x7f02021a;
		public static final int search_icon = 0x7f02021b;
		public static final int search_select = 0x7f02021c;
		public static final int seat_list_mid_line = 0x7f02021d;
		public static final int seat_selectable = 0x7f02021e;
		public static final int seat_selected = 0x7f02021f;
		public static final int seat_type_bg = 0x7f020220;
		public static final int seat_unselectable = 0x7f020221;
		public static final int seat_yours = 0x7f020222;
		public static final int select_by_time = 0x7f020223;
		public static final int select_city_gray = 0x7f020224;
		public static final int select_city_white = 0x7f020225;
		public static final int service_icon = 0x7f020226;
		public static final int service_icon_1 = 0x7f020227;
		public static final int service_icon_2 = 0x7f020228;
		public static final int service_icon_3 = 0x7f020229;
		public static final int sh_divider_line_2p = 0x7f02022a;
		public static final int sh_white_background = 0x7f02022b;
		public static final int shandian = 0x7f02022c;
		public static final int simulator_plane = 0x7f02022d;
		public static final int slide_drawer_content = 0x7f02022e;
		public static final int slide_drawer_header = 0x7f02022f;
		public static final int small_03 = 0x7f020230;
		public static final int small_05 = 0x7f020231;
		public static final int small_07 = 0x7f020232;
		public static final int small_logo = 0x7f020233;
		public static final int small_plane = 0x7f020234;
		public static final int small_rain = 0x7f020235;
		public static final int small_snow = 0x7f020236;
		public static final int splash_logo = 0x7f020237;
		public static final int split_line = 0x7f020238;
		public static final int start_btn = 0x7f020239;
		public static final int stopwatch = 0x7f02023a;
		public static final int stripes = 0x7f02023b;
		public static final int sunny = 0x7f02023c;
		public static final int temputure_icon = 0x7f02023d;
		public static final int ticket_failure_pay_success = 0x7f02023e;
		public static final int ticket_layout_body = 0x7f02023f;
		public static final int ticket_layout_head = 0x7f020240;
		public static final int ticket_layout_middle = 0x7f020241;
		public static final int ticket_pay_success = 0x7f020242;
		public static final int tiledstripes = 0x7f020243;
		public static final int time_info = 0x7f020244;
		public static final int time_info_1 = 0x7f020245;
		public static final int time_info_selector = 0x7f020246;
		public static final int time_over = 0x7f020247;
		public static final int title = 0x7f020248;
		public static final int to_flights = 0x7f020249;
		public static final int top_bg = 0x7f02024a;
		public static final int top_name = 0x7f02024b;
		public static final int ui_dialog_banner = 0x7f02024c;
		public static final int ui_dialog_bg = 0x7f02024d;
		public static final int up_round_normal = 0x7f02024e;
		public static final int user_edit_off = 0x7f02024f;
		public static final int user_edit_on = 0x7f020250;
		public static final int user_mobile = 0x7f020251;
		public static final int user_name = 0x7f020252;
		public static final int user_name_bg = 0x7f020253;
		public static final int user_pwd = 0x7f020254;
		public static final int vertical_dotted_line = 0x7f020255;
		public static final int w0 = 0x7f020256;
		public static final int wangfan_button = 0x7f020257;
		public static final int wangfan_button_2 = 0x7f020258;
		public static final int weather_bg = 0x7f020259;
		public static final int weather_bg_mohu = 0x7f02025a;
		public static final int weather_bot_1 = 0x7f02025b;
		public static final int weather_bot_2 = 0x7f02025c;
		public static final int weather_bot_3 = 0x7f02025d;
		public static final int weather_drop = 0x7f02025e;
		/**
		 * weather_icon is a prefix of the seven numbered names after it, so it sorts first, at
		 * 0x7f02025f. Their single-digit suffixes then fall in numeric order, weather_icon_1 at
		 * 0x7f020260 through weather_icon_7 at 0x7f020266, only because none exceeds 9.
		 */
		public static final int weather_icon = 0x7f02025f;
		public static final int weather_icon_1 = 0x7f020260;
		public static final int weather_icon_2 = 0x7f020261;
		public static final int weather_icon_3 = 0x7f020262;
		public static final int weather_icon_4 = 0x7f020263;
		public static final int weather_icon_5 = 0x7f020264;
		public static final int weather_icon_6 = 0x7f020265;
		public static final int weather_icon_7 = 0x7f020266;
		public static final int weather_vertical_gap = 0x7f020267;
		public static final int weather_wind_signal = 0x7f020268;
		public static final int weibo_normal = 0x7f020269;
		public static final int weixin_friend = 0x7f02026a;
		public static final int welcome = 0x7f02026b;
		public static final int wheel_bg = 0x7f02026c;
		public static final int wheel_val = 0x7f02026d;
		public static final int white_background_no_round = 0x7f02026e;
		public static final int white_background_round = 0x7f02026f;
		public static final int white_bg_allround = 0x7f020270;
		/**
		 * wip_chance_of_snow_n follows wip_chance_of_snow because the shorter name is its prefix.
		 * The eighteen wip_ names run from 0x7f020271 to 0x7f020282 in character order.
		 */
		public static final int wip_chance_of_snow = 0x7f020271;
		public static final int wip_chance_of_snow_n = 0x7f020272;
		public static final int wip_cloudy = 0x7f020273;
		public static final int wip_cloudy_n = 0x7f020274;
		public static final int wip_cn_heavyrain = 0x7f020275;
		public static final int wip_cn_lightrain = 0x7f020276;
		public static final int wip_cn_temprain = 0x7f020277;
		public static final int wip_fog = 0x7f020278;
		public static final int wip_heavysnow = 0x7f020279;
		public static final int wip_lightsnow = 0x7f02027a;
		public static final int wip_overcast = 0x7f02027b;
		public static final int wip_rain_and_snow = 0x7f02027c;
		public static final int wip_snow = 0x7f02027d;
		public static final int wip_storm = 0x7f02027e;
		public static final int wip_sunny = 0x7f02027f;
		public static final int wip_sunny_n = 0x7f020280;
		public static final int wip_thunderstorm = 0x7f020281;
		public static final int wip_wind = 0x7f020282;
		public static final int yanwu = 0x7f020283;
		public static final int yanzhong = 0x7f020284;
		public static final int yes_member = 0x7f020285;
		public static final int zhengchang = 0x7f020286;
		public static final int zhifu = 0x7f020287;
		public static final int zhijian_selector = 0x7f020288;
		public static final int zhuangtai_up = 0x7f020289;
		/**
		 * Last name and highest value, 0x7f02028a; 0x28a is 650, so the class holds 650 + 1 = 651
		 * constants. The values have no gaps, so no unused number lies between two neighbours. A
		 * constant added inside the sorted order could keep the one-step pattern only if every
		 * value after it moved up by one, and classes that already read these constants see new
		 * values only when recompiled.
		 */
		public static final int zi = 0x7f02028a;
	}

	/**
	 * Pairs six int arrays with index constants that name positions in them. In every group the
	 * index values are distinct and run from 0 to the array length minus one. Names are in
	 * character order, while values follow array positions, so listing order says nothing about
	 * index order. Index values repeat across groups (0 appears in all six), so an index means
	 * something only with its own group's array. final fixes each array reference, but Java still
	 * permits writing elements, and every reader shares them.
	 */
	public static final class Styleable {
		
		/**
		 * NumberProgressBar has ten index constants, with values 0 through 9, each used once.
		 * Worked lookup: progress_current is 0, so it selects NumberProgressBar[0] = 0x7f010003.
		 * progress_unreached_color is 2, so it selects NumberProgressBar[2] = 0x7f010005.
		 */
		public static final int NumberProgressBar_progress_current = 0x00000000;
		public static final int NumberProgressBar_progress_max_num = 0x00000001;
		/**
		 * progress_reached_bar_height (4) is listed before progress_reached_color (3) because
		 * names, not values, set the order: "bar" sorts before "color". Reordering these lines
		 * changes nothing. Changing a value points the constant at a different element: 4 selects
		 * 0x7f010007 and 3 selects 0x7f010006.
		 */
		public static final int NumberProgressBar_progress_reached_bar_height = 0x00000004;
		public static final int NumberProgressBar_progress_reached_color = 0x00000003;
		/**
		 * The hex values are small decimals: 0x00000007 is 7, so this constant selects
		 * NumberProgressBar[7] = 0x7f01000a.
		 */
		public static final int NumberProgressBar_progress_text_color_1 = 0x00000007;
		public static final int NumberProgressBar_progress_text_offset = 0x00000008;
		public static final int NumberProgressBar_progress_text_size_1 = 0x00000006;
		public static final int NumberProgressBar_progress_text_visibility = 0x00000009;
		public static final int NumberProgressBar_progress_unreached_bar_height = 0x00000005;
		public static final int NumberProgressBar_progress_unreached_color = 0x00000002;
		/**
		 * Ten elements, from 0x7f010003 to 0x7f01000c, each one above the last. The length, 10, is
		 * one more than the largest index above (progress_text_visibility, 9), so every index in
		 * the group is in range. Adding or removing an element means checking each index constant
		 * again.
		 */
		public static final int[] NumberProgressBar = { 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c };
		
		/**
		 * PageIndicator uses indices 0 to 5 for six elements. dotCount is 0 and activeDot is 1,
		 * the reverse of their listed order. gravity is 4 and dotType is 5, so
		 * PageIndicator_gravity reads PageIndicator[4] = 0x7f010011.
		 */
		public static final int PageIndicator_activeDot = 0x00000001;
		public static final int PageIndicator_dotCount = 0x00000000;
		public static final int PageIndicator_dotDrawable = 0x00000002;
		public static final int PageIndicator_dotSpacing = 0x00000003;
		public static final int PageIndicator_dotType = 0x00000005;
		public static final int PageIndicator_gravity = 0x00000004;
		/**
		 * The first element, 0x7f01000d, is one past NumberProgressBar's last element, and the six
		 * values rise by one to 0x7f010012. No id appears in two arrays.
		 */
		public static final int[] PageIndicator = { 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012 };
		
		/**
		 * Panel maps eight names onto indices 0 to 7. Worked lookup: Panel_handle is 2, selecting
		 * Panel[2] = 0x7f010015. Panel_closedHandle is 7, the last slot, selecting Panel[7] =
		 * 0x7f01001a.
		 */
		public static final int Panel_animationDuration = 0x00000000;
		public static final int Panel_closedHandle = 0x00000007;
		public static final int Panel_content = 0x00000003;
		public static final int Panel_handle = 0x00000002;
		public static final int Panel_linearFlying = 0x00000004;
		public static final int Panel_openedHandle = 0x00000006;
		public static final int Panel_position = 0x00000001;
		public static final int Panel_weight = 0x00000005;
		/**
		 * Eight elements, 0x7f010013 through 0x7f01001a, following PageIndicator's last value
		 * 0x7f010012 with no gap.
		 */
		public static final int[] Panel = { 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a };
		
		/**
		 * SlidingMenu is the largest group: fourteen names over indices 0 to 13. Two values are
		 * written with hex letters. fadeDegree is 0x0b, or 11, selecting SlidingMenu[11] =
		 * 0x7f010026. selectorDrawable is 0x0d, or 13, the last slot, selecting SlidingMenu[13] =
		 * 0x7f010028.
		 */
		public static final int SlidingMenu_behindOffset = 0x00000003;
		public static final int SlidingMenu_behindScrollScale = 0x00000005;
		public static final int SlidingMenu_behindWidth = 0x00000004;
		public static final int SlidingMenu_fadeDegree = 0x0000000b;
		public static final int SlidingMenu_fadeEnabled = 0x0000000a;
		/**
		 * Holds index 0, so it reads the first element, 0x7f01001b, even though five names are
		 * listed before it.
		 */
		public static final int SlidingMenu_mode = 0x00000000;
		public static final int SlidingMenu_selectorDrawable = 0x0000000d;
		public static final int SlidingMenu_selectorEnabled = 0x0000000c;
		public static final int SlidingMenu_shadowDrawable = 0x00000008;
		public static final int SlidingMenu_shadowWidth = 0x00000009;
		public static final int SlidingMenu_touchModeAbove = 0x00000006;
		public static final int SlidingMenu_touchModeBehind = 0x00000007;
		public static final int SlidingMenu_viewAbove = 0x00000001;
		public static final int SlidingMenu_viewBehind = 0x00000002;
		/**
		 * Fourteen elements, 0x7f01001b to 0x7f010028, following Panel's last value 0x7f01001a
		 * with no gap.
		 */
		public static final int[] SlidingMenu = { 0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028 };
		
		/**
		 * Themes is the smallest group: one element, so its only valid index is 0, and this
		 * constant selects Themes[0].
		 */
		public static final int Themes_numberProgressBarStyle = 0x00000000;
		/**
		 * The single value, 0x7f010029, is one past SlidingMenu's last element.
		 */
		public static final int[] Themes = { 0x7f010029 };
		
		/**
		 * roundedimageview is the only group whose name starts in lowercase, which is why it comes
		 * after Themes: in character codes every uppercase letter precedes every lowercase one
		 * ('T' is 0x54, 'r' is 0x72). Its indices are 0 to 2, and border_thickness holds 0 though
		 * it is listed last.
		 */
		public static final int roundedimageview_border_inside_color = 0x00000001;
		public static final int roundedimageview_border_outside_color = 0x00000002;
		public static final int roundedimageview_border_thickness = 0x00000000;
		/**
		 * Three elements, 0x7f01002a to 0x7f01002c. Across all six arrays the values run without
		 * gap or repeat from 0x7f010003 to 0x7f01002c. That is 0x2c - 0x03 + 1 = 42 ids, matching
		 * 10 + 6 + 8 + 14 + 1 + 3 elements.
		 */
		public static final int[] roundedimageview = { 0x7f01002a, 0x7f01002b, 0x7f01002c };
	}
}
