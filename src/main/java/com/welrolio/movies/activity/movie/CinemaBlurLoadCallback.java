/*
 * Image-load callback for the cinema detail screen that turns a loaded picture into a full-screen
 * blurred cover; a failed load is only logged and leaves coverImage unchanged.
 */
package com.welrolio.movies.activity.movie;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.melnodex.bitmap.callback.BitmapLoadCallBack;
import com.melnodex.utils.Blur;
import com.melnodex.utils.LogUtils;

final class CinemaBlurLoadCallback extends BitmapLoadCallBack<View>
{

    private CinemaDetailActivity2 activity;

    CinemaBlurLoadCallback(CinemaDetailActivity2 activity)
    {
        this.activity=activity;
    }

    @Override
    public final void onLoadFailed(View container, Drawable drawable)
    {
        LogUtils.logInfo(" onLoadFailed。。。。。。。。。。。。。 ");
    }

    @Override
    public final void onLoadCompleted(View container, String uri, Bitmap bitmap, BitmapDisplayConfig config)
    {
        LogUtils.logInfo(" onLoadCompleted。。。。。。。。。。。。。 ");
        // The size comes from the display metrics in pixels, e.g. 1080 by 1920, and both values
        // are written into coverImage's layout params.
        DisplayMetrics metrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // The cast requires coverImage's parent to be a FrameLayout; with any other parent it
        // throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)this.activity.coverImage.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        this.activity.coverImage.setLayoutParams(layoutParams);
        this.activity.getApplicationContext();
        Bitmap blurred = Blur.blur(bitmap);
        this.activity.coverImage.setImageBitmap(blurred);
        // FIT_XY stretches the blurred bitmap to the full-screen bounds without keeping its aspect
        // ratio.
        this.activity.coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
    }
}
