/*
 * Hosts GroupbuyFragment2 in the content area and hands it the launch intent's extras as its
 * arguments.
 */
package com.welrolio.movies.activity;

import android.os.Bundle;

import com.welrolio.movies.fragment.GroupbuyFragment2;

/**
 * 团购列表：GroupbuyFragment2 的宿主，启动时带的参数（cate_id、order）原样交给它
 */
public class GroupbuyListActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On recreation the fragment manager restores the existing fragment, so adding another
		// here would stack a second copy.
		if (savedInstanceState == null) {
			GroupbuyFragment2 fragment = GroupbuyFragment2.newInstance();
			fragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		}
	}
}
