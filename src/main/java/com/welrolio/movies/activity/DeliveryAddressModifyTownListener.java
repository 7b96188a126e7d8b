/*
 * Middle link of the modify-address chain. A city pick stores the Town and rebuilds the area
 * spinner from its areas. If the town has no areas, it clears the area and installs an empty
 * adapter instead. During the initial restore it positions the area spinner before attaching a new
 * area listener.
 */
package com.welrolio.movies.activity;

import android.view.View;
import android.widget.AdapterView;

import com.welrolio.movies.adapter.CountryAdapter;
import com.welrolio.movies.entity.Town;
import com.sina.weibo.sdk.utils.LogUtil;

final class DeliveryAddressModifyTownListener implements
		AdapterView.OnItemSelectedListener {
	final DeliveryAddressModifyProvinceListener provinceListener;
	private CountryAdapter townAdapter;

	DeliveryAddressModifyTownListener(
			DeliveryAddressModifyProvinceListener dinum, CountryAdapter areaAdapter) {
		this.provinceListener = dinum;
		this.townAdapter = areaAdapter;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		Town town = (Town) townAdapter.getItem(position);
		this.provinceListener.activity.city = town;
		if(town.getAreas() != null) {
			CountryAdapter areaAdapter = new CountryAdapter(
					this.provinceListener.activity, null, null,town.getAreas());
			this.provinceListener.activity.areaSpinner.setAdapter(areaAdapter);
			if(this.provinceListener.activity.initialSelection){
				// An areaIndex of -1 means there is no saved area, so no position is set and the
				// view is only marked unselected.
				if(this.provinceListener.activity.areaIndex != -1){
					this.provinceListener.activity.areaSpinner.setSelection(this.provinceListener.activity.areaIndex);
				} else {
					this.provinceListener.activity.areaSpinner.setSelected(false);
				}
				// resetSelection() is called once the area step of the restore has run, whether or
				// not an index was applied.
				provinceListener.activity.resetSelection();
				LogUtil.e("DeliveryAddressModifyActivity", "areaSection"+this.provinceListener.activity.areaIndex);
			}
			this.provinceListener.activity.areaSpinner.setOnItemSelectedListener(
					new DeliveryAddressModifyAreaListener(this, areaAdapter));
		} else {
			this.provinceListener.activity.area = null;
			CountryAdapter areaAdapter = new CountryAdapter(provinceListener.activity.mContext, null, null, null);
			this.provinceListener.activity.areaSpinner.setAdapter(areaAdapter);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
