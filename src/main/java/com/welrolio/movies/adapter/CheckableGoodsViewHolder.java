/*
 * Bundles title, intro and name texts with two image views and a check box, as package-visible
 * fields with no behaviour.
 */
package com.welrolio.movies.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 带复选框的列表项视图组
 */
final class CheckableGoodsViewHolder {
    TextView titleView;
    TextView introView;
    TextView nameView;
    ImageView imageView;
    CheckBox checkBox;
    ImageView iconView;
}
