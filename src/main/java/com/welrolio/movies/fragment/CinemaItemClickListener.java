/*
 * Handles a tap on a cinema list row by recording an analytics event and opening
 * CinemaDetailActivity2, with the tapped Cinema attached under the "cinema" extra.
 */
package com.welrolio.movies.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.welrolio.movies.activity.movie.CinemaDetailActivity2;
import com.welrolio.movies.entity.movie.Cinema;
import com.welrolio.movies.utils.RecordUtils;

final class CinemaItemClickListener implements AdapterView.OnItemClickListener {
	private CinemaListFragment fragment;

	CinemaItemClickListener(CinemaListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object obj = parent.getAdapter().getItem(position);
		// A null item is skipped, so no event is recorded and no screen opens.
		if (obj != null) {
			RecordUtils.onEvent(this.fragment.activity, "M_Cinema_List_Cinema_Sure");

			Intent intent = new Intent(this.fragment.activity, CinemaDetailActivity2.class);
			// Every non-null item in this adapter must be a Cinema, because any other type throws
			// ClassCastException at this cast.
			intent.putExtra("cinema", (Cinema)obj);
			this.fragment.activity.startActivity(intent);
		}
	}
}
