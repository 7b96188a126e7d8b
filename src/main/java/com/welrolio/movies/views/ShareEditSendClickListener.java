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
            int url = this.activity.shareText.substring(this.activity.shareText.indexOf("http://")).length();
            this.activity.shareText = (this.activity.shareText.substring(0, 140 - url - 3) + "..." + this.activity.shareText.substring(this.activity.shareText.indexOf("http://")));
        }
        this.activity.submit();
    }
}
