/*
 * Reacts to home key events from HomeWatcher: a short press sends a home request through AppApi
 * for the activity, and a long press does nothing.
 */
package com.welrolio.movies.activity;

import com.melnodex.utils.LogUtils;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.utils.HomeWatcher.OnHomePressedListener;

final class HomePressedListener implements OnHomePressedListener {

    private BaseFragmentActivity activity;

    HomePressedListener(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHomePressed() {
        // An exception thrown by the request is only logged, so it does not reach the watcher's
        // callback.
        try {
           Session session = activity.session;
           AppApi.requestApnsHome(activity);
        } catch (Exception e) {
            LogUtils.logError(e.toString());
        }
    }

    @Override
    public final void onHomeLongPressed() {
    }

}
