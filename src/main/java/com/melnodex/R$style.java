package com.melnodex;

/**
 * Holds int IDs of style and theme resources, passed to constructors such as Dialog(Context, int)
 * or applied as themes. A dot in a style's resource name appears as an underscore in the field
 * name, so CustomTabPageIndicator_Text refers to the style CustomTabPageIndicator.Text.
 */
public final class R$style {
    public static final int CustomDialog = 2131361806;
    public static final int CustomProgressDialog = 2131361807;
    public static final int CustomTabPageIndicator = 2131361814;
    public static final int CustomTabPageIndicator_Text = 2131361815;
    public static final int CustomUnderlinePageIndicator = 2131361811;
    public static final int StyledIndicators = 2131361810;
    public static final int TextAppearance_TabPageIndicator = 2131361817;
    public static final int Theme_PageIndicatorDefaults = 2131361813;
    public static final int TimerDialog = 2131361805;
    public static final int Widget = 2131361818;
    public static final int Widget_TabPageIndicator = 2131361816;
    public static final int base_large_progressbar_style = 2131361809;
    public static final int base_listview_style = 2131361808;
    public static final int progress_dialog_loading_juhuaStyle = 2131361812;
}
