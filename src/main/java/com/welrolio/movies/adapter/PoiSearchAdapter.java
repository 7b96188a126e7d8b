/*
 * Binds a list of map points of interest to rows that show each item's title and address, and
 * highlights in red every place an optional keyword occurs in the title. getView reads the keyword
 * from setKeyword each time it runs, so a new keyword appears once the list redraws its rows.
 * setKeyword does not request that redraw itself.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.welrolio.movies.R;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchAdapter extends BaseAdapter {
    /**
     * Never null after construction. A null list from the caller becomes a new empty list, and a
     * non-null one is kept by reference, so later changes to that list change what the adapter
     * shows.
     */
    private List<PoiItem> items = new ArrayList<>();
    private LayoutInflater inflater;
    private String keyword;

    public PoiSearchAdapter(Context context,
                               List<PoiItem> poiItems) {
        if (poiItems != null) {
            items = poiItems;
        } else {
            items = new ArrayList<>();
        }
        inflater = LayoutInflater.from(context);
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.adapter_poi_search, null);
        }
        TextView name = (TextView) convertView
                .findViewById(R.id.poi_title);
        TextView address = (TextView) convertView
                .findViewById(R.id.poi_address);
        name.setText(items.get(position).getTitle());
        String kw = keyword;
        String poiTitle = items.get(position).getTitle();
        // Highlighting runs only when the keyword has non-whitespace content, and the match is
        // case-sensitive. For keyword "park" and title "Central park gate", each "park" is wrapped
        // in a red font tag, and Html.fromHtml renders the result. A title of "Central Park gate"
        // would be shown plain.
        if (!TextUtils.isEmpty(kw) && !TextUtils.isEmpty(kw.trim())) {
            // highlight the keyword inside the title
            if (poiTitle.contains(kw)) {
                String result  = poiTitle.replace(kw, "<font color=\"#ff0000\">" + kw + "</font>");
                name.setText(Html.fromHtml(new StringBuilder().append(result).toString()));
            }else {
                name.setText(poiTitle);
            }
        } else {
            name.setText(items.get(position).getTitle());
        }
        String snippet;
        // A missing snippet is replaced by a fixed default text, so the address line is never
        // blank because of a null snippet.
        if (items.get(position).getSnippet() == null) {
            snippet = "中国";
        } else {
            snippet = items.get(position).getSnippet();
        }
        address.setText("" + snippet);
        return convertView;
    }
}
