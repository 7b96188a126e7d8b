/*
 * First link of the modify-address spinner chain. A province pick stores the Province and, when it
 * has towns, gives the city spinner a new adapter and a town listener, which in turn fills the
 * area spinner. While initialSelection is set, the saved city index is reapplied so an existing
 * address opens with its stored choices.
 */
package com.welrolio.movies.activity;

import android.view.View;
import android.widget.AdapterView;

import com.welrolio.movies.adapter.CountryAdapter;
import com.welrolio.movies.entity.Province;
import com.sina.weibo.sdk.utils.LogUtil;

final class DeliveryAddressModifyProvinceListener implements
		AdapterView.OnItemSelectedListener {
	final DeliveryAddressModifyActivity activity;
	private CountryAdapter provinceAdapter;

	DeliveryAddressModifyProvinceListener(DeliveryAddressModifyActivity activity,
			CountryAdapter countryAdapter) {
		this.activity = activity;
		this.provinceAdapter = countryAdapter;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		Province province = (Province) provinceAdapter.getItem(position);
		// resetSelection() runs only when a stored address with a province exists and that province
		// differs from the chosen one.
		if(this.activity.address != null && this.activity.address.getProvice()!= null && !this.activity.address.getProvice().equals(province.getId())){
			this.activity.resetSelection();
		}
		this.activity.province = province;
		// When the province has no towns, the city spinner keeps its previous adapter and
		// listener.
		if (province.getTowns() != null) {
			CountryAdapter cityAdapter = new CountryAdapter(
					this.activity, null, province.getTowns(), null);
			this.activity.citySpinner.setAdapter(cityAdapter);
			if(this.activity.initialSelection){
				this.activity.citySpinner.setSelection(this.activity.cityIndex);
				LogUtil.e("city_id", "citySection="+this.activity.cityIndex);
			}
			this.activity.citySpinner.setOnItemSelectedListener(
					new DeliveryAddressModifyTownListener(this, cityAdapter));
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
