/*
 * Confirms logout by calling AppApi.logout with the activity as both arguments, then clearing the
 * session and closing the activity.
 */
package com.welrolio.movies.activity;

import android.content.DialogInterface;

import com.welrolio.movies.core.AppApi;

final class MyAccountLogoutListener implements DialogInterface.OnClickListener {
    private MyAccountActivity activity;

    MyAccountLogoutListener(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppApi.logout(activity, activity);
        // The session is cleared right after the logout call, without waiting for a reply.
        activity.mSession.clear();
        activity.finish();
    }
}
