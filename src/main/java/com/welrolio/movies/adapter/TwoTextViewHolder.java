/*
 * Holds an address text view and a description text view.
 */
package com.welrolio.movies.adapter;

import android.widget.TextView;

/**
 * 标题+子标题视图组
 */
final class TwoTextViewHolder {
    TextView addressView;
    TextView descView;
}
