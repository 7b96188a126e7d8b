/*
 * Lists the names of one address level, picking whichever of the province, town or area lists is
 * non-null, in that order of precedence. getCount, getItem and getView all apply the same
 * precedence, so only the first non-null list is shown, and each row is inflated fresh rather than
 * recycled.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.AddressList;
import com.welrolio.movies.entity.Area;
import com.welrolio.movies.entity.Province;
import com.welrolio.movies.entity.Town;

public class CountryAdapter extends BaseAdapter {
    private Context context;
    private AddressList<Province> provinces;
    private AddressList<Town> towns;
    private AddressList<Area> areas;

    public CountryAdapter(Context context, AddressList<Province> provinces, AddressList<Town> towns,AddressList<Area> areas) {
        this.context = context;
        this.provinces = provinces;
        this.towns = towns;
        this.areas = areas;
    }

    @Override
    public int getCount() {
        // Example: with provinces null, towns holding 5 entries and areas holding 20, the count is
        // 5. With all three null it is 0, so no row is requested.
        return provinces != null ? provinces.size() : towns != null ? towns.size() : areas == null ? 0 : areas.size();
    }

    @Override
    public Object getItem(int position) {
        return provinces != null ? provinces.get(position) : towns != null ? towns.get(position) : areas != null ? areas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // convertView is ignored, so every call inflates a new row.
        View layout = inflater.inflate(R.layout.listitem_text, null);
        if (layout != null) {
            TextView tv_context = (TextView) layout.findViewById(R.id.tv_context);
            if (provinces != null) {
                tv_context.setText(provinces.get(position).getName());
            } else if (towns != null) {
                tv_context.setText(towns.get(position).getName());
            } else {
                tv_context.setText(areas.get(position).getName());
            }
        }

        return layout;
    }
}
