package com.melnodex;

/**
 * Holds int IDs of string resources. Context.getString or Resources.getString turns an ID into
 * text for the current locale, and TextView.setText also accepts the ID itself. The field values
 * are IDs, not text.
 */
public final class R$string {
    public static final int api_app_name = 2131230817;
    public static final int app_name_en = 2131230816;
    public static final int button_cancel = 2131230837;
    public static final int button_ok = 2131230836;
    public static final int drop_down = 2131230819;
    /**
     * The errcode strings run success 2131230827, cancel 828, deny 829, unknown 830. This order
     * differs from their name order here.
     */
    public static final int errcode_cancel = 2131230828;
    public static final int errcode_deny = 2131230829;
    public static final int errcode_success = 2131230827;
    public static final int errcode_unknown = 2131230830;
    public static final int more = 2131230818;
    /**
     * The pull-to-refresh labels run pull 2131230838, release 839, refreshing 840, loadmore 841,
     * then the from_bottom pull, release and refreshing labels at 842 to 844. Because fields are
     * in name order, refreshing is listed before release here even though its value is higher.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131230842;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131230844;
    public static final int pull_to_refresh_from_bottom_release_label = 2131230843;
    public static final int pull_to_refresh_loadmore = 2131230841;
    public static final int pull_to_refresh_pull_label = 2131230838;
    public static final int pull_to_refresh_refreshing_label = 2131230840;
    public static final int pull_to_refresh_release_label = 2131230839;
    public static final int refreshing = 2131230821;
    public static final int release_refresh = 2131230822;
    /**
     * share_settings and its sina, tenxun, unbind and dounbind variants run from 2131230831 to
     * 2131230835.
     */
    public static final int share_settings = 2131230831;
    public static final int share_settings_dounbind = 2131230834;
    public static final int share_settings_sina = 2131230832;
    public static final int share_settings_tenxun = 2131230833;
    public static final int share_settings_unbind = 2131230835;
    public static final int update_time = 2131230820;
    public static final int viewpager_indicator = 2131230823;
    public static final int weibosdk_demo_toast_auth_canceled = 2131230826;
    public static final int weibosdk_demo_toast_auth_failed = 2131230825;
    public static final int weibosdk_demo_toast_auth_success = 2131230824;
}
