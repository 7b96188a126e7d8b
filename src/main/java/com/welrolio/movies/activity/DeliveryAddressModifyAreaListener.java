/*
 * Area-level spinner listener of the modify-address form. Each pick, null included, is written to
 * the activity, which it reaches through the town and province listeners.
 */
package com.welrolio.movies.activity;

import android.view.View;
import android.widget.AdapterView;

import com.welrolio.movies.adapter.CountryAdapter;
import com.welrolio.movies.entity.Area;

final class DeliveryAddressModifyAreaListener implements
		AdapterView.OnItemSelectedListener {
	private DeliveryAddressModifyTownListener townListener;
	private CountryAdapter areaAdapter;

	DeliveryAddressModifyAreaListener(
			DeliveryAddressModifyTownListener townListener,
			CountryAdapter areaAdapter) {
		this.townListener = townListener;
		this.areaAdapter = areaAdapter;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The item comes from the adapter this listener was built with, so position must index
		// that adapter's list.
		Area area = (Area) areaAdapter.getItem(position);
		this.townListener.provinceListener.activity.area = area;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
	
}
