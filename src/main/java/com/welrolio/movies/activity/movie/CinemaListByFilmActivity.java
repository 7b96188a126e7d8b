/*
 * Hosts a single fragment filling the content area, which gets the activity's launch extras as its
 * arguments.
 */
package com.welrolio.movies.activity.movie;

import android.os.Bundle;

import com.welrolio.movies.activity.BaseFragmentActivity;
import com.welrolio.movies.fragment.CinemaListByFilmFragment;

/**
 * 某部影片的影院列表：CinemaListByFilmFragment 的宿主，启动时带的参数（filmId、filmName）原样交给它
 */
public class CinemaListByFilmActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only on a fresh start: after recreation the fragment manager restores the fragment
		// itself, so adding it again would stack a duplicate.
		if (savedInstanceState == null) {
			CinemaListByFilmFragment fragment = CinemaListByFilmFragment.newInstance();
			fragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		}
	}
}
