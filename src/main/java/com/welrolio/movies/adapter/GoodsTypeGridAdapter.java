/*
 * Shows a grid of SubGood titles, with one highlighted yellow and the rest gray. Before any
 * selection, position 0 is highlighted. After setSelectedGoodsId, the item whose subGoodsId
 * matches is highlighted and the grid redraws.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.SubGood;

import java.util.List;

public class GoodsTypeGridAdapter extends BaseAdapter {

	private String selectedGoodsId = null;
	private LayoutInflater inflater;
	private List<SubGood> subGoods;

	public GoodsTypeGridAdapter(Context context, List<SubGood> subGoods) {
		this.subGoods = subGoods;
		inflater = LayoutInflater.from(context);
	}

	public final void setSelectedGoodsId(String selectedGoodsId) {
		this.selectedGoodsId = selectedGoodsId;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return subGoods == null ? 0 : subGoods.size();
	}

	@Override
	public Object getItem(int position) {
		return subGoods == null ? null : subGoods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A null list or an out-of-range position returns a null view.
		if (null == subGoods || subGoods.size() <= position) {
			return null;
		}
		// A new view is inflated on every call and convertView is ignored, so no state from
		// earlier items carries over.
		convertView = inflater.inflate(R.layout.item_goods_type_grid, null);
		TextView titleView = (TextView) convertView.findViewById(R.id.goods_type_title);
		SubGood subGood = subGoods.get(position);
		titleView.setText(subGood.getSubTitle());
		if (selectedGoodsId == null) {
			if (position == 0) {
				convertView.setBackgroundResource(R.drawable.common_button_yellow);
			} else {
				convertView.setBackgroundResource(R.drawable.common_button_gray);
			}
		} else {
			// If no item's id matches the selected id, every item is drawn gray.
			if (selectedGoodsId.equals(subGood.getSubGoodsId())) {
				convertView.setBackgroundResource(R.drawable.common_button_yellow);
			} else {
				convertView.setBackgroundResource(R.drawable.common_button_gray);
			}
		}
		return convertView;
	}

}
