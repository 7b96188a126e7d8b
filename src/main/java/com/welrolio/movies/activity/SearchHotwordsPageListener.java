/*
 * Keeps the hot-word pager indicator in step with the ViewPager: each page selection records an
 * event and moves the indicator to the selected index, while scroll callbacks are ignored.
 */
package com.welrolio.movies.activity;

import android.support.v4.view.ViewPager;

import com.welrolio.movies.utils.RecordUtils;

//搜索热词页滑动监听器
final class SearchHotwordsPageListener implements ViewPager.OnPageChangeListener
{
    private SearchActivity activity;

    SearchHotwordsPageListener(SearchActivity activity) {this.activity = activity;}

    @Override
    public final void onPageScrollStateChanged(int arg0)
    {
    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2)
    {
    }

    @Override
    public final void onPageSelected(int arg0)
    {
        RecordUtils.onEvent(activity, "search_hotwords_slide");
        activity.pagerIndicator.setCurrentPage(arg0);
    }
}
