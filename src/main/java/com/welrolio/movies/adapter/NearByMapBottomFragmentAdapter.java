/*
 * Supplies a pager with one NearByMapBottomFragment per food place or per cinema. The constructor
 * used makes that choice once and keeps it in dataType: 1 for the Foods list, 2 for the Cinema
 * list. The byte in the three-argument constructor only tells the two overloads apart. A null list
 * becomes an empty one, so getCount returns 0 rather than failing. getItem hands the current click
 * listener to each fragment as it is created, so the listener should be set before pages are
 * built; pages made earlier keep the listener they got.
 */
package com.welrolio.movies.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.welrolio.movies.entity.movie.Cinema;
import com.welrolio.movies.fragment.NearByMapBottomFragment;
import com.welrolio.movies.fragment.NearByMapBottomFragment.OnPagerItemClickListener;
import com.welrolio.movies.vo.updatedata.Foods;

import java.util.ArrayList;

public class NearByMapBottomFragmentAdapter extends FragmentStatePagerAdapter {
	private ArrayList<Foods> foodsList = new ArrayList<Foods>();
	private ArrayList<Cinema> cinemaList = new ArrayList<Cinema>();
	private NearByMapBottomFragment.OnPagerItemClickListener pagerItemClickListener;
	
	private int dataType = 1;

	public NearByMapBottomFragmentAdapter(FragmentManager fm, ArrayList<Foods> foodsList) {
		super(fm);
		dataType = 1;
		if (foodsList != null) {
			this.foodsList = foodsList;
		} else {
			this.foodsList = new ArrayList<Foods>();
		}
	}
	
	public NearByMapBottomFragmentAdapter(FragmentManager fm, ArrayList<Cinema> cinemaList, byte tag) {
		super(fm);
		dataType = 2;
		if (cinemaList != null) {
			this.cinemaList = cinemaList;
		} else {
			this.cinemaList = new ArrayList<Cinema>();
		}
	}

	public final void setOnPagerItemClickListener(NearByMapBottomFragment.OnPagerItemClickListener pagerItemClickListener) {
		this.pagerItemClickListener = pagerItemClickListener;
	}

	@Override
	public int getCount() {
		int count = 0;
		switch (dataType) {
		case 1:
			count = foodsList.size();
			break;
		case 2:
			count = cinemaList.size();
			break;
		}
		return count;
	}

	@Override
	public Fragment getItem(int position) {
		NearByMapBottomFragment fragment = null;
		switch (dataType) {
		case 1:
			// The page position is passed to the fragment along with its item.
			fragment = NearByMapBottomFragment.newInstance(foodsList.get(position), position);
			break;
		case 2:
			fragment = NearByMapBottomFragment.newInstance(cinemaList.get(position), position);
			break;
		}
		fragment.setOnPagerItemClickListener(pagerItemClickListener);
		return fragment;
	}
}
