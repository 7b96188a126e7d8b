package com.melnodex;

/**
 * Groups attribute IDs from R$attr, plus framework attributes, into int arrays that code passes to
 * Context.obtainStyledAttributes. For each array it also gives the index where each attribute's
 * value sits in the returned TypedArray. An index constant only means something with its own
 * array: ProgressWheel_barLength is 10 because R$attr.barLength is the eleventh entry of
 * ProgressWheel. Within each array shown, the entries rise in numeric value and the index
 * constants follow that order, so inserting or reordering an entry shifts the indices of every
 * entry after it.
 */
public final class R$styleable {
    public static final int AdsBanner_bannerHeightFactor = 0;
    /**
     * The literal values 16842948 and 16842964 that open the CirclePageIndicator array are the
     * entries at index 0 (android_orientation) and index 1 (android_background). The R$attr
     * entries start at index 2.
     */
    public static final int CirclePageIndicator_android_background = 1;
    public static final int CirclePageIndicator_android_orientation = 0;
    /**
     * centered is 7 and strokeWidth is 8 because centered (2130772024) sorts before strokeWidth
     * (2130772025) in the array, whatever their name order here.
     */
    public static final int CirclePageIndicator_centered = 7;
    public static final int CirclePageIndicator_fillColor = 2;
    public static final int CirclePageIndicator_pageColor = 3;
    public static final int CirclePageIndicator_radius = 4;
    public static final int CirclePageIndicator_snap = 5;
    public static final int CirclePageIndicator_strokeColor = 6;
    public static final int CirclePageIndicator_strokeWidth = 8;
    /**
     * The FancyCoverFlow indices follow value order: unselectedAlpha 0, unselectedSaturation 1,
     * unselectedScale 2, maxRotation 3, scaleDownGravity 4, actionDistance 5.
     */
    public static final int FancyCoverFlow_actionDistance = 5;
    public static final int FancyCoverFlow_maxRotation = 3;
    public static final int FancyCoverFlow_scaleDownGravity = 4;
    public static final int FancyCoverFlow_unselectedAlpha = 0;
    public static final int FancyCoverFlow_unselectedSaturation = 1;
    public static final int FancyCoverFlow_unselectedScale = 2;
    /**
     * The ProgressWheel indices 0 to 12 match the array from text (2130772034) to contourSize
     * (2130772046). For example, circleColor 2130772043 is the tenth entry, so its index is 9.
     */
    public static final int ProgressWheel_barColor = 3;
    public static final int ProgressWheel_barLength = 10;
    public static final int ProgressWheel_barTextSize = 2;
    public static final int ProgressWheel_barWidth = 4;
    public static final int ProgressWheel_circleColor = 9;
    public static final int ProgressWheel_contourColor = 11;
    public static final int ProgressWheel_contourSize = 12;
    public static final int ProgressWheel_delayMillis = 8;
    public static final int ProgressWheel_rimColor = 5;
    public static final int ProgressWheel_rimWidth = 6;
    public static final int ProgressWheel_spinSpeed = 7;
    public static final int ProgressWheel_text = 0;
    public static final int ProgressWheel_textColor = 1;
    /**
     * The PullToRefresh indices cover 0 to 19 across twenty entries. For example, ptrMode is 4
     * because R$attr.ptrMode (2130771996) is the fifth value in the array.
     */
    public static final int PullToRefresh_ptrAdapterViewBackground = 16;
    public static final int PullToRefresh_ptrAnimationStyle = 12;
    public static final int PullToRefresh_ptrDrawable = 6;
    public static final int PullToRefresh_ptrDrawableBottom = 18;
    public static final int PullToRefresh_ptrDrawableEnd = 8;
    public static final int PullToRefresh_ptrDrawableStart = 7;
    public static final int PullToRefresh_ptrDrawableTop = 17;
    public static final int PullToRefresh_ptrHeaderBackground = 1;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
    public static final int PullToRefresh_ptrHeaderTextColor = 2;
    public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
    public static final int PullToRefresh_ptrMode = 4;
    public static final int PullToRefresh_ptrOrientationMode = 19;
    public static final int PullToRefresh_ptrOverScroll = 9;
    public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
    public static final int PullToRefresh_ptrShowIndicator = 5;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
    /**
     * TabWidget and AdsBanner each hold a single attribute, so their only index is 0.
     */
    public static final int TabWidget_bottom_labels = 0;
    /**
     * UnderlinePageIndicator puts the framework's android.R.attr.background first at index 0, then
     * fades, fadeDelay, fadeLength and selectedColor at indices 1 to 4.
     */
    public static final int UnderlinePageIndicator_android_background = 0;
    public static final int UnderlinePageIndicator_fadeDelay = 2;
    public static final int UnderlinePageIndicator_fadeLength = 3;
    public static final int UnderlinePageIndicator_fades = 1;
    public static final int UnderlinePageIndicator_selectedColor = 4;
    /**
     * ViewPagerIndicator orders its styles underline (2130772012), circle (2130772013), tab
     * (2130772014), which gives indices 0, 1, 2.
     */
    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 1;
    public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 2;
    public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 0;
    public static final int[] AdsBanner = {R$attr.bannerHeightFactor};
    /**
     * The nine entries map to indices 0 to 8. The first two are literal framework values rather
     * than android.R.attr references, so they must be kept in step with the
     * CirclePageIndicator_android_* indices by hand.
     */
    public static final int[] CirclePageIndicator = {16842948, 16842964, R$attr.fillColor, R$attr.pageColor, R$attr.radius, R$attr.snap, R$attr.strokeColor, R$attr.centered, R$attr.strokeWidth};
    public static final int[] FancyCoverFlow = {R$attr.unselectedAlpha, R$attr.unselectedSaturation, R$attr.unselectedScale, R$attr.maxRotation, R$attr.scaleDownGravity, R$attr.actionDistance};
    /**
     * These thirteen entries line up one to one with the ProgressWheel_* index constants.
     */
    public static final int[] ProgressWheel = {R$attr.text, R$attr.textColor, R$attr.barTextSize, R$attr.barColor, R$attr.barWidth, R$attr.rimColor, R$attr.rimWidth, R$attr.spinSpeed, R$attr.delayMillis, R$attr.circleColor, R$attr.barLength, R$attr.contourColor, R$attr.contourSize};
    /**
     * These twenty entries line up one to one with the PullToRefresh_* index constants.
     */
    public static final int[] PullToRefresh = {R$attr.ptrRefreshableViewBackground, R$attr.ptrHeaderBackground, R$attr.ptrHeaderTextColor, R$attr.ptrHeaderSubTextColor, R$attr.ptrMode, R$attr.ptrShowIndicator, R$attr.ptrDrawable, R$attr.ptrDrawableStart, R$attr.ptrDrawableEnd, R$attr.ptrOverScroll, R$attr.ptrHeaderTextAppearance, R$attr.ptrSubHeaderTextAppearance, R$attr.ptrAnimationStyle, R$attr.ptrScrollingWhileRefreshingEnabled, R$attr.ptrListViewExtrasEnabled, R$attr.ptrRotateDrawableWhilePulling, R$attr.ptrAdapterViewBackground, R$attr.ptrDrawableTop, R$attr.ptrDrawableBottom, R$attr.ptrOrientationMode};
    public static final int[] TabWidget = {R$attr.bottom_labels};
    /**
     * This array mixes one framework attribute with four custom ones while keeping values in
     * ascending order, so the framework entry comes first.
     */
    public static final int[] UnderlinePageIndicator = {android.R.attr.background, R$attr.fades, R$attr.fadeDelay, R$attr.fadeLength, R$attr.selectedColor};
    public static final int[] ViewPagerIndicator = {R$attr.vpiUnderlinePageIndicatorStyle, R$attr.vpiCirclePageIndicatorStyle, R$attr.vpiTabPageIndicatorStyle};
}
