/*
 * Lists payment cards by name in single-text rows, reusing row views through a TitleOnlyHolder
 * stored as the view tag.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.PaywayChild;

import java.util.List;

public class BankListAdapter extends BaseAdapter {
	private List<PaywayChild> cards;
	private Context context;
	private LayoutInflater inflater;

	public BankListAdapter(Context context, List<PaywayChild> cards) {
		this.context = context;
		this.cards = cards;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return cards == null ? 0 : cards.size();
	}

	@Override
	public Object getItem(int position) {
		return cards == null ? null : cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		TitleOnlyHolder holder = null;
		
		// Returns null instead of a row when there is no context, no card list, or the position is
		// past the end.
		if (null == context) {
			return null;
		}
		if (cards == null || cards.isEmpty()) {
			return null;
		} else if (cards.size() <= position) {
			return null;
		}

		if (convertView == null) {
			holder = new TitleOnlyHolder();
			// Passing parent with false applies the parent's layout params without attaching the
			// row.
			convertView = inflater
					.inflate(R.layout.list_group_title_only_item, parent, false);
			holder.textView = (TextView) convertView
					.findViewById(R.id.text1);
			convertView.setTag(holder);
		} else {
			holder = (TitleOnlyHolder) convertView.getTag();
		}
		PaywayChild card = cards.get(position);
		// Concatenation with "" turns a null card name into the text "null".
		holder.textView.setText("" + card.getCardName());
		return convertView;
	}

}
