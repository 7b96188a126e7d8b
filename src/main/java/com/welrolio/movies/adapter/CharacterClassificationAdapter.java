/*
 * Lists searched goods, one row each with an image, title, distance, prices, and either a
 * promotion tag block or a bought-count line. A null list from the constructor or from setGoods
 * becomes an empty list, so getCount and getItem never see null. getView inflates a row once per
 * recycled view and keeps its views in a DetailedItemHolder tag, then binds the SearchGoods at
 * that position. Images go through the PictureUtils the caller passes in.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.utils.BitmapDisplayConfigUtils;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.StringFormatUtil;
import com.welrolio.movies.utils.Tools;
import com.welrolio.movies.vo.SearchGoods;
import com.welrolio.movies.vo.SearchImage;

import java.util.ArrayList;
import java.util.List;

public class CharacterClassificationAdapter extends BaseAdapter {

	private List<SearchGoods> goods;
	private Context context;
	private PictureUtils pictureUtils;

	public CharacterClassificationAdapter(Context context, List<SearchGoods> goods,
			PictureUtils pictureUtils) {
		this.context = context;
		this.pictureUtils = pictureUtils;
		if (goods == null) {
			this.goods = new ArrayList<SearchGoods>();
		} else {
			this.goods = goods;
		}
	}

	public final void setGoods(List<SearchGoods> goods) {
		if (goods == null) {
			this.goods = new ArrayList<SearchGoods>();
		} else {
			this.goods = goods;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return goods.size();
	}

	@Override
	public Object getItem(int position) {
		return goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchGoods sukeinfo = goods.get(position);

		DetailedItemHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_detailed_classification, null);
			holder = new DetailedItemHolder();
			// Setting the tag before filling the holder works because the view keeps a reference
			// to the same holder object.
			convertView.setTag(holder);
			holder.leftImage = (ImageView) convertView.findViewById(R.id.item_detailed_left_img);
			holder.rightImage = (ImageView) convertView.findViewById(R.id.item_detailed_right_img);
			holder.titleView = (TextView) convertView.findViewById(R.id.item_detailed_title);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.item_detailed_distrtance);
			holder.priceView = (TextView) convertView.findViewById(R.id.item_detailed_prince);
			holder.marketPriceView = (TextView) convertView
					.findViewById(R.id.item_detailed_market_prince);
			holder.salesView = (TextView) convertView.findViewById(R.id.item_detailed_sales);
			holder.addressView = (TextView) convertView.findViewById(R.id.item_detailed_address);
			holder.firstLayout = (LinearLayout) convertView
					.findViewById(R.id.item_detailed_first_layout);
			holder.secondLayout = (LinearLayout) convertView
					.findViewById(R.id.item_detailed_second_layout);
			holder.tagTextView = (TextView) convertView.findViewById(R.id.item_tag_textview);
			holder.tagView = (TextView) convertView.findViewById(R.id.tv_coupon_tag);
		} else {
			holder = (DetailedItemHolder) convertView.getTag();
		}

		String imgUrl = "";
		List<SearchImage> tempImages = sukeinfo.getImages();
		// Only a list with more than two images supplies a URL, and it is the second (index 1);
		// with two or fewer, the empty string goes to display.
		if (tempImages != null && tempImages.size() > 2) {
			imgUrl = (sukeinfo.getImages().get(1).getImage());
		}

		// An is_appointment of 1 shows the right-hand image; INVISIBLE keeps its space otherwise.
		holder.rightImage
				.setVisibility(sukeinfo.getIs_appointment() == 1 ? View.VISIBLE : View.INVISIBLE);
		pictureUtils.display(holder.leftImage, imgUrl,
				BitmapDisplayConfigUtils.getDefaultBitmapDisplayConfig(context));
		holder.titleView.setText(sukeinfo.getProduct());

		final String distance = Tools.notShowEmptyCharacter(sukeinfo.getDistance());
		holder.subtitleView.setText(StringFormatUtil.getDistanceStr(distance));
		holder.priceView.setText(sukeinfo.getShort_title());
		// Despite the names, marketPriceView gets the price and salesView gets the value, which is
		// drawn struck through.
		holder.marketPriceView.setText("￥" + sukeinfo.getPrice());
		holder.salesView.setText("￥" + sukeinfo.getValue());
		// The strike flag is OR-ed into the existing paint flags so the other flags stay set.
		holder.salesView.getPaint().setFlags(
				holder.salesView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

		// An l_display of "1" shows the tag block with the formatted l_price and l_text,
		// right-aligns the second layout and hides the address line. "0" hides the tag block,
		// left-aligns, and shows the bought count followed by "人". Any other value changes none of
		// these, so the row keeps the layout of the previous item it showed.
		if ("1".equals(sukeinfo.getL_display())) {
			holder.tagTextView.setText("￥" + StringFormatUtil.formatMoney(sukeinfo.getL_price()));
			holder.tagView.setText(sukeinfo.getL_text());
			// The tag's width in ems comes from StringFormatUtil.getWrapEms applied to the length
			// of l_text.
			holder.tagView.setEms(StringFormatUtil.getWrapEms(Tools.notShowEmptyCharacter(sukeinfo
					.getL_text()).length()));
			holder.firstLayout.setVisibility(View.VISIBLE);
			holder.secondLayout.setGravity(Gravity.RIGHT);
			holder.addressView.setVisibility(View.GONE);
		} else if ("0".equals(sukeinfo.getL_display())) {
			holder.firstLayout.setVisibility(View.GONE);
			holder.secondLayout.setGravity(Gravity.LEFT);
			holder.addressView.setVisibility(View.VISIBLE);
			holder.addressView.setText(sukeinfo.getBought() + "人");
		}

		return convertView;
	}
}
