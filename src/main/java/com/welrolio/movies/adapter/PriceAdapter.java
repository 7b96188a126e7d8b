/*
 * Binds StringPair entries to rows that each hold one TextView, showing each pair's second value
 * and marking only the first row as selected. The TextView is cached in the row view's tag.
 */
package com.welrolio.movies.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrolio.movies.R;

import java.util.List;

public class PriceAdapter extends BaseAdapter {
    private List<StringPair> mStringPairs;
    private LayoutInflater layoutInflater;

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.adapter_price, null);
            textView = (TextView) convertView.findViewById(R.id.text_view);
            // Storing the TextView as the tag lets recycled rows skip the findViewById lookup in
            // the else branch.
            convertView.setTag(textView);
        } else {
            textView = (TextView) convertView.getTag();
        }

        StringPair stringPair = mStringPairs.get(position);
        textView.setText(stringPair.getSecond());

        // Selection is set in both branches because a recycled view keeps the selected state of
        // the row it showed last.
        if (position == 0) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }

        return convertView;
    }
}
