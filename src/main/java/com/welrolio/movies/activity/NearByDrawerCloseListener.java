package com.welrolio.movies.activity;

import android.view.View;
import android.widget.SlidingDrawer;

final class NearByDrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
    private NearByMapActivity activity;

    NearByDrawerCloseListener(NearByMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDrawerClosed() {
        // The pager reappears only when the drawer close was marked as toggled.
        if (activity.drawerToggled) {
            activity.viewPager.setVisibility(View.VISIBLE);
        }

        // The next close counts as toggled only after another tap on the toggle.
        activity.drawerToggled = false;
        activity.drawerOpen = false;
    }
}
