/*
 * Turns a click into onItemClick on the fragment's listener, passing the fragment's stored
 * position instead of anything from the clicked view.
 */
package com.welrolio.movies.fragment;

import android.view.View;

final class NearByMapItemClickListener implements View.OnClickListener {
    private NearByMapBottomFragment fragment;

    NearByMapItemClickListener(NearByMapBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.listener.onItemClick(fragment.position);
    }
}
