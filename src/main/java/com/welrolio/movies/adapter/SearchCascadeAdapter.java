/*
 * Shows search suggestions as rows of a name and a count, one row per Suggest. The list comes from
 * the constructor and is held by reference, and no setter replaces it. getView recycles rows
 * through a NameCountHolder on the view tag and rewrites both text views on every bind.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.vo.Suggest;

import java.util.List;

public class SearchCascadeAdapter extends BaseAdapter {

    private Context context;
    private List<Suggest> suggestions;

    public SearchCascadeAdapter(Context context, List<Suggest> suggestions) {
        this.context = context;
        this.suggestions = suggestions;
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public Object getItem(int i) {
        return suggestions.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        NameCountHolder nameCountHolder;
        if (view == null) {
            view = View.inflate(context, R.layout.item_search_cascade, null);
            nameCountHolder = new NameCountHolder();
            view.setTag(nameCountHolder);

            nameCountHolder.nameView = (TextView) view.findViewById(R.id.tv_item_search_cascade_name);
            nameCountHolder.countView = (TextView) view.findViewById(R.id.tv_item_search_cascade_count);
        } else {
            nameCountHolder = (NameCountHolder) view.getTag();
        }

        nameCountHolder.nameView.setText(suggestions.get(i).getName());
        // The count text is a string resource in which each literal "xx" is replaced by the
        // suggestion's count. For example, a count of "12" turns every "xx" into "12".
        String countString = context.getResources().getString(R.string.item_search_cascade_count);
        countString = countString.replace("xx", suggestions.get(i).getCount());
        nameCountHolder.countView.setText(countString);
        // The count is still formatted but hidden with INVISIBLE, so it keeps its space in the
        // row.
        nameCountHolder.countView.setVisibility(View.INVISIBLE);
        return view;
    }
}
