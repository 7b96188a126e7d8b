package com.welrolio.movies.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Plain holder of an address row's icons and text views.
 */
final class AddressViewHolder {
    ImageView iconView;
    TextView nameView;
    TextView addressView;
    ImageView editIconView;
    ImageView deleteIconView;
    ImageView arrowView;
}
