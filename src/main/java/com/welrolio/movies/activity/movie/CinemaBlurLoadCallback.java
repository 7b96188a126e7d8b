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

    CinemaBlurLoadCallback(CinemaDetailActivity2 paramCinemaDetailActivity)
    {
        this.activity=paramCinemaDetailActivity;
    }

    /**
     * On failure only a log line is written; coverImage is left as it was.
     */
    @Override
    public final void onLoadFailed(View paramView, Drawable paramDrawable)
    {
        LogUtils.logInfo(" onLoadFailed。。。。。。。。。。。。。 ");
    }

    @Override
    public final void onLoadCompleted(View paramView, String paramString, Bitmap paramBitmap, BitmapDisplayConfig paramBitmapDisplayConfig)
    {
        LogUtils.logInfo(" onLoadCompleted。。。。。。。。。。。。。 ");
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
        int width = localDisplayMetrics.widthPixels;
        int height = localDisplayMetrics.heightPixels;
        // The cast requires coverImage to sit in a FrameLayout; its existing params are resized to
        // the full display.
        FrameLayout.LayoutParams localLayoutParams = (FrameLayout.LayoutParams)this.activity.coverImage.getLayoutParams();
        localLayoutParams.height = height;
        localLayoutParams.width = width;
        this.activity.coverImage.setLayoutParams(localLayoutParams);
        this.activity.getApplicationContext();
        // The blur is applied to the loaded bitmap, and FIT_XY then stretches the result to the
        // screen size without keeping its aspect ratio.
        Bitmap localBitmap = Blur.blur(paramBitmap);
        this.activity.coverImage.setImageBitmap(localBitmap);
        this.activity.coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
    }
}
