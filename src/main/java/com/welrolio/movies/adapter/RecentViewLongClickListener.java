/*
 * Long-press handler for a recent-view row. Outside select mode it asks the adapter's delete
 * listener to remove the bound position. In select mode it does nothing. It returns false either
 * way.
 */
package com.welrolio.movies.adapter;

import android.view.View;

final class RecentViewLongClickListener implements View.OnLongClickListener {

	private int position;
	private RecentViewListAdapter adapter;

	RecentViewLongClickListener(RecentViewListAdapter a, int p) {
		this.adapter = a;
		this.position = p;
	}

	@Override
	public final boolean onLongClick(View view) {
		if (!adapter.selectMode) {
			adapter.deleteListener.onDeleteListener(position);
		}
		return false;
	}

}
