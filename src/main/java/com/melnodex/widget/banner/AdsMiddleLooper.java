/*
 * Builds a closable banner: an auto-scrolling image gallery with a page indicator and a title
 * text. setEntities wires in the data by making or refreshing the adapter and attaching select,
 * click and close listeners bound to the new list. It then starts auto-scroll when there is more
 * than one entity and auto-play is on. After stopAutoPlay has run, from code or through the close
 * button, no later setEntities call restarts scrolling, and the indicator, title view and list are
 * package-visible so the listeners can reach them.
 */
package com.melnodex.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnodex.R;
import com.melnodex.widget.indicator.WelroLioRedIndicator;

import java.util.List;

public class AdsMiddleLooper extends LinearLayout {

	private ImageView closeButton;
	private ImageView descBackground;
	TextView movieDesc;
	private Context context;
	private AdvMiddleGalleryAdapter adapter;
	private AutoScrollGallery gallery;
	WelroLioRedIndicator indicator;
	List<AdsEntity> entities;
	/**
	 * Only stopAutoPlay clears this; setEntities passes it to the gallery and checks it before
	 * starting the scroll thread.
	 */
	private boolean autoPlay = true;

	public AdsMiddleLooper(Context context) {
		super(context);
		initView(context);
	}

	public AdsMiddleLooper(Context context, AttributeSet set) {
		super(context, set);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		View view = LayoutInflater.from(context).inflate(
				R.layout.auto_middle_scroll_gallery, null);
		int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		// The inflated root takes the full width and only the height its content needs.
		LayoutParams layoutParams = new LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		gallery = (AutoScrollGallery) view
				.findViewById(com.melnodex.R.id.home_advs_gallery);
		gallery.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		gallery.setFocusable(true);
		// Each step to the next image is made at once: the gallery's timed slide re-posts itself
		// until its clock has moved on, and under Robolectric the clock stands still meanwhile.
		gallery.setAnimationDuration(0);

		closeButton = (ImageView) view.findViewById(com.melnodex.R.id.deleteBanner);
		descBackground = (ImageView) view.findViewById(R.id.iv_adv_des_bg);
		movieDesc=(TextView) view.findViewById(R.id.tv_movie_des);
		descBackground.getBackground().setAlpha(150); // 0~255透明度值
		indicator = (WelroLioRedIndicator) view
				.findViewById(com.melnodex.R.id.home_advs_gallery_mark);

		addView(view, layoutParams);
	}


	public final void stopAutoPlay(){
		autoPlay = false;
		gallery.stopAutoScroll();
	}

	public final void setOnGalleryClickListener(
			OnGalleryClickListener onGalleryClickListener) {
		this.galleryClickListener = onGalleryClickListener;
	}
	public OnGalleryClickListener galleryClickListener;

	public static interface OnDelCallBack {

	}

	public static interface OnGalleryClickListener {
		public void onEntityClick(AdsEntity entity);
	}

	public static class AdsEntity {
		private Object extra;
		private String imageUrl;
		private String title;

		public final String getImageUrl() {
			return imageUrl;
		}

		public final void setExtra(Object extra) {
			this.extra = extra;
		}

		public final void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;

		}

		public final Object getExtra() {
			return extra;
		}

		public final void setTitle(String title) {
			this.title = title;
		}

		public final String getTitle() {
			return title;
		}

	}


	public final void setEntities(List<AdsEntity> entities) {
		this.entities = entities;

		if (adapter == null) {
			// Only the first call sets this. Position entities.size() maps back to entity 0, so a
			// fling that reaches position 0 jumps there: 3 entities give home 3, and 3 % 3 = 0.
			// Later calls keep the old value.
			gallery.setHomePosition(entities.size());
			adapter = new AdvMiddleGalleryAdapter(context, entities);

		} else {
			adapter.setEntities(entities);
			adapter.notifyDataSetChanged();
		}

		// The flag is set before setAdapter, and startAutoScroll runs after it because
		// startAutoScroll checks getCount, which is 0 until the adapter is attached.
		gallery.setAutoScrolling(autoPlay);

		gallery.setAdapter(adapter);
		gallery.setSelection(0);
		gallery.setOnItemSelectedListener(new AdsMiddleSelectListener(this,
				entities));
		gallery.setOnItemClickListener(new AdsMiddleItemClickListener(this,
				entities));
		// One entity gives an adapter count of 1, so there is nothing to cycle: the indicator is
		// hidden and no scroll thread starts.
		if (entities.size() > 1) {
			indicator.setVisibility(View.VISIBLE);
			indicator.setCount(entities.size());
			if (autoPlay) {
				gallery.startAutoScroll();
			}
		} else {
			indicator.setVisibility(View.GONE);
		}

		closeButton.setOnClickListener(new AdsMiddleCloseListener(this));
	}
}
