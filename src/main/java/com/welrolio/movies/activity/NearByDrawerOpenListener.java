/*
 * Records in NearByMapActivity.drawerOpen that the sliding drawer is open; the close listener sets
 * it back to false.
 */
package com.welrolio.movies.activity;

import android.widget.SlidingDrawer;

final class NearByDrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {
    private NearByMapActivity activity;

    NearByDrawerOpenListener(NearByMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDrawerOpened() {
        activity.drawerOpen = true;
    }
}
