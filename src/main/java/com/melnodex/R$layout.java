package com.melnodex;

/**
 * Holds int IDs of layout resources that Activity.setContentView, Dialog.setContentView or
 * LayoutInflater.inflate turn into view trees. The IDs of views inside those trees live in R$id,
 * so a layout constant here and a same-named R$id constant, such as gallery_item, hold different
 * values.
 */
public final class R$layout {
    public static final int act_share_config = 2130903063;
    public static final int api_loading = 2130903144;
    public static final int api_main = 2130903145;
    public static final int auto_middle_scroll_gallery = 2130903148;
    public static final int auto_scroll_gallery = 2130903149;
    public static final int base_load_empty_layout = 2130903152;
    public static final int custom_edittext = 2130903167;
    public static final int footer = 2130903173;
    public static final int footer_load_all = 2130903174;
    public static final int gallery_item = 2130903191;
    public static final int head = 2130903214;
    public static final int image_detail_fragment = 2130903224;
    public static final int image_zoom_detail_fragment = 2130903225;
    /**
     * The three welrolio dialog layouts are 2130903312, 2130903316 and 2130903325. Their IDs are
     * not consecutive.
     */
    public static final int welrolio_dialog = 2130903312;
    public static final int welrolio_multi_dialog = 2130903316;
    public static final int welrolio_text_dialog = 2130903325;
    public static final int progress_dialog = 2130903464;
    /**
     * pull_to_refresh_footer and the horizontal, movie and vertical headers take the consecutive
     * IDs 2130903466 to 2130903469.
     */
    public static final int pull_to_refresh_footer = 2130903466;
    public static final int pull_to_refresh_header_horizontal = 2130903467;
    public static final int pull_to_refresh_header_movie = 2130903468;
    public static final int pull_to_refresh_header_vertical = 2130903469;
    public static final int search_box = 2130903472;
    public static final int search_edittext = 2130903473;
    public static final int search_result_item = 2130903474;
    public static final int search_result_layout = 2130903475;
    public static final int search_textview = 2130903476;
    public static final int search_view_layout = 2130903477;
    public static final int select_city_item = 2130903479;
    /**
     * select_timer_dialog and select_timer_pad_dialog are adjacent IDs, 2130903483 and 2130903484.
     */
    public static final int select_timer_dialog = 2130903483;
    public static final int select_timer_pad_dialog = 2130903484;
    public static final int share_edit_activity = 2130903490;
    public static final int shopdetai_load_empty_layout = 2130903493;
    public static final int simple_dropdown_item_1line = 2130903494;
    public static final int simple_underlines = 2130903495;
    public static final int tab_item = 2130903512;
    public static final int top_indicator_item = 2130903517;
}
