/*
 * Feeds the middle banner's gallery with image items that repeat without end. With more than one
 * entity the count is Integer.MAX_VALUE and getView takes each position modulo the list size, so
 * the gallery seems to cycle. Images load through BitmapUtils, and the default banner shows while
 * they load and when they fail.
 */
package com.melnodex.widget.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnodex.R;
import com.melnodex.bitmap.BitmapDisplayConfig;
import com.melnodex.utils.BitmapUtils;
import com.melnodex.widget.banner.AdsMiddleLooper.AdsEntity;

import java.util.ArrayList;
import java.util.List;

public class AdvMiddleGalleryAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<AdsEntity> entities;
	private BitmapUtils bitmapUtils;
	private BitmapDisplayConfig displayConfig;
	private Context context;

	public AdvMiddleGalleryAdapter(Context context, List<AdsEntity> entities) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.entities = entities;
		this.bitmapUtils = new BitmapUtils(context);
		this.displayConfig = new BitmapDisplayConfig();
		this.displayConfig.setLoadingDrawable(this.context.getResources().getDrawable(R.drawable.movie_bigbanner_def));
		this.displayConfig.setLoadFailedDrawable(this.context.getResources().getDrawable(R.drawable.movie_bigbanner_def));
		int screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
	}

	public final void setEntities(List<AdsEntity> entities) {
		// A null list becomes an empty one, so getCount returns 0 instead of failing.
		if (entities != null) {
			this.entities = entities;
		} else {
			this.entities = new ArrayList<AdsEntity>();
		}
	}

	@Override
	public int getCount() {
		// With 2 entities the gallery sees 2147483647 items; with one or none it sees the real
		// size, so a single image does not repeat.
		return entities.size() > 1 ? Integer.MAX_VALUE : entities.size();
	}

	@Override
	public Object getItem(int position) {
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		GalleryItemHolder holder = null;
		// This reduces the virtual position to a list index: position 5 with 3 entities shows
		// entity 2.
		position = position % entities.size();

		// A reused view carries its holder in its tag, so only new views look up the image.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.gallery_item, null);

			holder = new GalleryItemHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.iv);
			convertView.setTag(holder);
		} else {
			holder = (GalleryItemHolder) convertView.getTag();
		}

		LinearLayout container = (LinearLayout) convertView
				.findViewById(com.melnodex.R.id.gallery_item);

		container.setLayoutParams(new Gallery.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT

		));

		holder.image.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		holder.image.setAdjustViewBounds(true);
		// FIT_XY stretches each image to fill the item, whatever its aspect ratio.
		holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
		AdsEntity entity = entities.get(position);
		bitmapUtils.display(holder.image, entity.getImageUrl(), displayConfig);
		return convertView;
	}

}
