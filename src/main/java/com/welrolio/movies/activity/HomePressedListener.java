package com.welrolio.movies.activity;

import com.melnodex.utils.LogUtils;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.utils.HomeWatcher.OnHomePressedListener;

/**
 * Reports a Home press through AppApi.
 */
final class HomePressedListener implements OnHomePressedListener {

    private BaseFragmentActivity mActivityWR;

    HomePressedListener(BaseFragmentActivity activity) {
        this.mActivityWR = activity;
    }

    @Override
    public final void onHomePressed() {
        // Any exception is logged and dropped, so a failed request never breaks Home handling.
        try {
           Session session = mActivityWR.session;
           AppApi.requestApnsHome(mActivityWR);
        } catch (Exception e) {
            LogUtils.logError(e.toString());
        }
    }

    @Override
    public final void onHomeLongPressed() {
    }

}
