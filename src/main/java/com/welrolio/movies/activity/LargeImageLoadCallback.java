/*
 * Callback for loading the goods detail activity's large image: success fills mainImage at full
 * screen width and hides subImage, and failure only writes a debug log, leaving the views as they
 * were.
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
import com.melnodex.utils.LogUtils;
import com.welrolio.movies.R;

/**
 * 大图加载监听器
 * 
 *
 */
final class LargeImageLoadCallback extends BitmapLoadCallBack<View> {

	private GoodsDetailActivity activity;

	/**
	 * 构造函数，传入GoodsDetailActivity实例
	 * 
	 * @param activity
	 */
	LargeImageLoadCallback(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoadFailed(View container, Drawable drawable) {
		LogUtils.logDebug("加载失败");
	}

	@Override
	public final void onLoadCompleted(View container, String imageUri, Bitmap bitmap, BitmapDisplayConfig config) {
		LogUtils.logDebug("大图加载成功！");
		// The box is 0.6364 times the screen width, truncated to int; on a 720-pixel screen that
		// is 458 pixels, and FIT_XY stretches the bitmap to it whatever its own proportions.
		activity.mainImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.6364)));
		activity.mainImage.setScaleType(ImageView.ScaleType.FIT_XY);
		activity.mainImage.setImageBitmap(bitmap);
		activity.subImage.setVisibility(View.GONE);
		activity.subImage.setAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.sub_img_anim));
	}

}
