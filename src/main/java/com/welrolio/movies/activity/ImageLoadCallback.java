/*
 * Bitmap-loading callback for the goods detail activity: a finished load puts the picture into
 * mainImage at full width and a fixed height-to-width ratio and hides subImage, while a failed
 * load leaves both views unchanged.
 */
package com.welrolio.movies.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.melnodex.bitmap.callback.BitmapLoadCallBack;
import com.welrolio.movies.R;

/**
 * 图片加载监听类
 *
 */
final class ImageLoadCallback extends BitmapLoadCallBack<View> {

	private GoodsDetailActivity activity;

	/**
	 * 构造函数，传入GoodsDetailActivity实例
	 * 
	 * @param activity
	 */
	ImageLoadCallback(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoadFailed(View container, Drawable drawable) {

	}

	/**
	 * Sets the loaded bitmap on the main image, resizes it and hides the sub image.
	 */
	@Override
	public final void onLoadCompleted(View container, String imageUri, Bitmap bitmap, BitmapDisplayConfig config) {
		// Height is 0.6364 of the screen width, cast down to int; a 1080-pixel-wide screen gives
		// 687 pixels, and FIT_XY then stretches the bitmap to fill that box.
		activity.mainImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.6364)));
		activity.mainImage.setScaleType(ImageView.ScaleType.FIT_XY);
		activity.mainImage.setImageBitmap(bitmap);
		activity.subImage.setVisibility(View.GONE);
		activity.subImage.setAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.sub_img_anim));
	}

}
