/*
 * Binds 1021 names to fixed int identifiers, so other code can write a readable name in source
 * while passing a compact int at run time. The class is a flat table of public static final int
 * fields set from literals, plus a constructor that does nothing. No method computes or changes
 * anything, so there is no call order to respect and no mutable state to share. Values run from
 * 2131230720 to 2131231740, and many name groups occupy runs of consecutive values, as the group
 * comments below trace.
 */
package com.welrolio.movies;

/**
 * Declared final, so it cannot be subclassed. The $ in R$string is an ordinary identifier
 * character in Java, so other sources must spell the class name with it exactly. Every member is
 * static, so callers read a value as R$string.name without creating an instance. Reading one of
 * these constant fields does not start static initialization of this class.
 */
public final class R$string
{

	/**
	 * Each field is a constant variable: static, final, primitive and initialised with a literal.
	 * Java copies such a value into every class that refers to it when that class is compiled. A
	 * changed number here therefore reaches a caller only after the caller is rebuilt, and these
	 * names can serve as case labels in a switch. The first pair shows a pattern common in this
	 * table: a_map_label is 2131230883 and a_map_loc_label is 2131230884, one apart.
	 */
	public static final int a_map_label = 2131230883;
	public static final int a_map_loc_label = 2131230884;
	/**
	 * Fields are listed largely in name order by character code, not by value. a_map_loc_label
	 * comes before ab_ticket_notice because the underscore, code 95, is below b, code 98. Yet
	 * ab_ticket_notice holds 2131230961, far above its neighbours. Declaration order has no effect
	 * on any value.
	 */
	public static final int ab_ticket_notice = 2131230961;
	public static final int account_logout_btn = 2131230956;
	public static final int account_logout_btn_1 = 2131230957;
	/**
	 * act_bind_number_of_new_account_label (2131230938) is lower than
	 * act_bind_number_of_new_account (2131230955) even though its name is longer. A _label suffix
	 * says nothing about where a field sits relative to its stem.
	 */
	public static final int act_bind_number_of_new_account = 2131230955;
	public static final int act_bind_number_of_new_account_label = 2131230938;
	public static final int act_more_settings_label = 2131230912;
	/**
	 * action_settings (2131230846) and msp_action_settings (2131230730) are separate identifiers
	 * with near-identical names, so swapping one name for the other in a caller changes which
	 * entry it points at. action_state, listed next, is unrelated in value at 2131231027.
	 */
	public static final int action_settings = 2131230846;
	public static final int action_state = 2131231027;
	public static final int add = 2131230991;
	public static final int add_address = 2131230981;
	public static final int add_address_success = 2131230984;
	public static final int add_category_num = 2131231104;
	public static final int add_collect_failed = 2131231082;
	public static final int add_delivery_address = 2131230904;
	public static final int address = 2131230977;
	public static final int address_hint = 2131230987;
	/**
	 * The eight alipay_ fields fill 2131230808 to 2131230815 with no gaps. They come right after
	 * the mini_fp_ values at 2131230805 to 2131230807. In value order they are net_error,
	 * data_error, confirm_title, ensure, cancel, processing, redo and keyboard, which differs from
	 * the alphabetical order used here.
	 */
	public static final int alipay_cancel = 2131230812;
	public static final int alipay_confirm_title = 2131230810;
	public static final int alipay_data_error = 2131230809;
	public static final int alipay_ensure = 2131230811;
	public static final int alipay_keyboard = 2131230815;
	public static final int alipay_net_error = 2131230808;
	public static final int alipay_processing = 2131230813;
	public static final int alipay_redo = 2131230814;
	public static final int all_category = 2131231559;
	public static final int all_comments = 2131231098;
	/**
	 * amount_Illegal is listed first in the amount_ group because uppercase I, code 73, sorts
	 * before every lowercase letter. By value it is the last of five: cannot_be_null 2131231090,
	 * cannot_be_zero 2131231091, cannot_over 2131231092, cannot_below 2131231093 and Illegal
	 * 2131231094. Java identifiers are case-sensitive, so callers must keep the capital letter.
	 */
	public static final int amount_Illegal = 2131231094;
	public static final int amount_cannot_be_null = 2131231090;
	public static final int amount_cannot_be_zero = 2131231091;
	public static final int amount_cannot_below = 2131231093;
	public static final int amount_cannot_over = 2131231092;
	/**
	 * Four names contain app_name: api_app_name 2131230817, app_name 2131230845, app_name_en
	 * 2131230816 and msp_app_name 2131230724. Each is its own identifier. app_name_en and
	 * api_app_name are neighbours in value, but plain app_name is not next to either.
	 */
	public static final int api_app_name = 2131230817;
	public static final int app_name = 2131230845;
	public static final int app_name_en = 2131230816;
	public static final int apply_drawback = 2131230968;
	public static final int area = 2131230976;
	public static final int aroundGroupBuy = 2131231451;
	public static final int attend = 2131231460;
	public static final int average_price = 2131231603;
	/**
	 * The five balance_ fields occupy 2131230962 to 2131230966. In value order they are
	 * withdrawal, balanceTip, highestcashTextView, withdrawal_balance and tip. ab_ticket_notice
	 * sits just below at 2131230961 and tui_kuan just above at 2131230967. Mixed-case parts such
	 * as balanceTip must be spelled exactly.
	 */
	public static final int balance_balanceTip = 2131230963;
	public static final int balance_highestcashTextView = 2131230964;
	public static final int balance_tip = 2131230966;
	public static final int balance_withdrawal = 2131230962;
	public static final int balance_withdrawal_balance = 2131230965;
	public static final int banner_zhuanti = 2131231472;
	public static final int banner_zhuanti_goods = 2131231473;
	public static final int big_img = 2131231076;
	public static final int bind_btn = 2131230936;
	public static final int bind_mobile = 2131230954;
	public static final int bind_phone_now = 2131231044;
	public static final int bind_success = 2131230943;
	public static final int blank = 2131231669;
	public static final int branch_detail = 2131231061;
	public static final int branch_list = 2131231060;
	public static final int brand_cinema = 2131230852;
	/**
	 * bus, drive and walk hold 2131230858, 2131230859 and 2131230860. The run continues with
	 * line_query_failed at 2131230861, no_map_apps at 2131230862 and query_no_result at
	 * 2131230863, so these six names form one block of values.
	 */
	public static final int bus = 2131230858;
	public static final int business_load_more = 2131231572;
	/**
	 * button_ok (2131230836) and button_cancel (2131230837) are adjacent. They are distinct from
	 * ok (2131230913), cancel (2131230915), msp_btn_ok (2131230759), mini_cancel (2131230767) and
	 * alipay_cancel (2131230812). Similar wording in a name gives no shared value.
	 */
	public static final int button_cancel = 2131230837;
	public static final int button_ok = 2131230836;
	public static final int buy = 2131231710;
	public static final int buy_other_goods_notice = 2131231507;
	public static final int buy_ticket = 2131231695;
	public static final int call = 2131231042;
	public static final int can_not_select_this_point = 2131231643;
	public static final int cancel = 2131230915;
	public static final int cancel_collect_failed = 2131231084;
	public static final int cancel_collect_sucess = 2131231083;
	public static final int cancel_order_success = 2131231636;
	public static final int change_another_address = 2131231047;
	/**
	 * change_city is 2131230939, and switch_city follows it at 2131230940. change_city_info,
	 * change_city_ok and change_city_cancle run from 2131231649 to 2131231651. The spelling cancle
	 * is part of that field name, and callers must match it.
	 */
	public static final int change_city = 2131230939;
	public static final int change_city_cancle = 2131231651;
	public static final int change_city_info = 2131231649;
	public static final int change_city_ok = 2131231650;
	public static final int change_phone = 2131231043;
	public static final int change_pwd_dialog_title = 2131230886;
	public static final int check_camera_info = 2131231614;
	public static final int check_code_hint = 2131230898;
	public static final int check_new_version = 2131231639;
	public static final int check_qrcode_scaned = 2131231615;
	public static final int chooose_bank = 2131231444;
	public static final int choose_destination = 2131231571;
	public static final int choose_num = 2131231068;
	public static final int choose_other_pay = 2131231467;
	public static final int choose_send_time_title = 2131231075;
	public static final int choose_type = 2131231067;
	/**
	 * home, cinema, movie, brand_cinema, my and game occupy 2131230849 to 2131230854 in that
	 * order. The run continues with confirm_exit_app at 2131230855 and home_recommend_lable at
	 * 2131230856, so these short names form one block despite being far apart in the listing.
	 */
	public static final int cinema = 2131230850;
	public static final int cinema_detail = 2131231105;
	public static final int cinema_schedule_empty = 2131231109;
	public static final int city = 2131230975;
	public static final int city_center = 2131231589;
	public static final int city_differ_note = 2131231588;
	public static final int clear_cache = 2131231023;
	public static final int clear_cache_sucess = 2131230919;
	public static final int clear_search_history = 2131231059;
	public static final int click_to_add_delivery = 2131231089;
	public static final int code_hint = 2131230990;
	public static final int code_share = 2131231491;
	/**
	 * Three collect names differ only in spelling: collect_failue is 2131231622, collect_success
	 * is 2131231621 and collect_sucess is 2131231081. Each spelling is a separate field with its
	 * own value, so changing the spelling in a caller changes which entry it reads.
	 * add_collect_failed (2131231082) and cancel_collect_sucess (2131231083) sit next to
	 * collect_sucess in value.
	 */
	public static final int collect_failue = 2131231622;
	public static final int collect_success = 2131231621;
	public static final int collect_sucess = 2131231081;
	public static final int comfirm_order = 2131231095;
	public static final int comment_count = 2131231617;
	public static final int comment_score = 2131231616;
	public static final int company_school = 2131231601;
	public static final int confirm_exit_app = 2131230855;
	public static final int confirm_install = 2131231464;
	public static final int confirm_install_hint = 2131231463;
	public static final int content_hint = 2131231100;
	public static final int continue_scan = 2131231462;
	public static final int copy_scan_result_success = 2131231504;
	public static final int coupon_label = 2131231450;
	public static final int credit_card = 2131231445;
	public static final int current_location = 2131231602;
	public static final int data_empty = 2131231586;
	public static final int data_error = 2131231587;
	public static final int default_address = 2131230969;
	/**
	 * default_fliter_category, default_fliter_district and default_fliter_sequence hold
	 * 2131230887, 2131230888 and 2131230889. The main_act_bottom_tab_ fields continue from
	 * 2131230890, so the two groups form one unbroken run of seven values.
	 */
	public static final int default_fliter_category = 2131230887;
	public static final int default_fliter_district = 2131230888;
	public static final int default_fliter_sequence = 2131230889;
	public static final int delivery_address = 2131231086;
	public static final int delivery_address_list = 2131231468;
	public static final int delivery_phone = 2131231087;
	public static final int deposit_card = 2131231446;
	/**
	 * Fifteen detail_ fields fill 2131231001 to 2131231015. In value order they are price_divider,
	 * buy, more_shop, more_detail, comment, comments_detail, other_group, see_more, more_group,
	 * loading, load_failed, menu_collect, menu_share, sell_up and times_up. detail_label
	 * (2131231457) and detail_scan_large_img (2131230848) share the prefix but lie outside that
	 * run.
	 */
	public static final int detail_buy = 2131231002;
	public static final int detail_comment = 2131231005;
	public static final int detail_comments_detail = 2131231006;
	public static final int detail_label = 2131231457;
	public static final int detail_load_failed = 2131231011;
	public static final int detail_loading = 2131231010;
	public static final int detail_menu_collect = 2131231012;
	public static final int detail_menu_share = 2131231013;
	public static final int detail_more_detail = 2131231004;
	public static final int detail_more_group = 2131231009;
	public static final int detail_more_shop = 2131231003;
	public static final int detail_other_group = 2131231007;
	public static final int detail_price_divider = 2131231001;
	public static final int detail_scan_large_img = 2131230848;
	public static final int detail_see_more = 2131231008;
	public static final int detail_sell_up = 2131231014;
	public static final int detail_times_up = 2131231015;
	public static final int district = 2131231567;
	public static final int disturbance_time = 2131231030;
	public static final int done = 2131231578;
	public static final int download_alipay = 2131231466;
	public static final int download_apk_fail = 2131231642;
	public static final int drive = 2131230859;
	public static final int drop_down = 2131230819;
	public static final int edit_address = 2131230993;
	public static final int edit_share = 2131231080;
	/**
	 * errcode_success, errcode_cancel, errcode_deny and errcode_unknown take 2131230827 to
	 * 2131230830 in that order, so success holds the lowest value. This class holds no mapping
	 * from an outcome to one of these four fields.
	 */
	public static final int errcode_cancel = 2131230828;
	public static final int errcode_deny = 2131230829;
	public static final int errcode_success = 2131230827;
	public static final int errcode_unknown = 2131230830;
	public static final int error_network_fail = 2131231680;
	public static final int evaluate = 2131231474;
	public static final int exec_failue = 2131231623;
	public static final int exipired = 2131231664;
	public static final int fade_back_login_info = 2131231508;
	public static final int favorable_state = 2131231026;
	/**
	 * The sixteen featrue_ fields fill 2131231715 to 2131231730 without gaps. By value they start
	 * at featrue_ditie and end at featrue_gouwu. Here they are listed from featrue_3d_yanjing,
	 * because the digit 3 sorts before any letter. The prefix is spelled featrue in every one of
	 * them. featrue_imax (2131231719) is a different field from plain imax (2131231702).
	 */
	public static final int featrue_3d_yanjing = 2131231720;
	public static final int featrue_canyin = 2131231728;
	public static final int featrue_dianyingquxiaoxian = 2131231726;
	public static final int featrue_ditie = 2131231715;
	public static final int featrue_ertongpiao = 2131231722;
	public static final int featrue_gexingpiaozhi = 2131231727;
	public static final int featrue_gongjiao = 2131231717;
	public static final int featrue_gouwu = 2131231730;
	public static final int featrue_imax = 2131231719;
	public static final int featrue_jiache = 2131231716;
	public static final int featrue_maipin = 2131231718;
	public static final int featrue_qinglvzuo = 2131231721;
	public static final int featrue_tuipiaofuwu = 2131231723;
	public static final int featrue_xiuxiqu = 2131231724;
	public static final int featrue_yingyeshijian = 2131231725;
	public static final int featrue_yule = 2131231729;
	public static final int feedback = 2131230917;
	public static final int film_info2 = 2131231703;
	/**
	 * filter_appointment, filter_voucher, filter_holiday, filter_price and filter_person take
	 * 2131231573 to 2131231577 in that order. goods_filter at 2131231569 is separate from them. So
	 * are the default_fliter_ fields at 2131230887 to 2131230889, which use a different spelling.
	 */
	public static final int filter_appointment = 2131231573;
	public static final int filter_holiday = 2131231575;
	public static final int filter_person = 2131231577;
	public static final int filter_price = 2131231576;
	public static final int filter_voucher = 2131231574;
	public static final int find_pwd = 2131231488;
	public static final int forget_pwd = 2131230901;
	public static final int free_convey = 2131231070;
	public static final int free_convey_amount_notice = 2131231069;
	public static final int future_films = 2131231697;
	public static final int game = 2131230854;
	public static final int get_check_code = 2131230931;
	public static final int go_to_see = 2131231714;
	/**
	 * goods_title 2131231032, goods_select_shop_title 2131231033, goods_select_shop 2131231034,
	 * tv_select_shop 2131231035, goods_price 2131231036, goods_count 2131231037, goods_convey_fee
	 * 2131231038, total_fee 2131231039 and total_prices 2131231040 form one run of nine values.
	 * Names without the goods_ prefix therefore share that block, while other goods_ names such as
	 * goods_new (2131231580) lie elsewhere.
	 */
	public static final int goods_convey_fee = 2131231038;
	public static final int goods_count = 2131231037;
	public static final int goods_description = 2131231077;
	public static final int goods_detail = 2131231103;
	public static final int goods_detail_together_buy = 2131231604;
	public static final int goods_filter = 2131231569;
	public static final int goods_list_label = 2131230882;
	public static final int goods_new = 2131231580;
	public static final int goods_price = 2131231036;
	public static final int goods_select_shop = 2131231034;
	public static final int goods_select_shop_title = 2131231033;
	public static final int goods_title = 2131231032;
	public static final int groupbuy_buy = 2131231708;
	public static final int groupbuy_loadmore = 2131231709;
	public static final int has_not_bind_phone = 2131231045;
	public static final int has_preferential = 2131231041;
	public static final int hello_world = 2131230847;
	public static final int help = 2131231493;
	/**
	 * Names are compared character by character, so hint_12 and hint_13 are listed before hint_2
	 * and hint_3. The values follow neither that order nor the number in the name. hint_1 is
	 * 2131230927, hint_12 is 2131230929, hint_2 is 2131230934, hint_13 is 2131230935 and hint_3 is
	 * 2131230937.
	 */
	public static final int hint_1 = 2131230927;
	public static final int hint_12 = 2131230929;
	public static final int hint_13 = 2131230935;
	public static final int hint_2 = 2131230934;
	public static final int hint_3 = 2131230937;
	public static final int hint_bind_notice = 2131230930;
	public static final int home = 2131230849;
	public static final int home_recommend_lable = 2131230856;
	public static final int hot_films = 2131231696;
	public static final int hot_recommand_alert = 2131230914;
	public static final int hot_recommand_alert_time = 2131231021;
	public static final int hotel_offers = 2131231078;
	/**
	 * hotel_price1 to hotel_price6 run from 2131230946 to 2131230951, each one above the last. For
	 * these six the value equals 2131230945 plus the suffix; for example hotel_price4 is
	 * 2131230945 + 4 = 2131230949. That relation holds only because of the literals as written,
	 * and the class offers no way to index these fields by number.
	 */
	public static final int hotel_price1 = 2131230946;
	public static final int hotel_price2 = 2131230947;
	public static final int hotel_price3 = 2131230948;
	public static final int hotel_price4 = 2131230949;
	public static final int hotel_price5 = 2131230950;
	public static final int hotel_price6 = 2131230951;
	public static final int image_setting = 2131230910;
	public static final int image_show_state = 2131231025;
	public static final int imax = 2131231702;
	public static final int input_bind_number = 2131230925;
	public static final int input_city_name_hint = 2131230941;
	public static final int input_delivery_info = 2131230971;
	public static final int input_new_vercode = 2131230928;
	public static final int input_number_erro = 2131230923;
	public static final int input_old_bind_number = 2131230952;
	public static final int input_old_number_erro = 2131230924;
	public static final int input_oldphone_number = 2131230944;
	public static final int input_oldphone_vercode = 2131230932;
	public static final int input_phone_number = 2131230945;
	public static final int input_postcode = 2131230986;
	public static final int input_text = 2131230985;
	public static final int is_loading = 2131231552;
	public static final int join_ed = 2131231585;
	public static final int join_now = 2131231584;
	public static final int just_update = 2131231641;
	/**
	 * The welrolio_ fields sit between just_update and line_query_failed rather than with other
	 * names beginning with w. Seven of them run from 2131231606 to 2131231612: coupon,
	 * move_coupon, my_ticket, coupon_detail, coupon_notice, code_pwd and code_pwd_expire.
	 * movie_look_up_welrolio_coupon sits just below them at 2131231605, while welrolio_help stands
	 * apart at 2131230916.
	 */
	public static final int welrolio_code_pwd = 2131231611;
	public static final int welrolio_code_pwd_expire = 2131231612;
	public static final int welrolio_coupon = 2131231606;
	public static final int welrolio_coupon_detail = 2131231609;
	public static final int welrolio_coupon_notice = 2131231610;
	public static final int welrolio_help = 2131230916;
	public static final int welrolio_move_coupon = 2131231607;
	public static final int welrolio_my_ticket = 2131231608;
	public static final int line_query_failed = 2131230861;
	public static final int load_again = 2131231583;
	public static final int load_failed = 2131231553;
	public static final int load_location_ing = 2131231579;
	/**
	 * loading1, loading2 and loading3 hold 2131231596, 2131231597 and 2131231598. They are
	 * separate from is_loading (2131231552), mini_loading (2131230764), msp_loading_default
	 * (2131230725) and upomp_bypay_loading (2131231172).
	 */
	public static final int loading1 = 2131231596;
	public static final int loading2 = 2131231597;
	public static final int loading3 = 2131231598;
	public static final int local_push_msg = 2131231691;
	public static final int locate_city_name = 2131231665;
	public static final int locate_error_hint = 2131231593;
	public static final int locate_failure = 2131231594;
	public static final int locating = 2131231595;
	public static final int login = 2131230899;
	public static final int login_dialog_message = 2131230903;
	public static final int login_welcome_toast = 2131230885;
	public static final int look_all_groupbuy = 2131230857;
	public static final int look_for_around = 2131231558;
	public static final int look_future_films = 2131231713;
	public static final int look_image_detail = 2131231064;
	public static final int lottery = 2131231475;
	public static final int lottery_detail = 2131231476;
	public static final int lottery_hint = 2131230877;
	public static final int lottery_no = 2131231461;
	public static final int lottery_phone_notice = 2131231459;
	public static final int m_register = 2131231490;
	public static final int m_store = 2131231479;
	/**
	 * By value the four tab names go today_gp 2131230890, ambitus_gp 2131230891, search_gp
	 * 2131230892 and my_welrolio 2131230893. That order differs from the alphabetical listing
	 * here, so position in this file tells nothing about which tab name holds the lower number.
	 */
	public static final int main_act_bottom_tab_ambitus_gp = 2131230891;
	public static final int main_act_bottom_tab_my_welrolio = 2131230893;
	public static final int main_act_bottom_tab_search_gp = 2131230892;
	public static final int main_act_bottom_tab_today_gp = 2131230890;
	public static final int make_sure_position = 2131231618;
	public static final int menu_save = 2131230982;
	public static final int mine_welrolio = 2131230895;
	/**
	 * Three mini_ names, env_pre, http_url and debuglog, hold 2131230720, 2131230721 and
	 * 2131230722, the smallest values in the whole table. The other forty mini_ fields lie between
	 * 2131230763 (mini_str_null) and 2131230807 (mini_fp_validate_failuer_for). The five msp_mini_
	 * fields at 2131230800 to 2131230804 fall inside that span.
	 */
	public static final int mini_agree = 2131230794;
	public static final int mini_app_error = 2131230769;
	public static final int mini_cancel = 2131230767;
	public static final int mini_card_no = 2131230776;
	public static final int mini_card_type = 2131230783;
	public static final int mini_countdown_info = 2131230771;
	public static final int mini_date = 2131230788;
	public static final int mini_date_hint = 2131230789;
	public static final int mini_debug_app_error = 2131230770;
	public static final int mini_debuglog = 2131230722;
	public static final int mini_env_pre = 2131230720;
	public static final int mini_error_title_default = 2131230768;
	public static final int mini_format_error = 2131230773;
	public static final int mini_fp_no_open_pay = 2131230806;
	public static final int mini_fp_validate_failuer = 2131230805;
	public static final int mini_fp_validate_failuer_for = 2131230807;
	public static final int mini_http_url = 2131230721;
	public static final int mini_id_no = 2131230784;
	public static final int mini_loading = 2131230764;
	public static final int mini_net_error = 2131230765;
	public static final int mini_no_input = 2131230772;
	public static final int mini_page_add_hint = 2131230775;
	public static final int mini_page_add_other_pay = 2131230778;
	public static final int mini_page_add_tips = 2131230777;
	public static final int mini_page_add_title = 2131230774;
	public static final int mini_page_input_id_hint = 2131230785;
	public static final int mini_page_input_name_hint = 2131230782;
	public static final int mini_page_msg_check = 2131230786;
	public static final int mini_page_msg_choose_type = 2131230787;
	public static final int mini_page_msg_title = 2131230779;
	public static final int mini_page_name = 2131230781;
	public static final int mini_page_next = 2131230780;
	public static final int mini_password = 2131230796;
	public static final int mini_password_hint = 2131230797;
	public static final int mini_phone_no = 2131230792;
	public static final int mini_phone_no_hint = 2131230793;
	public static final int mini_quickpay_protocol = 2131230795;
	public static final int mini_redo = 2131230766;
	public static final int mini_safe_no = 2131230790;
	public static final int mini_safe_no_hint = 2131230791;
	public static final int mini_str_null = 2131230763;
	public static final int mini_weakpassword_error_same = 2131230798;
	public static final int mini_weakpassword_error_serial = 2131230799;
	public static final int modify = 2131231449;
	public static final int modify_coupon = 2131231448;
	public static final int modify_login_pwd = 2131231478;
	/**
	 * The six mofify_pwd_ fields run from 2131231658 to 2131231663 in the order update_password,
	 * original_password, new_password, confirm_new_password, tip and ok. The prefix is spelled
	 * mofify, unlike modify (2131231449), modify_coupon (2131231448) and modify_login_pwd
	 * (2131231478), so a search for modify_ does not find this group.
	 */
	public static final int mofify_pwd_confirm_new_password = 2131231661;
	public static final int mofify_pwd_new_password = 2131231660;
	public static final int mofify_pwd_ok = 2131231663;
	public static final int mofify_pwd_original_password = 2131231659;
	public static final int mofify_pwd_tip = 2131231662;
	public static final int mofify_pwd_update_password = 2131231658;
	public static final int more = 2131230818;
	public static final int more_than_three_days = 2131231079;
	public static final int movie = 2131230851;
	public static final int movie_detail_header_title = 2131231071;
	public static final int movie_gallery = 2131231108;
	/**
	 * The numeric suffix and the value step together: 9001 maps to 2131231698, 9002 to 2131231699,
	 * 9003 to 2131231700 and 9004 to 2131231701. Suffix n thus holds 2131231698 + (n − 9001); for
	 * n = 9003 that gives 2131231700. The mapping exists only as these four literals, and there is
	 * no field for a suffix outside 9001 to 9004.
	 */
	public static final int movie_game_status_9001 = 2131231698;
	public static final int movie_game_status_9002 = 2131231699;
	public static final int movie_game_status_9003 = 2131231700;
	public static final int movie_game_status_9004 = 2131231701;
	public static final int movie_go_home_page = 2131231613;
	public static final int movie_info = 2131231107;
	public static final int movie_look_up_welrolio_coupon = 2131231605;
	public static final int movie_machine_help_info = 2131231671;
	public static final int movie_machine_help_title = 2131231670;
	public static final int movie_order_exist_back = 2131230960;
	public static final int movie_order_goods_num = 2131230959;
	public static final int movie_schedul = 2131231706;
	public static final int movie_schedule = 2131231106;
	/**
	 * msp_PermissionDesCription heads the msp_ group because capital P sorts before lowercase
	 * letters. The forty msp_ fields without mini_ in their names fill 2131230723 to 2131230762
	 * exactly, from msp_str_null at the bottom to msp_download_progress at the top. Counting the
	 * lines and the values gives forty each.
	 */
	public static final int msp_PermissionDesCription = 2131230754;
	public static final int msp_action_settings = 2131230730;
	public static final int msp_alert_dialog_title = 2131230758;
	public static final int msp_alert_title = 2131230753;
	public static final int msp_allow_back_hint = 2131230738;
	public static final int msp_app_error = 2131230750;
	public static final int msp_app_name = 2131230724;
	public static final int msp_btn_ok = 2131230759;
	public static final int msp_channel_state = 2131230743;
	public static final int msp_close = 2131230744;
	public static final int msp_confirm_install_hint = 2131230739;
	public static final int msp_debug_app_error = 2131230755;
	public static final int msp_debug_null_data = 2131230757;
	public static final int msp_debug_win_data_error = 2131230756;
	public static final int msp_download_fail = 2131230740;
	public static final int msp_download_progress = 2131230762;
	public static final int msp_error_title_default = 2131230727;
	public static final int msp_exit = 2131230742;
	public static final int msp_install_continue = 2131230741;
	public static final int msp_loading_default = 2131230725;
	public static final int msp_memo_app_cancel = 2131230748;
	public static final int msp_memo_repeat_pay = 2131230752;
	public static final int msp_memo_server_cancel = 2131230749;
	public static final int msp_memo_user_cancel = 2131230747;
	public static final int msp_mini_card_type_text = 2131230804;
	public static final int msp_mini_choose_identitify = 2131230803;
	public static final int msp_mini_read_protocal_title = 2131230802;
	public static final int msp_mini_safty_code_info = 2131230800;
	public static final int msp_mini_safty_code_title = 2131230801;
	public static final int msp_net_error = 2131230728;
	public static final int msp_net_error_exit = 2131230729;
	public static final int msp_off = 2131230746;
	public static final int msp_on = 2131230745;
	public static final int msp_please_input = 2131230751;
	public static final int msp_redo = 2131230726;
	public static final int msp_start_download = 2131230761;
	public static final int msp_str_null = 2131230723;
	public static final int msp_update_notify = 2131230760;
	/**
	 * The seven msp_xlistview_ fields take 2131230731 to 2131230737. The header values come first,
	 * for normal, ready, loading and last_time, followed by the footer values for normal, ready
	 * and no_more. So every header identifier is lower than every footer one, though the footer
	 * names are listed first here.
	 */
	public static final int msp_xlistview_footer_hint_no_more = 2131230737;
	public static final int msp_xlistview_footer_hint_normal = 2131230735;
	public static final int msp_xlistview_footer_hint_ready = 2131230736;
	public static final int msp_xlistview_header_hint_loading = 2131230733;
	public static final int msp_xlistview_header_hint_normal = 2131230731;
	public static final int msp_xlistview_header_hint_ready = 2131230732;
	public static final int msp_xlistview_header_last_time = 2131230734;
	public static final int must_write = 2131230983;
	public static final int my = 2131230853;
	public static final int my_home = 2131231600;
	public static final int my_qrcode_label = 2131231499;
	public static final int name = 2131231085;
	public static final int name_hint = 2131230970;
	public static final int near_by_map_alreayd_by = 2131231620;
	public static final int near_by_map_more = 2131231619;
	public static final int near_look = 2131231480;
	public static final int nearby = 2131231570;
	public static final int nearby_list = 2131231062;
	public static final int nearby_map = 2131231063;
	/**
	 * Network-related names are scattered in value: network_not_available 2131230926, network_busy
	 * 2131231000, network_error_please_check 2131231581, network_error_timeout 2131231582,
	 * error_network_fail 2131231680 and request_time_out 2131231688. Only the two network_error_
	 * fields are adjacent.
	 */
	public static final int network_busy = 2131231000;
	public static final int network_error_please_check = 2131231581;
	public static final int network_error_timeout = 2131231582;
	public static final int network_not_available = 2131230926;
	public static final int next_step = 2131230933;
	public static final int no_alipay_notice = 2131231465;
	/**
	 * no_bus_result_to_walk 2131231683, no_bus_result_to_drive 2131231684, to_far_choice_other_way
	 * 2131231685, no_such_way 2131231686, use_other_map 2131231687 and request_time_out 2131231688
	 * form one consecutive run, although their names are spread across the listing.
	 */
	public static final int no_bus_result_to_drive = 2131231684;
	public static final int no_bus_result_to_walk = 2131231683;
	public static final int no_coupon = 2131231454;
	public static final int no_coupon_selected = 2131231455;
	public static final int no_date = 2131230894;
	public static final int no_delivery_address_notice = 2131231088;
	public static final int no_game_data = 2131231694;
	public static final int no_map_apps = 2131230862;
	public static final int no_recommend_data = 2131231693;
	public static final int no_result = 2131231494;
	public static final int no_schedul_tip = 2131231705;
	public static final int no_schedul_title = 2131231704;
	public static final int no_schedule = 2131231111;
	public static final int no_such_way = 2131231686;
	public static final int no_update = 2131230918;
	public static final int not_keep_activities_info = 2131231509;
	public static final int not_to_use_coupon = 2131231470;
	public static final int ok = 2131230913;
	public static final int old_mobile_erro = 2131230921;
	public static final int opinion_hint = 2131231099;
	public static final int order_detail = 2131231482;
	public static final int order_detail_details = 2131231625;
	public static final int order_goods_num = 2131230958;
	public static final int order_info = 2131231054;
	public static final int order_payed = 2131231483;
	public static final int order_paying = 2131231486;
	public static final int other_coupon_notice = 2131231453;
	public static final int other_goods = 2131231065;
	/**
	 * paidorder_load_empty is 2131231627. It is followed by paidorder_result_load_empty at
	 * 2131231628, unusedorder_result_load_empty at 2131231629, paidorder_result_back_load_empty at
	 * 2131231630, paidorder_result_exp_load_empty at 2131231631 and paidorder_result_load_todo at
	 * 2131231632. unpaidorder_load_empty sits just below at 2131231626, while the paied_ and
	 * paiedorder_ names use another spelling and other values.
	 */
	public static final int paidorder_load_empty = 2131231627;
	public static final int paidorder_result_back_load_empty = 2131231630;
	public static final int paidorder_result_exp_load_empty = 2131231631;
	public static final int paidorder_result_load_empty = 2131231628;
	public static final int paidorder_result_load_todo = 2131231632;
	public static final int paied_movie_count = 2131231674;
	public static final int paied_movie_price = 2131231673;
	public static final int paiedorder_abquan_dialog_title = 2131231690;
	public static final int paiedorder_abquan_info = 2131231689;
	public static final int pay_movie_tip = 2131230881;
	public static final int pay_result_label = 2131231458;
	public static final int pay_surplus_time = 2131230880;
	public static final int pay_ways_is_loading = 2131231554;
	public static final int phone_hint = 2131230989;
	public static final int phone_number_erro = 2131230922;
	public static final int phonenumber = 2131230973;
	public static final int phonenumber_hint = 2131230980;
	public static final int please_input_phone = 2131231096;
	public static final int please_switch = 2131230995;
	public static final int please_switch_city = 2131231667;
	public static final int postcode = 2131230978;
	/**
	 * The nine poster_ fields fill 2131230864 to 2131230872 in the value order screen,
	 * time_length, country, area, movie_type, main_performer, director, score and yuan.
	 * title_activity_movie_list continues the run at 2131230873.
	 */
	public static final int poster_area = 2131230867;
	public static final int poster_country = 2131230866;
	public static final int poster_director = 2131230870;
	public static final int poster_main_performer = 2131230869;
	public static final int poster_movie_type = 2131230868;
	public static final int poster_score = 2131230871;
	public static final int poster_screen = 2131230864;
	public static final int poster_time_length = 2131230865;
	public static final int poster_yuan = 2131230872;
	public static final int pre_buy = 2131231711;
	public static final int product_amount = 2131231506;
	public static final int product_name = 2131231505;
	/**
	 * progressbar_loading, progressbar_empty, progressbar_failure, progressbar_repeatload and
	 * progressbar_networkerror take 2131231644 to 2131231648 in that order. They share no values
	 * with load_failed (2131231553), data_empty (2131231586) or error_network_fail (2131231680).
	 */
	public static final int progressbar_empty = 2131231645;
	public static final int progressbar_failure = 2131231646;
	public static final int progressbar_loading = 2131231644;
	public static final int progressbar_networkerror = 2131231648;
	public static final int progressbar_repeatload = 2131231647;
	public static final int province = 2131230974;
	/**
	 * Seven pull_to_refresh_ fields lie in 2131230838 to 2131230844: pull, release, refreshing and
	 * loadmore, then the from_bottom_ pull, release and refreshing labels. footer_pull_label and
	 * footer_release_label are far above, at 2131231510 and 2131231511. The plain refreshing
	 * (2131230821) and release_refresh (2131230822) fields belong to neither part.
	 */
	public static final int pull_to_refresh_footer_pull_label = 2131231510;
	public static final int pull_to_refresh_footer_release_label = 2131231511;
	public static final int pull_to_refresh_from_bottom_pull_label = 2131230842;
	public static final int pull_to_refresh_from_bottom_refreshing_label = 2131230844;
	public static final int pull_to_refresh_from_bottom_release_label = 2131230843;
	public static final int pull_to_refresh_loadmore = 2131230841;
	public static final int pull_to_refresh_pull_label = 2131230838;
	public static final int pull_to_refresh_refreshing_label = 2131230840;
	public static final int pull_to_refresh_release_label = 2131230839;
	public static final int push_shop_info_str = 2131231555;
	public static final int pword_hint = 2131230897;
	public static final int qrcode_copy_text = 2131231638;
	public static final int qrcode_helper = 2131231502;
	public static final int qrcode_neturl_open = 2131231637;
	public static final int query_no_result = 2131230863;
	public static final int re_buy = 2131231635;
	public static final int receive_activity = 2131231496;
	public static final int receive_order_state = 2131231028;
	public static final int recenlty_look_city = 2131231666;
	public static final int recent_buy_cinema = 2131231110;
	public static final int rechange = 2131231074;
	public static final int refresh = 2131230999;
	public static final int refreshing = 2131230821;
	public static final int reg_phone_hint = 2131230905;
	public static final int register = 2131230900;
	public static final int regpsw_hint = 2131230908;
	public static final int regpsw_notice = 2131230909;
	public static final int release_refresh = 2131230822;
	public static final int request_time_out = 2131231688;
	public static final int retrive_date_failed = 2131231073;
	public static final int retrive_new_vercode = 2131230953;
	public static final int return_label = 2131231501;
	public static final int rmb = 2131231672;
	/**
	 * The six safecode_ fields run from 2131231652 to 2131231657 in the order contact, bind_phone,
	 * phone_code, password_tip, phone_code_1 and ok. So phone_code_1 (2131231656) is two above
	 * phone_code (2131231654) rather than next to it.
	 */
	public static final int safecode_bind_phone = 2131231653;
	public static final int safecode_contact = 2131231652;
	public static final int safecode_ok = 2131231657;
	public static final int safecode_password_tip = 2131231655;
	public static final int safecode_phone_code = 2131231654;
	public static final int safecode_phone_code_1 = 2131231656;
	public static final int scan_qrcode_notice = 2131231500;
	public static final int scan_qrcode_success = 2131231503;
	public static final int scan_text = 2131231497;
	public static final int scan_title = 2131231498;
	public static final int schedul_groupbuy = 2131231707;
	public static final int search = 2131230920;
	public static final int search_content_empty = 2131230996;
	public static final int search_edittext_hint = 2131231557;
	public static final int search_recommond_result_count = 2131230998;
	public static final int search_result_label = 2131230997;
	public static final int search_result_load_failure = 2131231624;
	public static final int search_result_none_format = 2131231513;
	public static final int search_result_recommend = 2131231514;
	public static final int search_search_history = 2131231556;
	public static final int select_addr = 2131231048;
	public static final int select_point_in_map = 2131231590;
	public static final int select_shop_label = 2131231072;
	public static final int self_help_test_coupons = 2131231551;
	public static final int sell_up = 2131231456;
	public static final int send = 2131231634;
	public static final int send_addr = 2131231046;
	public static final int send_failed = 2131231102;
	public static final int send_sucess = 2131231101;
	public static final int send_time = 2131231053;
	/**
	 * send_time_1 to send_time_4 hold 2131231049 to 2131231052, and plain send_time holds
	 * 2131231053, one above send_time_4. choose_send_time_title (2131231075) and
	 * submit_order_send_time (2131231521) are separate fields outside that run.
	 */
	public static final int send_time_1 = 2131231049;
	public static final int send_time_2 = 2131231050;
	public static final int send_time_3 = 2131231051;
	public static final int send_time_4 = 2131231052;
	public static final int server_return_erro = 2131230942;
	public static final int set_pay_pwd = 2131231487;
	public static final int set_remind = 2131231024;
	public static final int set_start_point = 2131231495;
	public static final int setpsw_hint = 2131230907;
	public static final int setting_common_address = 2131231591;
	public static final int setting_common_address_settingaddress = 2131231592;
	/**
	 * The shake_ fields hold 2131231675 to 2131231679 and 2131231681 to 2131231682. The gap at
	 * 2131231680 belongs to error_network_fail, so the group is not one unbroken run. In value
	 * order they are share_info, ac_info, ac_help_info, share_ac_num and dialog_again, then
	 * share_weibo and share_pengyou.
	 */
	public static final int shake_ac_help_info = 2131231677;
	public static final int shake_ac_info = 2131231676;
	public static final int shake_dialog_again = 2131231679;
	public static final int shake_share_ac_num = 2131231678;
	public static final int shake_share_info = 2131231675;
	public static final int shake_share_pengyou = 2131231682;
	public static final int shake_share_weibo = 2131231681;
	public static final int share_setting = 2131230911;
	/**
	 * share_settings (2131230831) and share_setting (2131230911) differ by one letter but are
	 * unrelated in value. The share_settings_ sina, tenxun, dounbind and unbind fields take
	 * 2131230832 to 2131230835, directly after share_settings, and button_ok follows at
	 * 2131230836.
	 */
	public static final int share_settings = 2131230831;
	public static final int share_settings_dounbind = 2131230834;
	public static final int share_settings_sina = 2131230832;
	public static final int share_settings_tenxun = 2131230833;
	public static final int share_settings_unbind = 2131230835;
	public static final int shop_list = 2131231668;
	public static final int show_image_only_wifi = 2131231022;
	public static final int skip = 2131231640;
	public static final int sms_code_hint = 2131230906;
	/**
	 * The seven sort_ fields fill 2131231560 to 2131231566 in the order new, popular, low, intel,
	 * distance, high and score. The alphabetical listing here begins with sort_distance, which is
	 * 2131231564, near the top of that range.
	 */
	public static final int sort_distance = 2131231564;
	public static final int sort_high = 2131231565;
	public static final int sort_intel = 2131231563;
	public static final int sort_low = 2131231562;
	public static final int sort_new = 2131231560;
	public static final int sort_popular = 2131231561;
	public static final int sort_score = 2131231566;
	public static final int start_now = 2131231020;
	public static final int submit_order = 2131231031;
	/**
	 * The thirty-six submit_order_ fields fill 2131231515 to 2131231550 with no gaps, from
	 * goods_count at the bottom to pay_ways_loading at the top. Plain submit_order (2131231031)
	 * lies outside that block. submit_order_cancel_order_success (2131231547) is a different field
	 * from cancel_order_success (2131231636).
	 */
	public static final int submit_order_add_delivery_info = 2131231522;
	public static final int submit_order_again = 2131231545;
	public static final int submit_order_balance = 2131231524;
	public static final int submit_order_cancel_order_success = 2131231547;
	public static final int submit_order_check_picture = 2131231537;
	public static final int submit_order_code_hint = 2131231529;
	public static final int submit_order_coupon = 2131231523;
	public static final int submit_order_deleting_order = 2131231546;
	public static final int submit_order_delivery_info = 2131231520;
	public static final int submit_order_equal = 2131231533;
	public static final int submit_order_get_again = 2131231538;
	public static final int submit_order_get_code = 2131231528;
	public static final int submit_order_go_to_pay = 2131231544;
	public static final int submit_order_goods_count = 2131231515;
	public static final int submit_order_had_welrolio_account = 2131231530;
	public static final int submit_order_has_unpaid_order = 2131231542;
	public static final int submit_order_input_phone_error = 2131231526;
	public static final int submit_order_input_phone_hint = 2131231525;
	public static final int submit_order_input_picture_code = 2131231527;
	public static final int submit_order_loading = 2131231535;
	public static final int submit_order_login_now = 2131231531;
	public static final int submit_order_need_pay = 2131231517;
	public static final int submit_order_need_pay2 = 2131231518;
	public static final int submit_order_no_data = 2131231548;
	public static final int submit_order_ok_jump = 2131231543;
	public static final int submit_order_pay_ways_loading = 2131231550;
	public static final int submit_order_paying = 2131231534;
	public static final int submit_order_phone = 2131231516;
	public static final int submit_order_phone_cannot_login = 2131231541;
	public static final int submit_order_reload = 2131231549;
	public static final int submit_order_select_shop = 2131231519;
	public static final int submit_order_send_fail = 2131231539;
	public static final int submit_order_send_success = 2131231540;
	public static final int submit_order_send_time = 2131231521;
	public static final int submit_order_unpaid = 2131231532;
	public static final int submit_order_unpaid_tips = 2131231536;
	public static final int subway = 2131231568;
	public static final int success = 2131230994;
	/**
	 * Each support_ name is followed in value by its unsupport_ counterpart: senven_time is
	 * 2131231016 and 2131231017, anytime is 2131231055 and 2131231056, and timeout is 2131231057
	 * and 2131231058. Each pair exists only as two separate literals, and no field is computed
	 * from another.
	 */
	public static final int support_anytime = 2131231055;
	public static final int support_senven_time = 2131231016;
	public static final int support_timeout = 2131231057;
	public static final int sure_to_use_coupon = 2131231469;
	public static final int switch_address = 2131230992;
	public static final int switch_city = 2131230940;
	public static final int text_movie_detail = 2131230879;
	public static final int ticket_synchroni_state = 2131231029;
	public static final int title_activity_movie_list = 2131230873;
	public static final int title_section1 = 2131230874;
	public static final int title_section2 = 2131230875;
	public static final int title_section3 = 2131230876;
	public static final int to_far_choice_other_way = 2131231685;
	public static final int today_recommend = 2131231692;
	public static final int total_fee = 2131231039;
	public static final int total_prices = 2131231040;
	public static final int tranf_detaile = 2131231477;
	public static final int tui_kuan = 2131230967;
	public static final int tv_select_shop = 2131231035;
	public static final int type_and_num = 2131231066;
	/**
	 * The ten ump_string_ fields fill 2131231731 to 2131231740, the top of the table, starting
	 * with btn_sms and ending with vercode. So ump_string_vercode holds the largest value declared
	 * here, even though yuan_begin is the last field listed.
	 */
	public static final int ump_string_btn_confirm = 2131231732;
	public static final int ump_string_btn_sms = 2131231731;
	public static final int ump_string_btn_switch = 2131231733;
	public static final int ump_string_creditcardno = 2131231734;
	public static final int ump_string_cvn2 = 2131231737;
	public static final int ump_string_debitcardno = 2131231735;
	public static final int ump_string_mobileid = 2131231739;
	public static final int ump_string_password = 2131231738;
	public static final int ump_string_validate = 2131231736;
	public static final int ump_string_vercode = 2131231740;
	public static final int uname_hint = 2131230896;
	public static final int unbind_mobile = 2131231471;
	public static final int union_login = 2131230902;
	public static final int unmodifiable_order_notice = 2131231097;
	public static final int unpaidorder_load_empty = 2131231626;
	public static final int unpaied_hint = 2131231112;
	public static final int unsupport_anytime = 2131231056;
	public static final int unsupport_senven_time = 2131231017;
	public static final int unsupport_timeout = 2131231058;
	public static final int unusedorder_result_load_empty = 2131231629;
	public static final int update_time = 2131230820;
	public static final int upload_success = 2131231633;
	/**
	 * This begins a block of 331 consecutive declarations, each starting with upomp_bypa and
	 * ending at upomp_bypay_yuan. Their values run from 2131231113 (upomp_bypay_sessionhint) to
	 * 2131231443 (upomp_bypay_about8). This first one is spelled upomp_bypa_cvn2, without the y,
	 * so a search for upomp_bypay_ misses it. It is distinct from addcard_cvn2 (2131231207),
	 * pay_it_cvn2 (2131231265) and utils_cvn2 (2131231353).
	 */
	public static final int upomp_bypa_cvn2 = 2131231133;
	/**
	 * upomp_bypay_about1 to upomp_bypay_about8 hold 2131231436 to 2131231443, each one above the
	 * last. That makes about8 the highest value in the upomp_ block; chooose_bank follows it at
	 * 2131231444.
	 */
	public static final int upomp_bypay_about1 = 2131231436;
	public static final int upomp_bypay_about2 = 2131231437;
	public static final int upomp_bypay_about3 = 2131231438;
	public static final int upomp_bypay_about4 = 2131231439;
	public static final int upomp_bypay_about5 = 2131231440;
	public static final int upomp_bypay_about6 = 2131231441;
	public static final int upomp_bypay_about7 = 2131231442;
	public static final int upomp_bypay_about8 = 2131231443;
	public static final int upomp_bypay_accountmain_email = 2131231205;
	public static final int upomp_bypay_accountmain_myinfo = 2131231203;
	public static final int upomp_bypay_accountmain_username = 2131231204;
	public static final int upomp_bypay_accountmainactivity_header = 2131231202;
	public static final int upomp_bypay_addcard = 2131231426;
	public static final int upomp_bypay_addcard_binduser = 2131231206;
	public static final int upomp_bypay_addcard_cvn2 = 2131231207;
	public static final int upomp_bypay_addcard_selectdefultcard = 2131231208;
	public static final int upomp_bypay_affirm = 2131231373;
	public static final int upomp_bypay_affirmchangedefultcard = 2131231193;
	public static final int upomp_bypay_affirmremovecard = 2131231191;
	public static final int upomp_bypay_backnum = 2131231184;
	public static final int upomp_bypay_balance = 2131231197;
	public static final int upomp_bypay_balanceresult_balance = 2131231209;
	public static final int upomp_bypay_balanceresult_balancefail = 2131231211;
	public static final int upomp_bypay_balanceresult_balancenumber = 2131231212;
	public static final int upomp_bypay_balanceresult_balancesucceed = 2131231210;
	public static final int upomp_bypay_balanceresult_yuan = 2131231213;
	public static final int upomp_bypay_bankrestlt_cardid = 2131231216;
	public static final int upomp_bypay_bankrestlt_continuebank = 2131231217;
	public static final int upomp_bypay_bankrestlt_fail = 2131231215;
	public static final int upomp_bypay_bankrestlt_succeed = 2131231214;
	public static final int upomp_bypay_bind_card = 2131231162;
	public static final int upomp_bypay_bindcard = 2131231416;
	public static final int upomp_bypay_bindcard_help = 2131231421;
	public static final int upomp_bypay_bindcard_hint = 2131231422;
	public static final int upomp_bypay_bindcard_lose = 2131231428;
	public static final int upomp_bypay_bindcard_win = 2131231427;
	public static final int upomp_bypay_bindcardlength = 2131231417;
	public static final int upomp_bypay_cancel = 2131231187;
	public static final int upomp_bypay_card_btn1 = 2131231423;
	public static final int upomp_bypay_card_btn2 = 2131231424;
	public static final int upomp_bypay_card_btn3 = 2131231425;
	public static final int upomp_bypay_carddialog_seecardinfo = 2131231302;
	public static final int upomp_bypay_carddialog_select = 2131231301;
	public static final int upomp_bypay_cardinfo = 2131231221;
	public static final int upomp_bypay_cardinfo_hint = 2131231385;
	public static final int upomp_bypay_cardinfo_hint1 = 2131231218;
	public static final int upomp_bypay_cardinfo_hint2 = 2131231219;
	public static final int upomp_bypay_cardinfo_issuercard = 2131231383;
	public static final int upomp_bypay_cardinfo_removecardsucceed = 2131231220;
	public static final int upomp_bypay_cardmain_hint1 = 2131231231;
	public static final int upomp_bypay_cardmain_hint2 = 2131231232;
	public static final int upomp_bypay_cardmain_norelevancecard = 2131231230;
	public static final int upomp_bypay_cardmain_relevancecard = 2131231229;
	public static final int upomp_bypay_cardmainactivity_cancelbanksucced = 2131231224;
	public static final int upomp_bypay_cardmainactivity_cardid = 2131231227;
	public static final int upomp_bypay_cardmainactivity_cardtype = 2131231226;
	public static final int upomp_bypay_cardmainactivity_close = 2131231228;
	public static final int upomp_bypay_cardmainactivity_defultcard = 2131231223;
	public static final int upomp_bypay_cardmainactivity_firstlogin = 2131231222;
	public static final int upomp_bypay_cardmainactivity_issuedcard = 2131231225;
	public static final int upomp_bypay_cardmanage = 2131231185;
	public static final int upomp_bypay_cardtype = 2131231384;
	public static final int upomp_bypay_cardunknown = 2131231189;
	public static final int upomp_bypay_changedefultcard = 2131231192;
	public static final int upomp_bypay_changepswsucceed = 2131231198;
	public static final int upomp_bypay_checkcode = 2131231182;
	public static final int upomp_bypay_creditcard = 2131231150;
	public static final int upomp_bypay_date = 2131231181;
	public static final int upomp_bypay_debitcard = 2131231149;
	public static final int upomp_bypay_defaultcard = 2131231390;
	public static final int upomp_bypay_editinfo = 2131231179;
	public static final int upomp_bypay_editinfo_hint = 2131231241;
	public static final int upomp_bypay_editinfo_newtel = 2131231419;
	public static final int upomp_bypay_editinfo_newtelhint = 2131231240;
	public static final int upomp_bypay_editinfo_oldtel = 2131231418;
	public static final int upomp_bypay_editinfo_oldtelhint = 2131231239;
	public static final int upomp_bypay_editinfo_registertel = 2131231238;
	public static final int upomp_bypay_editinfoactivity_changetelfail = 2131231236;
	public static final int upomp_bypay_editinfoactivity_changetelsucceed = 2131231237;
	public static final int upomp_bypay_editinfoactivity_inputtelnum = 2131231234;
	public static final int upomp_bypay_editinfoactivity_inputtelnum1 = 2131231235;
	public static final int upomp_bypay_editinfoactivity_nochange = 2131231233;
	public static final int upomp_bypay_editpass = 2131231178;
	public static final int upomp_bypay_editpass_oldpsw = 2131231243;
	public static final int upomp_bypay_editpass_oldpswhint = 2131231244;
	public static final int upomp_bypay_editpassactivity_inputoldpsw = 2131231242;
	public static final int upomp_bypay_editpassactivity_inputoldpsw_hint = 2131231356;
	public static final int upomp_bypay_enternewpsw = 2131231200;
	public static final int upomp_bypay_error = 2131231164;
	public static final int upomp_bypay_esc_pay = 2131231116;
	public static final int upomp_bypay_fae = 2131231396;
	public static final int upomp_bypay_failcause = 2131231138;
	public static final int upomp_bypay_fileerror = 2131231165;
	public static final int upomp_bypay_finish = 2131231392;
	public static final int upomp_bypay_firstcardid = 2131231175;
	public static final int upomp_bypay_firstmobilenum = 2131231386;
	public static final int upomp_bypay_firstshortmessagesecuritycode = 2131231420;
	public static final int upomp_bypay_gantan = 2131231186;
	public static final int upomp_bypay_get = 2131231129;
	public static final int upomp_bypay_getmac = 2131231412;
	public static final int upomp_bypay_getpass = 2131231153;
	public static final int upomp_bypay_getpass_name = 2131231159;
	public static final int upomp_bypay_getpass_name_hint = 2131231154;
	public static final int upomp_bypay_getpass_psw1_hint = 2131231157;
	public static final int upomp_bypay_getpass_psw2_hint = 2131231158;
	public static final int upomp_bypay_getpass_questionkey_hint = 2131231156;
	public static final int upomp_bypay_getpass_tel_hint = 2131231155;
	public static final int upomp_bypay_getpassactivity_updatepsw = 2131231245;
	/**
	 * The eleven upomp_bypay_head_ fields fill 2131231400 to 2131231410. In value order they are
	 * change, user, onuser, addcard, addresult, usermanage, cardmanage, changetel, changepsw,
	 * payresult and registerresult, which differs from the listing order here.
	 */
	public static final int upomp_bypay_head_addcard = 2131231403;
	public static final int upomp_bypay_head_addresult = 2131231404;
	public static final int upomp_bypay_head_cardmanage = 2131231406;
	public static final int upomp_bypay_head_change = 2131231400;
	public static final int upomp_bypay_head_changepsw = 2131231408;
	public static final int upomp_bypay_head_changetel = 2131231407;
	public static final int upomp_bypay_head_onuser = 2131231402;
	public static final int upomp_bypay_head_payresult = 2131231409;
	public static final int upomp_bypay_head_registerresult = 2131231410;
	public static final int upomp_bypay_head_user = 2131231401;
	public static final int upomp_bypay_head_usermanage = 2131231405;
	public static final int upomp_bypay_hint = 2131231177;
	public static final int upomp_bypay_image_validate = 2131231123;
	public static final int upomp_bypay_inputtel = 2131231411;
	public static final int upomp_bypay_ispreauth_lose = 2131231431;
	public static final int upomp_bypay_ispreauth_win = 2131231432;
	/**
	 * The keyboard fields hold clear 2131231303, number 2131231304, letter 2131231305 and symbol
	 * 2131231306. upomp_bypay_loading1dialog_loading continues the run at 2131231307.
	 */
	public static final int upomp_bypay_keyboard_clear = 2131231303;
	public static final int upomp_bypay_keyboard_letter = 2131231305;
	public static final int upomp_bypay_keyboard_number = 2131231304;
	public static final int upomp_bypay_keyboard_symbol = 2131231306;
	public static final int upomp_bypay_loading = 2131231172;
	public static final int upomp_bypay_loading1dialog_loading = 2131231307;
	public static final int upomp_bypay_login_hint = 2131231252;
	public static final int upomp_bypay_login_psw = 2131231250;
	public static final int upomp_bypay_login_username = 2131231249;
	public static final int upomp_bypay_login_webvalidcode = 2131231251;
	public static final int upomp_bypay_loginactivity_loginfail = 2131231248;
	public static final int upomp_bypay_loginactivity_loginsucceed = 2131231247;
	public static final int upomp_bypay_loginactivity_userlogin = 2131231246;
	public static final int upomp_bypay_logined = 2131231201;
	public static final int upomp_bypay_message_validation = 2131231361;
	public static final int upomp_bypay_mobilenum = 2131231415;
	public static final int upomp_bypay_newpsw = 2131231199;
	public static final int upomp_bypay_next = 2131231139;
	public static final int upomp_bypay_no_bindcard_hint = 2131231414;
	public static final int upomp_bypay_note_validate = 2131231124;
	public static final int upomp_bypay_onuser_tel_in = 2131231434;
	public static final int upomp_bypay_pan = 2131231119;
	public static final int upomp_bypay_pay = 2131231132;
	public static final int upomp_bypay_pay_btn_hint1 = 2131231117;
	public static final int upomp_bypay_pay_btn_hint2 = 2131231118;
	public static final int upomp_bypay_pay_it_bankmobilenum = 2131231256;
	public static final int upomp_bypay_pay_it_cardid = 2131231266;
	public static final int upomp_bypay_pay_it_cardpsw = 2131231267;
	public static final int upomp_bypay_pay_it_changecard = 2131231273;
	public static final int upomp_bypay_pay_it_choosevalueacrdtype = 2131231262;
	public static final int upomp_bypay_pay_it_cvn2 = 2131231265;
	public static final int upomp_bypay_pay_it_defultcard = 2131231272;
	public static final int upomp_bypay_pay_it_getlistfail = 2131231270;
	public static final int upomp_bypay_pay_it_getmac = 2131231268;
	public static final int upomp_bypay_pay_it_hint_auth = 2131231278;
	public static final int upomp_bypay_pay_it_hint_normal = 2131231277;
	public static final int upomp_bypay_pay_it_hint_valuecard = 2131231279;
	public static final int upomp_bypay_pay_it_inputtel = 2131231160;
	public static final int upomp_bypay_pay_it_macfail = 2131231269;
	public static final int upomp_bypay_pay_it_other = 2131231260;
	public static final int upomp_bypay_pay_it_paycardnum = 2131231259;
	public static final int upomp_bypay_pay_it_pleaseaddcard = 2131231258;
	public static final int upomp_bypay_pay_it_preventfish = 2131231255;
	public static final int upomp_bypay_pay_it_previewdifferent = 2131231253;
	public static final int upomp_bypay_pay_it_secondcheckcode = 2131231397;
	public static final int upomp_bypay_pay_it_securitycode = 2131231257;
	public static final int upomp_bypay_pay_it_selectcard = 2131231271;
	public static final int upomp_bypay_pay_it_selectmm = 2131231275;
	public static final int upomp_bypay_pay_it_selectyy = 2131231276;
	public static final int upomp_bypay_pay_it_valueacrdcode = 2131231264;
	public static final int upomp_bypay_pay_it_valueacrdnum = 2131231263;
	public static final int upomp_bypay_pay_it_valueacrdtype = 2131231261;
	public static final int upomp_bypay_pay_it_valuecardpay = 2131231254;
	public static final int upomp_bypay_pay_it_yesornopay = 2131231274;
	public static final int upomp_bypay_pay_main_cancelpay = 2131231377;
	public static final int upomp_bypay_pay_main_checkinfocarefully = 2131231286;
	public static final int upomp_bypay_pay_main_immediatelypay = 2131231285;
	public static final int upomp_bypay_pay_main_merchantname = 2131231366;
	public static final int upomp_bypay_pay_main_moneytype = 2131231283;
	public static final int upomp_bypay_pay_main_onuser = 2131231374;
	public static final int upomp_bypay_pay_main_onuser_btn = 2131231376;
	public static final int upomp_bypay_pay_main_onuser_info = 2131231375;
	public static final int upomp_bypay_pay_main_orderdata = 2131231381;
	public static final int upomp_bypay_pay_main_orderinfo = 2131231382;
	public static final int upomp_bypay_pay_main_ordernum = 2131231380;
	public static final int upomp_bypay_pay_main_secondexchangetime = 2131231282;
	public static final int upomp_bypay_pay_main_secondindentnum = 2131231281;
	public static final int upomp_bypay_pay_main_secondpayamount = 2131231367;
	public static final int upomp_bypay_pay_main_tradetype = 2131231284;
	public static final int upomp_bypay_pay_main_tradeverify = 2131231280;
	public static final int upomp_bypay_pay_main_user = 2131231369;
	public static final int upomp_bypay_pay_main_user_btn = 2131231371;
	public static final int upomp_bypay_pay_main_user_info = 2131231370;
	public static final int upomp_bypay_pay_main_user_name = 2131231378;
	public static final int upomp_bypay_pay_main_user_pan = 2131231372;
	public static final int upomp_bypay_pay_main_user_password = 2131231379;
	public static final int upomp_bypay_pay_normal_2 = 2131231364;
	public static final int upomp_bypay_pay_normal_2_1 = 2131231362;
	public static final int upomp_bypay_pay_normal_2_2 = 2131231363;
	public static final int upomp_bypay_pay_result = 2131231388;
	public static final int upomp_bypay_pay_result_exchangetime = 2131231288;
	public static final int upomp_bypay_pay_result_failinfo = 2131231291;
	public static final int upomp_bypay_pay_result_indentnum = 2131231287;
	public static final int upomp_bypay_pay_result_newpay = 2131231137;
	public static final int upomp_bypay_pay_result_paysucceed = 2131231134;
	public static final int upomp_bypay_pay_result_returnmerchant = 2131231136;
	public static final int upomp_bypay_pay_result_traderesult_maohao = 2131231289;
	public static final int upomp_bypay_pay_result_tradeturnover = 2131231290;
	public static final int upomp_bypay_payamount = 2131231183;
	public static final int upomp_bypay_payfail = 2131231135;
	public static final int upomp_bypay_pin = 2131231387;
	public static final int upomp_bypay_please = 2131231166;
	public static final int upomp_bypay_prompt = 2131231365;
	public static final int upomp_bypay_pswname = 2131231163;
	public static final int upomp_bypay_register = 2131231173;
	public static final int upomp_bypay_register_bind_card = 2131231161;
	public static final int upomp_bypay_register_box_hint = 2131231389;
	public static final int upomp_bypay_register_customquestion = 2131231295;
	public static final int upomp_bypay_register_email = 2131231292;
	public static final int upomp_bypay_register_emailhint = 2131231293;
	public static final int upomp_bypay_register_hint = 2131231143;
	public static final int upomp_bypay_register_iagreewithuserdeal = 2131231296;
	public static final int upomp_bypay_register_makesurepassword = 2131231145;
	public static final int upomp_bypay_register_password = 2131231144;
	public static final int upomp_bypay_register_setsecuritypromptquestion = 2131231294;
	public static final int upomp_bypay_register_succeed = 2131231393;
	public static final int upomp_bypay_register_title_hint = 2131231391;
	public static final int upomp_bypay_register_win = 2131231147;
	public static final int upomp_bypay_register_win_hint = 2131231148;
	public static final int upomp_bypay_registeractivity_register = 2131231429;
	public static final int upomp_bypay_registeractivity_usernamerepeat = 2131231298;
	public static final int upomp_bypay_registeractivity_yes = 2131231297;
	public static final int upomp_bypay_removecard = 2131231190;
	public static final int upomp_bypay_retry = 2131231130;
	public static final int upomp_bypay_return = 2131231131;
	public static final int upomp_bypay_returnlist = 2131231188;
	public static final int upomp_bypay_safety_info = 2131231126;
	public static final int upomp_bypay_secondcardid = 2131231176;
	public static final int upomp_bypay_secondcardpsw = 2131231128;
	public static final int upomp_bypay_secondmobilenum = 2131231171;
	public static final int upomp_bypay_secondshortmessagesecuritycode = 2131231127;
	public static final int upomp_bypay_securityissue = 2131231141;
	public static final int upomp_bypay_securityquestionanswer = 2131231142;
	public static final int upomp_bypay_selectcard = 2131231174;
	public static final int upomp_bypay_selectdate = 2131231180;
	public static final int upomp_bypay_selectfail = 2131231195;
	public static final int upomp_bypay_selectsucceed = 2131231194;
	public static final int upomp_bypay_sendMac = 2131231167;
	public static final int upomp_bypay_sessionhint = 2131231113;
	public static final int upomp_bypay_sixtotwelve = 2131231169;
	public static final int upomp_bypay_sixtotwenty = 2131231168;
	public static final int upomp_bypay_splash_cn = 2131231433;
	public static final int upomp_bypay_splash_hint1 = 2131231114;
	public static final int upomp_bypay_splash_hint2 = 2131231115;
	public static final int upomp_bypay_splash_info = 2131231300;
	public static final int upomp_bypay_splash_loading = 2131231125;
	public static final int upomp_bypay_splash_version = 2131231299;
	public static final int upomp_bypay_splashactivity_custom = 2131231312;
	public static final int upomp_bypay_splashactivity_initfail = 2131231308;
	public static final int upomp_bypay_splashactivity_pay = 2131231311;
	public static final int upomp_bypay_splashactivity_quit = 2131231309;
	public static final int upomp_bypay_splashactivity_rmb = 2131231310;
	public static final int upomp_bypay_supportcard = 2131231152;
	public static final int upomp_bypay_symbol = 2131231435;
	public static final int upomp_bypay_tel = 2131231120;
	public static final int upomp_bypay_twotosixteen = 2131231170;
	public static final int upomp_bypay_updatelist = 2131231196;
	public static final int upomp_bypay_user_name = 2131231121;
	public static final int upomp_bypay_user_psw = 2131231122;
	public static final int upomp_bypay_username = 2131231146;
	/**
	 * Several utils_ checks pair a field with a fail field one value above it. For example,
	 * utils_cardid is 2131231398 with cardidfail at 2131231399, and inputemail is 2131231337 with
	 * inputemailfail at 2131231338. The pattern does not hold throughout: inputmac is 2131231334
	 * but inputmacfail is 2131231413, and inputpsw is 2131231315 but inputpswfail is 2131231323.
	 */
	public static final int upomp_bypay_utils_cardid = 2131231398;
	public static final int upomp_bypay_utils_cardidfail = 2131231399;
	public static final int upomp_bypay_utils_cardpsw = 2131231347;
	public static final int upomp_bypay_utils_cardpsw_hint = 2131231355;
	public static final int upomp_bypay_utils_cardpswfail = 2131231348;
	public static final int upomp_bypay_utils_change_tel_mac = 2131231430;
	public static final int upomp_bypay_utils_cvn2 = 2131231353;
	public static final int upomp_bypay_utils_cvn2_hint = 2131231394;
	public static final int upomp_bypay_utils_cvn2fail = 2131231354;
	public static final int upomp_bypay_utils_enterquit = 2131231317;
	public static final int upomp_bypay_utils_inputemail = 2131231337;
	public static final int upomp_bypay_utils_inputemailfail = 2131231338;
	public static final int upomp_bypay_utils_inputenternewpsw = 2131231329;
	public static final int upomp_bypay_utils_inputenternewpsw_hint = 2131231358;
	public static final int upomp_bypay_utils_inputenterpsw = 2131231324;
	public static final int upomp_bypay_utils_inputenterpsw_hint = 2131231360;
	public static final int upomp_bypay_utils_inputloginpsw = 2131231321;
	public static final int upomp_bypay_utils_inputloginpswinfo = 2131231322;
	public static final int upomp_bypay_utils_inputloginusername = 2131231318;
	public static final int upomp_bypay_utils_inputloginusernamefail = 2131231319;
	public static final int upomp_bypay_utils_inputmac = 2131231334;
	public static final int upomp_bypay_utils_inputmacfail = 2131231413;
	public static final int upomp_bypay_utils_inputnewpsw = 2131231327;
	public static final int upomp_bypay_utils_inputnewpsw_hint = 2131231357;
	public static final int upomp_bypay_utils_inputnewpswfail = 2131231328;
	public static final int upomp_bypay_utils_inputnewtel = 2131231332;
	public static final int upomp_bypay_utils_inputnewtelfail = 2131231333;
	public static final int upomp_bypay_utils_inputpsw = 2131231315;
	public static final int upomp_bypay_utils_inputpsw_hint = 2131231395;
	public static final int upomp_bypay_utils_inputpswfail = 2131231323;
	public static final int upomp_bypay_utils_inputpswinfo = 2131231316;
	public static final int upomp_bypay_utils_inputtel = 2131231330;
	public static final int upomp_bypay_utils_inputtelfail = 2131231331;
	public static final int upomp_bypay_utils_inputusername = 2131231313;
	public static final int upomp_bypay_utils_inputusernamefail = 2131231314;
	public static final int upomp_bypay_utils_inputusernameinfo = 2131231320;
	public static final int upomp_bypay_utils_inputwebvalidcode = 2131231335;
	public static final int upomp_bypay_utils_inputwebvalidcodefail = 2131231336;
	public static final int upomp_bypay_utils_myquestion = 2131231343;
	public static final int upomp_bypay_utils_myquestionfail = 2131231344;
	public static final int upomp_bypay_utils_question = 2131231341;
	public static final int upomp_bypay_utils_questionfail = 2131231342;
	public static final int upomp_bypay_utils_questionresult = 2131231345;
	public static final int upomp_bypay_utils_questionresultfail = 2131231346;
	public static final int upomp_bypay_utils_twonewpswfail = 2131231326;
	public static final int upomp_bypay_utils_twopswfail = 2131231325;
	public static final int upomp_bypay_utils_valuecardid = 2131231349;
	public static final int upomp_bypay_utils_valuecardidfail = 2131231350;
	public static final int upomp_bypay_utils_valuecardpsw = 2131231351;
	public static final int upomp_bypay_utils_valuecardpsw_hint = 2131231359;
	public static final int upomp_bypay_utils_valuecardpswfail = 2131231352;
	public static final int upomp_bypay_utils_welcome = 2131231339;
	public static final int upomp_bypay_utils_welcomefail = 2131231340;
	public static final int upomp_bypay_valuecard = 2131231151;
	public static final int upomp_bypay_welcome = 2131231140;
	public static final int upomp_bypay_yuan = 2131231368;
	public static final int use_coupon = 2131231447;
	public static final int use_other_map = 2131231687;
	public static final int user_cancel = 2131231512;
	public static final int user_m_list = 2131231492;
	public static final int user_set = 2131231489;
	public static final int username = 2131230972;
	public static final int username_hint = 2131230979;
	public static final int username_len_hint = 2131230988;
	public static final int usually_use_address = 2131231599;
	public static final int valid_coupon_notice = 2131231452;
	public static final int viewpager_indicator = 2131230823;
	public static final int vouchers = 2131231481;
	public static final int vouchers_detail = 2131231484;
	public static final int vouchers_m = 2131231485;
	public static final int walk = 2131230860;
	public static final int warm_pormpt = 2131231018;
	public static final int warm_pormpt_pay = 2131231019;
	/**
	 * weibosdk_demo_toast_auth_success, weibosdk_demo_toast_auth_failed and
	 * weibosdk_demo_toast_auth_canceled hold 2131230824, 2131230825 and 2131230826. Their value
	 * order is therefore the reverse of the alphabetical order in which they are listed.
	 */
	public static final int weibosdk_demo_toast_auth_canceled = 2131230826;
	public static final int weibosdk_demo_toast_auth_failed = 2131230825;
	public static final int weibosdk_demo_toast_auth_success = 2131230824;
	public static final int wifi_3g_warn = 2131231712;
	/**
	 * yuan_begin (2131230878) is the last field listed but not the largest value; the values peak
	 * at ump_string_vercode (2131231740). poster_yuan (2131230872), upomp_bypay_yuan (2131231368)
	 * and upomp_bypay_balanceresult_yuan (2131231213) are separate fields.
	 */
	public static final int yuan_begin = 2131230878;

	/**
	 * The public no-argument constructor has an empty body, and the class declares no instance
	 * fields. An instance would therefore carry no data, and every value is reached through the
	 * class name.
	 */
	public R$string()
	{
	}
}
