package com.welrolio.movies;

/**
 * Every field is a public static final int with a constant initializer, so javac copies each value
 * into every class that reads it. Changing a number here has no effect on classes compiled earlier
 * until they are rebuilt too. Because they are constant variables, these fields can also serve as
 * switch case labels; two labels with the same value in one switch will not compile.
 */
public final class R$id {
	/**
	 * An instance carries no state, because every member is static and this constructor does
	 * nothing. The class is final, so no subclass can add fields either.
	 */
	public R$id() {
	}

	/**
	 * Names are listed mostly in character order, so the upper-case Layout_goods_details comes
	 * before about_0. This name is distinct from the layout_* fields, which start lower-case.
	 * Neighbours in this file are usually not neighbours in value: for example, 2131427691 here is
	 * followed by 2131429080.
	 */
	public final static int Layout_goods_details = 2131427691;

	/**
	 * about_0 to about_8 happen to be consecutive, 2131429080 to 2131429088, so about_0 + 8 equals
	 * about_8. That holds only while every one of them keeps its current number.
	 */
	public final static int about_0 = 2131429080;

	public final static int about_1 = 2131429081;

	public final static int about_2 = 2131429082;

	public final static int about_3 = 2131429083;

	public final static int about_4 = 2131429084;

	public final static int about_5 = 2131429085;

	public final static int about_6 = 2131429086;

	public final static int about_7 = 2131429087;

	public final static int about_8 = 2131429088;

	public final static int about_version_code = 2131427345;

	public final static int act_sina_loginCheckImg = 2131427912;

	public final static int act_sina_loginList = 2131427911;

	public final static int act_sina_loginNameTx = 2131427913;

	/**
	 * action_settings holds the highest value in this class, 2131429821.
	 */
	public final static int action_settings = 2131429821;

	public final static int action_settings_layout = 2131427884;

	public final static int action_switch = 2131427885;

	public final static int activate_ticket = 2131427584;

	public final static int activity_share_content = 2131427865;

	public final static int activity_share_empty = 2131427869;

	public final static int activity_share_entry = 2131427864;

	public final static int activity_webview = 2131428893;

	public final static int addAddressRelativeLayout = 2131428483;

	public final static int add_layout = 2131427415;

	public final static int address = 2131427403;

	public final static int addressDetailTV = 2131428646;

	public final static int addressHistoryListView = 2131427755;

	public final static int addressLinearLayout = 2131428364;

	public final static int addressRelativeLayout = 2131428358;

	public final static int addressTextView = 2131428337;

	public final static int address_iv = 2131427549;

	public final static int address_layout = 2131427835;

	public final static int address_tv = 2131427402;

	public final static int addrss_name_tv = 2131427615;

	public final static int adsLooper = 2131429803;

	public final static int advert = 2131428002;

	public final static int advert_iv = 2131428540;

	public final static int all_layout = 2131429809;

	public final static int already_buy_count = 2131428669;

	public final static int amount2TV = 2131428497;

	public final static int amount_label_tv = 2131427646;

	public final static int amount_tv = 2131427647;

	public final static int api_liner = 2131427998;

	public final static int api_status_text = 2131427999;

	public final static int app_iv = 2131428000;

	public final static int app_name = 2131428001;

	public final static int appoitment_img = 2131428182;

	public final static int apps_lv = 2131428031;

	public final static int area = 2131428241;

	public final static int areaTextView = 2131428649;

	public final static int area_spinner = 2131427401;

	public final static int area_tv = 2131427400;

	public final static int arr = 2131428405;

	public final static int arrow = 2131428699;

	public final static int arrowImageView = 2131428470;

	public final static int arrowIv = 2131427745;

	public final static int arrowView = 2131427485;

	public final static int auto = 2131427366;

	public final static int auto_focus = 2131427333;

	public final static int auto_scrollview = 2131428978;

	public final static int back = 2131427413;

	public final static int backImageView = 2131428019;

	public final static int backSearchImageView = 2131429061;

	public final static int back_img = 2131427541;

	public final static int back_img_switcher = 2131427677;

	public final static int backgroundRL = 2131428398;

	public final static int balance_check = 2131429006;

	public final static int balance_checkbox = 2131427670;

	public final static int balance_divider = 2131429007;

	public final static int balance_label = 2131429005;

	public final static int balance_label_tv = 2131427668;

	public final static int balance_layout = 2131427667;

	public final static int balance_line = 2131427671;

	public final static int balance_payed_lable_tv = 2131427658;

	public final static int balance_payed_layout = 2131427657;

	public final static int balance_payed_line = 2131427660;

	public final static int balance_payed_tv = 2131427659;

	public final static int balance_tv = 2131427669;

	public final static int bank_list_view = 2131428086;

	public final static int bank_name_tv = 2131428008;

	public final static int bannerNonetwork = 2131428014;

	public final static int banner_web = 2131428012;

	public final static int bind_hint = 2131427497;

	public final static int bind_phone = 2131427506;

	public final static int both = 2131427354;

	public final static int bottomLL = 2131428463;

	public final static int bottom_layout = 2131427975;

	public final static int brantch_detail_self_test_coupons_btn = 2131427571;

	public final static int bt_add = 2131427383;

	public final static int bt_balance = 2131427827;

	public final static int bt_buy = 2131427948;

	public final static int bt_cancel = 2131427537;

	public final static int bt_cant_join = 2131428721;

	public final static int bt_cinema_ypxq = 2131427797;

	public final static int bt_comment = 2131428827;

	public final static int bt_delete = 2131427466;

	public final static int bt_delete1 = 2131427494;

	public final static int bt_done = 2131428874;

	public final static int bt_filter_category = 2131428091;

	public final static int bt_filter_district = 2131428089;

	public final static int bt_filter_sort = 2131428093;

	public final static int bt_get_auth_code = 2131428522;

	public final static int bt_get_code = 2131427719;

	public final static int bt_get_sms_code = 2131427870;

	public final static int bt_groupbuy_buy = 2131428659;

	public final static int bt_login = 2131428107;

	public final static int bt_login_out = 2131427463;

	public final static int bt_move_purchase_again = 2131428829;

	public final static int bt_ok = 2131428178;

	public final static int bt_pay = 2131427526;

	public final static int bt_purchase_again = 2131428828;

	public final static int bt_reg_btn = 2131427878;

	public final static int btn_about = 2131429089;

	public final static int btn_addcard_onuser_cardmanage = 2131429389;

	public final static int btn_back = 2131427583;

	public final static int btn_backspace = 2131429363;

	public final static int btn_button_change_psw = 2131429417;

	public final static int btn_button_change_tel = 2131429448;

	public final static int btn_button_next_getpass = 2131429276;

	public final static int btn_button_register = 2131429646;

	public final static int btn_buy = 2131427633;

	public final static int btn_buy_result_bottom_left = 2131427766;

	public final static int btn_buy_result_bottom_right = 2131427767;

	public final static int btn_cancel_scan = 2131427576;

	public final static int btn_cancel_search = 2131428896;

	public final static int btn_cardmanage_onuser_usermanage = 2131429510;

	public final static int btn_change_card_onuser_tel = 2131429471;

	public final static int btn_change_pay_man = 2131429562;

	public final static int btn_change_psw_onuser_usermanage = 2131429509;

	public final static int btn_change_tel_onuser_usermanage = 2131429508;

	public final static int btn_choose_seat = 2131427808;

	public final static int btn_confirm = 2131428494;

	public final static int btn_confirm_newpass_getpass = 2131429303;

	public final static int btn_cvn2_content_auth_bind_card = 2131429127;

	public final static int btn_cvn2_content_bindcard_credit = 2131429162;

	public final static int btn_cvn2_content_credit = 2131429748;

	public final static int btn_enter = 2131429318;

	public final static int btn_esc_auth_bind_card = 2131429102;

	public final static int btn_esc_pay_main = 2131429512;

	public final static int btn_esc_result_lose = 2131429594;

	public final static int btn_exit_pay_result = 2131429591;

	public final static int btn_exit_register_result = 2131429694;

	public final static int btn_getpass_pay_main = 2131429556;

	public final static int btn_go_buy_ticket = 2131428038;

	public final static int btn_join = 2131428720;

	/**
	 * btn_key0 (2131429362) comes after btn_key9 (2131429361), not before btn_key1 (2131429351).
	 * The digit values also skip 2131429355 and 2131429360, which belong to rl_line2 and rl_line3.
	 * So btn_key0 + n is not btn_keyn: btn_key0 + 5 gives 2131429367, which is btn_symbol_2.
	 */
	public final static int btn_key0 = 2131429362;

	public final static int btn_key1 = 2131429351;

	public final static int btn_key2 = 2131429352;

	public final static int btn_key3 = 2131429353;

	public final static int btn_key4 = 2131429354;

	public final static int btn_key5 = 2131429356;

	public final static int btn_key6 = 2131429357;

	public final static int btn_key7 = 2131429358;

	public final static int btn_key8 = 2131429359;

	public final static int btn_key9 = 2131429361;

	/**
	 * The letter values rise in keyboard row order, not alphabetical order. Q W E R T Y U I O P
	 * take 2131429320 to 2131429329, A S D F G H J K L take 2131429331 to 2131429339, and Z X C V
	 * B N M take 2131429342 to 2131429348. For example, btn_keyA + 1 is btn_keyS, not btn_keyB.
	 * Look each key up by name, never by offset.
	 */
	public final static int btn_keyA = 2131429331;

	public final static int btn_keyB = 2131429346;

	public final static int btn_keyC = 2131429344;

	public final static int btn_keyD = 2131429333;

	public final static int btn_keyE = 2131429322;

	public final static int btn_keyF = 2131429334;

	public final static int btn_keyG = 2131429335;

	public final static int btn_keyH = 2131429336;

	public final static int btn_keyI = 2131429327;

	public final static int btn_keyJ = 2131429337;

	public final static int btn_keyK = 2131429338;

	public final static int btn_keyL = 2131429339;

	public final static int btn_keyM = 2131429348;

	public final static int btn_keyN = 2131429347;

	public final static int btn_keyO = 2131429328;

	public final static int btn_keyP = 2131429329;

	public final static int btn_keyQ = 2131429320;

	public final static int btn_keyR = 2131429323;

	public final static int btn_keyS = 2131429332;

	public final static int btn_keyT = 2131429324;

	public final static int btn_keyU = 2131429326;

	public final static int btn_keyV = 2131429345;

	public final static int btn_keyW = 2131429321;

	public final static int btn_keyX = 2131429343;

	public final static int btn_keyY = 2131429325;

	public final static int btn_keyZ = 2131429342;

	public final static int btn_letter = 2131429316;

	public final static int btn_letter_backspace = 2131429349;

	public final static int btn_letter_size = 2131429341;

	public final static int btn_login_psw_content_change_tel = 2131429432;

	public final static int btn_login_psw_content_content_pay_main = 2131429555;

	public final static int btn_mm_auth_bind_card = 2131429122;

	public final static int btn_mm_bindcard_credit = 2131429158;

	public final static int btn_mm_credit = 2131429744;

	public final static int btn_mobilevalidcode_content_bindcard_credit = 2131429153;

	public final static int btn_mobilevalidcode_content_bindcard_debit = 2131429186;

	public final static int btn_mobilevalidcode_content_credit = 2131429739;

	public final static int btn_mobilevalidcode_content_debit = 2131429779;

	public final static int btn_mobilevalidcode_content_onuser_tel = 2131429480;

	public final static int btn_mutil_buy = 2131429073;

	public final static int btn_new_pay_result_lose = 2131429609;

	public final static int btn_newpass_getpass = 2131429301;

	public final static int btn_next_auth_bind_card = 2131429132;

	public final static int btn_next_bindcard_credit = 2131429163;

	public final static int btn_next_bindcard_debit = 2131429189;

	public final static int btn_next_credit = 2131429753;

	public final static int btn_next_debit = 2131429786;

	public final static int btn_next_onuser_tel = 2131429481;

	public final static int btn_num = 2131429315;

	public final static int btn_orderinfo1_pay_main = 2131429535;

	public final static int btn_orderinfo2_pay_main = 2131429536;

	public final static int btn_pin_content_auth_bind_card = 2131429131;

	public final static int btn_pin_content_bindcard_debit = 2131429188;

	public final static int btn_pin_content_debit = 2131429781;

	public final static int btn_purchase_again = 2131428491;

	public final static int btn_result_psw_getpass = 2131429305;

	public final static int btn_return_about = 2131429077;

	public final static int btn_return_activity_dialog = 2131429099;

	public final static int btn_return_bindcard_credit = 2131429135;

	public final static int btn_return_bindcard_debit = 2131429166;

	public final static int btn_return_bindcard_pan = 2131429192;

	public final static int btn_return_bindcard_result = 2131429240;

	public final static int btn_return_change_psw = 2131429393;

	public final static int btn_return_change_tel = 2131429421;

	public final static int btn_return_credit = 2131429718;

	public final static int btn_return_debit = 2131429756;

	public final static int btn_return_get_pass = 2131429262;

	public final static int btn_return_onuser_cardmanage = 2131429386;

	public final static int btn_return_onuser_tel = 2131429451;

	public final static int btn_return_onuser_usermanage = 2131429484;

	public final static int btn_return_protocal = 2131429789;

	public final static int btn_return_register = 2131429612;

	public final static int btn_return_support_card = 2131429706;

	public final static int btn_see_activity_dialog = 2131429100;

	public final static int btn_see_agreement_register = 2131429642;

	public final static int btn_self_hlper = 2131427978;

	public final static int btn_send = 2131428072;

	public final static int btn_symbol = 2131429317;

	/**
	 * btn_symbol_0 to btn_symbol_5 are 2131429365 to 2131429370. btn_symbol_6 jumps to 2131429372
	 * because rl_symbol_line2 holds 2131429371. btn_symbol_12 jumps to 2131429380 because
	 * rl_symbol_line3 and btn_symbol_change hold the values between. An index added to
	 * btn_symbol_0 is wrong from 6 upward.
	 */
	public final static int btn_symbol_0 = 2131429365;

	public final static int btn_symbol_1 = 2131429366;

	/**
	 * btn_symbol_10 to btn_symbol_15 are listed before btn_symbol_2 because names are compared
	 * character by character. File order is therefore not numeric order for these fields.
	 */
	public final static int btn_symbol_10 = 2131429376;

	public final static int btn_symbol_11 = 2131429377;

	public final static int btn_symbol_12 = 2131429380;

	public final static int btn_symbol_13 = 2131429381;

	public final static int btn_symbol_14 = 2131429382;

	public final static int btn_symbol_15 = 2131429383;

	public final static int btn_symbol_2 = 2131429367;

	public final static int btn_symbol_3 = 2131429368;

	public final static int btn_symbol_4 = 2131429369;

	public final static int btn_symbol_5 = 2131429370;

	public final static int btn_symbol_6 = 2131429372;

	public final static int btn_symbol_7 = 2131429373;

	public final static int btn_symbol_8 = 2131429374;

	public final static int btn_symbol_9 = 2131429375;

	public final static int btn_symbol_backspace = 2131429384;

	public final static int btn_symbol_change = 2131429379;

	public final static int btn_user_input_content_next_pay_man = 2131429549;

	public final static int btn_user_login_content_next_bindcard_pan = 2131429205;

	public final static int btn_user_login_content_next_pay_man = 2131429561;

	public final static int btn_user_manage_onuser_tel = 2131429463;

	public final static int btn_user_manage_onuser_usermanage = 2131429505;

	public final static int btn_userpass_new_change_psw = 2131429401;

	public final static int btn_userpass_old_change_psw = 2131429398;

	public final static int btn_userpass_re_change_psw = 2131429404;

	public final static int btn_userpass_re_register = 2131429635;

	public final static int btn_userpass_register = 2131429630;

	public final static int btn_validcode_change_psw = 2131429415;

	public final static int btn_validcode_change_tel = 2131429446;

	public final static int btn_validcode_getpass = 2131429270;

	public final static int btn_yy_auth_bind_card = 2131429124;

	public final static int btn_yy_bindcard_credit = 2131429160;

	public final static int btn_yy_credit = 2131429746;

	public final static int buildingSearchTextView = 2131428367;

	public final static int buildingSettingTextView = 2131428481;

	public final static int buildingTextView = 2131428365;

	public final static int bus = 2131429058;

	public final static int bus_bar = 2131428692;

	public final static int bus_content_layout = 2131428687;

	public final static int bus_is_near_to_walk = 2131428691;

	public final static int bus_no_result_tv = 2131428689;

	public final static int bus_plan_list = 2131428688;

	public final static int bus_use_other_map_app_btn = 2131428690;

	public final static int buttonZone = 2131428343;

	public final static int button_img = 2131428744;

	public final static int buttoncancle = 2131428945;

	public final static int buttonsure = 2131428946;

