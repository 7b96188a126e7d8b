/*
 * Groups an address row's views: an icon, title and detail texts, plus edit, delete and split
 * images.
 */
package com.welrolio.movies.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class AddressViewHolder {
    ImageView iconView;
    TextView titleView;
    TextView detailView;
    ImageView editView;
    ImageView deleteView;
    ImageView splitView;
}
