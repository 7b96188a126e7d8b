package com.melnodex;

/**
 * Holds int IDs that layouts assign to views. Code looks views up with findViewById or compares
 * these IDs with View.getId. An ID names a slot, not a single view, so one value can tag views in
 * several layouts, and findViewById returns null when no view in the searched tree carries the ID.
 * Each field is a constant variable, so the values can serve directly as case labels in a switch
 * over a clicked view's ID.
 */
public final class R$id {
    public static final int api_liner = 2131427998;
    public static final int api_status_text = 2131427999;
    public static final int auto = 2131427366;
    /**
     * both through auto form one consecutive run, 2131427354 to 2131427366: both, disabled,
     * manualOnly, pullDownFromTop, pullFromEnd, pullFromStart, pullUpFromBottom, flip, rotate,
     * horizontal, movie, vertical, auto.
     */
    public static final int both = 2131427354;
    public static final int btn_cancel_search = 2131428896;
    public static final int btn_send = 2131428072;
    public static final int buttoncancle = 2131428945;
    public static final int buttonsure = 2131428946;
    public static final int city_content_container = 2131428904;
    public static final int citys_bladeview = 2131428906;
    public static final int clear_edit_btn = 2131428900;
    public static final int column_title = 2131428935;
    public static final int content_list = 2131428905;
    public static final int content_list_empty = 2131428907;
    public static final int day = 2131428944;
    public static final int deleteBanner = 2131428007;
    /**
     * The dialog IDs group in value: dialog_title 2131428498, dialog_content 499 and dialog_btn_ok
     * 500; dialog_btn_left and right at 504/505; dialog_content_begin and end at 520/521.
     */
    public static final int dialog_btn_left = 2131428504;
    public static final int dialog_btn_ok = 2131428500;
    public static final int dialog_btn_right = 2131428505;
    public static final int dialog_content = 2131428499;
    public static final int dialog_content_begin = 2131428520;
    public static final int dialog_content_end = 2131428521;
    public static final int dialog_title = 2131428498;
    public static final int disabled = 2131427355;
    public static final int edt_text_content = 2131428987;
    public static final int fl_footer_inner = 2131428885;
    public static final int fl_inner = 2131428888;
    public static final int flip = 2131427361;
    /**
     * footer_layout, footer_linear, footer_linearlayout, footerview, footer_progressBar and
     * tv_load_hint take the consecutive IDs 2131428077 to 2131428082.
     */
    public static final int footer_layout = 2131428077;
    public static final int footer_linear = 2131428078;
    public static final int footer_linearlayout = 2131428079;
    public static final int footer_progressBar = 2131428081;
    public static final int footerview = 2131428080;
    /**
     * R$id.gallery_item (2131428175) is not R$layout.gallery_item (2130903191). One finds a view
     * and the other inflates a layout, and passing one where the other belongs refers to a
     * different resource.
     */
    public static final int gallery_item = 2131428175;
    public static final int gridview = 2131427330;
    public static final int group_title = 2131428934;
    /**
     * The head_ IDs run from contentLayout 2131428255 through arrowImageView, progressBar and
     * tipsTextView to lastUpdatedTextView 2131428259.
     */
    public static final int head_arrowImageView = 2131428256;
    public static final int head_contentLayout = 2131428255;
    public static final int head_lastUpdatedTextView = 2131428259;
    public static final int head_progressBar = 2131428257;
    public static final int head_tipsTextView = 2131428258;
    public static final int home_advs_gallery = 2131428003;
    public static final int home_advs_gallery_mark = 2131428006;
    public static final int horizontal = 2131427363;
    public static final int ib_clear_text = 2131428898;
    public static final int id_tv_loadingmsg = 2131428884;
    public static final int image = 2131428294;
    public static final int indicate_img = 2131429042;
    public static final int indicator = 2131427819;
    public static final int item_name = 2131429041;
    public static final int iv = 2131428176;
    public static final int iv_adv_des_bg = 2131428004;
    public static final int iv_select_icon = 2131428936;
    public static final int last_text = 2131428988;
    public static final int loading = 2131427384;
    public static final int loadingImageView = 2131428883;
    public static final int lv_search_result = 2131428899;
    public static final int manualOnly = 2131427356;
    public static final int minus_btn = 2131428065;
    public static final int month = 2131428943;
    public static final int movie = 2131427364;
    public static final int no_data = 2131427997;
    public static final int num_edit = 2131428066;
    public static final int pager = 2131427736;
    public static final int plus_btn = 2131428067;
    public static final int progressbar = 2131427899;
    /**
     * The footer and header IDs run consecutively: fl_footer_inner 2131428885, pull_to_loadmore
     * progress and text at 886/887, fl_inner 888, and pull_to_refresh image, progress, text and
     * sub_text at 889 to 892.
     */
    public static final int pull_to_loadmore_progress = 2131428886;
    public static final int pull_to_loadmore_text = 2131428887;
    public static final int pull_to_refresh_image = 2131428889;
    public static final int pull_to_refresh_progress = 2131428890;
    public static final int pull_to_refresh_sub_text = 2131428892;
    public static final int pull_to_refresh_text = 2131428891;
    public static final int pullDownFromTop = 2131427357;
    public static final int pullFromEnd = 2131427358;
    public static final int pullFromStart = 2131427359;
    public static final int pullUpFromBottom = 2131427360;
    /**
     * shareeeee_layout (2131427512) is followed by sina layout, text, arrow and name at 513 to
     * 516, and by qq layout, text, arrow and name at 517 to 520.
     */
    public static final int qq_arrow = 2131427519;
    public static final int qq_layout = 2131427517;
    public static final int qq_name = 2131427520;
    public static final int qq_text = 2131427518;
    public static final int rl_actionbar = 2131427411;
    public static final int rotate = 2131427362;
    public static final int scrollview = 2131427332;
    public static final int search_container = 2131428903;
    public static final int search_content_container = 2131428908;
    /**
     * The search IDs cluster between 2131428896 (btn_cancel_search) and 2131428910 (search_empty),
     * along with the select_city and city content IDs.
     */
    public static final int search_edit = 2131428897;
    public static final int search_empty = 2131428910;
    public static final int search_list = 2131428909;
    public static final int search_tv = 2131428901;
    public static final int select_city_layout = 2131428902;
    public static final int shareeeee_layout = 2131427512;
    public static final int sina_arrow = 2131427515;
    public static final int sina_layout = 2131427513;
    public static final int sina_name = 2131427516;
    public static final int sina_text = 2131427514;
    /**
     * timePicker1, year, month, day, buttoncancle and buttonsure take the consecutive IDs
     * 2131428941 to 2131428946.
     */
    public static final int timePicker1 = 2131428941;
    public static final int top = 2131427634;
    public static final int tv_back = 2131427414;
    public static final int tv_content = 2131428029;
    public static final int tv_load_hint = 2131428082;
    public static final int tv_movie_des = 2131428005;
    public static final int vertical = 2131427365;
    public static final int webview = 2131427331;
    public static final int year = 2131428942;
}
