/*
 * Forwards a gallery tap to the looper's click listener, if one is set, as the tapped entity.
 */
package com.melnodex.widget.banner;

import android.view.View;
import android.widget.AdapterView;

import com.melnodex.widget.banner.AdsMiddleLooper.AdsEntity;

import java.util.List;

final class AdsMiddleItemClickListener implements AdapterView.OnItemClickListener {

	AdsMiddleItemClickListener(AdsMiddleLooper looper, List entities) {
		this.looper = looper;
		this.entities = entities;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The adapter's positions run far past the list, so the remainder picks the entity: with 3
		// entities, position 7 gives index 1.
		if (looper.galleryClickListener != null)
			looper.galleryClickListener.onEntityClick((AdsEntity) entities
					.get(position % entities.size()));
	}

	private AdsMiddleLooper looper;
	private List entities;
}
