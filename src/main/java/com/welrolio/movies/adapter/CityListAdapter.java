/*
 * Lists IContentItem names for a city filter, one row each. The list is supplied once in the
 * constructor and there is no setter. Each row shows only the item's name in the title view and
 * hides the value view.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnodex.widget.searchView.IContentItem;
import com.welrolio.movies.R;

import java.util.ArrayList;
import java.util.List;

public class CityListAdapter extends  BaseAdapter {
	private Context context;
	/**
	 * The constructor replaces this empty list with the caller's list by reference; a null
	 * argument makes getCount throw.
	 */
	private List<IContentItem> items = new ArrayList<IContentItem>();

	public CityListAdapter(Context context, List<IContentItem> items) {
		this.context = context;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PairTextHolder holder = null;
		if(convertView != null) {
			holder = (PairTextHolder) convertView.getTag();
		} else {
			holder = new PairTextHolder();
			convertView = View.inflate(context, R.layout.item_city_filter, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_with_title);
			holder.valueView = (TextView) convertView.findViewById(R.id.tv_with_value);
			convertView.setTag(holder);
		}
		// Hidden on every bind so that recycled rows never show the value view.
		holder.valueView.setVisibility(View.GONE);
		IContentItem item = items.get(position);
		holder.titleView.setText(item.getName());
		
		return convertView;
	}
}
