/*
 * Sizes the cinema logo view before the image loads, after it loads and when the load fails, and
 * fills it with the bitmap on success. All three callbacks compute the same size from the screen
 * width and apply the same right margin, so the box is identical in every state.
 */
package com.welrolio.movies.activity.movie;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.melnodex.bitmap.callback.BitmapLoadCallBack;
import com.welrolio.movies.R;

final class CinemaPosterLoadCallback extends BitmapLoadCallBack<View> {
    private CinemaDetailActivity2 activity;

    CinemaPosterLoadCallback(CinemaDetailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadFailed(View container, Drawable drawable) {
        DisplayMetrics metrics;
        metrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width is 0.4117 of the screen width and height 0.6666 of that, both truncated: a
        // 1080-pixel screen gives 444 by 295.
        int i = (int) (0.4117f * metrics.widthPixels);
        int h = (int) (0.6666f * i);
        // Fresh LinearLayout params replace the old ones, so logoImage must sit in a LinearLayout
        // and any earlier margins are dropped.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(i,
                h);
        layoutParams.rightMargin = this.activity.getResources().getDimensionPixelSize(R.dimen.cinema_info_image_margin_left);
        this.activity.logoImage.setLayoutParams(layoutParams);
    }

    @Override
    public final void onLoadCompleted(View container, String uri, Bitmap bitmap,
                        BitmapDisplayConfig config) {
        // imageHeight takes the logo's current width only while it is still 0, so later loads keep
        // the first value.
        if (this.activity.imageHeight == 0)
            this.activity.imageHeight = this.activity.logoImage.getWidth();
        DisplayMetrics metrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int i = (int) (0.4117f * metrics.widthPixels);
        int h = (int) (0.6666f * i);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(i,
                h);
        layoutParams.rightMargin = this.activity.getResources().getDimensionPixelSize(R.dimen.cinema_info_image_margin_left);
        this.activity.logoImage.setLayoutParams(layoutParams);
        // FIT_XY stretches the bitmap to the computed box regardless of its own aspect ratio.
        this.activity.logoImage.setScaleType(ImageView.ScaleType.FIT_XY);
        this.activity.logoImage.setImageBitmap(bitmap);
    }

    @Override
    public final void onPreLoad() {
        // Runs before loading starts, so the placeholder already has the final size.
        DisplayMetrics metrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int i = (int) (0.4117f * metrics.widthPixels);
        int h = (int) (0.6666f * i);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(i,
                h);
        layoutParams.rightMargin = this.activity.getResources().getDimensionPixelSize(R.dimen.cinema_info_image_margin_left);
        this.activity.logoImage.setLayoutParams(layoutParams);
    }
}
