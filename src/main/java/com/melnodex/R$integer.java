package com.melnodex;

/**
 * Holds int IDs of integer resources, read through Resources.getInteger, that set the circle and
 * underline page-indicator defaults.
 */
public final class R$integer {
    public static final int default_circle_indicator_orientation = 2131558402;
    public static final int default_underline_indicator_fade_delay = 2131558400;
    public static final int default_underline_indicator_fade_length = 2131558401;
}