	public final static int buyTimeTextView = 2131427529;

	public final static int buy_btn = 2131428061;

	public final static int buy_btn_1 = 2131427425;

	public final static int buy_layout = 2131427421;

	public final static int buy_pre_buy_tv = 2131428662;

	public final static int cache_size = 2131428953;

	public final static int call_divide_line = 2131428379;

	public final static int can_not_use_tv = 2131428413;

	public final static int cancelBtn = 2131428841;

	public final static int cancel_share_layout = 2131427868;

	public final static int cascadeResultTextView = 2131428472;

	public final static int cascadeTextView = 2131428473;

	public final static int categorySearchListView = 2131428879;

	public final static int category_layout = 2131428877;

	public final static int category_tv = 2131427842;

	public final static int cb_agreement_register = 2131429640;

	public final static int cb_appointment = 2131428865;

	public final static int cb_checked = 2131428404;

	public final static int cb_delete = 2131427435;

	public final static int cb_holiday = 2131428869;

	public final static int cb_select_item = 2131427407;

	public final static int cb_shop = 2131428484;

	public final static int cb_show_pwd = 2131427713;

	public final static int cb_voucher = 2131428867;

	public final static int center_layout = 2131427679;

	public final static int change_coupon_tv = 2131427664;

	public final static int change_iv = 2131428165;

	public final static int chat_list = 2131428074;

	public final static int check_picture_edit = 2131429028;

	public final static int check_picture_img = 2131429029;

	public final static int check_picture_layout = 2131429027;

	public final static int chooseseat_all_layout = 2131427773;

	public final static int cienma_name = 2131428683;

	public final static int cinemaLV = 2131427904;

	public final static int cinemaNameBuyTextView = 2131428320;

	public final static int cinemaNameTextView = 2131427625;

	public final static int cinema_code_num_tv = 2131427962;

	public final static int cinema_filter_layout = 2131427605;

	public final static int cinema_filter_left = 2131428527;

	public final static int cinema_filter_mid = 2131428529;

	public final static int cinema_filter_right = 2131428531;

	public final static int cinema_iv_tuan = 2131428384;

	public final static int cinema_iv_zuo = 2131428385;

	public final static int cinema_name_tv = 2131427959;

	public final static int cinema_refresh = 2131427606;

	public final static int cinema_seat_tv = 2131427961;

	public final static int cinema_time_tv = 2131427960;

	public final static int cinema_tv_address = 2131427811;

	public final static int cinema_tv_name = 2131427810;

	public final static int cinema_tv_no_any_cinemas = 2131428387;

	public final static int cinema_tv_ticket_price = 2131428386;

	public final static int city_content_container = 2131428904;

	public final static int city_name = 2131428163;

	public final static int city_name_tv = 2131428937;

	public final static int city_spinner = 2131427399;

	public final static int city_tv = 2131427398;

	public final static int citys_bladeview = 2131428906;

	public final static int classificationRefreshListView = 2131428027;

	public final static int clear_cache_layout = 2131428952;

	public final static int clear_edit_btn = 2131428900;

	/**
	 * clickRemove (2131427349) and click_remove (2131427329) are two distinct constants despite
	 * their near-identical names.
	 */
	public final static int clickRemove = 2131427349;

	public final static int click_remove = 2131427329;

	public final static int close_layout = 2131428876;

	public final static int cname = 2131428813;

	public final static int code = 2131427405;

	public final static int codeNumberTextView = 2131428464;

	public final static int codePasswordTextView = 2131428461;

	public final static int codeUseCaseTextView = 2131428462;

	public final static int code_count_tv = 2131428674;

	public final static int code_edit = 2131429026;

	public final static int code_expire_label = 2131428678;

	public final static int code_name_tv = 2131428673;

	public final static int code_pwd_label = 2131428676;

	public final static int code_pwd_tv = 2131428677;

	public final static int code_submit = 2131427504;

	public final static int code_tv = 2131427404;

	public final static int collect_price_view = 2131428400;

	public final static int column_title = 2131428935;

	public final static int comment = 2131427379;

	public final static int comment_count = 2131428913;

	public final static int comment_score = 2131428237;

	public final static int commonAddressListView = 2131427754;

	public final static int commonAddressTextView = 2131428409;

	public final static int commonScoreTextView = 2131427487;

	public final static int commonStatusLinearLayout = 2131427894;

	public final static int companyDeliverTV = 2131427417;

	public final static int company_school_layout = 2131428610;

	public final static int company_school_tv = 2131428611;

	public final static int comprehendABQuanTV = 2131428350;

	public final static int confirmLayout = 2131428833;

	public final static int contact = 2131427500;

	public final static int contact_item_head = 2131428760;

	public final static int contact_item_header_text = 2131428761;

	public final static int container = 2131427737;

	public final static int container_layout = 2131428169;

	public final static int contect = 2131427469;

	public final static int content = 2131428701;

	public final static int contentFL = 2131428094;

	public final static int contentFrame = 2131428017;

	public final static int contentGridView = 2131427596;

	public final static int contentTextView = 2131428468;

	public final static int contentTv = 2131428831;

	public final static int content_layout = 2131428485;

	public final static int content_list = 2131428905;

	public final static int content_list_empty = 2131428907;

	public final static int content_view_image = 2131428068;

	public final static int content_view_progress = 2131428070;

	public final static int content_view_text1 = 2131428069;

	public final static int continue_btn = 2131428729;

	public final static int count = 2131428240;

	public final static int countTV = 2131427826;

	/**
	 * countTextView and countTextview differ only in the case of one letter, yet they hold
	 * different values (2131427525 and 2131428469). Using one in place of the other selects a
	 * different entry.
	 */
	public final static int countTextView = 2131427525;

	public final static int countTextview = 2131428469;

	public final static int countTimeLL = 2131427821;

	public final static int countTimeTV = 2131427822;

	public final static int count_edittext = 2131428478;

	public final static int coupon_arrow_img = 2131427665;

	public final static int coupon_checkbox = 2131428411;

	public final static int coupon_divider = 2131429004;

	public final static int coupon_label = 2131429002;

	public final static int coupon_layout = 2131427661;

	public final static int coupon_line = 2131427666;

	public final static int coupon_payed_label_tv = 2131427662;

	public final static int coupon_payed_tv = 2131427663;

	public final static int coupon_scroll = 2131427585;

	public final static int coupon_tv = 2131429003;

	public final static int credit_card_tv = 2131427597;

	public final static int ctv_all = 2131427470;

	public final static int ctv_comment = 2131427471;

	public final static int ctv_district = 2131428854;

	public final static int ctv_refund = 2131427472;

	public final static int ctv_subway = 2131428855;

	public final static int ctv_time_refund = 2131428196;

	public final static int ctv_wuliu = 2131427473;

	public final static int d3_marker_tv = 2131428664;

	public final static int datePicker1 = 2131428740;

	public final static int date_tv = 2131428064;

	public final static int day = 2131428944;

	public final static int decode = 2131427334;

	public final static int decode_failed = 2131427335;

	public final static int decode_succeeded = 2131427336;

	public final static int deleteAddressImageView = 2131428480;

	public final static int deleteBanner = 2131428007;

	public final static int delete_btn = 2131427916;

	public final static int deliverAddressLinearLayout = 2131427491;

	public final static int deliverEmptyTV = 2131427420;

	public final static int deliverLV = 2131427419;

	public final static int deliveryStatTV = 2131428419;

	public final static int deliveryTimeTV = 2131428420;

	public final static int deliveryTimeTextView = 2131428338;

	public final static int delivery_about_layout = 2131427928;

	public final static int delivery_address = 2131428426;

	public final static int delivery_address_lable_tv = 2131427638;

	public final static int delivery_address_tv = 2131427639;

	public final static int delivery_info_arrow_img = 2131428995;

	public final static int delivery_info_empty_tv = 2131428996;

	public final static int delivery_info_label = 2131428994;

	public final static int delivery_info_layout = 2131428991;

	public final static int delivery_info_title = 2131427637;

	public final static int delivery_name_phone_tv = 2131428998;

	public final static int delivery_not_empty_layout = 2131428997;

	public final static int delivery_phone = 2131428425;

	public final static int delivery_postcode = 2131428427;

	public final static int delivery_time_label_tv = 2131427640;

	public final static int delivery_time_tv = 2131427641;

	public final static int delivery_username = 2131428424;

	public final static int deposit_card_tv = 2131427599;

	public final static int descrip = 2131427426;

	public final static int detailAddressSettingTextView = 2131428482;

	public final static int detailAddressTextView = 2131428366;

	public final static int detailLinearLayout = 2131428475;

	public final static int detailSearchAddressTextView = 2131428368;

	public final static int detail_ra = 2131428708;

	public final static int dialogContentTV = 2131428501;

	public final static int dialog_btn = 2131428515;

	public final static int dialog_btn_left = 2131428504;

	public final static int dialog_btn_ok = 2131428500;

	public final static int dialog_btn_right = 2131428505;

	public final static int dialog_content = 2131428499;

	public final static int dialog_content_2 = 2131428514;

	public final static int dialog_content_begin = 2131428520;

	public final static int dialog_content_end = 2131428521;

	public final static int dialog_iv_img = 2131428506;

	public final static int dialog_iv_left = 2131428517;

	public final static int dialog_iv_right = 2131428518;

	public final static int dialog_rl_text = 2131428511;

	public final static int dialog_title = 2131428498;

	public final static int dialog_tv_money = 2131428513;

	public final static int dialog_tv_tag = 2131428512;

	public final static int dialog_tv_title = 2131428510;

	public final static int disabled = 2131427355;

	public final static int dismissView = 2131428859;

	public final static int distanceTextView = 2131428347;

	public final static int distanceTv = 2131427747;

	public final static int distance_tv = 2131427847;

	public final static int disturbance_settings_layout = 2131427882;

	public final static int dividerVerticalView = 2131428650;

	public final static int dividerView = 2131428393;

	public final static int divider_comment = 2131428313;

	public final static int divider_line = 2131428306;

	public final static int divider_line_2 = 2131427855;

	public final static int divider_line_film_comment = 2131428268;

	public final static int down_layout = 2131427846;

	/**
	 * drag_handle holds 2131427328, the lowest value in this class. The highest is action_settings
	 * at 2131429821. Every value is positive and far below Integer.MAX_VALUE (2147483647), so 0 or
	 * -1 never matches any of these fields.
	 */
	public final static int drag_handle = 2131427328;

	public final static int drag_text = 2131428757;

	public final static int drawlayout = 2131427594;

	public final static int drive = 2131429059;

	public final static int drive_bar = 2131428697;

	public final static int drive_content_layout = 2131428693;

	public final static int drive_no_result_tv = 2131428695;

	public final static int drive_plan_list = 2131428694;

	public final static int drive_use_other_map_app_btn = 2131428696;

	public final static int durationTv = 2131427748;

	public final static int editPwdLayout = 2131428837;

	public final static int editText1 = 2131428283;

	public final static int edit_img = 2131428743;

	public final static int edt_text_content = 2131428987;

	public final static int empty_layout = 2131427592;

	public final static int empty_tv = 2131427593;

	public final static int encode_failed = 2131427337;

	public final static int encode_succeeded = 2131427338;

	public final static int end_layout = 2131427734;

	public final static int end_tv = 2131427735;

	public final static int epurse_la = 2131427443;

	public final static int et_card_num = 2131427382;

	public final static int et_check_code = 2131427715;

	public final static int et_check_picture = 2131427722;

	public final static int et_content = 2131428073;

	public final static int et_determine_new_password = 2131427440;

	public final static int et_keybord = 2131427812;

	public final static int et_login_name_content_content_pay_main = 2131429553;

	public final static int et_login_webvalidcode_content_pay_normal = 2131429558;

	public final static int et_mobilevalidcode_content_bindcard_credit = 2131429152;

	public final static int et_mobilevalidcode_content_bindcard_debit = 2131429185;

	public final static int et_mobilevalidcode_content_credit = 2131429738;

	public final static int et_mobilevalidcode_content_debit = 2131429778;

	public final static int et_mobilevalidcode_content_onuser_tel = 2131429479;

	public final static int et_new_password = 2131427438;

	public final static int et_old_password = 2131427436;

	public final static int et_psw_window = 2131429310;

	public final static int et_pwd = 2131427873;

	public final static int et_question_result_getpass = 2131429299;

	public final static int et_quick_code = 2131427720;

	public final static int et_quick_phone = 2131427718;

	public final static int et_reg_code = 2131427872;

	public final static int et_reg_phone = 2131427871;

	public final static int et_repwd = 2131427875;

	public final static int et_result_register = 2131429671;

	public final static int et_telnum_getpass = 2131429267;

	public final static int et_telnum_new_change_tel = 2131429442;

	public final static int et_user_input_content_content_bindcard_pan = 2131429197;

	public final static int et_user_input_content_content_pay_main = 2131429541;

	public final static int et_user_tel_content_bindcard_pan = 2131429200;

	public final static int et_user_tel_content_pay_main = 2131429544;

	public final static int et_user_webvalidcode_content_bindcard_pan = 2131429202;

	public final static int et_user_webvalidcode_content_credit = 2131429750;

	public final static int et_user_webvalidcode_content_debit = 2131429783;

	public final static int et_user_webvalidcode_content_pay_normal = 2131429546;

	public final static int et_username_getpass = 2131429265;

	public final static int et_validcode_change_psw = 2131429414;

	public final static int et_validcode_change_tel = 2131429445;

	public final static int et_validcode_getpass = 2131429269;

	public final static int et_webvalidcode_getpass = 2131429272;

	public final static int et_welcome_register = 2131429655;

	public final static int etquestion_Custem_register = 2131429666;

	public final static int evaluationBT = 2131427380;

	public final static int exchange_iv = 2131427731;

	public final static int expandRelativeLayout = 2131428477;

	public final static int expire_tv = 2131428679;

	public final static int expressTypeTextView = 2131428340;

	public final static int fancyCoverFlow = 2131428171;

	public final static int favorable_settings_layout = 2131427879;

	public final static int feedback_layout = 2131428955;

	public final static int fileScoreTextView = 2131428590;

	public final static int filmNameBuyTextView = 2131428319;

	public final static int filmNameTextView = 2131427624;

	public final static int film_comment_section = 2131428311;

	public final static int film_info2_tv = 2131428665;

	public final static int film_info_tv = 2131428060;

	public final static int film_iv = 2131428661;

	public final static int film_name_tv = 2131428059;

	public final static int film_poster_gallery = 2131428304;

	public final static int film_ratingBar = 2131428589;

	public final static int film_score_tv = 2131428063;

	/**
	 * The full/percent pairs run from the highest rating down: five is 2131428919/2131428920, four
	 * is 2131428921/2131428922, and so on to one at 2131428927/2131428928. A loop that counts
	 * upward from one_operation_full runs off the end.
	 */
	public final static int five_operation_full = 2131428919;

	public final static int five_operation_percent = 2131428920;

	/**
	 * five_star through one_star are 2131428914 to 2131428918, so the value rises as the star
	 * count falls. one_star minus five_star is 4.
	 */
	public final static int five_star = 2131428914;

	public final static int fl_footer_inner = 2131428885;

	public final static int fl_guide_1 = 2131428130;

	public final static int fl_guide_2 = 2131428138;

	public final static int fl_guide_3 = 2131428150;

	public final static int fl_inner = 2131428888;

	public final static int fl_parent_layout = 2131427544;

	public final static int flingRemove = 2131427350;

	public final static int flip = 2131427361;

	public final static int float_pay_btn = 2131427938;

	public final static int float_pay_layout = 2131427933;

	public final static int footer_layout = 2131428077;

	public final static int footer_linear = 2131428078;

	public final static int footer_linearlayout = 2131428079;

	public final static int footer_progressBar = 2131428081;

	public final static int footerview = 2131428080;

	public final static int four_operation_full = 2131428921;

	public final static int four_operation_percent = 2131428922;

	public final static int four_star = 2131428915;

	public final static int fresh_order_layout = 2131428236;

	public final static int frogetPwdTv = 2131428839;

	public final static int future_films_btn = 2131428168;

	public final static int gallery_item = 2131428175;

	public final static int gallery_iv = 2131428057;

	public final static int get_code_tv = 2131429025;

	public final static int get_security_code_btn = 2131427499;

	public final static int goBuyRL = 2131428305;

	public final static int go_to_see_tv = 2131428538;

	public final static int good_comment_layout = 2131428954;

	public final static int good_list_content = 2131427850;

	public final static int goods_comment_layout = 2131427686;

	public final static int goods_detail_label_tv = 2131427642;

	public final static int goods_detail_layout = 2131427925;

	public final static int goods_detail_listview = 2131427643;

	public final static int goods_detail_title_bar = 2131427681;

	public final static int goods_img = 2131429009;

	public final static int goods_info = 2131427685;

