package com.melnodex;

/**
 * Holds int IDs of drawable resources. Code turns an ID into a Drawable through
 * Resources.getDrawable, or hands it to setters such as setImageResource and
 * setBackgroundResource. Every field is a public static final int with a constant initializer, so
 * Java copies each value into the classes that use it and lets it serve as a switch case label. A
 * class compiled against other values keeps them until it is recompiled. Fields are declared in
 * name order while their values rise in a different order, so neighbouring names need not have
 * neighbouring values.
 */
public final class R$drawable {
    public static final int ab_solid_custom_blue_inverse_holo = 2130837504;
    /**
     * The fourteen ad_loading frames run without gaps from 2130837507 to 2130837520, so frame N is
     * 2130837506 + N. For example, ad_loading_10 is 2130837516. Code that computes a frame ID by
     * adding an offset to ad_loading_01 relies on this run staying unbroken.
     */
    public static final int ad_loading_01 = 2130837507;
    public static final int ad_loading_02 = 2130837508;
    public static final int ad_loading_03 = 2130837509;
    public static final int ad_loading_04 = 2130837510;
    public static final int ad_loading_05 = 2130837511;
    public static final int ad_loading_06 = 2130837512;
    public static final int ad_loading_07 = 2130837513;
    public static final int ad_loading_08 = 2130837514;
    public static final int ad_loading_09 = 2130837515;
    public static final int ad_loading_10 = 2130837516;
    public static final int ad_loading_11 = 2130837517;
    public static final int ad_loading_12 = 2130837518;
    public static final int ad_loading_13 = 2130837519;
    public static final int ad_loading_14 = 2130837520;
    /**
     * The six adv_gallery mark drawables run consecutively from 2130837523 to 2130837528, in the
     * same order as their names.
     */
    public static final int adv_gallery_mark = 2130837523;
    public static final int adv_gallery_mark_selector = 2130837524;
    public static final int adv_gallery_red_mark = 2130837525;
    public static final int adv_gallery_red_mark_selector = 2130837526;
    public static final int adv_gallery_red_unmark = 2130837527;
    public static final int adv_gallery_unmark = 2130837528;
    /**
     * api_arrow, api_btn_retry and the two api_refresh states take the consecutive IDs 2130837537
     * to 2130837540.
     */
    public static final int api_arrow = 2130837537;
    public static final int api_btn_retry = 2130837538;
    public static final int api_refresh_normal = 2130837539;
    public static final int api_refresh_pressed = 2130837540;
    public static final int appointment_touch_area = 2130837542;
    public static final int arrow_right = 2130837546;
    public static final int banner_bg640_110 = 2130837552;
    /**
     * The three base_list_selector variants and base_list_scrollbar_handle run from 2130837556 to
     * 2130837559, and base_loading_large_icon follows at 2130837560.
     */
    public static final int base_list_scrollbar_handle = 2130837556;
    public static final int base_list_selector = 2130837557;
    public static final int base_list_selector_disabled = 2130837558;
    public static final int base_list_selector_pressed = 2130837559;
    public static final int base_loading_large_icon = 2130837560;
    public static final int bg_category = 2130837562;
    public static final int bg_collect = 2130837563;
    public static final int bg_good_list_unselect = 2130837574;
    public static final int bg_home = 2130837579;
    public static final int bg_more = 2130837584;
    public static final int bg_setting = 2130837588;
    public static final int biz_plugin_weather_selectcity_empty = 2130837599;
    /**
     * black, white, black_1, orange_1 and black_90 form a separate high run, 2130838781 to
     * 2130838785, in that value order rather than name order. These are drawable IDs and differ
     * from the same-named R$color IDs.
     */
    public static final int black = 2130838781;
    public static final int black_1 = 2130838783;
    public static final int black_90 = 2130838785;
    public static final int btn_grey = 2130837631;
    public static final int btn_grey_pressed = 2130837632;
    /**
     * btn_minus and its a, b, c variants are 2130837633 to 2130837636. btn_plus and its variants
     * are 2130837640 to 2130837643. No field here uses the values in between.
     */
    public static final int btn_minus = 2130837633;
    public static final int btn_minus_a = 2130837634;
    public static final int btn_minus_b = 2130837635;
    public static final int btn_minus_c = 2130837636;
    public static final int btn_plus = 2130837640;
    public static final int btn_plus_a = 2130837641;
    public static final int btn_plus_b = 2130837642;
    public static final int btn_plus_c = 2130837643;
    /**
     * Each normal/selected pair takes two adjacent IDs, normal first: category 2130837671/672,
     * collect 2130837701/702, home 2130837845/846 and setting 2130838450/451.
     */
    public static final int category_normal = 2130837671;
    public static final int category_selected = 2130837672;
    public static final int character_subcategory_bg = 2130837683;
    public static final int city_selected = 2130837693;
    public static final int collect_normal = 2130837701;
    public static final int collect_selected = 2130837702;
    public static final int contact_list_item_bg_selector = 2130837707;
    public static final int contact_list_item_buddy_name_text_color = 2130837708;
    public static final int contact_search_box_background = 2130837709;
    public static final int cross = 2130837714;
    /**
     * The nine custom_tab_indicator drawables run from 2130837716 to 2130837724: the base, the
     * divider, then the focused, selected and unselected states with their pressed and focused
     * combinations.
     */
    public static final int custom_tab_indicator = 2130837716;
    public static final int custom_tab_indicator_divider = 2130837717;
    public static final int custom_tab_indicator_focused = 2130837718;
    public static final int custom_tab_indicator_selected = 2130837719;
    public static final int custom_tab_indicator_selected_focused = 2130837720;
    public static final int custom_tab_indicator_selected_pressed = 2130837721;
    public static final int custom_tab_indicator_unselected = 2130837722;
    public static final int custom_tab_indicator_unselected_focused = 2130837723;
    public static final int custom_tab_indicator_unselected_pressed = 2130837724;
    public static final int default_banner_gallery = 2130837727;
    public static final int default_ptr_flip = 2130837733;
    public static final int default_ptr_rotate = 2130837734;
    public static final int delete_banner = 2130837740;
    public static final int dialog_btn = 2130837761;
    public static final int dialog_btn_pressed = 2130837766;
    public static final int dialog_btn_selector = 2130837767;
    public static final int dialog_btn_text_selector = 2130837768;
    public static final int dialog_grey_selector = 2130837769;
    public static final int edittext = 2130837796;
    public static final int edittext_selected = 2130837798;
    public static final int goods_edit_num = 2130837825;
    public static final int home_normal = 2130837845;
    public static final int home_selected = 2130837846;
    public static final int ic_contacts_index_backgroud_sprd = 2130837852;
    public static final int ic_detail_divider = 2130837855;
    public static final int ic_empty = 2130837859;
    /**
     * The four ic_movie_tab icons take the consecutive IDs 2130837868 to 2130837871.
     */
    public static final int ic_movie_tab_cinema = 2130837868;
    public static final int ic_movie_tab_home = 2130837869;
    public static final int ic_movie_tab_more = 2130837870;
    public static final int ic_movie_tab_my = 2130837871;
    /**
     * Each ic_tab group takes three consecutive IDs in the order base, selected, unselected. For
     * example, albums is 2130837877 to 2130837879 and songs is 2130837886 to 2130837888.
     */
    public static final int ic_tab_albums = 2130837877;
    public static final int ic_tab_albums_selected = 2130837878;
    public static final int ic_tab_albums_unselected = 2130837879;
    public static final int ic_tab_artists = 2130837880;
    public static final int ic_tab_artists_selected = 2130837881;
    public static final int ic_tab_artists_unselected = 2130837882;
    public static final int ic_tab_playlists = 2130837883;
    public static final int ic_tab_playlists_selected = 2130837884;
    public static final int ic_tab_playlists_unselected = 2130837885;
    public static final int ic_tab_songs = 2130837886;
    public static final int ic_tab_songs_selected = 2130837887;
    public static final int ic_tab_songs_unselected = 2130837888;
    public static final int ico_qq = 2130837892;
    public static final int ico_sina = 2130837894;
    public static final int index_bottom_bar = 2130837996;
    public static final int indicator_arrow = 2130837997;
    public static final int indicator_bg_bottom = 2130837998;
    public static final int indicator_bg_top = 2130837999;
    public static final int line_horizontal = 2130838031;
    public static final int list_group_item_background_selected = 2130838033;
    public static final int loading_drawable = 2130838050;
    public static final int loading_drawable2 = 2130838051;
    public static final int magnifying_glass = 2130838068;
    public static final int more_share = 2130838221;
    public static final int movie_bigbanner_def = 2130838224;
    public static final int movie_bottom_bar = 2130838225;
    public static final int movie_game_banner_test = 2130838234;
    /**
     * Each nav_icon nor/sel pair is adjacent: cinema 2130838269/270, movie 273/274, sales 275/276,
     * user 280/281.
     */
    public static final int nav_icon_cinema_nor = 2130838269;
    public static final int nav_icon_cinema_sel = 2130838270;
    public static final int nav_icon_movie_nor = 2130838273;
    public static final int nav_icon_movie_sel = 2130838274;
    public static final int nav_icon_sales_nor = 2130838275;
    public static final int nav_icon_sales_sel = 2130838276;
    public static final int nav_icon_user_nor = 2130838280;
    public static final int nav_icon_user_sel = 2130838281;
    public static final int navigationbar_bg = 2130838286;
    public static final int navigationbar_bg_deep = 2130838287;
    public static final int orange_1 = 2130838784;
    /**
     * progress_1 to progress_8 run without gaps from 2130838320 to 2130838327, so frame N is
     * 2130838319 + N. progress_bar_drawable follows at 2130838328.
     */
    public static final int progress_1 = 2130838320;
    public static final int progress_2 = 2130838321;
    public static final int progress_3 = 2130838322;
    public static final int progress_4 = 2130838323;
    public static final int progress_5 = 2130838324;
    public static final int progress_6 = 2130838325;
    public static final int progress_7 = 2130838326;
    public static final int progress_8 = 2130838327;
    public static final int progress_bar_drawable = 2130838328;
    public static final int province_name_text_color = 2130838331;
    public static final int round_white_bg = 2130838408;
    public static final int search_box_cancel_btn_bg = 2130838414;
    /**
     * search_box_cancel_btn_bg, search_box_cancel_click and search_box_cancel_normal take the
     * consecutive IDs 2130838414 to 2130838416.
     */
    public static final int search_box_cancel_click = 2130838415;
    public static final int search_box_cancel_normal = 2130838416;
    public static final int search_view_selector = 2130838420;
    public static final int setting_normal = 2130838450;
    public static final int setting_selected = 2130838451;
    public static final int setting_strip_middle_pressed = 2130838452;
    public static final int setting_strip_middle_unpressed = 2130838453;
    public static final int top_select = 2130838528;
    public static final int top_unselect = 2130838529;
    public static final int top_view_item = 2130838530;
    public static final int update_hint = 2130838560;
    /**
     * vpi__tab_indicator and its six holo state drawables take the consecutive IDs 2130838732 to
     * 2130838738.
     */
    public static final int vpi__tab_indicator = 2130838732;
    public static final int vpi__tab_selected_focused_holo = 2130838733;
    public static final int vpi__tab_selected_holo = 2130838734;
    public static final int vpi__tab_selected_pressed_holo = 2130838735;
    public static final int vpi__tab_unselected_focused_holo = 2130838736;
    public static final int vpi__tab_unselected_holo = 2130838737;
    public static final int vpi__tab_unselected_pressed_holo = 2130838738;
    public static final int waiting1 = 2130838741;
    public static final int wheel_bg = 2130838747;
    public static final int wheel_val = 2130838748;
    public static final int white = 2130838782;
    public static final int z_arrow_down = 2130838773;
}
