/*
 * Supplies a two-page pager, titled by tabTitles, whose pages are MovieListFragment instances
 * built from one shared map of film lists keyed by integer. getPageTitle wraps the index modulo
 * the title count.
 */
package com.welrolio.movies.adapter;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welrolio.movies.entity.movie.Film;
import com.welrolio.movies.fragment.movie.MovieListFragment;

import java.util.HashMap;
import java.util.List;

public class MovieListFragmentAdapter extends FragmentPagerAdapter {
    private static String[] tabTitles = new String[]{"hot", "will"};

    private HashMap<Integer, List<Film>> filmsByType = new HashMap<Integer, List<Film>>();
    private int pageCount = tabTitles.length;

    @SuppressLint({"UseSparseArrays"})
    public MovieListFragmentAdapter(FragmentManager fragmentManager, HashMap<Integer, List<Film>> hashMap) {
        super(fragmentManager);
        this.filmsByType = hashMap;
    }

    public int getCount() {
        return this.pageCount;
    }

    public Fragment getItem(int position) {
        // A new fragment is created per call and receives the whole map together with the page
        // position, not just one list.
        return MovieListFragment.newInstance(this.filmsByType, Integer.valueOf(position).intValue());
    }

    public CharSequence getPageTitle(int position) {
        return tabTitles[position % tabTitles.length];
    }
}
