/*
 * Displays image URLs, one ImageView per item, taken from a single semicolon-separated string.
 * setUrls splits the string and replaces the list, then redraws. getView reuses the tagged holder
 * and has the injected PictureUtils load each URL with the injected display config.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.melnodex.utils.LogUtils;
import com.welrolio.movies.R;
import com.welrolio.movies.utils.PictureUtils;

import java.util.ArrayList;
import java.util.List;

public class FilmImageGalleryAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<String> urls;
	private PictureUtils pictureUtils;
	private BitmapDisplayConfig displayConfig;

	public FilmImageGalleryAdapter(Context context, PictureUtils pictureUtils, BitmapDisplayConfig displayConfig) {
		urls = new ArrayList<String>();
		inflater = LayoutInflater.from(context);
		this.pictureUtils = pictureUtils;
		this.displayConfig = displayConfig;
	}

	public final void setUrls(String urls) {

		// An empty or null string leaves the previous list untouched, but still logs and redraws.
		// For example, "a.jpg;b.jpg" gives two items. split drops trailing empty parts, so "a;b;"
		// gives two items, while "a;;b" gives three, one of them an empty string.
		if (!TextUtils.isEmpty(urls)) {
			String[] urlArray = urls.split(";");
			this.urls.clear();
			for (String url : urlArray) {
				this.urls.add(url);
			}
		}

		LogUtils.logInfo("mUrlList  .. = " + this.urls);

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return urls == null ? 0 : urls.size();
	}

	@Override
	public Object getItem(int position) {
		return urls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_single_image, null);
			// holder is an instance field that is overwritten on each call, so it is only
			// meaningful within the current getView call.
			holder = new SingleImageViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.single_imageView);
			convertView.setTag(holder);
		} else {
			holder = (SingleImageViewHolder) convertView.getTag();
		}

		pictureUtils.display(holder.imageView, (String) getItem(position), displayConfig, null);

		return convertView;
	}

	private SingleImageViewHolder holder = null;

	@Override
	public boolean hasStableIds() {
		return false;
	}
}