	public final static int goods_info_divider_line = 2131428203;

	public final static int goods_info_line = 2131428192;

	public final static int goods_la = 2131428895;

	public final static int goods_num_tv = 2131429014;

	public final static int goods_title = 2131428728;

	public final static int goods_title_tv = 2131429010;

	public final static int goods_type_grid_view = 2131429017;

	public final static int goods_type_tv = 2131428245;

	public final static int gridview = 2131427330;

	public final static int group_title = 2131428934;

	public final static int groupbuyLinearLayout = 2131428476;

	public final static int guide_img = 2131428129;

	public final static int gv_cinema_movies = 2131428263;

	public final static int gv_holte_offer = 2131428232;

	public final static int gv_hot_citys = 2131428278;

	public final static int gv_hotel_offers = 2131428293;

	public final static int gv_person = 2131428873;

	public final static int gv_price = 2131428870;

	public final static int gv_recently_city = 2131428276;

	public final static int gv_shop_holte_offer = 2131428989;

	public final static int gv_special = 2131428253;

	public final static int gy_together_buy = 2131428228;

	public final static int handlerView = 2131428295;

	public final static int head_arrowImageView = 2131428256;

	public final static int head_contentLayout = 2131428255;

	public final static int head_lastUpdatedTextView = 2131428259;

	public final static int head_progressBar = 2131428257;

	public final static int head_tipsTextView = 2131428258;

	public final static int help_layout = 2131428964;

	public final static int historyContentTextView = 2131428474;

	public final static int home_advs_gallery = 2131428003;

	public final static int home_advs_gallery_mark = 2131428006;

	public final static int home_container = 2131428161;

	public final static int home_header = 2131428539;

	public final static int home_net_failed_layout = 2131428536;

	public final static int home_no_result_tv = 2131428537;

	public final static int home_special_1 = 2131428285;

	public final static int home_special_2 = 2131428286;

	public final static int home_special_3 = 2131428288;

	public final static int home_special_4 = 2131428289;

	public final static int home_tab = 2131428166;

	public final static int horizontal = 2131427363;

	public final static int hot_films_btn = 2131428167;

	public final static int hotwordsViewPager = 2131427896;

	public final static int hour = 2131429048;

	public final static int ib_clear_text = 2131428898;

	public final static int ib_image_cvn2 = 2131429125;

	public final static int ib_image_cvn21 = 2131429128;

	public final static int ib_info_bindcard_pan = 2131429198;

	public final static int ib_info_pay_main = 2131429542;

	public final static int ibtn_branch_call = 2131428380;

	public final static int icon = 2131429047;

	public final static int iconIV = 2131428418;

	public final static int iconImageView = 2131428363;

	public final static int iconTextImageView = 2131427533;

	public final static int icon_cinema_address = 2131427780;

	public final static int id_tv_loadingmsg = 2131428884;

	public final static int image = 2131428294;

	public final static int imageView = 2131427989;

	public final static int imageView1 = 2131428543;

	public final static int image_layout = 2131428179;

	public final static int image_movie = 2131428441;

	public final static int image_settings_layout = 2131428949;

	public final static int image_view = 2131428180;

	public final static int image_view_thumb = 2131428181;

	public final static int imax_tv = 2131428663;

	public final static int index_tv = 2131428698;

	public final static int indicate_img = 2131429042;

	public final static int indicator = 2131427819;

	public final static int info_layout = 2131428058;

	public final static int intro_tv = 2131428851;

	public final static int introduct = 2131427521;

	public final static int invalid_coupon_layout = 2131427589;

	public final static int invalid_coupon_title_tv = 2131427590;

	public final static int invalid_listview = 2131427591;

	public final static int is = 2131427377;

	public final static int item_address_content = 2131428410;

	public final static int item_del = 2131428408;

	public final static int item_icon = 2131428670;

	public final static int item_image = 2131428281;

	public final static int item_layout = 2131429020;

	public final static int item_name = 2131429041;

	public final static int item_shop_distance = 2131429817;

	public final static int item_shop_name_tv = 2131429816;

	public final static int item_shop_price_tv = 2131428667;

	public final static int item_text = 2131428282;

	public final static int item_v_line = 2131428407;

	public final static int iv = 2131428176;

	public final static int iv1_change_tel = 2131429426;

	public final static int iv_3d_coming = 2131428444;

	public final static int iv_activity_dialog = 2131429095;

	public final static int iv_adv_des_bg = 2131428004;

	public final static int iv_advert_big = 2131428131;

	public final static int iv_advert_big_2 = 2131428139;

	public final static int iv_advert_big_3 = 2131428151;

	public final static int iv_advert_small = 2131428132;

	public final static int iv_advert_small_2 = 2131428140;

	public final static int iv_advert_small_3 = 2131428152;

	public final static int iv_appointment = 2131428297;

	public final static int iv_arraw = 2131428218;

	public final static int iv_arrow_down = 2131428434;

	public final static int iv_arrow_right = 2131427449;

	public final static int iv_back = 2131427703;

	public final static int iv_background = 2131427603;

	public final static int iv_balance = 2131427446;

	public final static int iv_banner = 2131429807;

	public final static int iv_below_left = 2131428625;

	public final static int iv_below_left_rl = 2131428624;

	public final static int iv_below_mid = 2131428627;

	public final static int iv_below_mid_rl = 2131428626;

	public final static int iv_below_right = 2131428629;

	public final static int iv_below_right_rl = 2131428628;

	public final static int iv_bg = 2131428519;

	public final static int iv_bot1_change_tel = 2131429429;

	public final static int iv_bot_change_psw = 2131429411;

	public final static int iv_bot_change_tel = 2131429439;

	public final static int iv_bot_onuser_tel = 2131429465;

	public final static int iv_bot_onuser_usermanage = 2131429495;

	public final static int iv_bot_register = 2131429620;

	public final static int iv_business_appointment = 2131428550;

	public final static int iv_business_icon = 2131428549;

	public final static int iv_call = 2131427950;

	public final static int iv_card_info_auth_bind_card = 2131429108;

	public final static int iv_card_info_bindcard_credit = 2131429140;

	public final static int iv_card_info_bindcard_debit = 2131429172;

	public final static int iv_card_info_bindcard_result = 2131429221;

	public final static int iv_card_info_credit = 2131429723;

	public final static int iv_card_info_debit = 2131429762;

	public final static int iv_card_info_left_onuser_tle = 2131429469;

	public final static int iv_card_info_list_title = 2131429245;

	public final static int iv_cate_down = 2131427579;

	public final static int iv_cate_down_sub = 2131427582;

	public final static int iv_cate_right = 2131428085;

	public final static int iv_center_3 = 2131428155;

	public final static int iv_change_psw = 2131429408;

	public final static int iv_change_tel = 2131429436;

	public final static int iv_check_code = 2131427716;

	public final static int iv_check_picture = 2131427723;

	public final static int iv_check_update_hint = 2131428963;

	public final static int iv_cinema_img = 2131428261;

	public final static int iv_collect = 2131428190;

	public final static int iv_credit_item = 2131429715;

	public final static int iv_debit_item = 2131429716;

	public final static int iv_def_image = 2131429802;

	public final static int iv_default_icon = 2131429248;

	public final static int iv_default_icon_list_title = 2131429252;

	public final static int iv_del_icon_list_title = 2131429257;

	public final static int iv_delete_code = 2131427503;

	public final static int iv_delete_contact = 2131427507;

	public final static int iv_delete_mobile = 2131427501;

	public final static int iv_delete_newpwd = 2131427439;

	public final static int iv_delete_oldpwd = 2131427437;

	public final static int iv_delete_psw = 2131427874;

	public final static int iv_delete_pwd = 2131427509;

	public final static int iv_delete_renewpwd = 2131427441;

	public final static int iv_delete_repsw = 2131427876;

	public final static int iv_delete_repwd = 2131427511;

	public final static int iv_delete_uname = 2131427711;

	public final static int iv_edit = 2131427408;

	public final static int iv_error = 2131427859;

	public final static int iv_erwei_code = 2131427985;

	public final static int iv_featrue_bg = 2131428394;

	public final static int iv_film = 2131428433;

	public final static int iv_film1_2 = 2131428141;

	public final static int iv_film2_2 = 2131428142;

	public final static int iv_film3_2 = 2131428143;

	public final static int iv_filml_3 = 2131428153;

	public final static int iv_filmr_3 = 2131428158;

	public final static int iv_griditem_shopping = 2131428252;

	public final static int iv_group_arrow = 2131427785;

	public final static int iv_groupbuy_goods_img = 2131428211;

	public final static int iv_groupbuy_left_arraw = 2131428227;

	public final static int iv_groupbuy_right_arraw = 2131428229;

	public final static int iv_help_img = 2131428730;

	public final static int iv_hint_bot_bindcard_result = 2131429217;

	public final static int iv_hint_title_register = 2131429618;

	public final static int iv_hint_top_register_result = 2131429676;

	public final static int iv_home_category = 2131428279;

	public final static int iv_horizatal_divider = 2131428861;

	public final static int iv_hotel_free = 2131428291;

	public final static int iv_hotel_offer_img = 2131428290;

	public final static int iv_hurricane_1 = 2131428133;

	public final static int iv_icon = 2131428296;

	/**
	 * iv_icon1_1 to iv_icon4_1 run 2131428134 to 2131428137, and iv_icon1_2 to iv_icon5_2 run
	 * 2131428144 to 2131428148. The _1 and _2 groups are not adjacent, because the values between
	 * belong to other fields.
	 */
	public final static int iv_icon1_1 = 2131428134;

	public final static int iv_icon1_2 = 2131428144;

	public final static int iv_icon2_1 = 2131428135;

	public final static int iv_icon2_2 = 2131428145;

	public final static int iv_icon3_1 = 2131428136;

	public final static int iv_icon3_2 = 2131428146;

	public final static int iv_icon4_1 = 2131428137;

	public final static int iv_icon4_2 = 2131428147;

	public final static int iv_icon5_2 = 2131428148;

	public final static int iv_image = 2131429069;

	public final static int iv_image_gallery = 2131428397;

	public final static int iv_imax_coming = 2131428445;

	public final static int iv_info_bot_bindcard_credit = 2131429150;

	public final static int iv_info_bot_bindcard_debit = 2131429183;

	public final static int iv_info_bot_bindcard_result = 2131429238;

	public final static int iv_info_bot_getpass = 2131429289;

	public final static int iv_info_bot_pay_main = 2131429537;

	public final static int iv_info_bot_pay_result = 2131429590;

	public final static int iv_info_bot_pay_result_lose = 2131429608;

	public final static int iv_info_bot_register_result = 2131429684;

	public final static int iv_info_bot_user_auth_bind_card = 2131429116;

	public final static int iv_info_bot_user_credit = 2131429736;

	public final static int iv_info_bot_user_debit = 2131429776;

	public final static int iv_info_bot_user_list_title = 2131429259;

	public final static int iv_info_right_onuser_tle = 2131429457;

	public final static int iv_info_top_bindcard_credit = 2131429137;

	public final static int iv_info_top_bindcard_debit = 2131429169;

	public final static int iv_info_top_bindcard_result = 2131429218;

	public final static int iv_info_top_getpass = 2131429278;

	public final static int iv_info_top_pay_main = 2131429516;

	public final static int iv_info_top_pay_result = 2131429567;

	public final static int iv_info_top_pay_result_lose = 2131429597;

	public final static int iv_info_top_register_result1 = 2131429686;

	public final static int iv_info_top_user_auth_bind_card = 2131429105;

	public final static int iv_info_top_user_credit = 2131429720;

	public final static int iv_info_top_user_debit = 2131429759;

	public final static int iv_info_top_user_list_title = 2131429242;

	public final static int iv_is_pre_sell = 2131428446;

	public final static int iv_layout_bg = 2131427813;

	public final static int iv_left_large = 2131428618;

	public final static int iv_left_large_rl = 2131428617;

	public final static int iv_level = 2131428040;

	public final static int iv_loading_bg = 2131429700;

	public final static int iv_loading_tag = 2131429701;

	public final static int iv_login_webvalidcode_content_pay_normal = 2131429559;

	public final static int iv_logo = 2131429695;

	public final static int iv_max_level = 2131428046;

	public final static int iv_min_level = 2131428044;

	public final static int iv_mobile_2 = 2131428149;

	public final static int iv_more = 2131428104;

	public final static int iv_movie_gallery = 2131428439;

	public final static int iv_movie_machine = 2131428809;

	public final static int iv_name_getpass = 2131429281;

	public final static int iv_no_coup = 2131428810;

	public final static int iv_no_network = 2131428811;

	public final static int iv_now_level = 2131428101;

	public final static int iv_other_goods_divider = 2131428459;

	public final static int iv_paied = 2131427461;

	public final static int iv_pay_info_bot_onuser_tel = 2131429476;

	public final static int iv_pay_info_bot_onuser_usermanage = 2131429506;

	public final static int iv_pay_info_top_onuser_tel = 2131429466;

	public final static int iv_pay_info_top_onuser_usermanage = 2131429496;

	public final static int iv_pic = 2131427390;

	public final static int iv_picture = 2131428709;

	public final static int iv_play_btn = 2131428587;

	public final static int iv_poster_3 = 2131428157;

	public final static int iv_poster_thum = 2131428586;

	public final static int iv_preview = 2131429794;

	public final static int iv_product = 2131427942;

	public final static int iv_question_bot_getpass = 2131429297;

	public final static int iv_question_getpass = 2131429293;

	public final static int iv_question_top_getpass = 2131429290;

	public final static int iv_register_top_register = 2131429637;

	public final static int iv_relation_btn = 2131428502;

	public final static int iv_result_bindcard_result = 2131429213;

	public final static int iv_result_bot_bindcard_result = 2131429216;

	public final static int iv_result_top_bindcard_result = 2131429210;

	public final static int iv_right_arraw = 2131428458;

	public final static int iv_right_arrow = 2131428247;

	public final static int iv_right_img = 2131427939;

	public final static int iv_right_small_bottom = 2131428622;

	public final static int iv_right_small_bottom_rl = 2131428621;

	public final static int iv_right_small_rl = 2131428619;

	public final static int iv_right_small_top = 2131428620;

	public final static int iv_rocket_3 = 2131428160;

	public final static int iv_route = 2131427973;

	public final static int iv_safety_credit = 2131429732;

	public final static int iv_safety_info_debit = 2131429772;

	public final static int iv_saled = 2131428544;

	public final static int iv_select_icon = 2131428936;

	public final static int iv_send_error = 2131428948;

	public final static int iv_seven_refund = 2131428195;

	public final static int iv_shake_sina = 2131428968;

	public final static int iv_shake_weixin = 2131428969;

	public final static int iv_share_thumb = 2131427617;

	public final static int iv_shop_info_divider = 2131427971;

	public final static int iv_shop_info_divider2 = 2131428225;

	public final static int iv_slide_drawer_state = 2131427778;

	public final static int iv_status = 2131428415;

	public final static int iv_switch = 2131427880;

	public final static int iv_tel_info_auth_bind_card = 2131429113;

	public final static int iv_tel_info_bindcard_credit = 2131429146;

	public final static int iv_tel_info_bindcard_debit = 2131429179;

	public final static int iv_tel_info_bindcard_result = 2131429234;

	public final static int iv_tel_info_credit = 2131429727;

	public final static int iv_tel_info_debit = 2131429767;

	public final static int iv_tel_info_getpass = 2131429287;

	public final static int iv_tel_info_right_onuser_tle = 2131429474;

	public final static int iv_this_goods_img = 2131428205;

	public final static int iv_top1_change_tel = 2131429423;

	public final static int iv_top_change_psw = 2131429405;

	public final static int iv_top_change_tel = 2131429433;

	public final static int iv_top_onuser_tel = 2131429454;

	public final static int iv_top_onuser_usermanage = 2131429487;

	public final static int iv_top_register = 2131429615;

	public final static int iv_tuijian = 2131428113;

	public final static int iv_under_3 = 2131428154;

	public final static int iv_underfire_3 = 2131428159;

	public final static int iv_unpaied = 2131427454;

	public final static int iv_upper_3 = 2131428156;

	public final static int iv_user = 2131428098;

	public final static int iv_user_icon = 2131428030;

	public final static int iv_user_image = 2131428028;

	public final static int iv_user_level = 2131428372;

	public final static int iv_user_webvalidcode_content_bindcard_pan = 2131429203;

	public final static int iv_user_webvalidcode_content_credit = 2131429751;

	public final static int iv_user_webvalidcode_content_debit = 2131429784;

	public final static int iv_user_webvalidcode_content_pay_normal = 2131429547;

	public final static int iv_webvalidcode_getpass = 2131429273;

	public final static int iv_withdraw = 2131427452;

	public final static int juan_num = 2131428109;

	public final static int jumpBtn = 2131428832;

