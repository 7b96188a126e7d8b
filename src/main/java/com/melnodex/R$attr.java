package com.melnodex;

/**
 * Declares an int ID for each custom view attribute. The arrays in R$styleable gather most of
 * these IDs by view, and code reads the attribute values back through those arrays. Every field is
 * a public static final int with a constant initializer, so Java copies its value into every class
 * that reads it. A class that uses these values must be recompiled together with this one. Fields
 * are listed in name order, but R$styleable orders them by value, so the list here does not show
 * any array's index order.
 */
public final class R$attr {
    public static final int actionDistance = 2130772032;
    public static final int bannerHeightFactor = 2130772033;
    public static final int barColor = 2130772037;
    public static final int barLength = 2130772044;
    public static final int barTextSize = 2130772036;
    public static final int barWidth = 2130772038;
    /**
     * bottom_labels, at 2130771991, is the lowest ID here. It is the only entry of
     * R$styleable.TabWidget, so it reads back at index 0.
     */
    public static final int bottom_labels = 2130771991;
    public static final int centered = 2130772024;
    public static final int circleColor = 2130772043;
    public static final int contourColor = 2130772045;
    public static final int contourSize = 2130772046;
    public static final int delayMillis = 2130772042;
    public static final int fadeDelay = 2130772016;
    public static final int fadeLength = 2130772017;
    public static final int fades = 2130772015;
    public static final int fillColor = 2130772019;
    /**
     * maxRotation and scaleDownGravity belong to a run of six IDs, from unselectedAlpha
     * (2130772027) to actionDistance (2130772032). R$styleable.FancyCoverFlow lists that run in
     * value order, so unselectedAlpha is index 0 and actionDistance is index 5.
     */
    public static final int maxRotation = 2130772030;
    public static final int pageColor = 2130772020;
    /**
     * The twenty ptr IDs run consecutively from 2130771992 to 2130772011.
     * R$styleable.PullToRefresh lists them in that numeric order. For example,
     * ptrRefreshableViewBackground (2130771992) is index 0 and ptrOrientationMode (2130772011) is
     * index 19.
     */
    public static final int ptrAdapterViewBackground = 2130772008;
    public static final int ptrAnimationStyle = 2130772004;
    public static final int ptrDrawable = 2130771998;
    public static final int ptrDrawableBottom = 2130772010;
    public static final int ptrDrawableEnd = 2130772000;
    public static final int ptrDrawableStart = 2130771999;
    public static final int ptrDrawableTop = 2130772009;
    public static final int ptrHeaderBackground = 2130771993;
    public static final int ptrHeaderSubTextColor = 2130771995;
    public static final int ptrHeaderTextAppearance = 2130772002;
    public static final int ptrHeaderTextColor = 2130771994;
    public static final int ptrListViewExtrasEnabled = 2130772006;
    public static final int ptrMode = 2130771996;
    public static final int ptrOrientationMode = 2130772011;
    public static final int ptrOverScroll = 2130772001;
    public static final int ptrRefreshableViewBackground = 2130771992;
    public static final int ptrRotateDrawableWhilePulling = 2130772007;
    public static final int ptrScrollingWhileRefreshingEnabled = 2130772005;
    public static final int ptrShowIndicator = 2130771997;
    public static final int ptrSubHeaderTextAppearance = 2130772003;
    /**
     * radius, snap, strokeColor, centered and strokeWidth, together with fillColor and pageColor,
     * are the custom entries of R$styleable.CirclePageIndicator, and they sit at indices 2 through
     * 8.
     */
    public static final int radius = 2130772021;
    public static final int rimColor = 2130772039;
    public static final int rimWidth = 2130772040;
    public static final int scaleDownGravity = 2130772031;
    public static final int selectedColor = 2130772018;
    public static final int snap = 2130772022;
    /**
     * The ProgressWheel attributes run from text (2130772034) to contourSize (2130772046), which
     * makes thirteen consecutive IDs at indices 0 through 12.
     */
    public static final int spinSpeed = 2130772041;
    public static final int strokeColor = 2130772023;
    public static final int strokeWidth = 2130772025;
    public static final int text = 2130772034;
    public static final int textColor = 2130772035;
    public static final int unselectedAlpha = 2130772027;
    /**
     * unselectedColor (2130772026) appears in none of the R$styleable arrays, so a lookup through
     * those arrays cannot return its value.
     */
    public static final int unselectedColor = 2130772026;
    public static final int unselectedSaturation = 2130772028;
    public static final int unselectedScale = 2130772029;
    /**
     * The three vpi style IDs are 2130772012 to 2130772014. ViewPagerIndicator lists them as
     * underline, circle, tab, so the underline style is index 0 even though it is declared last
     * here.
     */
    public static final int vpiCirclePageIndicatorStyle = 2130772013;
    public static final int vpiTabPageIndicatorStyle = 2130772014;
    public static final int vpiUnderlinePageIndicatorStyle = 2130772012;
}
