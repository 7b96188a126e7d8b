/*
 * Bitmap loader callback for MainActivity's background: on success it records the URL as
 * backgroundUrl and starts a BlurBackgroundTask, which later checks that field again; a failed
 * load is ignored.
 */
package com.welrolio.movies.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.melnodex.bitmap.callback.BitmapLoadCallBack;

final class MainBlurLoadCallback extends BitmapLoadCallBack<View> {
    private MainActivity activity;

    MainBlurLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadFailed(View container, Drawable drawable) {
    }

    @Override
    public final void onLoadCompleted(View container, String url, Bitmap bitmap, BitmapDisplayConfig config) {
        // backgroundUrl is set before the task starts, so the task's URL check passes unless a
        // later load replaces the field first.
        activity.backgroundUrl = url;
        new BlurBackgroundTask(activity, url).execute(bitmap);
    }
}
