/*
 * Lists the children of whatever entry is selected: the trade areas of a District, the stations of
 * a Subway line, or the label strings from the district_sub_labels resource. Each child shows a
 * count looked up in TradeAreaNums under the parent id and the child's own id. getCount records
 * that parent id in currentId as a side effect and getView reads it, so getView depends on
 * getCount having run for the current selection. Each setter refreshes the list.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.vo.updatedata.District;
import com.welrolio.movies.vo.updatedata.Station;
import com.welrolio.movies.vo.updatedata.Subway;
import com.welrolio.movies.vo.updatedata.TradeArea;
import com.welrolio.movies.vo.updatedata.TradeAreaNums;

import java.util.Map;

public class DistrictSubPopupAdapter extends BaseAdapter {

    private Context context;
    /**
     * Parent id set by getCount, and null while labels are shown.
     */
    private String currentId;
    /**
     * Holds a District, a Subway, a String array or null. Any other type gives zero rows.
     */
    private Object selected;
    private String[] labels;
    private TradeAreaNums tradeAreaNums;

    public DistrictSubPopupAdapter(Context context){
        this.context = context;
        this.labels = context.getResources().getStringArray(R.array.district_sub_labels);
    }

    public final Object getSelected() {
        return selected;
    }

    public final void setTradeAreaNums(TradeAreaNums tradeAreaNums) {
        this.tradeAreaNums = tradeAreaNums;
        notifyDataSetChanged();
    }

    public final void setSelected(Object selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    public final void selectLabels(){
        // Any String[] in selected is treated as the label list, because getCount and getItem read
        // labels rather than selected.
        this.selected = labels;
        notifyDataSetChanged();
    }

    public final void clearSelection() {
        this.selected = null;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = 0;
        if(selected != null){
            if(selected instanceof District){
                District tempDistrict = (District) selected;
                currentId = tempDistrict.getDistrict_id();
                count = tempDistrict.getTradeAreas() == null ? 0 : tempDistrict.getTradeAreas().size();
            }else if(selected instanceof Subway){
                Subway tempSubway = (Subway) selected;
                currentId = tempSubway.getLine_id();
                count = tempSubway.getStations() == null ? 0 : tempSubway.getStations().size();
            }else if(selected instanceof String[]){
                count = labels.length;
                currentId = null;
            }
        }
        return count;
    }

    /**
     * Has no null checks of its own and relies on being called only for positions below getCount,
     * which is zero when the child list is null.
     */
    @Override
    public Object getItem(int position) {
        Object object = null;
        if(selected instanceof District){
            object = ((District) selected).getTradeAreas().get(position);
        }else if(selected instanceof Subway){
            object = ((Subway) selected).getStations().get(position);
        }else if(selected instanceof String[]){
            object = labels[position];
        }
        return object;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageTextViewHolder holder = null;
        if(convertView == null){
            holder = new ImageTextViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_imagetext2, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.priceView = (TextView) convertView.findViewById(R.id.price);
            convertView.setTag(holder);
        }else{
            holder = (ImageTextViewHolder) convertView.getTag();
        }

        Object item = getItem(position);
        String name = "";
        String count = "";
        // Label rows show only their text and a blank count.
        if(item instanceof String){
            name = item.toString();
        }else if(item instanceof TradeArea){
            TradeArea tradeArea = (TradeArea) item;
            name = tradeArea.getTrade_area_name();
            // The count is found in the TradeAreaNums district table under currentId, then under
            // the trade area id. A missing or empty value and a missing parent map both show "0",
            // and with no TradeAreaNums the count is blank. For example, a parent map of t1 to "4"
            // shows "4" for trade area t1 and "0" for t2.
            if (tradeAreaNums != null) {
                Map<String, String> map = tradeAreaNums.getDistrict().get(currentId);
                if(map != null){
                    count = map.get(tradeArea.getId());
                    if(TextUtils.isEmpty(count)){
                        count = "0";
                    }
                }else{
                    count = "0";
                }
            } else
                count = "";
        }else if(item instanceof Station){
            Station station = (Station) item;
            name  = station.getZhan_name();
            // Stations follow the same rules, using the subway table and the station id.
            if (tradeAreaNums != null) {
                Map<String, String> map = tradeAreaNums.getSubway().get(currentId);
                if(map != null){
                    count = map.get(station.getZhan_id());
                    if(TextUtils.isEmpty(count)){
                        count = "0";
                    }
                }else{
                    count = "0";
                }
            } else
                count = "";
        }

        holder.titleView.setText(name);
        holder.priceView.setText(count);
        return convertView;
    }
}
