/*
 * Pager adapter over a fixed list of ready-made page views copied in at construction.
 * instantiateItem adds the view at a position to the container and returns it as its key,
 * destroyItem removes the view at that position, and a view matches its key when they are the same
 * object.
 */
package com.welrolio.movies.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

	private ArrayList<View> mPageViews = new ArrayList<View>();

	public ViewPagerAdapter(ArrayList<View> pageViews) {
		// A null list leaves the adapter with zero pages.
		if (pageViews != null)
			this.mPageViews.clear();
		else
			this.mPageViews = new ArrayList<View>();
		
		if (pageViews != null)
			this.mPageViews.addAll(pageViews);
		
		this.notifyDataSetChanged();
	}

	// 判断是否由对象生成页面

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so a match is identity.
		return view == object;
	}

	// 返回页卡的数量

	@Override
	public int getCount() {
		return mPageViews.size();
	}

	// 销毁position位置的界面

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(mPageViews.get(position));
	}

	// 初始化position位置的界面

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		
		View view = mPageViews.get(position);
		
		container.addView(view);

		return view;

	}

}