	public final static int kefu_icom = 2131428956;

	public final static int kefu_layout = 2131428958;

	public final static int keyboard_desc = 2131428749;

	public final static int keyboard_layout = 2131428748;

	/**
	 * keyboard_view (2131428750) and keyborad_view (2131429308) differ in spelling and value. A
	 * typo in either name still compiles if it matches the other field.
	 */
	public final static int keyboard_view = 2131428750;

	public final static int keyborad_view = 2131429308;

	public final static int keywordTextView = 2131428362;

	public final static int km = 2131428435;

	public final static int konwBtn = 2131428846;

	public final static int welrolioIndicator = 2131427897;

	public final static int welrolioLL = 2131428553;

	public final static int welrolioPriceLL = 2131428349;

	public final static int welrolio_price = 2131428015;

	public final static int welrolio_price_another = 2131428213;

	public final static int welrolio_price_other_goods = 2131428457;

	public final static int welrolio_price_this = 2131428207;

	public final static int welrolio_price_view = 2131428654;

	public final static int welrolio_prices_layout = 2131429040;

	public final static int lashouquanImage = 2131427483;

	public final static int lashouquanListView = 2131428351;

	public final static int lashouquanRefundLL = 2131428352;

	public final static int last_text = 2131428988;

	public final static int launch_product_query = 2131427339;

	public final static int layout_appointment = 2131428864;

	public final static int layout_banner_divider = 2131429808;

	public final static int layout_big_image = 2131427683;

	public final static int layout_bottom_bind_phone = 2131428600;

	public final static int layout_business_child = 2131428557;

	public final static int layout_business_item = 2131428644;

	public final static int layout_business_item_first = 2131428641;

	public final static int layout_category = 2131428090;

	public final static int layout_center_banner = 2131429804;

	public final static int layout_checked = 2131428853;

	public final static int layout_choose_seat_bottom_price_btn = 2131428601;

	public final static int layout_comment = 2131428370;

	public final static int layout_district = 2131428088;

	public final static int layout_fail_shoose_seat = 2131428584;

	public final static int layout_feedback = 2131427468;

	public final static int layout_film_below = 2131429798;

	public final static int layout_filter_bar = 2131428087;

	public final static int layout_goods_warm_prompt = 2131427692;

	public final static int layout_holiday = 2131428868;

	public final static int layout_hotel_offers = 2131428224;

	public final static int layout_linear_seat_type = 2131428602;

	public final static int layout_load_more = 2131428643;

	public final static int layout_loading = 2131429805;

	public final static int layout_location = 2131428574;

	public final static int layout_looks_goods = 2131427696;

	public final static int layout_movie_group_good = 2131427787;

	public final static int layout_other_goods = 2131427695;

	public final static int layout_person = 2131428871;

	public final static int layout_price = 2131428300;

	public final static int layout_price_welrolio = 2131428302;

	public final static int layout_progress = 2131427577;

	public final static int layout_seekbar = 2131428369;

	public final static int layout_shop_info = 2131427690;

	public final static int layout_sort = 2131428092;

	public final static int layout_special_1 = 2131428284;

	public final static int layout_special_2 = 2131428287;

	public final static int layout_square_thumbnails = 2131428577;

	public final static int layout_sublist = 2131427580;

	public final static int layout_title = 2131428652;

	public final static int layout_voucher = 2131428866;

	public final static int left = 2131427817;

	public final static int leftIV = 2131428024;

	public final static int left_cinema_name = 2131428564;

	public final static int left_seat = 2131428567;

	public final static int letterText = 2131428756;

	public final static int letterView = 2131428747;

	public final static int lg_rank_la = 2131427444;

	public final static int line1 = 2131427881;

	public final static int line2 = 2131427886;

	public final static int line3 = 2131427889;

	public final static int line4 = 2131427892;

	public final static int line5 = 2131427883;

	public final static int line_1 = 2131427598;

	public final static int line_2 = 2131427600;

	public final static int linearLayout1 = 2131428738;

	public final static int linearLayout3 = 2131428739;

	public final static int list = 2131427538;

	public final static int list_img = 2131427832;

	public final static int list_item_schedul_groupbuy = 2131428655;

	public final static int list_level_first = 2131428856;

	public final static int list_level_second = 2131428857;

	public final static int list_schedul_groupbuy = 2131429810;

	public final static int listview = 2131428745;

	public final static int liushuiDanLinearLayout = 2131428353;

	public final static int ll_all_movies = 2131429791;

	public final static int ll_bg_layout = 2131428507;

	public final static int ll_bottom_seat_info = 2131428599;

	public final static int ll_branch_around_groupBuy = 2131427564;

	public final static int ll_branch_info = 2131427546;

	public final static int ll_branch_layout = 2131428375;

	public final static int ll_branch_other_groupBuy = 2131427560;

	public final static int ll_business_load_more = 2131428558;

	public final static int ll_buy_result = 2131427761;

	public final static int ll_buy_result_order_detail = 2131428573;

	public final static int ll_buy_ticket_price = 2131428034;

	public final static int ll_call_phone = 2131427974;

	public final static int ll_card_support_card = 2131429711;

	public final static int ll_check_code = 2131427714;

	public final static int ll_check_picture = 2131427721;

	public final static int ll_choose_btn = 2131428456;

	public final static int ll_cinema_address = 2131428391;

	public final static int ll_cinema_comment = 2131428267;

	public final static int ll_cinema_featrue = 2131428265;

	public final static int ll_cinema_info = 2131428260;

	public final static int ll_cinema_name = 2131428681;

	public final static int ll_cinema_near_by_group = 2131427805;

	public final static int ll_code_error = 2131427857;

	public final static int ll_collect = 2131428189;

	public final static int ll_collect_layout = 2131428188;

	public final static int ll_empty_layout = 2131428947;

	public final static int ll_fatrue_food = 2131427693;

	public final static int ll_featrue_pager = 2131428525;

	public final static int ll_film_comment = 2131428312;

	public final static int ll_forget_pwd = 2131427727;

	public final static int ll_fragment_main = 2131427676;

	public final static int ll_gallery = 2131428432;

	public final static int ll_game_layout = 2131428128;

	public final static int ll_get_ticket_loading_layout = 2131427764;

	public final static int ll_go_film_detail = 2131427965;

	public final static int ll_goods_info = 2131428186;

	public final static int ll_grade = 2131428039;

	public final static int ll_group_item_first = 2131428548;

	public final static int ll_hot_films_square_layout = 2131428575;

	public final static int ll_hotel_offers = 2131427559;

	public final static int ll_item = 2131428399;

	public final static int ll_item_info = 2131428204;

	public final static int ll_keyboard = 2131429312;

	public final static int ll_welrolio_dialog = 2131427539;

	public final static int ll_load_error = 2131427768;

	public final static int ll_loading_data = 2131427689;

	public final static int ll_loading_layout = 2131427567;

	public final static int ll_locate_city = 2131428271;

	public final static int ll_login = 2131427709;

	public final static int ll_look_pic_text_detail = 2131427536;

	public final static int ll_lottery_goods_layout = 2131428200;

	public final static int ll_movie_group = 2131428545;

	public final static int ll_movie_list_navigation = 2131427816;

	public final static int ll_movie_plot = 2131428308;

	public final static int ll_movie_schedule_section = 2131427788;

	public final static int ll_new_bind = 2131427498;

	public final static int ll_on_sale = 2131428388;

	public final static int ll_out_ticket_fail = 2131427765;

	public final static int ll_out_ticket_success = 2131427763;

	public final static int ll_parent = 2131427680;

	public final static int ll_poster_above_right = 2131428588;

	public final static int ll_progress = 2131428043;

	public final static int ll_quick_login = 2131427717;

	public final static int ll_recent_cinema = 2131429792;

	public final static int ll_recent_cinema_title = 2131427809;

	public final static int ll_recent_title_section = 2131427608;

	public final static int ll_recently_city = 2131428274;

	public final static int ll_recommend_title_section = 2131428579;

	public final static int ll_refresh = 2131428010;

	public final static int ll_refresh_loading_layout = 2131427861;

	public final static int ll_refund = 2131428194;

	public final static int ll_register = 2131427726;

	public final static int ll_schedule_loading_layout = 2131427803;

	public final static int ll_schedule_poster_gallery = 2131427790;

	public final static int ll_seat_raw = 2131428603;

	public final static int ll_select_default = 2131427406;

	public final static int ll_shop_detail = 2131427968;

	public final static int ll_shop_distance = 2131428220;

	public final static int ll_shop_info = 2131427949;

	public final static int ll_square_poster_below = 2131428623;

	public final static int ll_ticket_out_success_tip = 2131428571;

	public final static int ll_time = 2131428816;

	public final static int ll_together_buy = 2131427694;

	public final static int ll_user_info = 2131428099;

	public final static int lo = 2131427450;

	public final static int loadImgeView = 2131427769;

	public final static int load_more = 2131428684;

	public final static int load_text = 2131428686;

	public final static int loading = 2131427384;

	public final static int loadingImageView = 2131428883;

	public final static int loadingPro = 2131427522;

	public final static int loadingProgbar = 2131428013;

	public final static int loading_money = 2131428103;

	public final static int locationImg = 2131427739;

	public final static int location_lay = 2131428162;

	public final static int login_btn = 2131427724;

	public final static int login_la = 2131428097;

	public final static int login_tv = 2131429030;

	public final static int lookMovieDetailRL = 2131428323;

	public final static int lookRefundDetailLinearLayout = 2131428356;

	public final static int look_around_tv = 2131427840;

	public final static int lookatDeliverLinearLayout = 2131428342;

	public final static int lottery_result = 2131428726;

	public final static int ls_layout = 2131428666;

	public final static int lv_address = 2131427409;

	public final static int lv_category = 2131427578;

	public final static int lv_cinema_cection = 2131428858;

	public final static int lv_cinema_featrue = 2131428266;

	public final static int lv_first = 2131428862;

	public final static int lv_home = 2131428170;

	public final static int lv_message = 2131427428;

	public final static int lv_movie_list = 2131428173;

	public final static int lv_my_clollection = 2131427467;

	public final static int lv_nearby_groupBuy = 2131427566;

	public final static int lv_other_groupBuy = 2131427562;

	public final static int lv_paied_order = 2131427478;

	public final static int lv_pwd_num = 2131427986;

	public final static int lv_pwds = 2131427619;

	public final static int lv_recent_view = 2131427495;

	public final static int lv_search_result = 2131428899;

	public final static int lv_shop_address = 2131427620;

	public final static int lv_sort = 2131428880;

	public final static int lv_sub = 2131428863;

	public final static int lv_subcategory = 2131427581;

	public final static int lv_ticket = 2131427856;

	public final static int mImg = 2131427550;

	public final static int m_gallery = 2131427791;

	public final static int main_dialog_auth_bind_card = 2131429133;

	public final static int main_dialog_bindcard_credit = 2131429164;

	public final static int main_dialog_bindcard_debit = 2131429190;

	public final static int main_dialog_bindcard_pan = 2131429206;

	public final static int main_dialog_change_psw = 2131429418;

	public final static int main_dialog_change_tel = 2131429449;

	public final static int main_dialog_credit = 2131429754;

	public final static int main_dialog_debit = 2131429787;

	public final static int main_dialog_get_pass = 2131429306;

	public final static int main_dialog_onuser_cardmanage = 2131429390;

	public final static int main_dialog_onuser_tel = 2131429482;

	public final static int main_dialog_pay_main = 2131429563;

	public final static int main_dialog_pay_result = 2131429592;

	public final static int main_dialog_register = 2131429648;

	public final static int main_dialog_support_card = 2131429712;

	public final static int manualOnly = 2131427356;

	public final static int map = 2131427738;

	public final static int mapImageView = 2131429064;

	public final static int mark_bg = 2131427987;

	public final static int message = 2131428535;

	public final static int mid = 2131428414;

	public final static int mini_bottom_block = 2131428736;

	public final static int mini_combox_label = 2131428765;

	public final static int mini_combox_spinner = 2131428766;

	public final static int mini_content_layout = 2131428751;

	public final static int mini_guide_btn = 2131428742;

	public final static int mini_guide_img = 2131428741;

	public final static int mini_input_error_msg = 2131428771;

	public final static int mini_input_et = 2131428770;

	public final static int mini_input_et_password = 2131428772;

	public final static int mini_input_lable = 2131428769;

	public final static int mini_input_layout = 2131428768;

	public final static int mini_keepbackground_layout = 2131428752;

	public final static int mini_keeppre_layout = 2131428755;

	public final static int mini_layout = 2131428754;

	public final static int mini_layout_parent = 2131428753;

	public final static int mini_linBlocksConpent = 2131428733;

	public final static int mini_linSimplePwdComponent = 2131428779;

	public final static int mini_list = 2131428774;

	public final static int mini_list_mask = 2131428775;

	public final static int mini_root = 2131428731;

	public final static int mini_safty_code_close = 2131428764;

	public final static int mini_scroll_layout = 2131428734;

	public final static int mini_scroll_linBlocksConpent = 2131428735;

	public final static int mini_select_button_img = 2131428777;

	public final static int mini_select_button_text = 2131428776;

	public final static int mini_spwd_input = 2131428778;

	/**
	 * Each mini_spwd_iv_n is its mini_spwd_rl_n plus one (for example 2131428780 and 2131428781),
	 * so consecutive iv fields differ by 2. This pattern holds only for the six pairs shown, so
	 * refer to each field by name.
	 */
	public final static int mini_spwd_iv_1 = 2131428781;

	public final static int mini_spwd_iv_2 = 2131428783;

	public final static int mini_spwd_iv_3 = 2131428785;

	public final static int mini_spwd_iv_4 = 2131428787;

	public final static int mini_spwd_iv_5 = 2131428789;

	public final static int mini_spwd_iv_6 = 2131428791;

	public final static int mini_spwd_rl_1 = 2131428780;

	public final static int mini_spwd_rl_2 = 2131428782;

	public final static int mini_spwd_rl_3 = 2131428784;

	public final static int mini_spwd_rl_4 = 2131428786;

	public final static int mini_spwd_rl_5 = 2131428788;

	public final static int mini_spwd_rl_6 = 2131428790;

	public final static int mini_title_block = 2131428732;

	public final static int mini_toast_icon = 2131428767;

	public final static int mini_toast_text = 2131428737;

	public final static int mini_webView_frame = 2131428793;

	public final static int mini_web_ProgressBar_loading = 2131428794;

	public final static int mini_web_title = 2131428792;

	public final static int mini_webview_back = 2131428795;

	public final static int mini_webview_forward = 2131428796;

	public final static int mini_webview_refresh = 2131428797;

	public final static int mini_widget_label_input = 2131428798;

	public final static int mini_widget_label_input_input = 2131428800;

	public final static int mini_widget_label_input_label = 2131428799;

	public final static int mins = 2131429049;

	public final static int minus_btn = 2131428065;

	public final static int modifyAddressImageView = 2131428406;

	public final static int modifyAddressLinearLayout = 2131427753;

	public final static int money_about_layout = 2131427929;

	public final static int money_layout = 2131427934;

	public final static int month = 2131428943;

	public final static int month_area = 2131428801;

	public final static int month_down_btn = 2131428804;

	public final static int month_text = 2131428803;

	public final static int month_up_btn = 2131428802;

	public final static int more = 2131427909;

	public final static int moreImageView = 2131428020;

	public final static int more_layout = 2131429818;

	public final static int more_pay_ways_divider = 2131429021;

	public final static int more_pay_ways_layout = 2131429022;

	public final static int more_tv = 2131429819;

	public final static int movie = 2131427364;

	public final static int movieBuyButton = 2131428556;

	public final static int movieNameTextView = 2131428317;

	public final static int movie_group_good_section_above = 2131427786;

	public final static int movie_group_goods_line = 2131428547;

	public final static int movie_icon = 2131428675;

	public final static int movie_layout = 2131427922;

	public final static int movie_name_tv = 2131427958;

	public final static int movies_down_up = 2131428310;

	public final static int msg_tv = 2131428172;

	public final static int multi_choice_nums_layout = 2131429019;

	public final static int my_act_comment_listview = 2131427621;

	public final static int my_home_layout = 2131428608;

	public final static int my_home_tv = 2131428609;

	public final static int my_location_layout = 2131428612;

	public final static int my_location_tv = 2131428613;

	public final static int name = 2131427393;

	public final static int nameTextView = 2131428336;

	public final static int name_tv = 2131427392;

	public final static int near_by_category_layout = 2131427841;

	public final static int nearbyButton = 2131428022;

	public final static int nearby_goods_section = 2131427806;

	public final static int nearest_icon = 2131428488;

	public final static int neary_group_buy_section = 2131427804;

	public final static int need_pay_without_balance_tv = 2131429008;

	public final static int news_num = 2131429057;

