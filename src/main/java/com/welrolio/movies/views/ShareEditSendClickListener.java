package com.welrolio.movies.views;

import android.view.View;

final class ShareEditSendClickListener implements View.OnClickListener {
    private ShareEditActivity activity;
    
    ShareEditSendClickListener(ShareEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            this.activity.shareText = activity.inputView.getText().toString();
        } catch (Exception e) {

        }
        if (this.activity.shareText.length() > 140) {
            int start = this.activity.shareText.indexOf("http://");
            int url = start < 0 ? 0 : this.activity.shareText.substring(start).length();
            if (140 - url - 3 < 0) {
                start = -1;
                url = 0;
            }
            this.activity.shareText = (this.activity.shareText.substring(0, 140 - url - 3) + "..." + (start < 0 ? "" : this.activity.shareText.substring(start)));
        }
        this.activity.submit();
    }
}
