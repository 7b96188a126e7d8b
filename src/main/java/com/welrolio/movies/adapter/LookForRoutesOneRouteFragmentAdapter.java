/*
 * Supplies one route-way fragment per path plan to a view pager, handing each fragment its plan,
 * its page index and the shared click listener. A null route list becomes an empty one.
 */
package com.welrolio.movies.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.welrolio.movies.entity.LSPathPlan;
import com.welrolio.movies.fragment.LookForRoutesWayFragment;
import com.welrolio.movies.fragment.LookForRoutesWayFragment.OnPagerItemClickListener;

import java.util.ArrayList;

public class LookForRoutesOneRouteFragmentAdapter extends FragmentStatePagerAdapter {

	private ArrayList<LSPathPlan> routes;
	/**
	 * Read only when a page is created, so fragments built earlier keep the listener they were
	 * given.
	 */
	private OnPagerItemClickListener itemClickListener;
	
	public LookForRoutesOneRouteFragmentAdapter(FragmentManager fm,  ArrayList<LSPathPlan> routes) {
		super(fm);
		this.routes = new ArrayList<LSPathPlan>();
		if (routes != null) {
			this.routes = routes;
		} else {
			this.routes = new ArrayList<LSPathPlan>();
		}
	}
	
	public final void setItemClickListener(OnPagerItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
	
	@Override
	public int getCount() {
		return routes == null ? 0 : routes.size();
	}

	@Override
	public Fragment getItem(int position) {
		// Builds a new fragment on each call; FragmentStatePagerAdapter calls getItem whenever it
		// needs a page it does not hold.
		LookForRoutesWayFragment fragment = LookForRoutesWayFragment.newInstance(routes.get(position), position);
		fragment.setPagerItemClickListener(itemClickListener);
		return fragment;
	}
}
