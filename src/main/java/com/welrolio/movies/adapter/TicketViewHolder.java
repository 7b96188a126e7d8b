/*
 * Caches name, phone, address, postcode and extra text views; built through the package
 * constructor that takes a byte.
 */
package com.welrolio.movies.adapter;

import android.widget.TextView;

final class TicketViewHolder {
    TextView nameView, phoneView, addressView, postcodeView, extraView;

    private TicketViewHolder() {}

    TicketViewHolder(byte b) {
        this();
    }
}
