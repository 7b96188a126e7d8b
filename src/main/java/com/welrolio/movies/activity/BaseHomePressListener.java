package com.welrolio.movies.activity;

import android.content.Context;

import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.utils.HomeWatcher;

final class BaseHomePressListener implements HomeWatcher.OnHomePressedListener {
    private BaseActivity activity;

    BaseHomePressListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHomeLongPressed() {
    }

    /**
     * A Home press reports itself through AppApi.requestApnsHome with the activity's mContext. A long press does
     * nothing.
     */
    @Override
    public final void onHomePressed() {
        Context context = activity.mContext;
        Session session = activity.mSession;
        AppApi.requestApnsHome(context);
    }
}
