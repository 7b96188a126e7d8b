/*
 * Handles the reply to a share request sent through the Sina Weibo SDK. Completion sets result
 * code 200001, while an exception logs its message and sets 200002. Both paths show a toast and
 * finish ShareEditActivity, so the caller can tell the outcome from the code.
 */
package com.welrolio.movies.views;

import android.util.Log;
import android.widget.Toast;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

final class ShareEditRequestListener implements RequestListener {
    private ShareEditActivity activity;
    
    ShareEditRequestListener(ShareEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(String response) {
        this.activity.setResult(200001);
        Toast.makeText(this.activity, "分享成功!", Toast.LENGTH_SHORT).show();
        this.activity.finish();
    }

    @Override
    public final void onWeiboException(WeiboException e) {
        Log.i("ShareEditActivity", e.getMessage());
        this.activity.setResult(200002);
        Toast.makeText(this.activity, "分享失败!", Toast.LENGTH_SHORT).show();
        this.activity.finish();
    }
}
