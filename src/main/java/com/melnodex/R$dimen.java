package com.melnodex;

/**
 * Holds int IDs of dimension resources. Resources.getDimension, getDimensionPixelSize or
 * getDimensionPixelOffset turn an ID into a size for the current display, so the constants
 * themselves are not pixel or sp values.
 */
public final class R$dimen {
    public static final int api_font_size_dialog = 2131296314;
    public static final int api_font_size_dialog_title = 2131296315;
    public static final int api_font_size_l = 2131296310;
    public static final int api_font_size_m = 2131296311;
    public static final int api_font_size_s = 2131296312;
    public static final int api_font_size_s14 = 2131296313;
    /**
     * Heights and widths alternate in value: width small 2131296297, height small 298, width
     * medium 299, height medium 300, width large 301, height large 302.
     */
    public static final int api_height_large = 2131296302;
    public static final int api_height_medium = 2131296300;
    public static final int api_height_small = 2131296298;
    public static final int api_indicator_size = 2131296303;
    public static final int api_indicator_step_width = 2131296304;
    /**
     * The spacing IDs pair each size with an _h variant and run from 2131296291 (small) to
     * 2131296296 (large_h).
     */
    public static final int api_space_large = 2131296295;
    public static final int api_space_large_h = 2131296296;
    public static final int api_space_medium = 2131296293;
    public static final int api_space_medium_h = 2131296294;
    public static final int api_space_small = 2131296291;
    public static final int api_space_small_h = 2131296292;
    public static final int api_width_large = 2131296301;
    public static final int api_width_medium = 2131296299;
    public static final int api_width_small = 2131296297;
    public static final int biz_plugin_weather_selectcity_group_item_padding = 2131296316;
    public static final int biz_plugin_weather_selectcity_item_textsize = 2131296317;
    public static final int blade_view_text_size = 2131296318;
    /**
     * The default radius and stroke width for the circle indicator are IDs 2131296289 and
     * 2131296290. They are read alongside R$color's default_circle_indicator colors.
     */
    public static final int default_circle_indicator_radius = 2131296289;
    public static final int default_circle_indicator_stroke_width = 2131296290;
    public static final int header_footer_left_right_padding = 2131296308;
    public static final int header_footer_top_bottom_padding = 2131296309;
    public static final int indicator_corner_radius = 2131296306;
    public static final int indicator_internal_padding = 2131296307;
    public static final int indicator_right_padding = 2131296305;
}
