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

/**
 * Pager adapter for the paid-order tabs; it also listens for page changes so the top indicator
 * follows swipes.
 */
final class PaidOrderPagerAdapter extends FragmentPagerAdapter implements
        OnPageChangeListener {
    private PaidOrderPagerActivity mActivityWR;

    public PaidOrderPagerAdapter(PaidOrderPagerActivity activity,
            FragmentManager fm) {
        super(fm);
        mActivityWR = activity;
        // The adapter registers itself here, and setOnPageChangeListener replaces any listener set
        // on the pager before.
        activity.viewPager.setOnPageChangeListener(this);
    }

    @Override
    public final int getCount() {
        // The tab count follows tabTitles, but getItem builds only positions 0 to 2; any other
        // position returns null.
        return mActivityWR.tabTitles.length;
    }

    @Override
    public final Fragment getItem(int position) {

        BaseFragment fragment = null;

        switch (position) {

            case 0:
                // Fragments are kept in activity fields, so each tab is created at most once while
                // its field stays non-null.
                if (mActivityWR.allFragment == null) {
                    mActivityWR.allFragment = new PaidOrderAllFragment();
                }
                fragment = mActivityWR.allFragment;
                break;

            case 1:
                if (mActivityWR.unusedFragment == null) {
                    mActivityWR.unusedFragment = new PaidOrderUnusedFragment();
                }
                fragment = mActivityWR.unusedFragment;
                break;

            case 2:
                if (mActivityWR.backPayFragment == null) {
                    mActivityWR.backPayFragment = new PaidOrderBackPayFragment();
                }
                fragment = mActivityWR.backPayFragment;
                break;

            default:
                break;
        }
        return fragment;
    }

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
        // The selected position is stored statically on the activity before the indicator is
        // updated.
        PaidOrderPagerActivity.setCurrentPage(position);
        switch (position) {
            case 0:
                if (mActivityWR.allFragment != null) {
                }
                break;
            case 1:
                if (mActivityWR.unusedFragment != null) {
                }
                break;
            case 2:
                if (mActivityWR.backPayFragment != null) {
                }
                break;
            default:
                break;
        }
        // The indicator highlight is driven by the pager, so tapping a tab and swiping stay in
        // step.
        TopIndicator indicator = mActivityWR.topIndicator;
        indicator.setCurrentTab(position);
    }
}
