/*
 * Shows FoodGoods in the collection-detail row layout and recycles rows through a
 * CollectionDetailViewHolder kept as the view tag. Each bind writes the title, price, sold count
 * and struck-through value. The extra label-and-price strip appears only when L_display is "1". A
 * null list becomes an empty one.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.welrolio.movies.R;

import com.welrolio.movies.utils.StringFormatUtil;
import com.welrolio.movies.vo.updatedata.FoodGoods;

import java.util.ArrayList;

public class NearBySlidingDrawerAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<FoodGoods> goodsList = new ArrayList<FoodGoods>();

	public NearBySlidingDrawerAdapter(Context context, ArrayList<FoodGoods> goodsList) {
		super();
		inflater = LayoutInflater.from(context);
		this.context = context;
		if (goodsList != null) {
			this.goodsList = goodsList;
		} else {
			this.goodsList = new ArrayList<FoodGoods>();
		}
	}

	@Override
	public int getCount() {
		return goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		return goodsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CollectionDetailViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_layout_collection_detail, null);
			holder = new CollectionDetailViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.short_message);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.item_shop_price_tv);
			holder.priceView = (TextView) convertView.findViewById(R.id.original_price_tv);
			holder.countView = (TextView) convertView.findViewById(R.id.already_buy_count);
			holder.container = (LinearLayout) convertView.findViewById(R.id.ls_layout);
			holder.statusView = (TextView) convertView.findViewById(R.id.coll_dtl_type);
			holder.tagView = (TextView) convertView.findViewById(R.id.tv_price_welrolio);
			convertView.setTag(holder);
		} else {
			holder = (CollectionDetailViewHolder) convertView.getTag();
		}
		
		FoodGoods goods = goodsList.get(position);
		
		// The strip's width in ems follows the label length through getWrapEms. Both branches set
		// the container's visibility, so a recycled row never keeps the other state.
		if ("1".equals(goods.getL_display())) {
			if (!TextUtils.isEmpty(goods.getL_text())) {
				holder.statusView.setEms(StringFormatUtil.getWrapEms(goods.getL_text().length()));
			}
			// "" + null yields the text "null", so a missing label, price, title or value shows as
			// that word rather than throwing.
			holder.statusView.setText(String.valueOf("" + goods.getL_text()));
			holder.tagView.setText(StringFormatUtil.getPriceStr(String.valueOf("" + goods.getL_price())));
			holder.container.setVisibility(View.VISIBLE);
		} else {
			holder.container.setVisibility(View.GONE);
		}
		
		String title = goods.getShort_title();
		// An empty or null short title falls back to the full title.
		if (TextUtils.isEmpty(title)) {
			title = goods.getTitle();
		}
		holder.titleView.setText(String.valueOf("" + title));
		String price = goods.getPrice();
		holder.subtitleView.setText("￥" + price);
		// The sold count is formatted through the sold_format string resource.
		holder.countView.setText(context.getString(R.string.sold_format, String.valueOf(goods.getBought())));
		holder.priceView.setText(String.valueOf("" + goods.getValue()));
		// The strike-through flag is OR-ed in on each bind of a recycled row, which leaves the
		// flags unchanged after the first time.
		holder.priceView.getPaint().setFlags(holder.priceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		return convertView;
	}

}
