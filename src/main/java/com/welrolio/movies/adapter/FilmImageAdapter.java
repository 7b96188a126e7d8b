/*
 * Shows Film images in a gallery, loading each film's image URL through PictureUtils, with one
 * placeholder drawable used both while loading and on failure. Selection is tracked by position.
 * setSelectedPosition stores the position and redraws. getView then gives the selected cell the
 * title-bar colour and shows its overlay image, while every other cell gets a transparent
 * background, a hidden overlay and a small negative padding. setFilms swaps in the caller's list
 * and redraws.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.welrolio.movies.R;
import com.welrolio.movies.entity.movie.Film;
import com.welrolio.movies.utils.PictureUtils;

import java.util.ArrayList;
import java.util.List;

public class FilmImageAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Film> films;
	private Context context;
	private String selectedFilmId;
	/**
	 * Defaults to 0, so the first item is drawn as selected before any call to
	 * setSelectedPosition.
	 */
	private int selectedPosition;

	private PictureUtils pictureUtils;
	private BitmapDisplayConfig displayConfig;

	public FilmImageAdapter(Context context) {
		this.films = new ArrayList<Film>();
		inflater = LayoutInflater.from(context);
		this.context = context;
		pictureUtils = PictureUtils.getInstance(this.context);
		displayConfig = new BitmapDisplayConfig();
		displayConfig.setLoadingDrawable(this.context.getResources().getDrawable(R.drawable.ic_default_live_detail_image));
		displayConfig.setLoadFailedDrawable(this.context.getResources().getDrawable(R.drawable.ic_default_live_detail_image));
	}

	public final void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		this.notifyDataSetChanged();
	}

	public final void setSelectedFilmId(String selectedFilmId) {
		this.selectedFilmId = selectedFilmId;
	}

	public final void setFilms(List<Film> filmList) {
		// The caller's list reference is kept as is. A null list makes getCount throw a
		// NullPointerException, because it calls size() directly.
		this.films = filmList;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return films.size();
	}

	@Override
	public Object getItem(int position) {
		return films.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DoubleImageContainerViewHolder holder = null;
		ImageView leftImageView = null;
		ImageView rightImageView = null;
		LinearLayout container = null;
		// On a fresh view, the three child views are looked up once and stored in the tagged
		// holder. Recycled views take them back from the tag.
		if (convertView == null) {
			holder = new DoubleImageContainerViewHolder();
			convertView = inflater.inflate(R.layout.item_film_image_gallery2, null);
			leftImageView = (ImageView) convertView.findViewById(R.id.item_banner_image);
			rightImageView = (ImageView) convertView.findViewById(R.id.item_hover_image);
			container = (LinearLayout) convertView.findViewById(R.id.film_image_container);
			holder.leftImage = leftImageView;
			holder.rightImage = rightImageView;
			holder.container = container;
			convertView.setTag(holder);
		} else {
			holder = (DoubleImageContainerViewHolder) convertView.getTag();
			leftImageView = holder.leftImage;
			rightImageView = holder.rightImage;
			container = holder.container;
		}
		Film film = (Film) getItem(position);

		boolean isMoive = false;
		if (null != selectedFilmId) {
			isMoive = selectedFilmId.equals(film.getFilmId());
		}

		String imageUrl = film.getImageUrl();
		// The image is requested on every bind, because a recycled cell may still be showing
		// another film's image.
		pictureUtils.display(leftImageView, imageUrl, displayConfig, new BitmapSetImageCallBack());

		// Visibility and background are set in both branches, since a recycled cell keeps the
		// state of the item it last showed.
		if (selectedPosition == position) {
			// 选中状态的容器填充色
			container.setBackgroundColor(context.getResources().getColor(R.color.app_activity_title_bg));
			rightImageView.setVisibility(View.VISIBLE);
		} else {
			rightImageView.setVisibility(View.INVISIBLE);
			container.setBackgroundColor(Color.TRANSPARENT);
			// 非选中状态下的padding
			container.setPadding(0, -2, 0, -1);
		}

		return convertView;
	}

}
