/*
 * Pages through a fixed list of pre-built views, one page per view. instantiateItem adds the
 * page's view to the container and returns that same view as the page key. That is why
 * isViewFromObject compares by identity, and why destroyItem can remove the view by position.
 */
package com.welrolio.movies.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class SearchHotWordsAdapter extends PagerAdapter {

    private List<View> pageViews;

    public SearchHotWordsAdapter(List<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pageViews.get(position));
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pageViews.get(position);
        container.addView(page, 0);
        return pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
