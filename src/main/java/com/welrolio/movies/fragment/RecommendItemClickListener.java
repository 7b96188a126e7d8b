/*
 * Opens a detail screen for a tapped list item, chosen by the fragment's current list mode. In
 * COMMON or LOTTERY mode the item is treated as goods and opened along with the fragment's query
 * coordinates and a "nearby" origin marker. In any other mode only Cinema items open the cinema
 * detail screen, after two analytics events; other items are ignored.
 */
package com.welrolio.movies.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welrolio.movies.activity.GoodsDetailActivity;
import com.welrolio.movies.activity.movie.CinemaDetailActivity2;
import com.welrolio.movies.entity.movie.Cinema;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.vo.updatedata.MyGoods;

final class RecommendItemClickListener implements AdapterView.OnItemClickListener {
	private GroupbuyFragment2 fragment;
	RecommendItemClickListener(GroupbuyFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object object = parent.getAdapter().getItem(position);
		if(fragment.currentListType == ShopListMode.COMMON || fragment.currentListType == ShopListMode.LOTTERY){
			RecordUtils.onEvent(fragment.activity, "list_goods_select");
			Intent intent = new Intent();
			intent.setClass(fragment.activity, GoodsDetailActivity.class);
			intent.putExtra("lat", fragment.goodsParams.getLat());
			intent.putExtra("lng", fragment.goodsParams.getLng());
			intent.putExtra("extra_from", "extra_from_nearby");
			// Precondition: in these modes the adapter holds MyGoods objects, or this cast throws
			// ClassCastException.
			intent.putExtra("myGoods", (MyGoods)object);
			fragment.activity.startActivity(intent);
		}else {
			// No list-mode check is needed here; the instanceof test alone decides whether
			// anything opens.
			if (object != null && object instanceof Cinema) {
				RecordUtils.onEvent(fragment.activity, "list_movie_recomond");
				RecordUtils.onEvent(fragment.activity, "movieChannel_cinema");
				Intent intent = new Intent(fragment.activity, CinemaDetailActivity2.class);
				intent.putExtra("cinema", (Cinema) object);
				fragment.activity.startActivity(intent);
			}
		}
	}
}
