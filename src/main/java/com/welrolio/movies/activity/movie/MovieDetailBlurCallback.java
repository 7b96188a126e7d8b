/*
 * Load callback for the movie detail screen: a loaded image is stretched to screen size in
 * posterView and replaced by its blurred copy, while a failed load is only logged.
 */
package com.welrolio.movies.activity.movie;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.melnodex.bitmap.callback.BitmapLoadCallBack;
import com.melnodex.utils.Blur;
import com.melnodex.utils.LogUtils;

/**
 * Blurs the loaded image and shows it as a full screen background.
 */
final class MovieDetailBlurCallback extends BitmapLoadCallBack<View> {
    private MovieDetailActivity2 activity;

    MovieDetailBlurCallback(MovieDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadFailed(View container, Drawable drawable) {
        LogUtils.logInfo(" onLoadFailed。。。。。。。。。。。。。 ");
    }

    @Override
    public final void onLoadCompleted(View container, String uri, Bitmap bitmap, BitmapDisplayConfig config) {
        // 加载背景图成功
        LogUtils.logInfo(" onLoadCompleted。。。。。。。。。。。。。 ");
        // 获取屏幕大小
        DisplayMetrics metrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(
                metrics);
        // Pixels from the display metrics, such as 1080 by 1920, become posterView's layout width
        // and height; the params object is changed in place and set back so the view lays out
        // again.
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        ViewGroup.LayoutParams layoutParams = this.activity.posterView
                .getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        this.activity.posterView.setLayoutParams(layoutParams);
        this.activity.getApplicationContext();
        Bitmap blurred = Blur.blur(bitmap);
        // No scale type is set here, so the bitmap is drawn with whatever scale type posterView
        // already has.
        this.activity.posterView.setImageBitmap(blurred);
    }
}