	public final static int nextActivityButton = 2131427771;

	public final static int next_step = 2131427505;

	public final static int no = 2131427378;

	public final static int no_data = 2131427997;

	public final static int no_data_img = 2131428999;

	public final static int no_data_tv = 2131429000;

	public final static int no_history_tv = 2131427759;

	public final static int no_routes_layout = 2131427749;

	public final static int normal_goods_info_layout = 2131428197;

	public final static int notUseRemainderBtn = 2131428845;

	public final static int notice_tv = 2131427976;

	public final static int notifyIcon = 2131428758;

	public final static int notifyMsg = 2131428759;

	public final static int num = 2131428723;

	public final static int num_edit = 2131428066;

	public final static int num_la = 2131428722;

	public final static int num_ra = 2131428719;

	public final static int numberDeliverTV = 2131427418;

	public final static int okButton = 2131427442;

	public final static int ok_btn = 2131427906;

	public final static int ok_tv = 2131427905;

	public final static int onDown = 2131427351;

	public final static int onLongPress = 2131427352;

	public final static int onMove = 2131427353;

	public final static int oneLinearLayout = 2131428436;

	public final static int one_operation_full = 2131428927;

	public final static int one_operation_percent = 2131428928;

	public final static int one_star = 2131428918;

	public final static int orderCountTextView = 2131427530;

	public final static int orderDateInfoTV = 2131428326;

	public final static int orderDetailLinearLayout = 2131427532;

	public final static int orderDetailsInfo = 2131427492;

	public final static int orderDetailsWebview = 2131428346;

	public final static int orderInfoImageView = 2131427527;

	public final static int orderInfoLL = 2131427489;

	public final static int orderMoneyInfoTV = 2131428328;

	public final static int orderNumberInfoTV = 2131428324;

	public final static int orderRefundWebView = 2131428355;

	public final static int orderTimeInfoTV = 2131428325;

	public final static int order_info_layout = 2131427920;

	public final static int order_la = 2131429070;

	public final static int order_switch = 2131427888;

	public final static int original_price_tv = 2131428668;

	public final static int other_goods = 2131428244;

	public final static int other_goodsTx = 2131428242;

	public final static int overtime_layout = 2131427982;

	public final static int p_login_webvalidcode_content_pay_normal = 2131429560;

	public final static int p_user_webvalidcode_content_bindcard_pan = 2131429204;

	public final static int p_user_webvalidcode_content_credit = 2131429752;

	public final static int p_user_webvalidcode_content_debit = 2131429785;

	public final static int p_user_webvalidcode_content_pay_normal = 2131429548;

	public final static int p_webvalidcode_getpass = 2131429274;

	public final static int pager = 2131427736;

	public final static int pagerLinearLayout = 2131427895;

	public final static int pager_arrowIv = 2131429813;

	public final static int pager_summaryView = 2131429812;

	public final static int pager_titleTv = 2131429814;

	public final static int paiedDetailCode = 2131427488;

	public final static int parent_layout = 2131427614;

	public final static int password = 2131427712;

	public final static int passwordHintTV = 2131428460;

	public final static int payMovieLinearLayout = 2131427820;

	public final static int payMovieOrderButton = 2131427823;

	public final static int pay_bottom_welrolio_prices_layout = 2131427937;

	public final static int pay_btn = 2131427932;

	public final static int pay_la = 2131429071;

	public final static int pay_name_tv = 2131428849;

	public final static int pay_progress_bar = 2131427863;

	public final static int pay_result_notice = 2131427860;

	public final static int pay_ways_layout = 2131427931;

	public final static int pay_ways_loading_layout = 2131427930;

	public final static int pay_webview = 2131427862;

	public final static int payways_checkbox = 2131428852;

	public final static int payways_image = 2131428848;

	public final static int payways_listview = 2131427674;

	public final static int pb_activity_dialog = 2131429096;

	public final static int pb_comment_loading = 2131427622;

	public final static int pb_loading = 2131427543;

	public final static int pb_loading_collection = 2131427465;

	public final static int pb_look_around = 2131427496;

	public final static int pb_progressbar = 2131428045;

	public final static int pg_small = 2131428882;

	public final static int phone = 2131427395;

	public final static int phoneNumTextView = 2131427629;

	public final static int phone_arrow_img = 2131429023;

	public final static int phone_code = 2131427502;

	public final static int phone_code_1 = 2131427510;

	public final static int phone_code_layout = 2131427926;

	public final static int phone_edit = 2131429024;

	public final static int phone_layout = 2131427923;

	public final static int phone_layout_divider = 2131427924;

	public final static int phone_tv = 2131427394;

	public final static int phonenumber = 2131428422;

	public final static int photo = 2131428630;

	public final static int photo_layout = 2131428233;

	public final static int pic_la = 2131429067;

	public final static int plan_list_content = 2131427743;

	public final static int plan_tv = 2131428700;

	public final static int plus_btn = 2131428067;

	public final static int poiAddress = 2131428672;

	public final static int poiName = 2131428671;

	public final static int points = 2131427371;

	public final static int popupDistrictLL = 2131428860;

	public final static int popupRelativeLayout = 2131427595;

	public final static int postcode = 2131428423;

	public final static int preferential_price_tv = 2131428836;

	public final static int preview_view = 2131427574;

	public final static int price = 2131428238;

	public final static int priceAndNumLL = 2131428033;

	public final static int priceLL = 2131428647;

	public final static int price_1 = 2131427422;

	public final static int price_about_layout = 2131429011;

	public final static int price_desc_layout = 2131427684;

	public final static int price_lable_tv = 2131427644;

	public final static int price_tv = 2131427645;

	public final static int privance_spinner = 2131427397;

	public final static int privance_tv = 2131427396;

	public final static int productListView = 2131427523;

	public final static int productNameTextView = 2131428551;

	public final static int productRightLL = 2131428348;

	public final static int product_img = 2131428631;

	public final static int product_tv = 2131428632;

	public final static int progress = 2131428685;

	/**
	 * progressBarView (2131427416) and progressbarView (2131427410) differ only in letter case and
	 * are separate values.
	 */
	public final static int progressBarView = 2131427416;

	public final static int progressRelativeLayout = 2131427898;

	/**
	 * progress_bar (2131427751) and progressbar (2131427899) differ only by the underscore and are
	 * not interchangeable.
	 */
	public final static int progress_bar = 2131427751;

	public final static int progressbar = 2131427899;

	public final static int progressbarView = 2131427410;

	public final static int psv_cinema_detail = 2131427613;

	public final static int psv_to_refresh = 2131427988;

	public final static int ptr_lv = 2131428095;

	public final static int ptr_sv_cinema_list = 2131427607;

	public final static int pullDownFromTop = 2131427357;

	public final static int pullFromEnd = 2131427358;

	public final static int pullFromStart = 2131427359;

	public final static int pullUpFromBottom = 2131427360;

	public final static int pull_refresh_list = 2131427388;

	public final static int pull_to_loadmore_progress = 2131428886;

	public final static int pull_to_loadmore_text = 2131428887;

	public final static int pull_to_refresh_image = 2131428889;

	public final static int pull_to_refresh_progress = 2131428890;

	public final static int pull_to_refresh_scrollview = 2131427682;

	public final static int pull_to_refresh_sub_text = 2131428892;

	public final static int pull_to_refresh_text = 2131428891;

	public final static int qq_account = 2131427730;

	public final static int qq_arrow = 2131427519;

	public final static int qq_layout = 2131427517;

	public final static int qq_name = 2131427520;

	public final static int qq_text = 2131427518;

	public final static int qq_weibo = 2131427729;

	public final static int qrcode_img = 2131427830;

	public final static int query_and_category_layout = 2131427839;

	public final static int quick_login_btn = 2131427725;

	public final static int quit = 2131427340;

	public final static int ra = 2131429050;

	public final static int range_tv = 2131428633;

	public final static int ratingBar = 2131427486;

	public final static int rb = 2131429051;

	public final static int rb_comment = 2131428249;

	public final static int rb_film_comment = 2131428429;

	public final static int rb_item_percent = 2131428062;

	public final static int rb_percent = 2131428912;

	public final static int rbar_all_score = 2131428830;

	/**
	 * The score fields interleave: rbar_score_01 is 2131427372, tv_score_01 is 2131427373,
	 * rbar_score_02 is 2131427374 and tv_score_02 is 2131427375.
	 */
	public final static int rbar_score_01 = 2131427372;

	public final static int rbar_score_02 = 2131427374;

	public final static int re_buy_btn = 2131427967;

	public final static int re_buy_tv = 2131428680;

	public final static int re_la = 2131427381;

	public final static int receive_order_settings_layout = 2131427887;

	public final static int recent_divider_line = 2131427609;

	public final static int recent_section_divider = 2131428578;

	public final static int recently_use_tv = 2131428847;

	public final static int recommend_divider_line = 2131428580;

	public final static int recommend_section_divider = 2131427611;

	public final static int recommondLinearLayout = 2131427903;

	public final static int refreshImageView = 2131428360;

	public final static int refreshLV = 2131427814;

	public final static int refreshLinearLayout = 2131428359;

	public final static int refreshLocationView = 2131428026;

	public final static int refresh_list_cinema_detail = 2131427604;

	public final static int refundButton = 2131428344;

	public final static int refundInfoView = 2131427490;

	public final static int refundMethodTextView = 2131428330;

	public final static int refundTipTV = 2131428329;

	public final static int refundValueTextView = 2131428331;

	public final static int refund_info = 2131428193;

	public final static int refundinfoLL = 2131427824;

	public final static int region_name = 2131428762;

	public final static int region_number = 2131428763;

	public final static int register_dialog_register = 2131429647;

	public final static int reload_btn = 2131429001;

	public final static int remember = 2131428032;

	public final static int remindTv = 2131428838;

	public final static int reminderDial = 2131427480;

	public final static int reminderRL = 2131427479;

	public final static int reminderTV = 2131427481;

	public final static int repeatBuyButton = 2131428345;

	public final static int restart_preview = 2131427341;

	public final static int result = 2131428714;

	public final static int result_ra = 2131428710;

	public final static int result_view = 2131428718;

	public final static int return_scan_result = 2131427342;

	public final static int rg_is_recost = 2131427376;

	public final static int right = 2131427818;

	public final static int rightIV = 2131428025;

	public final static int rightLL = 2131428648;

	public final static int rightPriceLL = 2131428495;

	public final static int right_img = 2131427910;

	public final static int right_lay = 2131429053;

	public final static int right_map = 2131429054;

	public final static int right_search = 2131429055;

	public final static int right_tv = 2131427616;

	public final static int rl__film_detail = 2131427792;

	public final static int rl_actionbar = 2131427411;

	public final static int rl_add_coupon = 2131427387;

	public final static int rl_agree_agreement_register = 2131429639;

	public final static int rl_all_shake_hand = 2131428971;

	public final static int rl_balance = 2131427445;

	public final static int rl_bg = 2131429090;

	public final static int rl_bg_activity_dialog = 2131429092;

	public final static int rl_bg_keyboard = 2131429311;

	public final static int rl_bg_register2 = 2131429649;

	public final static int rl_bind_mobile = 2131427456;

	public final static int rl_body_change_psw = 2131429395;

	public final static int rl_body_register = 2131429614;

	public final static int rl_bot_protocal = 2131429790;

	public final static int rl_bottom = 2131428071;

	public final static int rl_bottom_about = 2131429079;

	public final static int rl_bottom_auth_bind_card = 2131429104;

	public final static int rl_bottom_bindcard_credit = 2131429136;

	public final static int rl_bottom_bindcard_debit = 2131429168;

	public final static int rl_bottom_bindcard_pan = 2131429194;

	public final static int rl_bottom_bindcard_result = 2131429209;

	public final static int rl_bottom_change_psw = 2131429394;

	public final static int rl_bottom_change_tel = 2131429422;

	public final static int rl_bottom_credit = 2131429719;

	public final static int rl_bottom_debit = 2131429758;

	public final static int rl_bottom_get_pass = 2131429307;

	public final static int rl_bottom_onuser_cardmanage = 2131429387;

	public final static int rl_bottom_onuser_tel = 2131429453;

	public final static int rl_bottom_onuser_usermanage = 2131429486;

	public final static int rl_bottom_pay_main = 2131429514;

	public final static int rl_bottom_pay_result = 2131429566;

	public final static int rl_bottom_pay_result_lose = 2131429596;

	public final static int rl_bottom_register = 2131429613;

	public final static int rl_bottom_register_result = 2131429674;

	public final static int rl_bottom_support_card = 2131429709;

	public final static int rl_branch_address = 2131427548;

	public final static int rl_branch_tel = 2131427552;

	public final static int rl_btn_activity_dialog = 2131429098;

	public final static int rl_btn_mm_auth_bind_card = 2131429121;

	public final static int rl_btn_mm_bindcard_credit = 2131429157;

	public final static int rl_btn_mm_credit = 2131429743;

	public final static int rl_btn_yy_auth_bind_card = 2131429123;

	public final static int rl_btn_yy_bindcard_credit = 2131429159;

	public final static int rl_btn_yy_credit = 2131429745;

	public final static int rl_business_hours = 2131427556;

	public final static int rl_button_change_psw = 2131429416;

	public final static int rl_button_change_tel = 2131429447;

	public final static int rl_button_next_getpass = 2131429275;

	public final static int rl_button_register = 2131429645;

	public final static int rl_buy_ticket = 2131428264;

	public final static int rl_card_info_auth_bind_card = 2131429106;

	public final static int rl_card_info_bindcard_credit = 2131429138;

	public final static int rl_card_info_bindcard_debit = 2131429170;

	public final static int rl_card_info_bindcard_result = 2131429219;

	public final static int rl_card_info_content_auth_bind_card = 2131429109;

	public final static int rl_card_info_content_bindcard_debit = 2131429173;

	public final static int rl_card_info_content_bindcard_result = 2131429222;

	public final static int rl_card_info_content_credit = 2131429141;

	public final static int rl_card_info_content_debit = 2131429763;

	public final static int rl_card_info_content_list_title = 2131429246;

	public final static int rl_card_info_credit = 2131429721;

	public final static int rl_card_info_debit = 2131429760;

	public final static int rl_card_info_list_title = 2131429243;

	public final static int rl_card_info_onuser_tel = 2131429467;

	public final static int rl_card_info_onuser_usermanage = 2131429497;

	public final static int rl_card_onuser_tel = 2131429468;

	public final static int rl_card_onuser_usermanage = 2131429498;

	public final static int rl_card_support_card = 2131429707;

	public final static int rl_card_type_bindcard_result = 2131429226;

	public final static int rl_change_info_onuser_usermanage = 2131429507;

	public final static int rl_choose_seat_titlebar = 2131427772;

	public final static int rl_cinema_address = 2131427779;

	public final static int rl_cinema_filter_left = 2131428526;

	public final static int rl_cinema_filter_mid = 2131428528;

	public final static int rl_cinema_filter_right = 2131428530;

	public final static int rl_cinema_phone = 2131427783;

	public final static int rl_comment = 2131427482;

	public final static int rl_confirm_newpass_getpass = 2131429302;

	public final static int rl_content_activity_dialog = 2131429093;

	public final static int rl_content_card_list = 2131429713;

	public final static int rl_copy = 2131428056;

	public final static int rl_coupon = 2131428122;

	public final static int rl_credit_auth_bind_card = 2131429117;

	public final static int rl_cvn2_auth_bind_card = 2131429126;

	public final static int rl_cvn2_bindcard_credit = 2131429161;

	public final static int rl_cvn2_credit = 2131429747;

	public final static int rl_date_info_pay_result = 2131429584;

	public final static int rl_debit_auth_bind_card = 2131429129;

	public final static int rl_default_card_content_list_title = 2131429251;

	public final static int rl_default_card_list_title = 2131429249;

	public final static int rl_del_card_content_list_title = 2131429256;

	public final static int rl_del_card_list_title = 2131429254;

	public final static int rl_delete_layout = 2131427427;

	public final static int rl_dialog = 2131429091;

	public final static int rl_edit_info = 2131429419;

	public final static int rl_edit_pass = 2131429391;

	public final static int rl_et_psw_window = 2131429309;

	public final static int rl_film_detail = 2131428532;

	public final static int rl_get_ticket_tip = 2131428316;

	public final static int rl_head_list_title = 2131429241;

	public final static int rl_header_about = 2131429076;

	public final static int rl_header_auth_bind_card = 2131429101;

	public final static int rl_header_bindcard_credit = 2131429134;

	public final static int rl_header_bindcard_debit = 2131429165;

	public final static int rl_header_bindcard_pan = 2131429191;

	public final static int rl_header_bindcard_result = 2131429207;

	public final static int rl_header_change_psw = 2131429392;

	public final static int rl_header_change_tel = 2131429420;

