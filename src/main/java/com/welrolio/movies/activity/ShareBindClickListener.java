package com.welrolio.movies.activity;

import android.view.View;

import com.welrolio.movies.R;

/**
 * The Sina and Tencent Weibo bind rows: starts the authorization of the row's account.
 */
final class ShareBindClickListener implements View.OnClickListener {

    private ShareConfigActivity activity;

    ShareBindClickListener(ShareConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.layout_bind_tx_wb) {
            activity.authorizeTencent("");
        } else {
            activity.authorizeSina();
        }
    }
}
