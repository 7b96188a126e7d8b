/*
 * Supplies one GuideFragment per guide image to the activity's ViewPager and also listens to that
 * pager's page changes. The constructor registers the listener, getItem and instantiateItem record
 * each fragment by position, and onPageSelected uses that record to show the selected page, tell
 * every recorded fragment which page is current, and show the skip button only on the last page.
 */
package com.welrolio.movies.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.welrolio.movies.fragment.GuideFragment;

import java.util.HashMap;

/**
 * 引导页ViewPager适配器类
 *
 */
final class GuidePagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {

	/**
	 * Keyed by page position. Entries are replaced whenever instantiateItem returns a fragment for
	 * that position, including fragments restored from saved state.
	 */
	private HashMap<Integer, GuideFragment> fragments = new HashMap<Integer, GuideFragment>();

	private GuideActivity activity;

	public GuidePagerAdapter(GuideActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
		// Requires activity.viewPager to be set before the adapter is built.
		activity.viewPager.setOnPageChangeListener(this);
	}

	@Override
	public final int getCount() {
		// With, say, 4 images the pages are 0 to 3, and the skip button appears only on page 3.
		return activity.guideImages.length;
	}

	@Override
	public final Fragment getItem(int position) {
		GuideFragment guideFragment = new GuideFragment(position, activity.guideImages);
		fragments.put(position, guideFragment);
		return guideFragment;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		GuideFragment guideFragment = (GuideFragment) super.instantiateItem(container, position);
		fragments.put(position, guideFragment);
		return guideFragment;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {

	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public final void onPageSelected(int position) {
		// 最后一页时显示按钮
		if (position == activity.guideImages.length - 1) {
			activity.skipButton.startAnimation(activity.fadeInAnimation);
			activity.skipButton.setVisibility(View.VISIBLE);
		} else {
			activity.skipButton.setVisibility(View.GONE);
		}
		// Assumes the selected position has already been instantiated; with no entry, get returns
		// null and this call throws.
		fragments.get(position).showPage(position);
		// Notifies every fragment recorded so far, whatever positions they hold.
		for (GuideFragment guideFragment : fragments.values()) {
			guideFragment.hideOtherPages(position);
		}
	}

}
