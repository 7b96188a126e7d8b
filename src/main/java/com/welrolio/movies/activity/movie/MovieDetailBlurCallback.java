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

    MovieDetailBlurCallback(MovieDetailActivity2 paramMovieUtils) {
        this.activity = paramMovieUtils;
    }

    /**
     * On failure only a log line is written; posterView keeps whatever it already showed.
     */
    @Override
    public final void onLoadFailed(View paramView, Drawable paramDrawable) {
        LogUtils.logInfo(" onLoadFailed。。。。。。。。。。。。。 ");
    }

    @Override
    public final void onLoadCompleted(View paramView, String paramString, Bitmap paramBitmap, BitmapDisplayConfig paramBitmapDisplayConfig) {
        // 加载背景图成功
        LogUtils.logInfo(" onLoadCompleted。。。。。。。。。。。。。 ");
        // 获取屏幕大小
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        // Sizes posterView to the full display before the blurred bitmap goes in, so it fills the
        // screen as a background. posterView must already have layout params.
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(
                localDisplayMetrics);
        int width = localDisplayMetrics.widthPixels;
        int height = localDisplayMetrics.heightPixels;
        ViewGroup.LayoutParams localLayoutParams = this.activity.posterView
                .getLayoutParams();
        localLayoutParams.height = height;
        localLayoutParams.width = width;
        // Setting the changed params again is what makes the new size take effect.
        this.activity.posterView.setLayoutParams(localLayoutParams);
        this.activity.getApplicationContext();
        Bitmap localBitmap = Blur.blur(paramBitmap);
        this.activity.posterView.setImageBitmap(localBitmap);
    }
}
