/*
 * Pages through static, prebuilt page views, pairing each with the GroupRecommend at the same
 * index. Both lists are static, so every instance shares them, and both start null. getCount
 * reports 0 while views is null. instantiateItem adds the page, looks up its buy button and
 * attaches a click listener that is given this adapter.
 */
package com.welrolio.movies.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.GoodsDetail;
import com.welrolio.movies.entity.GroupRecommend;

import java.util.List;

public class GroupBuyAdapter extends PagerAdapter {

	private static List<View> views = null;
	private static List<GroupRecommend> datas = null;

	public static void clearItems() {
		// This calls clear() on both lists, so it throws a NullPointerException if either list is
		// still null.
		datas.clear();
		views.clear();
	}

	@Override
	public int getCount() {
		return views == null ? 0 : views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page object is the view itself, since instantiateItem returns the view it added.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view is looked up by position, so views must not be reordered while pages are
		// attached.
		container.removeView(views.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = views.get(position);
		container.addView(view);

		Button mbuyBtn = (Button) view.findViewById(R.id.groupbuy_togetherbuy);

		// datas needs an entry at every index that views has.
		GroupRecommend dataModel = datas.get(position);
		final GoodsDetail detailModel = new GoodsDetail();
		detailModel.setPrice(dataModel.getPrice());
		detailModel.setValue(dataModel.getValue());
		detailModel.setGoods_id(dataModel.getGoods_id());
		mbuyBtn.setOnClickListener(new GroupBuyOnClickListener(this));
		return view;
	}

	/**
	 * Callback for the buy-together button, receiving two GoodsDetail models.
	 */
	public interface OnTogetherBuyCLickListener {
		public void onTogetherBuyClick(GoodsDetail dataModel,GoodsDetail extratModel);
	}
}
