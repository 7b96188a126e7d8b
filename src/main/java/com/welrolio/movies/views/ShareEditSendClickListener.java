/*
 * Reads ShareEditActivity's input, fits the text into 140 characters and submits it.
 */
package com.welrolio.movies.views;

import android.view.View;

final class ShareEditSendClickListener implements View.OnClickListener {
    private ShareEditActivity activity;
    
    ShareEditSendClickListener(ShareEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // If reading the input throws, the previous shareText is kept.
        try {
            this.activity.shareText = activity.inputView.getText().toString();
        } catch (Exception e) {

        }
        if (this.activity.shareText.length() > 140) {
            // With no link, or a link too long to keep, the text is cut to 137 characters plus "...".
            int start = this.activity.shareText.indexOf("http://");
            int url = start < 0 || this.activity.shareText.length() - start > 137 ? 0 : this.activity.shareText.length() - start;
            this.activity.shareText = (this.activity.shareText.substring(0, 140 - url - 3) + "..." + this.activity.shareText.substring(this.activity.shareText.length() - url));
        }
        this.activity.submit();
    }
}
