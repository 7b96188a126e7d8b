/*
 * Receives the result of a share request sent through the Tencent Weibo SDK and reports it on
 * ShareEditActivity with a short toast before closing that screen.
 */
package com.welrolio.movies.views;

import android.widget.Toast;

import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

final class ShareEditHttpCallback implements HttpCallback {
    private ShareEditActivity activity;
    
    ShareEditHttpCallback(ShareEditActivity activity) {
        this.activity = activity;
    }

    /**
     * Both outcomes toast and finish, and a null result counts as failure.
     */
    @Override
    public final void onResult(Object model) {
        // The SDK hands the result over as an Object. It is cast to ModelResult, and its isSuccess
        // flag picks the success or failure toast.
        ModelResult result = (ModelResult) model;
        if (result != null && result.isSuccess()) {
            Toast.makeText(this.activity,"分享成功!",Toast.LENGTH_SHORT).show();
            this.activity.finish();
        } else {
            Toast.makeText(this.activity,"分享失败!",Toast.LENGTH_SHORT).show();
            this.activity.finish();
        }
    }
}
