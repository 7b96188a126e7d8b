/*
 * Shows hot destination cities, one TextView per city, with the text "name(count)". setCities
 * swaps in a new list and refreshes the view, and a null list shows no rows.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.vo.updatedata.TravelCityList.DesCity;

import java.util.List;

public class CityHotAdapter extends BaseAdapter {
	private Context context;
	private List<DesCity> cities;

	public CityHotAdapter(Context context) {
		this.context = context;
	}
	
	public final void setCities(List<DesCity> cities) {
		this.cities = cities;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return cities == null ? 0 : cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView = null;
		if(convertView == null) {
			convertView = View.inflate(context, R.layout.item_hot_city, null);
			// The root of item_hot_city must itself be a TextView, since the inflated view is cast
			// to TextView directly.
			textView = (TextView) convertView;
		} else {
			textView = (TextView) convertView;
		}
		DesCity city = (DesCity) getItem(position);
		// A city named "A" with num "12" shows as "A(12)".
		textView.setText(String.format("%1$s(%2$s)", city.getDesCityName(), city.getNum()));
		return convertView;
	}

}
