/*
 * Spinner listener for the area level of the add-address form. Each selection stores the chosen
 * Area on the activity, which it reaches through the town listener.
 */
package com.welrolio.movies.activity;

import android.view.View;
import android.widget.AdapterView;

import com.welrolio.movies.adapter.CountryAdapter;
import com.welrolio.movies.entity.Area;
import com.sina.weibo.sdk.utils.LogUtil;

final class DeliveryAddressAddAreaListener implements
		AdapterView.OnItemSelectedListener {
	private DeliveryAddressAddTownListener townListener;
	private CountryAdapter areaAdapter;

	DeliveryAddressAddAreaListener(
			DeliveryAddressAddTownListener townListener,
			CountryAdapter areaAdapter) {
		this.townListener = townListener;
		this.areaAdapter = areaAdapter;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// A null item is still stored, which clears the activity's area; only the log line is
		// skipped.
		Area area = (Area) areaAdapter.getItem(position);
		this.townListener.addActivity.activity.area = area;
		if (area != null) {
			LogUtil.d("DeliveryAddressAddActivity", area.getId() + ":" + area.getName());
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
