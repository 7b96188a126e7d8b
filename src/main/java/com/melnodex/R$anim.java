/*
 * Holds int IDs of animation resources for Android animation APIs such as
 * AnimationUtils.loadAnimation or overridePendingTransition.
 */
package com.melnodex;

public final class R$anim {
    public static final int activity_close = 2130968576;
    public static final int activity_open = 2130968577;
    public static final int base_loading_large_anim = 2130968585;
    public static final int progress_orange_round = 2130968589;
    public static final int progress_round = 2130968590;
    /**
     * The four slide IDs run consecutively from 2130968597 to 2130968600. The two activity IDs sit
     * apart, at 2130968576 and 2130968577.
     */
    public static final int slide_in_from_bottom = 2130968597;
    public static final int slide_in_from_top = 2130968598;
    public static final int slide_out_to_bottom = 2130968599;
    public static final int slide_out_to_top = 2130968600;
}
