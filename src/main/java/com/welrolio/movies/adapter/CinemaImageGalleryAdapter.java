/*
 * Shows cinema pictures as a list of images, one per poster. setPosters keeps the poster list for
 * getPoster and copies each poster's URL into imageUrls, which drives getCount, getItem and
 * getView. Images load through the shared PictureUtils using one placeholder for both loading and
 * failure.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.welrolio.movies.R;
import com.welrolio.movies.entity.FilmPoster;
import com.welrolio.movies.utils.PictureUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 影院图片展示adapter
 */
public class CinemaImageGalleryAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private BitmapDisplayConfig displayConfig;
	private PictureUtils pictureUtils;
	private List<String> imageUrls = new ArrayList<String>();
	/**
	 * Kept so getPoster can return the poster at the same position as its URL, since both lists
	 * are built from the same input.
	 */
	private List<FilmPoster> posters;
	
	/**
	 * Reassigned on every getView call, so it only ever refers to the holder of the row bound
	 * last.
	 */
	private ImageOnlyHolder holder; 
	
	@SuppressWarnings("deprecation")
	public CinemaImageGalleryAdapter(Context context, PictureUtils pictureUtils) {
		inflater = LayoutInflater.from(context);
		this.pictureUtils = pictureUtils;
		
		// The same background drawable serves as placeholder while loading and after a failed
		// load.
		displayConfig = new BitmapDisplayConfig();
		displayConfig.setLoadingDrawable(context.getResources().getDrawable(R.drawable.pic_content_bg));
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.pic_content_bg));
	}
	
	public final FilmPoster getPoster(int position) {
		return posters != null ? posters.get(position) : null;
	}
	
	public final void setPosters(List<FilmPoster> posters) {
		// A null list is ignored and the earlier posters and URLs stay in place.
		if (posters != null) {
			this.posters = posters;
			List<String> urls = new ArrayList<String>();
			for (FilmPoster poster : posters) {
				urls.add(poster.getFilmUrl());
			}
			// imageUrls stays the same list object and only its contents are replaced.
			imageUrls.clear();
			imageUrls.addAll(urls);
			notifyDataSetChanged();
		}
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public int getCount() {
		return imageUrls == null ? 0 : imageUrls.size();
	}

	@Override
	public Object getItem(int position) {
		return imageUrls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int postion, View convertView, ViewGroup parent) {
		// A new row creates a holder and stores it in the tag; a recycled row reads the holder
		// back from its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_image, null);
			holder = new ImageOnlyHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_item);
			convertView.setTag(holder);
		} else {
			holder = (ImageOnlyHolder) convertView.getTag();
		}
		
		String imageUrl = (String) getItem(postion);
		pictureUtils.display(holder.imageView, imageUrl, displayConfig, null);
		
		return convertView;
	}


}
