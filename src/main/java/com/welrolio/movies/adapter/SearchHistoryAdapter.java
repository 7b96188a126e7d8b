/*
 * Lists past search strings, one text row per entry. The constructor and setHistory both keep the
 * caller's list by reference, and setHistory refreshes the list view. getView reuses rows through
 * a SingleTextHolder stored on the view tag.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrolio.movies.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter {

    private Context context;
    private List<String> historyItems;

    public SearchHistoryAdapter(Context context, List<String> historyItems) {
        this.context = context;
        this.historyItems = historyItems;
    }

    /**
     * Replaces the list rather than merging into it, so the shown history is exactly the new list.
     */
    public final void setHistory(List<String> history) {
        this.historyItems = history;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return historyItems.size();
    }

    @Override
    public Object getItem(int i) {
        return historyItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SingleTextHolder singleTextHolder;
        // Only a new row is inflated and has its text view looked up. Recycled rows reuse the
        // holder from their tag.
        if (view == null) {
            view = View.inflate(context, R.layout.item_search_history, null);
            singleTextHolder = new SingleTextHolder();
            view.setTag(singleTextHolder);

            singleTextHolder.textView = (TextView) view.findViewById(R.id.tv_item_search_history);
        } else {
            singleTextHolder = (SingleTextHolder) view.getTag();
        }
        singleTextHolder.textView.setText(historyItems.get(i));
        return view;
    }
}
