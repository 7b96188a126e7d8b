/*
 * Supplies the three paid-order tabs to the activity's ViewPager and keeps the selected page and
 * the top indicator in step. Fragments are created lazily and cached in fields of
 * PaidOrderPagerActivity, so the adapter and the activity share the same instances. The
 * constructor registers the adapter as the pager's page-change listener, so activity.viewPager
 * must already be set when it runs. Selecting a page updates the activity's static current page
 * and the indicator's tab.
 */
package com.welrolio.movies.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.ViewGroup;

import com.melnodex.utils.LogUtils;
import com.melnodex.widget.TopIndicator;
import com.welrolio.movies.fragment.BaseFragment;
import com.welrolio.movies.fragment.PaidOrderAllFragment;
import com.welrolio.movies.fragment.PaidOrderBackPayFragment;
import com.welrolio.movies.fragment.PaidOrderUnusedFragment;

final class PaidOrderPagerAdapter extends FragmentPagerAdapter implements
        OnPageChangeListener {
    private PaidOrderPagerActivity activity;

    public PaidOrderPagerAdapter(PaidOrderPagerActivity activity,
            FragmentManager fm) {
        super(fm);
        this.activity = activity;
        activity.viewPager.setOnPageChangeListener(this);
    }

    @Override
    public final int getCount() {
        // The page count follows tabTitles, but getItem only builds positions 0 to 2; any other
        // position gets null.
        return activity.tabTitles.length;
    }

    @Override
    public final Fragment getItem(int position) {

        BaseFragment fragment = null;

        switch (position) {

            case 0:
                // The cached instance is reused, so the fragment the activity holds in its field
                // is the one the pager shows.
                if (activity.allFragment == null) {
                    activity.allFragment = new PaidOrderAllFragment();
                }
                fragment = activity.allFragment;
                break;

            case 1:
                if (activity.unusedFragment == null) {
                    activity.unusedFragment = new PaidOrderUnusedFragment();
                }
                fragment = activity.unusedFragment;
                break;

            case 2:
                if (activity.backPayFragment == null) {
                    activity.backPayFragment = new PaidOrderBackPayFragment();
                }
                fragment = activity.backPayFragment;
                break;

            default:
                break;
        }
        return fragment;
    }

    /**
     * The superclass first looks up a fragment already attached to the FragmentManager for this
     * position, and it calls getItem only when none is found.
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // 得到缓存的fragment
        return super.instantiateItem(container,
                position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        LogUtils.logError("当前位置页面++++++++=====" + position);
        // Stored through a static setter, so the value is shared by the class rather than kept on
        // this activity instance.
        PaidOrderPagerActivity.setCurrentPage(position);
        switch (position) {
            case 0:
                if (activity.allFragment != null) {
                }
                break;
            case 1:
                if (activity.unusedFragment != null) {
                }
                break;
            case 2:
                if (activity.backPayFragment != null) {
                }
                break;
            default:
                break;
        }
        // The tab strip is moved to the same position, so swiping and the indicator stay in step.
        TopIndicator indicator = activity.topIndicator;
        indicator.setCurrentTab(position);
    }
}
