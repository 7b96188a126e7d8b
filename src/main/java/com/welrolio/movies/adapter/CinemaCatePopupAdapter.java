/*
 * Shows a sorted list of id and name pairs in a popup, with a subtitle from a nested label map and
 * an arrow on one entry. setEntries rebuilds the list from a map and sorts it with IdComparator.
 * setNestedLabels supplies the subtitles. setVisible hides every row by making getCount return 0,
 * or shows them again. cinemaMode sets the starting visibility, whether the arrow can appear, and
 * how the nested map is looked up.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrolio.movies.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CinemaCatePopupAdapter extends BaseAdapter {

	private Context context;
	private boolean visible;
	private boolean cinemaMode;
	private List<StringPair> entries = new ArrayList<StringPair>();
	private Map<String, Map<String, String>> nestedLabels;

	public CinemaCatePopupAdapter(Context context, boolean cinemaMode) {
		this.context = context;
		// In cinema mode, rows stay hidden until setVisible(true) is called.
		this.visible = cinemaMode ? false : true;
		this.cinemaMode = cinemaMode;
	}

	public final String getLabel(int position) {
		return entries.get(position).getSecond();
	}

	public final void setEntries(Map<String, String> labels) {
		// Each call starts a fresh list, so entries from an earlier map do not linger.
		entries = new ArrayList<StringPair>();
		StringPair stringPair = null;
		for (Map.Entry<String, String> item : labels.entrySet()) {
			stringPair = new StringPair(item.getKey(), item.getValue());
			entries.add(stringPair);
		}
		Collections.sort(entries, new IdComparator());
		notifyDataSetChanged();
	}

	public final void setVisible(boolean visible) {
		this.visible = visible;
		notifyDataSetChanged();
	}

	public final void setNestedLabels(Map<String, Map<String, String>> labels) {
		this.nestedLabels = labels;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return visible && entries != null ? entries.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return entries.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the pair's first value parsed as a long; a non-numeric key makes parseLong
		// throw NumberFormatException.
		return Long.parseLong(entries.get(position).getFirst());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		TitleImageHolder titleImageHolder = null;

		if (null == convertView) {
			titleImageHolder = new TitleImageHolder();
			convertView = View.inflate(context, R.layout.inflate_movie_category_group, null);
			titleImageHolder.titleView = (TextView) convertView.findViewById(R.id.groupTitle);
			titleImageHolder.subtitleView = (TextView) convertView.findViewById(R.id.groupDistance);
			titleImageHolder.imageView = (ImageView) convertView.findViewById(R.id.imageArrow);

			convertView.setTag(titleImageHolder);
		} else {
			titleImageHolder = (TitleImageHolder) convertView.getTag();
		}

		StringPair object = entries.get(position);
		titleImageHolder.titleView.setText(object.getSecond());
		titleImageHolder.titleView.setVisibility(View.VISIBLE);

		// Only the entry with key "3" gets the arrow, and never in cinema mode; every other row
		// hides it.
		if ("3".equals(object.getFirst()) && false == cinemaMode) {
			titleImageHolder.imageView.setVisibility(View.VISIBLE);
		} else if (titleImageHolder.imageView.getVisibility() == View.VISIBLE) {
			titleImageHolder.imageView.setVisibility(View.INVISIBLE);
		}

		String subText = "";
		String key = object.getFirst();
		// Outside cinema mode, the subtitle is the "0" value under this entry's own key, shown as
		// "0" when empty. In cinema mode, it is this entry's key looked up in the map stored under
		// "3". A null or empty nested map leaves the subtitle empty.
		if (null != nestedLabels && false == nestedLabels.isEmpty()) {
			if (false == cinemaMode) {
				subText = nestedLabels.get(key).get("0");
				if (TextUtils.isEmpty(subText)) {
					subText = "0";
				}
			} else {
				subText = nestedLabels.get("3").get(key);
			}
		}
		titleImageHolder.subtitleView.setText(subText);

		return convertView;
	}

}
