/*
 * Lists GameBanner entries, each row showing a large image on the left loaded via PictureUtils and
 * a badge on the right picked from the banner's advert status code. The constructor sets the list
 * to null, so the list stays empty until setBanners supplies data and triggers a redraw. Rows are
 * recycled through a tagged PairImageViewHolder.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.welrolio.movies.R;
import com.welrolio.movies.entity.GameBanner;
import com.welrolio.movies.utils.PictureUtils;

import java.util.ArrayList;
import java.util.List;

public class GameListAdapter extends BaseAdapter {

	private List<GameBanner> banners = new ArrayList<GameBanner>();
	private BitmapDisplayConfig displayConfig = new BitmapDisplayConfig();
	private Context context;
	private PictureUtils pictureUtils = null;

	public GameListAdapter(Context context, PictureUtils pictureUtils) {
		this.context = context;
		// This overrides the field's empty-list initializer, so getCount returns 0 and getView
		// binds nothing until setBanners is called.
		this.banners = null;

		this.pictureUtils = pictureUtils; 
		this.displayConfig.setLoadFailedDrawable(this.context.getResources().getDrawable(R.drawable.ic_default_game_list));
		this.displayConfig.setLoadingDrawable(this.context.getResources().getDrawable(R.drawable.ic_default_game_list));
	}
 	
	/**
	 * 初始化数据
	 * @param banners
	 */
	public final void setBanners(List<GameBanner> banners) {
		this.banners = banners;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Both a null list and an empty list count as zero rows.
		if (null != banners && banners.size() != 0){
			return banners.size();
		}else{
			return 0;
		}

	}

	@Override
	public Object getItem(int position) {
		// A position past the end returns null instead of throwing, but a negative position still
		// reaches get() and throws.
		if (null != banners && position < banners.size()) { 
			return banners.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PairImageViewHolder holder = null;
		// A convertView without a tag is treated like a missing view and inflated fresh.
		if (null == convertView || null == convertView.getTag()) {
			convertView = View.inflate(context, R.layout.item_game_list, null);
			holder = new PairImageViewHolder((byte) 0);
			holder.leftImage = (ImageView) convertView.findViewById(R.id.item_image);
			holder.rightImage = (ImageView) convertView.findViewById(R.id.game_list_item_iv_right);
			convertView.setTag(holder);
		} else {
			holder = (PairImageViewHolder) convertView.getTag();
		}
		if (null != banners) { 
			GameBanner gameBanner = banners.get(position);
			if (null != gameBanner) {
				if (null != gameBanner.getImg_big()) {
					pictureUtils.display(holder.leftImage, gameBanner.getImg_big(), displayConfig);
				} else {
					// With no big-image URL, the default drawable is set directly, so a recycled
					// row does not keep an old image.
					holder.leftImage.setImageResource(R.drawable.ic_default_game_list);
				}

				// Status "9005" hides the badge. "9001", "9002", "9003" and "9004" each pick a
				// drawable, with 9002 and 9004 sharing one. Any other value, including null, hides
				// the badge.
				if ("9005".equals(gameBanner.getAdvert_status())) {
					holder.rightImage.setVisibility(View.GONE);
				} else {

					// Visibility is reset to VISIBLE first, because a recycled row may have been
					// hidden by an earlier item.
					holder.rightImage.setVisibility(View.VISIBLE);
					if ("9001".equals(gameBanner.getAdvert_status())) {
						holder.rightImage.setImageResource(R.drawable.zuixin);
					} else if ("9002".equals(gameBanner.getAdvert_status())) {
						holder.rightImage.setImageResource(R.drawable.rexiao);
					} else if ("9003".equals(gameBanner.getAdvert_status())) {
						holder.rightImage.setImageResource(R.drawable.ceshi);
					} else if ("9004".equals(gameBanner.getAdvert_status())) {
						holder.rightImage.setImageResource(R.drawable.rexiao);
					} else {
						holder.rightImage.setVisibility(View.GONE);
					}
				}

			}
		}

		return convertView;
	}

}
