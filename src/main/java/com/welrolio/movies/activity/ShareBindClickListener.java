package com.welrolio.movies.activity;

import android.view.View;

/**
 * The Sina row: starts the Weibo authorization.
 */
final class ShareBindClickListener implements View.OnClickListener {

    private ShareConfigActivity activity;

    ShareBindClickListener(ShareConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.authorizeSina();
    }
}
