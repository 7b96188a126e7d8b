/*
 * Renders one row per Cinema, showing its name, district, address, distance, lowest price and
 * remaining schedule count. The cinema's buy type decides which of two images, the count bar and
 * the subtitle are visible. Image and layout views are cached in a holder on the row's tag, while
 * the text views are looked up again on each bind.
 */
package com.welrolio.movies.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.movie.Cinema;
import com.welrolio.movies.utils.StringFormatUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("CutPasteId")
public class CinemaListAdapter extends BaseAdapter {
	private List<Cinema> cinemas = new ArrayList<Cinema>();
	private Context context;

	public CinemaListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * The list is stored as given, not copied, so later changes by the caller appear on the next
	 * refresh; a null list makes getCount throw.
	 */
	public final void setCinemas(List<Cinema> cinemas) {
		this.cinemas = cinemas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return cinemas.size();
	}

	@Override
	public Object getItem(int position) {
		return cinemas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("CutPasteId")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductImageHolder holder;
		if (convertView != null) {
			holder = (ProductImageHolder) convertView.getTag();
		} else {
			holder = new ProductImageHolder();
			convertView = View.inflate(context, R.layout.item_movie_cinema, null);
			convertView.findViewById(R.id.ll_bottom_cinema);
			convertView.findViewById(R.id.tv_cinema_name_cinema);
			convertView.findViewById(R.id.tv_cinema_item_yuding_statu);
			convertView.findViewById(R.id.tv_price_cinema);
			convertView.findViewById(R.id.content_movie_cinema_item_4);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_submit_cinema);
			convertView.findViewById(R.id.tv_distance_cinema);
			convertView.findViewById(R.id.tv_cinema_style_cinema);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.tv_cozy_film);
			holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.ll_bottom_cinema);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_select_submit);
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_select_yuding);
			convertView.setTag(holder);
		}

		convertView.findViewById(R.id.iv_select_yuding);
		convertView.findViewById(R.id.iv_select_submit);

		// These text views are not in the holder and are looked up again each time a row is bound.
		TextView tvCinemaName = (TextView) convertView.findViewById(R.id.tv_cinema_name_cinema);
		TextView tv_cinema_item_yuding_statu = (TextView) convertView.findViewById(R.id.tv_cinema_item_yuding_statu);
		TextView tv_price_cinema = (TextView) convertView.findViewById(R.id.tv_price_cinema);
		TextView tv_submit_cinema = (TextView) convertView.findViewById(R.id.tv_submit_cinema);
		TextView tv_distance_cinema = (TextView) convertView.findViewById(R.id.tv_distance_cinema);
		TextView tv_cinema_style_cinema = (TextView) convertView.findViewById(R.id.tv_cinema_style_cinema);

		Cinema cinema = cinemas.get(position);
		if (cinema != null) {
			tvCinemaName.setText(cinema.getCinemaName());
			// The district is wrapped in parentheses with spaces, as in "( name )".
			tv_cinema_style_cinema.setText("( " + cinema.getDistrictName() + " )");
			tv_submit_cinema.setText(cinema.getRestScheduleCount() + "");
			tv_cinema_item_yuding_statu.setText(cinema.getAddress());

			tv_distance_cinema.setText(StringFormatUtil.getDistanceStr(cinema.getDistance()));
			// A price string ending in ".0" is cut at the first dot, so 35.0 shows "35", while
			// 35.5 is shown as is.
			if ((cinema.getLowestPrice() + "").endsWith(".0")) {
				tv_price_cinema.setText((cinema.getLowestPrice() + "").split("\\.")[0]);
			} else {
				tv_price_cinema.setText(cinema.getLowestPrice() + "");
			}

			System.out.println(" cinemaasd  123" + cinema);
			// buyType must be a numeric string, or parseInt throws. Cases 0 to 3 each set all four
			// views' visibility, so a recycled row keeps no state from its last use; any other
			// value leaves the visibility it had before.
			switch (Integer.parseInt(cinema.getBuyType())) {
			// Type 0 shows the booking image and the count bar with the rest count, unless both
			// rest and total counts are 0, in which case the subtitle replaces the bar.
			case 0:
				holder.imageView.setVisibility(View.VISIBLE);
				holder.iconView.setVisibility(View.GONE);
				holder.subtitleView.setVisibility(View.GONE);
				holder.bottomLayout.setVisibility(View.VISIBLE);
				holder.titleView.setText(cinema.getRestScheduleCount() + "");
				if (cinema.getRestScheduleCount() == 0) {
					holder.titleView.setText(cinema.getRestScheduleCount() + "");
				}
				if (cinema.getRestScheduleCount() == 0 && cinema.getTotalScheduleCount() == 0) {
					holder.subtitleView.setVisibility(View.VISIBLE);
					holder.bottomLayout.setVisibility(View.GONE);
				}
				break;
			// Type 1 shows only the icon; the count bar and the subtitle are hidden.
			case 1:
				holder.iconView.setVisibility(View.VISIBLE);
				holder.imageView.setVisibility(View.GONE);
				holder.subtitleView.setVisibility(View.GONE);
				holder.bottomLayout.setVisibility(View.GONE);
				break;
			// Type 2 shows both images. For example, with rest 0 and total 5 the bar shows "0",
			// while rest 0 and total 0 shows the subtitle instead.
			case 2:
				holder.iconView.setVisibility(View.VISIBLE);
				holder.imageView.setVisibility(View.VISIBLE);
				if (cinema.getRestScheduleCount() == 0) {
					if (cinema.getTotalScheduleCount() == 0) {
						holder.subtitleView.setVisibility(View.VISIBLE);
						holder.bottomLayout.setVisibility(View.GONE);
					} else {
						holder.subtitleView.setVisibility(View.GONE);
						holder.bottomLayout.setVisibility(View.VISIBLE);
						holder.titleView.setText(cinema.getRestScheduleCount() + "");
					}
				} else {
					holder.subtitleView.setVisibility(View.GONE);
					holder.bottomLayout.setVisibility(View.VISIBLE);
					holder.titleView.setText(cinema.getRestScheduleCount() + "");
				}
				break;
			// Type 3 hides both images and the bar and shows only the subtitle.
			case 3:
				holder.imageView.setVisibility(View.GONE);
				holder.iconView.setVisibility(View.GONE);
				holder.bottomLayout.setVisibility(View.GONE);
				holder.subtitleView.setVisibility(View.VISIBLE);
				break;
			}
		}
		return convertView;
	}
}
