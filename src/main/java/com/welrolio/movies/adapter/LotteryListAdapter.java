/*
 * Shows lottery goods as rows with an image, title, purchase count, price and struck-through
 * value, plus one of two buttons. Rows are built once and reused through a holder tag. Both
 * buttons share the listener passed to the constructor, and each bind stores the current goods id
 * as the visible button's tag. setGoods replaces the list and addGoods appends to it, and each
 * then refreshes the view.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.welrolio.movies.R;
import com.welrolio.movies.entity.Image;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.StringFormatUtil;
import com.welrolio.movies.vo.updatedata.NormalGoods;

import java.util.ArrayList;
import java.util.List;

public class LotteryListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The constructor resets this to null, so rows arrive through setGoods. getCount and getItem
	 * treat null as empty.
	 */
	private List<NormalGoods> goodsList = new ArrayList<NormalGoods>();
	/**
	 * Configured in the constructor with the default image as both the loading and the failure
	 * placeholder.
	 */
	private BitmapDisplayConfig displayConfig = new BitmapDisplayConfig();
	private PictureUtils pictureUtils = null;
	private View.OnClickListener clickListener;
	
	public LotteryListAdapter(Context context, View.OnClickListener listener) {
		this.context = context;
		this.goodsList = null;
		this.clickListener = listener;
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.default_movie_image));
		displayConfig.setLoadingDrawable(context.getResources().getDrawable(R.drawable.default_movie_image));
		pictureUtils = PictureUtils.getInstance(context);
	}

	/**
	 * Appends to the list currently held, in place.
	 */
	public final void addGoods(List<NormalGoods> goodsList) {
		this.goodsList.addAll(goodsList);
		notifyDataSetChanged();
	}

	/**
	 * Stores the caller's list itself; null empties the adapter.
	 */
	public final void setGoods(List<NormalGoods> goodsList) {
		this.goodsList = goodsList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return goodsList == null ? 0 : goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		return goodsList == null ? null : goodsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parate) {
		NormalGoods goods = goodsList.get(position);
		ButtonViewHolder holder = null;
		// A view without a tag is not reused, and a fresh row is inflated instead.
		if (convertView != null && convertView.getTag() != null) {
			holder = (ButtonViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(R.layout.movie_main_lottery_custom_item, null);
			holder = new ButtonViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.movie_lottery_list_item_image);
			holder.titleView = (TextView) convertView.findViewById(R.id.movie_lottery_list_item_title);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.goods_recommend_list_item_subtitle);
			holder.leftButton = (Button) convertView.findViewById(R.id.movie_lottery_list_item_lottery_button);
			holder.rightButton = (Button) convertView.findViewById(R.id.movie_lottery_list_item_check_button);
			holder.priceView = (TextView) convertView.findViewById(R.id.goods_list_item_price_view);
			holder.statusView = (TextView) convertView.findViewById(R.id.goods_list_item_status_view);
			// The value view draws its text struck through and anti-aliased. This is set once at
			// inflate time because the paint stays with the view across binds.
			holder.statusView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			// Listeners are attached once per inflated row; only the button tags change on each
			// bind.
			holder.rightButton.setOnClickListener(clickListener);
			holder.leftButton.setOnClickListener(clickListener);
			convertView.setTag(holder);
		}
		if (goods != null) {
			// Uses the goods' second image (index 1), so the image list needs at least two
			// entries.
			String imageUrl = goods.getImages().get(1).getImage();
			pictureUtils.display(holder.imageView, imageUrl, displayConfig);
			holder.titleView.setText(goods.getProduct());
			holder.subtitleView.setText(StringFormatUtil.getPersonStr(goods.getBought()));
			holder.priceView.setText(StringFormatUtil.getPriceStr(goods.getPrice()));
			holder.statusView.setText(StringFormatUtil.getPriceStr(goods.getValue()));
			// Is_lottery "1" shows the right button and any other value the left. The hidden
			// button keeps its old tag but, being GONE, cannot be tapped.
			if("1".equals(goods.getIs_lottery())){
				holder.leftButton.setVisibility(View.GONE);
				holder.rightButton.setVisibility(View.VISIBLE);
				holder.rightButton.setTag(goods.getGoods_id());
			}else{
				holder.rightButton.setVisibility(View.GONE);
				holder.leftButton.setVisibility(View.VISIBLE);
				holder.leftButton.setTag(goods.getGoods_id());
			}
		}
		return convertView;
	}
}