	public final static int rl_header_credit = 2131429717;

	public final static int rl_header_debit = 2131429755;

	public final static int rl_header_get_pass = 2131429261;

	public final static int rl_header_onuser_cardmanage = 2131429385;

	public final static int rl_header_onuser_tel = 2131429450;

	public final static int rl_header_onuser_usermanage = 2131429483;

	public final static int rl_header_pay_main = 2131429511;

	public final static int rl_header_pay_result = 2131429564;

	public final static int rl_header_pay_result_lose = 2131429593;

	public final static int rl_header_protocal = 2131429788;

	public final static int rl_header_register = 2131429611;

	public final static int rl_header_register_result = 2131429673;

	public final static int rl_header_support_card = 2131429705;

	public final static int rl_hint = 2131429696;

	public final static int rl_hint_onuser_tel = 2131429464;

	public final static int rl_hint_register = 2131429616;

	public final static int rl_hint_register_result = 2131429675;

	public final static int rl_hint_title_register = 2131429617;

	public final static int rl_icon = 2131428637;

	public final static int rl_icon_activity_dialog = 2131429094;

	public final static int rl_info_getpass = 2131429263;

	public final static int rl_info_onuser_tel = 2131429455;

	public final static int rl_info_onuser_usermanage = 2131429488;

	public final static int rl_info_pay_result = 2131429573;

	public final static int rl_info_pay_result_lose = 2131429603;

	public final static int rl_info_register_result = 2131429680;

	public final static int rl_into_register_result = 2131429687;

	public final static int rl_issuercard_bindcard_credit = 2131429142;

	public final static int rl_issuercard_bindcard_debit = 2131429174;

	public final static int rl_issuercard_bindcard_result = 2131429223;

	public final static int rl_item = 2131427429;

	public final static int rl_iv1_change_tel = 2131429425;

	public final static int rl_iv_card_bindcard_credit = 2131429139;

	public final static int rl_iv_card_bindcard_debit = 2131429171;

	public final static int rl_iv_card_bindcard_result = 2131429220;

	public final static int rl_iv_card_pay_result = 2131429569;

	public final static int rl_iv_card_pay_result_lose = 2131429599;

	public final static int rl_iv_card_register_result = 2131429677;

	public final static int rl_iv_card_user_auth_bind_card = 2131429107;

	public final static int rl_iv_card_user_credit = 2131429722;

	public final static int rl_iv_card_user_debit = 2131429761;

	public final static int rl_iv_card_user_list_title = 2131429244;

	public final static int rl_iv_change_psw = 2131429407;

	public final static int rl_iv_change_tel = 2131429435;

	public final static int rl_iv_default_card_list_title = 2131429250;

	public final static int rl_iv_del_card_list_title = 2131429255;

	public final static int rl_iv_info_pay_result = 2131429574;

	public final static int rl_iv_info_pay_result_lose = 2131429604;

	public final static int rl_iv_info_register_result = 2131429681;

	public final static int rl_iv_name_getpass = 2131429280;

	public final static int rl_iv_question_getpass = 2131429292;

	public final static int rl_iv_result_bindcard_result = 2131429212;

	public final static int rl_iv_safety_credit = 2131429731;

	public final static int rl_iv_safety_debit = 2131429771;

	public final static int rl_iv_tel_bindcard_credit = 2131429145;

	public final static int rl_iv_tel_bindcard_debit = 2131429178;

	public final static int rl_iv_tel_bindcard_result = 2131429233;

	public final static int rl_iv_tel_getpass = 2131429286;

	public final static int rl_iv_tel_user_auth_bind_card = 2131429112;

	public final static int rl_iv_tel_user_credit = 2131429726;

	public final static int rl_iv_tel_user_debit = 2131429766;

	public final static int rl_key_menu = 2131429313;

	public final static int rl_left_item = 2131427430;

	/**
	 * The letter-key rows start at rl_letter_line1 (2131429319), rl_letter_line2 (2131429330) and
	 * rl_letter_line3 (2131429340). Each row value sits just before the first key of that row,
	 * which is why the letter keys have gaps at these three values.
	 */
	public final static int rl_letter_line1 = 2131429319;

	public final static int rl_letter_line2 = 2131429330;

	public final static int rl_letter_line3 = 2131429340;

	/**
	 * rl_line1 (2131429350), rl_line2 (2131429355) and rl_line3 (2131429360) sit just before
	 * btn_key1, btn_key5 and btn_key9. This is where the digit values skip.
	 */
	public final static int rl_line1 = 2131429350;

	public final static int rl_line1_menu = 2131429314;

	public final static int rl_line2 = 2131429355;

	public final static int rl_line3 = 2131429360;

	public final static int rl_list = 2131427493;

	public final static int rl_loading = 2131429697;

	public final static int rl_login_content_pay_main = 2131429551;

	public final static int rl_login_name_content_pay_main = 2131429552;

	public final static int rl_login_pay_main = 2131429550;

	public final static int rl_login_psw_content_change_tel = 2131429430;

	public final static int rl_login_psw_content_pay_main = 2131429554;

	public final static int rl_login_webvalidcode_pay_normal = 2131429557;

	public final static int rl_logined = 2131428096;

	public final static int rl_look_all_shop = 2131427955;

	public final static int rl_look_route = 2131427972;

	public final static int rl_lottery = 2131428120;

	public final static int rl_manage_address = 2131427462;

	public final static int rl_merchantname_info_pay_result = 2131429575;

	public final static int rl_mobilevalidcode_bindcard_credit = 2131429151;

	public final static int rl_mobilevalidcode_bindcard_debit = 2131429184;

	public final static int rl_mobilevalidcode_credit = 2131429737;

	public final static int rl_mobilevalidcode_debit = 2131429777;

	public final static int rl_mobilevalidcode_onuser_tel = 2131429477;

	public final static int rl_modify_pcode = 2131427460;

	public final static int rl_modify_pwd = 2131427458;

	public final static int rl_money_info_pay_result = 2131429578;

	public final static int rl_movie = 2131428440;

	public final static int rl_movie_pop_item = 2131428449;

	public final static int rl_msg_num = 2131429056;

	public final static int rl_name = 2131428100;

	public final static int rl_name_content_getpass = 2131429282;

	public final static int rl_name_getpass = 2131429279;

	public final static int rl_name_old_change_tel = 2131429424;

	public final static int rl_name_onuser_tel = 2131429456;

	public final static int rl_name_onuser_usermanage = 2131429489;

	public final static int rl_name_register_result = 2131429688;

	public final static int rl_newpass_getpass = 2131429300;

	public final static int rl_next_getpass = 2131429277;

	public final static int rl_no_info = 2131427389;

	public final static int rl_no_network = 2131427386;

	public final static int rl_onuser_cardmanage = 2131429388;

	public final static int rl_orderinfo_btn_pay_main = 2131429525;

	public final static int rl_orderinfo_date_pay_main = 2131429529;

	public final static int rl_orderinfo_info_pay_main = 2131429532;

	public final static int rl_orderinfo_info_pay_result = 2131429587;

	public final static int rl_orderinfo_info_pay_result_lose = 2131429605;

	public final static int rl_orderinfo_info_register_result = 2131429682;

	public final static int rl_orderinfo_order_pay_main = 2131429518;

	public final static int rl_orderinfo_ordermoney_pay_main = 2131429522;

	public final static int rl_orderinfo_ordername_pay_main = 2131429519;

	public final static int rl_orderinfo_ordernum_pay_main = 2131429175;

	public final static int rl_orderinfo_other_pay_main = 2131429526;

	public final static int rl_orderinfo_pay_main = 2131429517;

	public final static int rl_ordernum_info_pay_result = 2131429581;

	public final static int rl_paied_order = 2131428117;

	public final static int rl_pan_bindcard_result = 2131429229;

	public final static int rl_parent = 2131427699;

	public final static int rl_pay_main = 2131429515;

	public final static int rl_pay_result = 2131429568;

	public final static int rl_pay_result_lose = 2131429598;

	public final static int rl_pin_auth_bind_card = 2131429130;

	public final static int rl_pin_bindcard_debit = 2131429187;

	public final static int rl_pin_debit = 2131429780;

	public final static int rl_poster_layout = 2131428585;

	public final static int rl_product_info = 2131427941;

	public final static int rl_question_Custem_register = 2131429662;

	public final static int rl_question_Custem_register_content = 2131429665;

	public final static int rl_question_Custem_title = 2131429663;

	public final static int rl_question_content_getpass = 2131429294;

	public final static int rl_question_getpass = 2131429291;

	public final static int rl_question_register = 2131429656;

	public final static int rl_question_register_content = 2131429659;

	public final static int rl_question_register_title = 2131429657;

	public final static int rl_question_result_getpass = 2131429298;

	public final static int rl_quickmark = 2131427453;

	public final static int rl_register = 2131429610;

	public final static int rl_register1_register = 2131429638;

	public final static int rl_register2_register = 2131429643;

	public final static int rl_register_dialog = 2131429650;

	public final static int rl_register_result = 2131429672;

	public final static int rl_result_content_bindcard_result = 2131429214;

	public final static int rl_result_pay_result = 2131429570;

	public final static int rl_result_pay_result_lose = 2131429600;

	public final static int rl_result_psw_getpass = 2131429304;

	public final static int rl_result_register = 2131429667;

	public final static int rl_result_register_content = 2131429670;

	public final static int rl_result_register_result = 2131429678;

	public final static int rl_result_register_title = 2131429668;

	public final static int rl_retrieve_password = 2131427635;

	public final static int rl_safety_content_credit = 2131429733;

	public final static int rl_safety_content_debit = 2131429773;

	public final static int rl_safety_credit = 2131429730;

	public final static int rl_safety_info_debit = 2131429770;

	public final static int rl_see_agreement_register = 2131429641;

	public final static int rl_shake_bottom = 2131428982;

	public final static int rl_shake_hand = 2131428970;

	public final static int rl_shake_middle = 2131428977;

	public final static int rl_shake_middle_info = 2131428979;

	public final static int rl_shake_no_info = 2131428986;

	public final static int rl_shake_top = 2131428972;

	public final static int rl_slide_drawer_handle = 2131427774;

	public final static int rl_softvare_update = 2131428960;

	public final static int rl_square_poster_above = 2131428616;

	public final static int rl_support_card = 2131429710;

	public final static int rl_symbol_line1 = 2131429364;

	public final static int rl_symbol_line2 = 2131429371;

	public final static int rl_symbol_line3 = 2131429378;

	public final static int rl_tel_info_debit = 2131429765;

	public final static int rl_tel_info_onuser_tel = 2131429472;

	public final static int rl_tel_info_onuser_usermanage = 2131429501;

	public final static int rl_tel_onuser_tel = 2131429473;

	public final static int rl_tel_onuser_usermanage = 2131429502;

	public final static int rl_telnum_auth_bind_card = 2131429114;

	public final static int rl_telnum_bindcard_credit = 2131429147;

	public final static int rl_telnum_bindcard_debit = 2131429180;

	public final static int rl_telnum_bindcard_result = 2131429235;

	public final static int rl_telnum_credit = 2131429728;

	public final static int rl_telnum_debit = 2131429768;

	public final static int rl_telnum_getpass = 2131429266;

	public final static int rl_telnum_new_change_tel = 2131429440;

	public final static int rl_telnum_old_change_psw = 2131429406;

	public final static int rl_telnum_old_change_tel = 2131429434;

	public final static int rl_ticket_detail_trade_no = 2131427963;

	public final static int rl_ticket_item = 2131427980;

	public final static int rl_ticket_trade_no = 2131428562;

	public final static int rl_title_bar = 2131427602;

	public final static int rl_title_layout = 2131427431;

	public final static int rl_tuijian = 2131428112;

	public final static int rl_unlogin = 2131428105;

	public final static int rl_unpaied_order = 2131428115;

	public final static int rl_user_bindcard_pan = 2131429195;

	public final static int rl_user_content_bindcard_pan = 2131429196;

	public final static int rl_user_content_pay_man = 2131429539;

	public final static int rl_user_getpass = 2131429260;

	public final static int rl_user_input_content_pay_main = 2131429540;

	public final static int rl_user_pay_main = 2131429538;

	public final static int rl_user_register_register = 2131429636;

	public final static int rl_user_tel_bindcard_pan = 2131429199;

	public final static int rl_user_tel_pay_main = 2131429543;

	public final static int rl_user_webvalidcode_bindcard_pan = 2131429201;

	public final static int rl_user_webvalidcode_credit = 2131429749;

	public final static int rl_user_webvalidcode_debit = 2131429782;

	public final static int rl_user_webvalidcode_pay_normal = 2131429545;

	public final static int rl_userinfo_register_result = 2131429685;

	public final static int rl_username_getpass = 2131429264;

	public final static int rl_username_register = 2131429621;

	public final static int rl_username_register_content = 2131429624;

	public final static int rl_username_register_title = 2131429622;

	public final static int rl_userpass_new_change_psw = 2131429399;

	public final static int rl_userpass_old_change_psw = 2131429396;

	public final static int rl_userpass_re_change_psw = 2131429402;

	public final static int rl_userpass_re_register = 2131429631;

	public final static int rl_userpass_re_register_content = 2131429634;

	public final static int rl_userpass_re_register_title = 2131429632;

	public final static int rl_userpass_register = 2131429626;

	public final static int rl_userpass_register_content = 2131429629;

	public final static int rl_userpass_register_title = 2131429627;

	public final static int rl_validcode_change_psw = 2131429412;

	public final static int rl_validcode_change_tel = 2131429443;

	public final static int rl_validcode_getpass = 2131429268;

	public final static int rl_validity_auth_bind_card = 2131429118;

	public final static int rl_validity_bindcard_credit = 2131429154;

	public final static int rl_validity_content_auth_bind_card = 2131429120;

	public final static int rl_validity_content_bindcard_credit = 2131429156;

	public final static int rl_validity_content_credit = 2131429742;

	public final static int rl_validity_credit = 2131429740;

	public final static int rl_vip_show = 2131427944;

	public final static int rl_webvalidcode_getpass = 2131429271;

	public final static int rl_welcome_onuser_tel = 2131429460;

	public final static int rl_welcome_onuser_usermanage = 2131429492;

	public final static int rl_welcome_register = 2131429651;

	public final static int rl_welcome_register_content = 2131429654;

	public final static int rl_welcome_register_result = 2131429691;

	public final static int rl_welcome_register_title = 2131429652;

	public final static int rl_withdraw = 2131427451;

	public final static int rotate = 2131427362;

	public final static int rv_product = 2131428819;

	public final static int s_content = 2131427844;

	public final static int s_handle = 2131427845;

	public final static int scale_add_iv = 2131427740;

	public final static int scale_reduce_iv = 2131427741;

	public final static int scan_img = 2131428164;

	public final static int scan_qr_icon = 2131428125;

	public final static int scan_qr_layout = 2131428124;

	public final static int schedule = 2131428682;

	public final static int schedule_divider_line = 2131427801;

	public final static int schedule_gallery_divider_line = 2131427789;

	public final static int schedule_scroll_tabs = 2131427800;

	public final static int schedule_top_section = 2131427798;

	public final static int scheule_child_list = 2131428583;

	public final static int screeningsBuyTextView = 2131428321;

	public final static int screeningsTextView = 2131428314;

	public final static int scroll_list_view_schedule = 2131427802;

	public final static int scroll_lv_cinema_often_go = 2131427610;

	public final static int scroll_lv_cinema_recommend = 2131427612;

	public final static int scroll_seat_map_layout = 2131427762;

	public final static int scroll_view = 2131427917;

	public final static int scrollview = 2131427332;

	public final static int searchAddressListView = 2131427756;

	public final static int searchButton = 2131429063;

	public final static int searchCategoryLL = 2131428878;

	public final static int searchContentEditText = 2131429065;

	public final static int searchDeleteImageView = 2131429066;

	public final static int searchFrameLayout = 2131429062;

	public final static int searchHistoryListView = 2131427900;

	public final static int searchListView = 2131427901;

	public final static int search_book_contents_failed = 2131427343;

	public final static int search_book_contents_succeeded = 2131427344;

	public final static int search_container = 2131428903;

	public final static int search_content_container = 2131428908;

	public final static int search_edit = 2131428897;

	public final static int search_empty = 2131428910;

	public final static int search_et = 2131427757;

	public final static int search_list = 2131428909;

	public final static int search_result_layout = 2131427760;

	public final static int search_result_tip = 2131428361;

	public final static int search_tv = 2131428901;

	public final static int search_view = 2131427833;

	public final static int seatBuyTextView = 2131428322;

	public final static int seatTextView = 2131428315;

	public final static int seatTv = 2131429075;

	public final static int seat_map_view = 2131428604;

	public final static int section_name_tv = 2131428660;

	public final static int select_address_iv = 2131427836;

	public final static int select_address_tv = 2131427837;

