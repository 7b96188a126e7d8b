package com.melnodex;

/**
 * Holds int IDs of boolean resources, read through Resources.getBoolean, that set the defaults for
 * the circle and underline page indicators.
 */
public final class R$bool {
    public static final int default_circle_indicator_centered = 2131492865;
    public static final int default_circle_indicator_snap = 2131492866;
    public static final int default_underline_indicator_fades = 2131492864;
}
