/*
 * Shows an auto-scrolling gallery, inflated from a layout, as a full-width banner whose height is
 * the screen width times a factor. Both constructors work out bannerHeight first and then call
 * initView, which reads it for the layout params, so that order must stay. The factor defaults to
 * 0.175, and in the XML form the bannerHeightFactor attribute can replace it.
 */
package com.melnodex.widget.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class AdsLooper extends LinearLayout {

	private AutoScrollGallery gallery;
	private float heightFactor;
	private int bannerHeight;

	public AdsLooper(Context context) {
		super(context);
		heightFactor = 175.0f / 1000.0f;
		// On a 1080-pixel-wide screen, 1080 * 0.175 = 189.0, which the cast turns into 189 pixels.
		bannerHeight = (int) (context.getResources().getDisplayMetrics().widthPixels * 1.0f * heightFactor);
		initView(context);
	}

	public AdsLooper(Context context, AttributeSet set) {
		super(context, set);
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int screenWidth = metrics.widthPixels;

		heightFactor = 175.0f / 1000.0f;

		TypedArray array = context.obtainStyledAttributes(set,
				com.melnodex.R.styleable.AdsBanner);
		heightFactor = array.getFloat(
				com.melnodex.R.styleable.AdsBanner_bannerHeightFactor,
				heightFactor);

		bannerHeight = (int) (screenWidth * 1.0f * heightFactor);

		// The array is recycled only after the factor has been read, and it must not be used
		// afterwards.
		array.recycle();

		initView(context);
	}

	private void initView(Context context) {
		View view = LayoutInflater.from(context).inflate(
				com.melnodex.R.layout.auto_scroll_gallery, null);
		LayoutParams layoutParams = new LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, bannerHeight);

		gallery = (AutoScrollGallery) view
				.findViewById(com.melnodex.R.id.home_advs_gallery);
		gallery.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		gallery.setFocusable(true);

		view.findViewById(com.melnodex.R.id.deleteBanner);
		view.findViewById(com.melnodex.R.id.home_advs_gallery_mark);

		addView(view, layoutParams);
	}

}
