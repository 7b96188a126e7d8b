/*
 * Backs both SearchView lists, the letter-grouped content list and the flat search results,
 * inflating one row layout per item. Each row shows the item's name. When the adapter is grouped,
 * a row whose pinyin initial differs from the previous row's also shows that letter as a header.
 * positionOf uses the same letter rule to find the first item for a slider letter.
 */
package com.melnodex.widget.searchView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnodex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * SearchView的列表和搜索结果：每项显示名称；分组时每个拼音首字母的第一项上方显示该字母。
 */
final class ContentItemAdapter extends BaseAdapter {

	/**
	 * Held by reference: setItems stores the caller's list object itself, so later changes to that
	 * list appear on the next redraw or notify.
	 */
	private List<IContentItem> items = new ArrayList<IContentItem>();
	private final boolean grouped;

	ContentItemAdapter(boolean grouped) {
		this.grouped = grouped;
	}

	final void setItems(List<IContentItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	/** 拼音首字母，大写 */
	static String letterOf(IContentItem item) {
		String pinyin = item.getPinyin();
		// A null or empty pinyin falls back to "#"; e.g. "beijing" gives "B".
		return pinyin == null || pinyin.length() == 0 ? "#" : pinyin.substring(0, 1).toUpperCase();
	}

	/** 该字母的第一项的位置，没有则为-1 */
	final int positionOf(String letter) {
		// Linear scan that returns the first item with a matching letter, wherever it sits in the
		// list.
		for (int i = 0; i < items.size(); i++) {
			if (letterOf(items.get(i)).equals(letter)) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public IContentItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_city_item, parent, false);
		}
		IContentItem item = items.get(position);
		TextView groupTitle = (TextView) convertView.findViewById(R.id.group_title);
		String letter = letterOf(item);
		// The header shows whenever the letter changes from the previous row, so items must be
		// sorted by letter for each letter to appear once; e.g. letters B, B, C give headers on
		// rows 0 and 2.
		boolean first = position == 0 || !letter.equals(letterOf(items.get(position - 1)));
		groupTitle.setVisibility(grouped && first ? View.VISIBLE : View.GONE);
		// The text is set even when the header is hidden, so a recycled row never keeps a stale
		// letter.
		groupTitle.setText(letter);
		((TextView) convertView.findViewById(R.id.column_title)).setText(item.getName());
		return convertView;
	}
}
