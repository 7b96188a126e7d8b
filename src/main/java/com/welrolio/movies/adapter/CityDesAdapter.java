/*
 * Lists destination cities as one flat list split under section titles, and serves as a
 * SectionIndexer for fast scrolling. setData supplies three inputs: a map from title to cities,
 * the titles in display order, and the flat start position of each section. getItem and getView
 * turn a flat position into a section and an offset inside it. They therefore rely on
 * sectionPositions being ascending, each entry equal to the summed sizes of the earlier groups in
 * title order.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.vo.updatedata.TravelCityList.DesCity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class CityDesAdapter extends BaseAdapter implements SectionIndexer {

	private Context context;
	private Map<String, List<DesCity>> cityGroups;
	private List<Integer> sectionPositions;
	private List<String> sectionTitles;

	public CityDesAdapter(Context context) {
		this.context = context;
	}

	public final void setData(Map<String, List<DesCity>> cityGroups, List<String> sectionTitles,
			List<Integer> sectionPositions) {
		this.cityGroups = cityGroups;
		this.sectionTitles = sectionTitles;
		this.sectionPositions = sectionPositions;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The count is the sum of all group sizes, so the map's iteration order does not matter
		// here.
		if (cityGroups != null) {
			int count = 0;
			for (Entry<String, List<DesCity>> entry : cityGroups.entrySet()) {
				count += entry.getValue().size();
			}
			return count;
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		int section = getSectionForPosition(position);
		return cityGroups.get(sectionTitles.get(section)).get(position - getPositionForSection(section));
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getPositionForSection(int section) {
		// A section outside the list's range gives -1.
		return section >= 0 && section < sectionPositions.size() ? sectionPositions.get(section) : -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		int i = -1;
		// A position outside 0 to count-1 returns -1.
		if (0 <= position && position < getCount()) {
			// An exact match is the section that starts at this position. Otherwise binarySearch
			// returns -(insertion point)-1, and -i-2 gives the section before the insertion point.
			// With starts [0,4,9] and position 6, the search returns -3, so i becomes 1, and the
			// row is offset 2 in section 1.
			i = Arrays.binarySearch(sectionPositions.toArray(), position);
			i = (i < 0) ? -i - 2 : i;
		}
		return i;
	}

	@Override
	public Object[] getSections() {
		return sectionTitles.toArray();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ThreeLabelHolder holder = null;
		if(convertView == null) {
			holder = new ThreeLabelHolder();
			convertView = View.inflate(context, R.layout.item_des_city, null);
			holder.valueView = (TextView) convertView.findViewById(R.id.city_name);
			holder.hintView = (TextView) convertView.findViewById(R.id.movie_num);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_posi);
			convertView.findViewById(R.id.line);
			convertView.setTag(holder);
		} else {
			holder = (ThreeLabelHolder) convertView.getTag();
		}
		int section = getSectionForPosition(position);
		// The title header shows only on the first row of a section and is hidden on every other
		// row, including recycled ones.
		if(getPositionForSection(section) == position) {
			holder.titleView.setVisibility(View.VISIBLE);
			holder.titleView.setText(sectionTitles.get(section));
		} else {
			holder.titleView.setVisibility(View.GONE);
		}
		DesCity desCity = cityGroups.get(sectionTitles.get(section)).get(position - getPositionForSection(section));
		holder.valueView.setText(desCity.getDesCityName());
		holder.hintView.setText(desCity.getNum());
		return convertView;
	}
}