	public final static int select_city_layout = 2131428902;

	public final static int select_in_map_layout = 2131428614;

	public final static int select_in_map_tv = 2131428615;

	public final static int select_point_tab_layout = 2131428605;

	public final static int select_shop_arrow_img = 2131429032;

	public final static int select_shop_checkbox = 2131428940;

	public final static int select_shop_label = 2131429031;

	public final static int select_shop_layout = 2131427927;

	public final static int selectedButton = 2131428021;

	public final static int self_test_coupons_layout = 2131427570;

	public final static int self_test_coupons_tv = 2131427572;

	public final static int sell_up_tv = 2131428479;

	public final static int send_fee_label = 2131429034;

	public final static int send_fee_label_tv = 2131427649;

	public final static int send_fee_layout = 2131427648;

	public final static int send_fee_line = 2131427652;

	public final static int send_fee_notice_tv = 2131427651;

	public final static int send_fee_tv = 2131427650;

	public final static int send_time_arrow_img = 2131429036;

	public final static int send_time_divider = 2131428993;

	public final static int send_time_label = 2131429035;

	public final static int send_time_layout = 2131428992;

	public final static int send_time_tv = 2131429037;

	public final static int setBtn = 2131428844;

	public final static int set_remind_layout = 2131428950;

	public final static int settingLayout = 2131428843;

	public final static int setting_icon = 2131428127;

	public final static int setting_layout = 2131428126;

	public final static int setting_no_pwd_progress = 2131428773;

	public final static int shakeBg = 2131428965;

	public final static int shakeImgDown = 2131428967;

	public final static int shakeImgUp = 2131428966;

	public final static int shake_bg = 2131428974;

	public final static int shake_info_bg = 2131428976;

	public final static int shake_ne_bg = 2131428973;

	public final static int shake_title_bg = 2131428975;

	public final static int share_ok_img = 2131428516;

	public final static int share_setting_layout = 2131428951;

	public final static int shareeeee_layout = 2131427512;

	public final static int shop_address_tv = 2131428939;

	public final static int shop_goods_lv = 2131427851;

	public final static int shop_marker_tv = 2131428990;

	public final static int shop_title = 2131428938;

	public final static int shop_titleTv = 2131427849;

	public final static int shop_tv = 2131429033;

	public final static int shortTitleTextView = 2131428651;

	public final static int shortTitleTv = 2131428894;

	public final static int short_message = 2131427866;

	public final static int should_pay_lable_tv = 2131427655;

	public final static int should_pay_tv = 2131427656;

	public final static int show_more_pay_ways_tv = 2131427675;

	public final static int sina_arrow = 2131427515;

	public final static int sina_layout = 2131427513;

	public final static int sina_name = 2131427516;

	public final static int sina_text = 2131427514;

	public final static int sina_weibo = 2131427728;

	public final static int single_choice_num_edit = 2131429018;

	public final static int single_choice_nums_layout = 2131429016;

	public final static int sl_city_layout = 2131427573;

	public final static int slidingDrawer = 2131427742;

	public final static int sliding_drawer_arrow_iv = 2131427848;

	public final static int slv_cinema_nearby_group = 2131427807;

	public final static int slv_looks_goods_layout = 2131428243;

	public final static int sms_code = 2131427508;

	public final static int sp_icon = 2131428254;

	public final static int split = 2131427346;

	public final static int spnr_question_register = 2131429661;

	public final static int st_catogery_label = 2131427565;

	public final static int start_btn = 2131427698;

	public final static int start_layout = 2131427732;

	public final static int start_tv = 2131427733;

	public final static int statusTextView = 2131428339;

	public final static int subcategoryListView = 2131428023;

	public final static int subcategoryTextView = 2131428383;

	public final static int subgood_amount = 2131428076;

	public final static int subgood_title = 2131428075;

	public final static int summaryView = 2131427744;

	public final static int super_line = 2131428541;

	public final static int support_cancel_tv = 2131429015;

	public final static int sure = 2131429045;

	public final static int sureAndCancelLayout = 2131428503;

	public final static int sureBtn = 2131428842;

	public final static int sv = 2131428707;

	public final static int sv_auth_bind_card = 2131429103;

	public final static int sv_bindcard_debit = 2131429167;

	public final static int sv_bindcard_pan = 2131429193;

	public final static int sv_bindcard_result = 2131429208;

	public final static int sv_credit = 2131429078;

	public final static int sv_debit = 2131429757;

	public final static int sv_onuser_tel = 2131429452;

	public final static int sv_onuser_usermanage = 2131429485;

	public final static int sv_pay_info = 2131429513;

	public final static int sv_pay_result = 2131429565;

	public final static int sv_pay_result_lose = 2131429595;

	public final static int sv_shop_detail = 2131427545;

	public final static int sv_swtich_city = 2131427940;

	public final static int sync_to_calendar_layout = 2131427979;

	public final static int tab3 = 2131427758;

	public final static int tab_widget = 2131427678;

	public final static int tabs = 2131428597;

	public final static int tag_first = 2131427347;

	public final static int tag_second = 2131427348;

	public final static int tel_arrow = 2131427554;

	public final static int tel_iv = 2131427553;

	public final static int temp_layout = 2131427569;

	public final static int textView1 = 2131427534;

	public final static int textView_yinpian_sj = 2131428450;

	public final static int third_payed_label_tv = 2131427672;

	public final static int third_payed_tv = 2131427673;

	public final static int three_operation_full = 2131428923;

	public final static int three_operation_percent = 2131428924;

	public final static int three_star = 2131428916;

	public final static int ticketCodeLL = 2131427825;

	public final static int ticketCodeTimeTV = 2131428332;

	public final static int ticketNumInfoTV = 2131428327;

	public final static int ticket_layout = 2131428727;

	public final static int ticket_switch = 2131427891;

	public final static int ticket_synchroni_settings_layout = 2131427890;

	public final static int ticket_trade_no_line = 2131428561;

	public final static int timePicker1 = 2131428941;

	public final static int timeTv = 2131429074;

	public final static int time_iv = 2131427557;

	public final static int time_tv = 2131427558;

	public final static int timer = 2131428817;

	public final static int tipTextView = 2131427770;

	public final static int tips_tv = 2131427919;

	public final static int title = 2131428235;

	/**
	 * titleBar (2131427907) is a different value from title_bar (2131427540). The same applies to
	 * titleLayout and title_layout.
	 */
	public final static int titleBar = 2131427907;

	public final static int titleLayout = 2131428018;

	public final static int titleModifyRelativelayout = 2131427752;

	public final static int titlePriceTextView = 2131427524;

	public final static int titleRelativelayout = 2131427893;

	public final static int titleSearchResult = 2131427902;

	public final static int titleTv = 2131427746;

	public final static int title_bar = 2131427540;

	public final static int title_ext_img = 2131428850;

	public final static int title_img = 2131429052;

	public final static int title_layout = 2131427914;

	public final static int title_tv = 2131427915;

	public final static int to_again = 2131428835;

	public final static int to_choice_num_edit = 2131429013;

	public final static int to_other_map_btn = 2131427750;

	public final static int to_pay = 2131428834;

	public final static int today_line = 2131428542;

	public final static int together_layout = 2131427921;

	public final static int top = 2131427634;

	public final static int top_bar = 2131427367;

	public final static int top_buy_layout = 2131427697;

	public final static int top_indicator = 2131428818;

	public final static int top_layout = 2131429815;

	public final static int top_line = 2131427834;

	public final static int top_line_2 = 2131427838;

	public final static int top_line_3 = 2131427843;

	public final static int totalTextView = 2131427628;

	public final static int total_bar = 2131427370;

	public final static int total_fee_label_tv = 2131427653;

	public final static int total_fee_tv = 2131427654;

	public final static int total_la = 2131427369;

	public final static int total_num_tv = 2131427936;

	public final static int total_points_la = 2131427368;

	public final static int total_prices = 2131429039;

	public final static int total_prices_layout = 2131429038;

	public final static int total_prices_tv = 2131427935;

	public final static int totalscore = 2131428911;

	public final static int totleFeeTextView = 2131427531;

	public final static int tradeNoTextView = 2131427528;

	public final static int tui_kuan_btn = 2131427977;

	public final static int tvLetter = 2131428746;

	public final static int tv_01 = 2131427831;

	public final static int tv_activity_price = 2131428053;

	public final static int tv_actor = 2131428592;

	public final static int tv_address = 2131428487;

	public final static int tv_all_cinema = 2131429793;

	public final static int tv_all_movies = 2131428576;

	public final static int tv_amount = 2131428496;

	public final static int tv_average_price = 2131428183;

	public final static int tv_back = 2131427414;

	public final static int tv_balance = 2131427448;

	public final static int tv_balance_la = 2131427447;

	public final static int tv_bind_phone = 2131427457;

	public final static int tv_blance = 2131428102;

	public final static int tv_bought = 2131428198;

	public final static int tv_branch_address = 2131428377;

	public final static int tv_branch_detail_address = 2131427551;

	public final static int tv_branch_detail_tel = 2131427555;

	public final static int tv_branch_distance = 2131428378;

	public final static int tv_branch_group_buy = 2131427561;

	public final static int tv_branch_name = 2131428376;

	public final static int tv_branch_name_in_detail = 2131427547;

	public final static int tv_business_address = 2131428642;

	public final static int tv_business_distance = 2131428638;

	public final static int tv_business_districtname = 2131428639;

	public final static int tv_business_extra = 2131428645;

	public final static int tv_business_load_more = 2131428559;

	public final static int tv_business_price_original = 2131428555;

	public final static int tv_business_price_present = 2131428554;

	public final static int tv_business_short_title = 2131428640;

	public final static int tv_business_title = 2131428552;

	public final static int tv_buy_agein_tip = 2131428582;

	public final static int tv_buy_button = 2131428403;

	public final static int tv_buy_time = 2131427991;

	public final static int tv_card_content_onuser_tel = 2131429470;

	public final static int tv_card_content_onuser_usermanage = 2131429500;

	public final static int tv_card_info_content_auth_bind_card = 2131429110;

	public final static int tv_card_info_content_credit = 2131429724;

	public final static int tv_card_info_content_list_title = 2131429247;

	public final static int tv_card_info_debit = 2131429764;

	public final static int tv_card_item = 2131429714;

	public final static int tv_card_title_onuser_usermanage = 2131429499;

	public final static int tv_card_type_content_bindcard_result = 2131429228;

	public final static int tv_card_type_title_bindcard_result = 2131429227;

	public final static int tv_cate_name = 2131428083;

	public final static int tv_cate_num = 2131428084;

	public final static int tv_check_update = 2131428962;

	public final static int tv_cinema_address = 2131427781;

	public final static int tv_cinema_count = 2131428467;

	public final static int tv_cinema_detail_distance = 2131427782;

	public final static int tv_cinema_district = 2131428392;

	public final static int tv_cinema_grade = 2131429820;

	public final static int tv_cinema_mobile = 2131428262;

	public final static int tv_cinema_phone = 2131427784;

	public final static int tv_cinema_pop_sort = 2131428489;

	public final static int tv_cinema_screen_num = 2131428448;

	public final static int tv_cinema_title = 2131428598;

	public final static int tv_city = 2131428381;

	public final static int tv_code = 2131428465;

	public final static int tv_code_pwd = 2131428466;

	public final static int tv_collect = 2131428110;

	public final static int tv_collect_hint = 2131428191;

	public final static int tv_comment_content = 2131428374;

	public final static int tv_comment_count = 2131428246;

	public final static int tv_comment_date = 2131428373;

	public final static int tv_comment_name = 2131428371;

	public final static int tv_comment_score = 2131428248;

	public final static int tv_comment_user_name = 2131428428;

	public final static int tv_condition = 2131428412;

	public final static int tv_content = 2131428029;

	public final static int tv_content_activity_dialog = 2131429097;

	public final static int tv_count = 2131427992;

	public final static int tv_count_la = 2131428815;

	public final static int tv_count_money = 2131428216;

	public final static int tv_count_money_la = 2131429072;

	public final static int tv_county = 2131428594;

	public final static int tv_coupon_count = 2131428123;

	public final static int tv_date_content_info_pay_result = 2131429586;

	public final static int tv_date_content_pay_main = 2131429531;

	public final static int tv_date_title_info_pay_result = 2131429585;

	public final static int tv_date_title_pay_main = 2131429530;

	public final static int tv_debit_support_card = 2131429708;

	public final static int tv_default_address = 2131428421;

	public final static int tv_default_card_content_list_title = 2131429253;

	public final static int tv_del_card_content_list_title = 2131429258;

	public final static int tv_delete = 2131427464;

	public final static int tv_descity_name = 2131428635;

	public final static int tv_descity_num = 2131428636;

	public final static int tv_director = 2131428591;

	public final static int tv_distance = 2131428234;

	public final static int tv_diver_line = 2131427423;

	public final static int tv_duration = 2131428595;

	public final static int tv_email_register = 2131427706;

	public final static int tv_error_msg = 2131427858;

	public final static int tv_exipire_time = 2131428402;

	public final static int tv_exipire_time_info = 2131428401;

	public final static int tv_expect_end_time = 2131428451;

	public final static int tv_extra = 2131428301;

	public final static int tv_fatrue_food = 2131428185;

	public final static int tv_featrue_desc = 2131428396;

	public final static int tv_featrue_icon = 2131428395;

	public final static int tv_feedback = 2131428957;

	public final static int tv_filmType = 2131428593;

	public final static int tv_film_comment_content = 2131428431;

	public final static int tv_film_comment_date = 2131428430;

	public final static int tv_film_name = 2131427793;

	public final static int tv_film_score = 2131427794;

	public final static int tv_filter_griditem = 2131428875;

	/**
	 * The percent fields also descend by rating, from five at 2131428929 to one at 2131428933.
	 * They are listed by name here, so the file order mixes that sequence.
	 */
	public final static int tv_five_star_percent = 2131428929;

	public final static int tv_four_star_percent = 2131428930;

	public final static int tv_get_ticket_address = 2131428572;

	public final static int tv_get_ticket_code = 2131428560;

	public final static int tv_go_film_detail = 2131427966;

	public final static int tv_goods_info = 2131428354;

	public final static int tv_goods_name = 2131428219;

	public final static int tv_griditem_shopping = 2131428251;

	public final static int tv_group_buy_distance = 2131428210;

	public final static int tv_group_title = 2131428634;

	public final static int tv_groupbuy_goods_name = 2131428212;

	public final static int tv_groupbuy_org_price = 2131428215;

	public final static int tv_groupbuy_price = 2131428214;

	public final static int tv_groupbuy_save_money = 2131428217;

	public final static int tv_grouppurchase_finished = 2131427687;

	public final static int tv_hallName = 2131428453;

	public final static int tv_haspaied_count = 2131428119;

	public final static int tv_help = 2131427828;

	public final static int tv_help_bot_bindcard_result = 2131429239;

	public final static int tv_highest_ticket_price = 2131428036;

	public final static int tv_hint1 = 2131429698;

	public final static int tv_hint2 = 2131429699;

	public final static int tv_hint_register = 2131429619;

	public final static int tv_home_category = 2131428280;

	public final static int tv_hot_citys = 2131428277;

	public final static int tv_hotel_offer_name = 2131428292;

	public final static int tv_inc = 2131429703;

	public final static int tv_index = 2131427702;

	public final static int tv_info = 2131427943;

	public final static int tv_info_content_pay_main = 2131429534;

	public final static int tv_info_title_pay_main = 2131429533;

	public final static int tv_initialPrice = 2131428455;

	public final static int tv_issuercard_content_bindcard_credit = 2131429143;

	public final static int tv_issuercard_content_bindcard_debit = 2131429176;

	public final static int tv_issuercard_content_bindcard_result = 2131429225;

	public final static int tv_issuercard_title_bindcard_result = 2131429224;

	public final static int tv_item_common = 2131428490;

	public final static int tv_kf = 2131428959;

	public final static int tv_language = 2131428452;

	public final static int tv_left_time = 2131428199;

	public final static int tv_level_help = 2131428042;

	public final static int tv_load_hint = 2131428082;

	public final static int tv_loading = 2131429806;

	public final static int tv_location_city = 2131428270;

	public final static int tv_location_city_name = 2131428272;

	public final static int tv_location_city_tips = 2131428273;

	public final static int tv_login_psw_content_change_tel = 2131429431;

	public final static int tv_look_all = 2131427568;

	public final static int tv_look_all_shopgoods = 2131427563;

	public final static int tv_lottery_bought_count = 2131428201;

	public final static int tv_lottery_count = 2131428121;

	public final static int tv_lottery_left_time = 2131428202;

	public final static int tv_lowest_ticket_price = 2131428035;

	public final static int tv_merchantname_content_info_pay_result = 2131429577;

