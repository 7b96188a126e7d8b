/*
 * Holds four text views, named first to fourth, with no logic.
 */
package com.welrolio.movies.adapter;

import android.widget.TextView;

/**
 * 四个文本块视图组
 */
final class FourTextViewHolder {
    TextView firstView;
    TextView secondView;
    TextView thirdView;
    TextView fourthView;
}
