/*
 * When a province is chosen in the address form, stores it on the activity and rebuilds the city
 * spinner from that province's towns. It then attaches a new town listener that receives both this
 * listener and the new city adapter.
 */
package com.welrolio.movies.activity;

import android.view.View;
import android.widget.AdapterView;

import com.welrolio.movies.adapter.CountryAdapter;
import com.welrolio.movies.entity.Province;
import com.sina.weibo.sdk.utils.LogUtil;

final class DeliveryAddressProvinceListener implements AdapterView.OnItemSelectedListener {
    final DeliveryAddressAddActivity activity;
    private CountryAdapter adapter;

    DeliveryAddressProvinceListener(DeliveryAddressAddActivity activity, CountryAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes the adapter holds a Province at every position.
        Province province = (Province) adapter.getItem(position);
        activity.mProvince = province;
        // The log line is written only when the province has a town list. The city adapter below
        // is built in either case, even when the list is null.
        if (province.getTowns() != null) {
            LogUtil.d("DeliveryAddressAddActivity", province.getId() + ":" + province.getName());
        }
        CountryAdapter cityAdapter = new CountryAdapter(activity.mContext, null, province.getTowns(), null);
        activity.mCitySpinner.setAdapter(cityAdapter);
        // Each province selection replaces the town listener, so the listener always reads the
        // adapter built for the current province.
        activity.mCitySpinner.setOnItemSelectedListener(new DeliveryAddressAddTownListener(this, cityAdapter));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