	public final static int tv_merchantname_title_info_pay_result = 2131429576;

	public final static int tv_message = 2131427434;

	public final static int tv_min_price = 2131428546;

	public final static int tv_mobilevalidcode_title_onuser_tel = 2131429478;

	public final static int tv_modify_pwd = 2131427459;

	public final static int tv_money_content_info_pay_result = 2131429580;

	public final static int tv_money_title_info_pay_result = 2131429579;

	public final static int tv_more_details = 2131428231;

	public final static int tv_more_shop = 2131428226;

	public final static int tv_movie_count = 2131428825;

	public final static int tv_movie_des = 2131428005;

	public final static int tv_movie_name = 2131428443;

	public final static int tv_movie_order_detail_result = 2131428335;

	public final static int tv_movie_order_detail_status = 2131428334;

	public final static int tv_movie_order_detail_status_msg = 2131428333;

	public final static int tv_movie_plot = 2131428309;

	public final static int tv_movie_price_info = 2131428824;

	public final static int tv_movie_price_title = 2131428823;

	public final static int tv_movie_state = 2131428826;

	public final static int tv_movie_time_length = 2131427796;

	public final static int tv_movie_time_length_text = 2131427795;

	public final static int tv_movie_title = 2131428822;

	public final static int tv_my_quickmark = 2131427455;

	public final static int tv_name = 2131427981;

	public final static int tv_name_content_getpass = 2131429284;

	public final static int tv_name_content_old_change_tel = 2131429428;

	public final static int tv_name_content_onuser_tel = 2131429459;

	public final static int tv_name_content_onuser_usermanage = 2131429491;

	public final static int tv_name_content_register_result = 2131429690;

	public final static int tv_name_title_getpass = 2131429283;

	public final static int tv_name_title_old_change_tel = 2131429427;

	public final static int tv_name_title_onuser_tel = 2131429458;

	public final static int tv_name_title_onuser_usermanage = 2131429490;

	public final static int tv_name_title_register_result = 2131429689;

	public final static int tv_near_by = 2131428223;

	public final static int tv_nearest_distance = 2131427954;

	public final static int tv_network_invalid = 2131427688;

	public final static int tv_no_comments = 2131428269;

	public final static int tv_no_network_01 = 2131428812;

	public final static int tv_notice = 2131427391;

	public final static int tv_now_exp = 2131428041;

	public final static int tv_num = 2131428493;

	/**
	 * tv_num1 to tv_num5 are consecutive, 2131428047 to 2131428051.
	 */
	public final static int tv_num1 = 2131428047;

	public final static int tv_num2 = 2131428048;

	public final static int tv_num3 = 2131428049;

	public final static int tv_num4 = 2131428050;

	public final static int tv_num5 = 2131428051;

	public final static int tv_on_sale = 2131428390;

	public final static int tv_one_star_percent = 2131428933;

	public final static int tv_order_pwd = 2131427618;

	public final static int tv_order_status = 2131428820;

	public final static int tv_orderinfo_content_info_pay_result = 2131429589;

	public final static int tv_orderinfo_content_info_pay_result_lose = 2131429607;

	public final static int tv_orderinfo_content_info_register_result = 2131429683;

	public final static int tv_orderinfo_title_info_pay_result = 2131429588;

	public final static int tv_orderinfo_title_info_pay_result_lose = 2131429606;

	public final static int tv_ordermoney_content_pay_main = 2131429524;

	public final static int tv_ordermoney_title_pay_main = 2131429523;

	public final static int tv_ordername_content_pay_main = 2131429521;

	public final static int tv_ordername_title_pay_main = 2131429520;

	public final static int tv_ordernum_content_info_pay_result = 2131429583;

	public final static int tv_ordernum_content_pay_main = 2131429528;

	public final static int tv_ordernum_title_info_pay_result = 2131429582;

	public final static int tv_ordernum_title_pay_main = 2131429527;

	public final static int tv_org_price = 2131427632;

	public final static int tv_overtime = 2131427983;

	public final static int tv_overtime_notice = 2131427984;

	public final static int tv_overtime_refund = 2131427947;

	public final static int tv_pan_content_bindcard_result = 2131429231;

	public final static int tv_pan_title_bindcard_result = 2131429230;

	public final static int tv_pay_ing = 2131428569;

	public final static int tv_pay_result = 2131428568;

	public final static int tv_pay_result_ing = 2131427854;

	public final static int tv_pay_result_success = 2131427853;

	public final static int tv_person = 2131428872;

	public final static int tv_phone_register = 2131427705;

	public final static int tv_pingjia = 2131427484;

	public final static int tv_price = 2131427631;

	public final static int tv_price_desc = 2131428509;

	public final static int tv_price_divider = 2131428016;

	public final static int tv_price_info = 2131428821;

	public final static int tv_price_la = 2131428814;

	public final static int tv_price_welrolio = 2131428303;

	public final static int tv_price_original = 2131428299;

	public final static int tv_price_present = 2131428298;

	public final static int tv_price_tag = 2131428508;

	public final static int tv_price_type = 2131428052;

	public final static int tv_product = 2131428187;

	public final static int tv_product_name = 2131427701;

	public final static int tv_pwd = 2131428471;

	public final static int tv_pws_notice = 2131427877;

	public final static int tv_question_Custem_register = 2131429664;

	public final static int tv_question_info_getpass = 2131429296;

	public final static int tv_question_regiser = 2131429660;

	public final static int tv_question_register = 2131429658;

	public final static int tv_question_title_getpass = 2131429295;

	public final static int tv_recently_city = 2131428275;

	public final static int tv_refresh = 2131428011;

	public final static int tv_register = 2131427704;

	public final static int tv_register_hint_register = 2131429644;

	public final static int tv_releaseDate = 2131428596;

	public final static int tv_result_bindcard_result = 2131429211;

	public final static int tv_result_content_bindcard_result = 2131429215;

	public final static int tv_result_content_pay_result = 2131429572;

	public final static int tv_result_content_pay_result_lose = 2131429602;

	public final static int tv_result_content_register_result = 2131429679;

	public final static int tv_result_register = 2131429669;

	public final static int tv_result_title_pay_result = 2131429571;

	public final static int tv_result_title_pay_result_lose = 2131429601;

	public final static int tv_safety_content_credit = 2131429735;

	public final static int tv_safety_content_debit = 2131429775;

	public final static int tv_safety_title_credit = 2131429734;

	public final static int tv_safety_title_debit = 2131429774;

	public final static int tv_sale_type = 2131428389;

	public final static int tv_schedul_loadmore = 2131429811;

	public final static int tv_schedul_price = 2131428656;

	public final static int tv_schedul_price_original = 2131428657;

	public final static int tv_schedul_product_name = 2131428658;

	public final static int tv_schedule_date = 2131427775;

	public final static int tv_schedule_time = 2131427777;

	public final static int tv_score = 2131428442;

	public final static int tv_score_01 = 2131427373;

	public final static int tv_score_02 = 2131427375;

	public final static int tv_screen_cinema_count = 2131428037;

	public final static int tv_see_how_get_ticket = 2131428318;

	public final static int tv_selected_day = 2131427776;

	public final static int tv_selected_seat_count = 2131428524;

	public final static int tv_selected_sum_price = 2131428523;

	public final static int tv_service_phone_no = 2131428581;

	public final static int tv_seven_refund = 2131427946;

	public final static int tv_shake_ac_info = 2131428981;

	public final static int tv_shake_ac_name = 2131428980;

	public final static int tv_shake_ac_num = 2131428984;

	public final static int tv_shake_ac_title_info = 2131428983;

	public final static int tv_shake_rule = 2131428985;

	public final static int tv_shop = 2131428486;

	public final static int tv_shop_address = 2131427970;

	public final static int tv_shop_count = 2131427956;

	public final static int tv_shop_distance = 2131428221;

	public final static int tv_shop_hours = 2131428222;

	public final static int tv_shop_name = 2131427969;

	public final static int tv_short_description = 2131428447;

	public final static int tv_short_title = 2131428653;

	public final static int tv_signature = 2131428184;

	public final static int tv_sort_name = 2131428174;

	public final static int tv_sp_address = 2131427953;

	public final static int tv_sp_name = 2131427952;

	public final static int tv_state = 2131428725;

	public final static int tv_status = 2131428417;

	public final static int tv_support = 2131429704;

	public final static int tv_tel_auth_bind_card = 2131429111;

	public final static int tv_tel_bindcard_credit = 2131429144;

	public final static int tv_tel_bindcard_debit = 2131429177;

	public final static int tv_tel_bindcard_result = 2131429232;

	public final static int tv_tel_content_onuser_tel = 2131429475;

	public final static int tv_tel_content_onuser_usermanage = 2131429504;

	public final static int tv_tel_credit = 2131429725;

	public final static int tv_tel_getpass = 2131429285;

	public final static int tv_tel_title_onuser_usermanage = 2131429503;

	public final static int tv_telnum_content_auth_bind_card = 2131429115;

	public final static int tv_telnum_content_bindcard_credit = 2131429149;

	public final static int tv_telnum_content_bindcard_debit = 2131429182;

	public final static int tv_telnum_content_bindcard_result = 2131429237;

	public final static int tv_telnum_content_credit = 2131429729;

	public final static int tv_telnum_content_debit = 2131429769;

	public final static int tv_telnum_content_getpass = 2131429288;

	public final static int tv_telnum_content_old_change_psw = 2131429410;

	public final static int tv_telnum_content_old_change_tel = 2131429438;

	public final static int tv_telnum_new_change_tel = 2131429441;

	public final static int tv_telnum_title_bindcard_credit = 2131429148;

	public final static int tv_telnum_title_bindcard_debit = 2131429181;

	public final static int tv_telnum_title_bindcard_result = 2131429236;

	public final static int tv_telnum_title_old_change_psw = 2131429409;

	public final static int tv_telnum_title_old_change_tel = 2131429437;

	public final static int tv_this_goods_name = 2131428206;

	public final static int tv_this_org_price = 2131428209;

	public final static int tv_this_price = 2131428208;

	public final static int tv_three_star_percent = 2131428931;

	public final static int tv_ticket = 2131428108;

	public final static int tv_ticket_cinema_name = 2131428565;

	public final static int tv_ticket_code_msg = 2131427623;

	public final static int tv_ticket_detail_trade_no = 2131427964;

	public final static int tv_ticket_num = 2131428111;

	public final static int tv_ticket_out_ing = 2131428570;

	public final static int tv_ticket_schedule_date_in_detail_layout = 2131428566;

	public final static int tv_ticket_schedule_time_in_detail_layuot = 2131427626;

	public final static int tv_ticket_seat = 2131427627;

	public final static int tv_ticket_trade_no = 2131428563;

	public final static int tv_time = 2131427433;

	public final static int tv_title = 2131427432;

	public final static int tv_totle_fee = 2131427993;

	public final static int tv_trade_no = 2131427990;

	public final static int tv_tuijian = 2131428114;

	public final static int tv_two_star_percent = 2131428932;

	public final static int tv_type = 2131428416;

	public final static int tv_un_beleivable_schedule = 2131427799;

	public final static int tv_uncomment_count = 2131428118;

	public final static int tv_unit = 2131428454;

	public final static int tv_unlogin_notice = 2131428106;

	public final static int tv_unpaied_count = 2131428116;

	public final static int tv_update_desc = 2131428177;

	public final static int tv_username_content_register = 2131429625;

	public final static int tv_username_register = 2131429623;

	public final static int tv_userpass_new_change_psw = 2131429400;

	public final static int tv_userpass_old_change_psw = 2131429397;

	public final static int tv_userpass_re_change_psw = 2131429403;

	public final static int tv_userpass_re_register = 2131429633;

	public final static int tv_userpass_register = 2131429628;

	public final static int tv_validcode_change_psw = 2131429413;

	public final static int tv_validcode_change_tel = 2131429444;

	public final static int tv_validity_title_auth_bind_card = 2131429119;

	public final static int tv_validity_title_bindcard_credit = 2131429155;

	public final static int tv_validity_title_credit = 2131429741;

	public final static int tv_value = 2131427945;

	public final static int tv_version = 2131429702;

	public final static int tv_vip_price = 2131428055;

	public final static int tv_vip_pricetype = 2131428054;

	public final static int tv_welcome_content_onuser_tel = 2131429462;

	public final static int tv_welcome_content_onuser_usermanage = 2131429494;

	public final static int tv_welcome_content_register_result = 2131429693;

	public final static int tv_welcome_register = 2131429653;

	public final static int tv_welcome_title_onuser_tel = 2131429461;

	public final static int tv_welcome_title_onuser_usermanage = 2131429493;

	public final static int tv_welcome_title_register_result = 2131429692;

	public final static int tv_xiaofei_pwd = 2131428492;

	public final static int twoDivider = 2131428438;

	public final static int twoLinearLayout = 2131428437;

	public final static int two_operation_full = 2131428925;

	public final static int two_operation_percent = 2131428926;

	public final static int two_star = 2131428917;

	public final static int type = 2131428724;

	public final static int unpaid_tip_layout = 2131427918;

	public final static int user_name = 2131428715;

	public final static int user_name_la = 2131428711;

	public final static int user_num = 2131428716;

	public final static int user_num_la = 2131428712;

	public final static int user_phone = 2131428717;

	public final static int user_phone_la = 2131428713;

	public final static int user_tv = 2131427829;

	public final static int username = 2131427710;

	public final static int usually_address_layout = 2131428606;

	public final static int usually_address_tv = 2131428607;

	public final static int v_line = 2131427951;

	public final static int valid_coupon_layout = 2131427586;

	public final static int valid_coupon_title_tv = 2131427587;

	public final static int valid_listview = 2131427588;

	public final static int value = 2131428239;

	public final static int value_1 = 2131427424;

	public final static int value_tv = 2131429012;

	public final static int version = 2131428961;

	public final static int vertical = 2131427365;

	public final static int video_view = 2131427994;

	public final static int view1 = 2131427412;

	public final static int view_01 = 2131427474;

	public final static int view_02 = 2131427475;

	public final static int view_03 = 2131427476;

	public final static int view_04 = 2131427477;

	public final static int view_divider = 2131428307;

	/**
	 * view_film_item_1 to view_film_item_3 are 2131429795 to 2131429797, but view_film_item_4 is
	 * 2131429799; layout_film_below holds 2131429798. view_film_item_1 + 3 does not reach item 4.
	 */
	public final static int view_film_item_1 = 2131429795;

	public final static int view_film_item_2 = 2131429796;

	public final static int view_film_item_3 = 2131429797;

	public final static int view_film_item_4 = 2131429799;

	public final static int view_film_item_5 = 2131429800;

	public final static int view_film_item_6 = 2131429801;

	public final static int view_line_left = 2131427707;

	public final static int view_line_right = 2131427708;

	public final static int view_location_address = 2131428357;

	public final static int view_pager = 2131427601;

	public final static int view_schedul_empty = 2131428534;

	public final static int view_schedul_list = 2131428533;

	public final static int view_transparent = 2131428881;

	public final static int viewfinder_view = 2131427575;

	public final static int viewpager_movie_gallery = 2131427815;

	public final static int vouchersTV = 2131427630;

	public final static int vp_image_gallery = 2131427700;

	public final static int vp_type = 2131429068;

	public final static int walk = 2131429060;

	public final static int walk_bar = 2131428706;

	public final static int walk_content_layout = 2131428702;

	public final static int walk_no_result_tv = 2131428704;

	public final static int walk_plan_list = 2131428703;

	public final static int walk_use_other_map_app_btn = 2131428705;

	public final static int warnTv = 2131428840;

	public final static int waybillNumberTextView = 2131428341;

	public final static int web = 2131427995;

	/**
	 * webview_lay is listed before webview, an exception to the otherwise name-based ordering.
	 * webview (2131427331), webview_lay (2131428009) and activity_webview (2131428893) are three
	 * separate values.
	 */
	public final static int webview_lay = 2131428009;

	public final static int webview = 2131427331;

	public final static int weixin = 2131427867;

	public final static int weixin_friend = 2131427908;

	public final static int wheel = 2131429043;

	public final static int wheel_la = 2131429046;

	public final static int wheel_view = 2131429044;

	public final static int whole_layout = 2131427852;

	public final static int wrapper = 2131428382;

	public final static int wv_details = 2131427535;

	public final static int wv_gn_details = 2131428230;

	public final static int wv_gn_warm_prompt = 2131428250;

	public final static int wv_help = 2131427385;

	public final static int wv_load_url = 2131427996;

	public final static int wv_modified_password = 2131427636;

	public final static int wv_notice = 2131427957;

	public final static int wv_refund = 2131427542;

	public final static int year = 2131428942;

	public final static int year_area = 2131428805;

	public final static int year_down_btn = 2131428808;

	public final static int year_text = 2131428807;

	public final static int year_up_btn = 2131428806;
}
