/*
 * Keeps the looper's indicator page and title text in step with the gallery's selected position.
 */
package com.melnodex.widget.banner;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

final class AdsMiddleSelectListener implements AdapterView.OnItemSelectedListener {

	AdsMiddleSelectListener(AdsMiddleLooper looper, List entities) {
		this.looper = looper;
		this.entities = entities;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		// The remainder turns the adapter's open-ended position into a list index: with 4
		// entities, position 9 selects page 1.
		looper.indicator.setCurrentPage(position % entities.size());
		looper.movieDesc.setText(looper.entities.get(position%entities.size()).getTitle());
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {

	}

	private AdsMiddleLooper looper;
	private List entities;
}
