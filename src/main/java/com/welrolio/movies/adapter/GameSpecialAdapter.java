/*
 * Shows up to four GameBanner items as images taken from local drawable resource ids. Every row
 * gets the same fixed height, computed once from the screen width in the constructor and reapplied
 * to each view. getCount trims the banner count to an even number.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.welrolio.movies.R;
import com.welrolio.movies.entity.GameBanner;

import java.util.List;

public class GameSpecialAdapter extends BaseAdapter {
	private Context context;
	private BitmapDisplayConfig displayConfig;
	private AbsListView.LayoutParams itemLayoutParams;
	private List<GameBanner> banners;

	public GameSpecialAdapter(Context context, int screenWidth) {
		this.context = context;
		displayConfig = new BitmapDisplayConfig();
		displayConfig.setLoadingDrawable(this.context.getResources().getDrawable(R.drawable.ic_default_game_special));
		displayConfig.setLoadFailedDrawable(this.context.getResources().getDrawable(R.drawable.ic_default_game_special));

		int itemhHight = 170;
		int itemWidth = 300;

		// The height is half of (screenWidth - 20), scaled by 170/300, with each division
		// truncating. For screenWidth 720: (720 - 20) / 2 = 350, 350 * 170 = 59,500, and 59,500 /
		// 300 = 198.
		itemLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, (screenWidth - 20) / 2 * itemhHight / itemWidth);
	}

	public final void setBanners(List<GameBanner> banners) {
		this.banners = banners;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		int length = (banners == null ? 0 : banners.size());
		// 显示4个，如果不够4个，显示偶数个
		if (length <= 4) {
			if (length % 2 == 0) {
				return length;
			} else {
				return length - 1;
			}
		} else {
			return 4;
		}
	}

	@Override
	public Object getItem(int position) {
		return banners.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView == null) {
			// The inflated layout's root must itself be an ImageView, because it is cast directly.
			imageView = (ImageView) View.inflate(context, R.layout.item_game_special, null);
		} else {
			imageView = (ImageView) convertView;
		}
		imageView.setLayoutParams(itemLayoutParams);
		GameBanner gameBanner = banners.get(position);
		imageView.setImageResource(gameBanner.getImg_resid());

		return imageView;
	}
}
