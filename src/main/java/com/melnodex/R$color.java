package com.melnodex;

/**
 * Holds int IDs of color resources. Code turns an ID into an actual color through
 * Resources.getColor or a ColorStateList loader. The field values are resource IDs, not ARGB
 * colors. Passing one straight to a setter that expects a color value would paint whatever color
 * the ID's bits happen to encode.
 */
public final class R$color {
    public static final int background_color = 2131165229;
    public static final int base_main_bg_color = 2131165237;
    public static final int bg_common = 2131165254;
    public static final int biz_plugin_weather_text1 = 2131165238;
    /**
     * R$color.black (2131165215) and R$drawable.black (2130838781) are different IDs for different
     * resource types, and white likewise differs between the two classes. Using one where the
     * other is expected refers to a different resource.
     */
    public static final int black = 2131165215;
    public static final int blue = 2131165218;
    /**
     * color_a to color_g run consecutively from 2131165230 to 2131165236.
     */
    public static final int color_a = 2131165230;
    public static final int color_b = 2131165231;
    public static final int color_c = 2131165232;
    public static final int color_d = 2131165233;
    public static final int color_e = 2131165234;
    public static final int color_f = 2131165235;
    public static final int color_g = 2131165236;
    public static final int date_color = 2131165253;
    /**
     * These three circle-indicator defaults (2131165256 to 2131165258) sit alongside the bool,
     * dimen and integer defaults that share the default_ prefix.
     */
    public static final int default_circle_indicator_fill_color = 2131165256;
    public static final int default_circle_indicator_page_color = 2131165257;
    public static final int default_circle_indicator_stroke_color = 2131165258;
    public static final int default_underline_indicator_selected_color = 2131165255;
    public static final int gray_2 = 2131165219;
    public static final int green_2 = 2131165220;
    public static final int hot3 = 2131165227;
    public static final int item_bg = 2131165241;
    public static final int list_view_bg_color = 2131165223;
    public static final int location_city_hint = 2131165240;
    public static final int orange = 2131165221;
    public static final int pop_text_color = 2131165242;
    public static final int progress_fg_bottom = 2131165226;
    public static final int progress_fg_top = 2131165225;
    public static final int red = 2131165217;
    public static final int short_description_color = 2131165228;
    public static final int splash_notification_bg = 2131165224;
    public static final int tab_text_color = 2131165243;
    public static final int tab_text_default = 2131165244;
    public static final int title_bg = 2131165239;
    /**
     * The vpi__ holo colors run from 2131165245 to 2131165252. vpi__dark_theme and
     * vpi__light_theme sit apart, at 2131165537 and 2131165538.
     */
    public static final int vpi__background_holo_dark = 2131165245;
    public static final int vpi__background_holo_light = 2131165246;
    public static final int vpi__bright_foreground_disabled_holo_dark = 2131165249;
    public static final int vpi__bright_foreground_disabled_holo_light = 2131165250;
    public static final int vpi__bright_foreground_holo_dark = 2131165247;
    public static final int vpi__bright_foreground_holo_light = 2131165248;
    public static final int vpi__bright_foreground_inverse_holo_dark = 2131165251;
    public static final int vpi__bright_foreground_inverse_holo_light = 2131165252;
    public static final int vpi__dark_theme = 2131165537;
    public static final int vpi__light_theme = 2131165538;
    public static final int white = 2131165216;
    public static final int yello = 2131165222;
}
