/*
 * Town-level spinner listener of the add-address form. Each pick stores the Town on the activity
 * and rebuilds the area spinner with a new adapter over that town's areas and a new area listener.
 * This way the area choices always follow the current town.
 */
package com.welrolio.movies.activity;

import android.view.View;
import android.widget.AdapterView;

import com.welrolio.movies.adapter.CountryAdapter;
import com.welrolio.movies.entity.Town;
import com.sina.weibo.sdk.utils.LogUtil;

final class DeliveryAddressAddTownListener implements
		AdapterView.OnItemSelectedListener {
	final DeliveryAddressProvinceListener addActivity;
	private CountryAdapter townAdapter;

	DeliveryAddressAddTownListener(
			DeliveryAddressProvinceListener dinum, CountryAdapter countryAdapter) {
		this.addActivity = dinum;
		this.townAdapter = countryAdapter;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		Town town = (Town) townAdapter.getItem(position);
		addActivity.activity.town = town;
		// The log runs only when the town has areas. The adapter below is built either way, with a
		// null list if there are none.
		if(town.getAreas() != null) {
			LogUtil.d("DeliveryAddressAddActivity", town.getId() + ":" + town.getName());
		}
		
		CountryAdapter areaAdapter = new CountryAdapter(addActivity.activity.mContext, null, null,town.getAreas());
		addActivity.activity.mAreaSpinner.setAdapter(areaAdapter);
		addActivity.activity.mAreaSpinner.setOnItemSelectedListener(new DeliveryAddressAddAreaListener(this, areaAdapter));
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
