/*
 * Lists Foods businesses with their name, zone and distance, and beneath each one its goods. The
 * first FoodGoods fills the main row's fields. The next goods are inflated as sub-rows in
 * detailContainer: up to two more, or all of them once the Foods is marked as loaded-more. One
 * shared click listener is attached to the divider, the "more" separator and every sub-row, and
 * each of those views carries its data in its tag: a FoodGoods, or the Foods for the separator.
 * setFoods and resetFoods replace the list reference, and addFoods appends to it.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.welrolio.movies.R;
import com.welrolio.movies.entity.Image;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.StringFormatUtil;
import com.welrolio.movies.vo.updatedata.FoodGoods;
import com.welrolio.movies.vo.updatedata.Foods;

import java.util.ArrayList;
import java.util.List;

public class GroupbuyBusinessListAdapter extends BaseAdapter {

	Context context;
	String sortKey;
	String zoneKey;
	private ArrayList<Foods> foodsList;
	private PictureUtils pictureUtils;
	private BitmapDisplayConfig displayConfig;
	/**
	 * A single listener instance serves every clickable view set up in getView.
	 */
	private View.OnClickListener onItemClickListener = new GroupbuyBusinessListClickListener(this);

	public GroupbuyBusinessListAdapter(Context context, PictureUtils pictureUtils) {
		this.context = context;
		this.pictureUtils = pictureUtils;
		displayConfig = new BitmapDisplayConfig();
		displayConfig.setLoadFailedDrawable(this.context.getResources().getDrawable(R.drawable.ic_default_horizontal_image));
		displayConfig.setLoadingDrawable(this.context.getResources().getDrawable(R.drawable.ic_default_horizontal_image));
	}

	public final ArrayList<Foods> getFoods() {
		return foodsList;
	}

	public final void addFoods(ArrayList<Foods> arr) {
		// foodsList is null until setFoods or resetFoods has run, and this throws if called
		// earlier. Because the reference is kept, the append also changes the list the caller
		// passed in.
		foodsList.addAll(arr);
		notifyDataSetChanged();
	}

	public final void setFoods(ArrayList<Foods> foodsList, String sortKey, String zoneKey) {
		this.foodsList = foodsList;
		this.sortKey = sortKey;
		this.zoneKey = zoneKey;
		notifyDataSetChanged();
	}

	public final void resetFoods(ArrayList<Foods> foods) {
		this.foodsList = foods;
		notifyDataSetChanged();
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public int getCount() {
		return foodsList == null ? 0 : foodsList.size();
	}

	@Override
	public Object getItem(int position) {
		return foodsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupbuyCinemaViewHolder holder;

		// A convertView without a tag is inflated fresh, just like a missing one.
		if (convertView == null || convertView.getTag() == null) {
			holder = new GroupbuyCinemaViewHolder();
			convertView = View.inflate(context, R.layout.item_groupbuy_business_list, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle);
			holder.distanceView = (TextView) convertView.findViewById(R.id.distance);
			holder.imageView = (ImageView) convertView.findViewById(R.id.item_image);
			holder.iconView = (ImageView) convertView.findViewById(R.id.item_icon);
			holder.ratingView = (TextView) convertView.findViewById(R.id.rating);
			holder.dateView = (TextView) convertView.findViewById(R.id.date);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.hallView = (TextView) convertView.findViewById(R.id.hall);
			// setFlags replaces all the paint flags, so anti-aliasing is added back alongside the
			// strike-through.
			holder.hallView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			holder.languageView = (TextView) convertView.findViewById(R.id.language);
			holder.detailContainer = (LinearLayout) convertView.findViewById(R.id.container);
			convertView.findViewById(R.id.container_layout);

			holder.separatorView = convertView.findViewById(R.id.separator);
			holder.dividerView = convertView.findViewById(R.id.divider);
			// The listener is attached once, when the row is created. Only the divider's tag is
			// updated on each bind.
			holder.dividerView.setOnClickListener(onItemClickListener);
			holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.left_layout);
			holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.right_layout);
			holder.actionView = (TextView) convertView.findViewById(R.id.book_action);
			holder.stateView = (TextView) convertView.findViewById(R.id.online);
			convertView.setTag(holder);
		} else {
			holder = (GroupbuyCinemaViewHolder) convertView.getTag();
			// On a recycled row, the sub-rows from the previous binding are removed and the
			// separator and divider are hidden. A business with no goods therefore shows none of
			// them, although its other text fields keep their earlier values.
			holder.detailContainer.removeAllViews();
			holder.separatorView.setVisibility(View.GONE);
			holder.dividerView.setVisibility(View.GONE);
		}
		Foods foods = foodsList.get(position);
		holder.titleView.setText(foods.getFd_name());
		String subTitle = foods.getZone_name();
		holder.subtitleView.setText(subTitle);

		holder.distanceView.setText(StringFormatUtil.getDistanceStr(foods.getDistance()));

		List<FoodGoods> goodsList = foods.getGoods_list();

		if (goodsList != null && goodsList.size() > 0) {

			holder.dividerView.setVisibility(View.VISIBLE);
			FoodGoods goods = goodsList.get(0);
			// The business id is copied into the goods, so the FoodGoods used as a tag carries the
			// business it belongs to.
			goods.setFd_id(foods.getFd_id());
			holder.dividerView.setTag(goods);
			holder.ratingView.setText(goods.getProduct());
			holder.dateView.setText(foods.getAddress());
			holder.timeView.setText(StringFormatUtil.getPriceStr(goods.getPrice()));
			holder.hallView.setText(StringFormatUtil.getPriceStr(goods.getValue()));
			// When L_display is "1", the left layout shows the L price and L text and the right
			// layout is aligned right. Otherwise the left layout is hidden, the right layout is
			// aligned left and the bought count is shown.
			if ("1".equals(goods.getL_display())) {
				holder.actionView.setText(StringFormatUtil.getPriceStr(goods.getL_price()));
				holder.stateView.setText(goods.getL_text());
				if (!TextUtils.isEmpty(goods.getL_text())) {
					holder.stateView.setEms(StringFormatUtil.getWrapEms(goods.getL_text().length()));
				}
				holder.leftLayout.setVisibility(View.VISIBLE);
				holder.rightLayout.setGravity(Gravity.RIGHT);
				holder.languageView.setVisibility(View.GONE);
			} else {
				holder.leftLayout.setVisibility(View.GONE);
				holder.rightLayout.setGravity(Gravity.LEFT);
				holder.languageView.setVisibility(View.VISIBLE);
				holder.languageView.setText(StringFormatUtil.getPersonStr(goods.getBought()));
			}
			if ("1".equals(goods.getIs_appointment())) {
				holder.iconView.setVisibility(View.VISIBLE);
			} else {
				holder.iconView.setVisibility(View.INVISIBLE);
			}
			// The placeholder is set first, so a row with no image of width "220" does not keep a
			// recycled image. Only the first matching image is loaded.
			holder.imageView.setImageResource(R.drawable.ic_default_horizontal_image);
			if (goods.getImages() != null && goods.getImages().size() > 0) {
				List<Image> images = goods.getImages();
				for (Image image : images) {
					if ("220".equals(image.getWidth())) {
						pictureUtils.display(holder.imageView, image.getImage(), displayConfig);
						break;
					}
				}
			}

			int totalSize = 0;
			// With 5 goods and isLoadMore false, totalSize is 3: sub-rows 1 and 2 are added and
			// the separator is shown, tagged with the Foods. Once loaded-more, all 5 count, giving
			// sub-rows 1 to 4. With 2 goods, one sub-row appears and no separator.
			if (foods.isLoadMore() == false && goodsList.size() > 3) {
				totalSize = 3;
				holder.separatorView.setVisibility(View.VISIBLE);
				holder.separatorView.setTag(foods);
				holder.separatorView.setOnClickListener(onItemClickListener);
			} else {
				totalSize = goodsList.size();
				holder.separatorView.setVisibility(View.GONE);
			}

			// The loop starts at 1 because goods 0 is already shown in the main row.
			for (int i = 1; i < totalSize; i++) {
				View view = null;
				LinearLayout container = holder.detailContainer;
				GoodsPriceViewHolder priceViewHolder = new GoodsPriceViewHolder();
				FoodGoods item = goodsList.get(i);
				item.setFd_id(foods.getFd_id());
				// The "1" layout adds the tag-price and tag-text fields. Both layouts must contain
				// the price, original_price and preview ids looked up below.
				if ("1".equals(item.getL_display())) {
					view = View.inflate(this.context, R.layout.item_cinema_store_second_level_line_1, null);
					priceViewHolder.tagPriceView = (TextView) view.findViewById(R.id.book_action);
					priceViewHolder.tagView = (TextView) view.findViewById(R.id.online);
					if (!TextUtils.isEmpty(item.getL_text())) {
						priceViewHolder.tagView.setEms(StringFormatUtil.getWrapEms(item.getL_text().length()));
					}
					priceViewHolder.tagPriceView.setText(StringFormatUtil.getPriceStr(item.getL_price()));
					priceViewHolder.tagView.setText(item.getL_text());
				} else {
					view = View.inflate(this.context, R.layout.item_cinema_store_second_level, null);
				}
				priceViewHolder.titleView = (TextView) view.findViewById(R.id.price);
				priceViewHolder.priceView = (TextView) view.findViewById(R.id.original_price);
				priceViewHolder.priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
				priceViewHolder.productView = (TextView) view.findViewById(R.id.preview);
				priceViewHolder.titleView.setText(StringFormatUtil.getPriceStr(item.getPrice()));
				priceViewHolder.priceView.setText(StringFormatUtil.getPriceStr(item.getValue()));
				priceViewHolder.productView.setText(item.getProduct());
				view.setTag(item);
				// Every sub-row shares this id, which sets it apart from the divider and separator
				// views that use the same listener.
				view.setId(R.id.item_nearby_business_groupbuy_body);
				view.setOnClickListener(onItemClickListener);
				container.addView(view);
			}
		}
		 
		return convertView;
	}

}
