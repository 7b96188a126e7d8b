/*
 * Expands the goods detail activity's similar-goods list on a click. It builds an item view for
 * each OtherGoods from index 3 on, fills in the title, struck-through value and price, tags the
 * view with its item for OtherGoodsItemClickListener, appends it to the container, then hides the
 * more view.
 */
package com.welrolio.movies.activity;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.OtherGoods;
import com.welrolio.movies.utils.RecordUtils;

import java.util.List;

/**
 * 显示全部其他商品监听器
 * 
 *
 */
final class ShowAllOtherGoodsListener implements View.OnClickListener {

	/**
	 * Package-visible so that OtherGoodsItemClickListener can reach the activity through this
	 * listener.
	 */
	final GoodsDetailActivity activity;
	private View moreView;
	private List items;

	ShowAllOtherGoodsListener(GoodsDetailActivity activity, List items, View moreView) {
		this.activity = activity;
		this.items = items;
		this.moreView = moreView;
	}

	@Override
	public final void onClick(View v) {
		RecordUtils.onEvent(activity, "M_Goods_Details_Other_All");
		// Starts at 3: with 5 items only indexes 3 and 4 are added, and with 3 or fewer nothing
		// is, though the more view is still hidden.
		for (int i = 3; i < items.size(); i++) {
			View itemView = View.inflate(activity, R.layout.voucher_package, null);
			((TextView) itemView.findViewById(R.id.text_goods_short_title)).setText(((OtherGoods) items.get(i)).getProduct());
			TextView priceView = (TextView) itemView.findViewById(R.id.text_goods_price_value);
			priceView.setText("¥" + ((OtherGoods) items.get(i)).getValue());
			priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			((TextView) itemView.findViewById(R.id.text_goods_price)).setText("¥" + ((OtherGoods) items.get(i)).getPrice());
			itemView.setTag(items.get(i));
			itemView.setOnClickListener(new OtherGoodsItemClickListener(this));
			activity.similarGoodsContainer.addView(itemView);
		}
		moreView.setVisibility(View.GONE);
		activity.similarGoodsLayout.invalidate();
	}

}
