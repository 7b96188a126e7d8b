/*
 * Shows recently used cities as rows with a name label, hiding each row's price label. Names
 * longer than three characters after trimming are shortened. Row views are recycled through a
 * holder kept in their tag.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnodex.widget.searchView.IContentItem;
import com.welrolio.movies.R;

import java.util.ArrayList;
import java.util.List;

public class RecentlyCityAdapter extends BaseAdapter {
	/**
	 * This empty list is replaced by whatever the constructor receives, held by reference. A null
	 * list passed there makes getCount throw.
	 */
	private List<IContentItem> cityItems = new ArrayList<IContentItem>();
	private Context context;

	public RecentlyCityAdapter(Context context, List<IContentItem> recentlyCityItems) {
		this.context = context;
		this.cityItems = recentlyCityItems;
	}

	@Override
	public int getCount() {
		return cityItems.size();
	}

	@Override
	public Object getItem(int position) {
		return cityItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("static-access")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TitlePriceHolder holder = null;
		if (convertView == null) {
			holder = new TitlePriceHolder();
			convertView = View.inflate(context, R.layout.item_city, null);
			holder.titleView = ((TextView) convertView.findViewById(R.id.tv_titlaname));
			holder.priceView = ((TextView) convertView.findViewById(R.id.tv_city_price));
			convertView.setTag(holder);
		} else {
			holder = (TitlePriceHolder) convertView.getTag();
		}
		// The price label is hidden on every bind, for both recycled and new views.
		holder.priceView.setVisibility(View.GONE);
		IContentItem item = cityItems.get(position);
		if (item != null) {
			String name = item.getName();
			String showName;
			// long names are cut to three characters
			if (!TextUtils.isEmpty(name) && name.trim().length() > 3) {
				// The length test uses the trimmed name, but substring cuts the untrimmed one. For
				// example, "  Rome" trims to length 4, so it is shown as "  R...", while " ab "
				// (trimmed length 2) is shown unchanged.
				showName = name.substring(0, 3) + "...";
			} else {
				showName = name;
			}
			holder.titleView.setText(showName);
		}
		return convertView;
	}
}
