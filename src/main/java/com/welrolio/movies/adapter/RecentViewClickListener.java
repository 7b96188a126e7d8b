/*
 * Tap handler for a recently viewed goods row. In select mode it only flips the row's checkbox.
 * Otherwise it copies the item at the bound position into a NormalGoods and opens
 * GoodsDetailActivity with it under "myGoods".
 */
package com.welrolio.movies.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.welrolio.movies.activity.GoodsDetailActivity;
import com.welrolio.movies.entity.GoodsDetail;
import com.welrolio.movies.entity.Image;
import com.welrolio.movies.vo.updatedata.NormalGoods;

import java.util.List;

final class RecentViewClickListener implements View.OnClickListener {

	private int position;
	private RecentViewHolder holder;
	private RecentViewListAdapter adapter;

	RecentViewClickListener(RecentViewListAdapter a, RecentViewHolder h, int p) {
		this.adapter = a;
		this.holder = h;
		this.position = p;
	}

	@SuppressLint("NewApi")
	@Override
	public final void onClick(View view) {
		if (adapter.selectMode) {
			boolean checked = holder.checkBox.isChecked();
			// Setting the checkbox in code also fires any change listener attached to it.
			holder.checkBox.setChecked(!checked);
		} else {
			// The position is fixed when the listener is made, so it must still be a valid index
			// into goodsList when the tap arrives.
			GoodsDetail item = adapter.goodsList.get(position);
			List<Image> urlList = item.getImages();
			String p = item.getProduct();
			String t = item.getTitle();
			String sht = item.getShort_title();
			String sid = item.getGoods_id();
			String mp = item.getPrice();
			String pp = item.getValue();
			NormalGoods goods = new NormalGoods();
			goods.setProduct(p);
			goods.setShort_title(sht);
			goods.setImages(urlList);
			goods.setTitle(t);
			goods.setPrice(mp);
			goods.setValue(pp);
			goods.setGoods_id(sid);
			// The goods show type is reused as the goods type.
			goods.setGoods_type(item.getGoods_show_type());
			// The join flag is copied as the lottery flag only for show type "3"; other types
			// leave it unset.
			if ("3".equals(item.getGoods_show_type())) {
				goods.setIs_lottery(item.getIf_join());
			}
			Intent intent = new Intent(adapter.activity, GoodsDetailActivity.class);
			intent.putExtra("myGoods", goods);
			adapter.activity.startActivity(intent);
		}
	}

}
