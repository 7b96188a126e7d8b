/*
 * Lists either trade-area districts or subway lines from a DistrictList, each row with a count
 * text from TradeAreaNums and an icon shown when the entry has more than one sub-entry. Which list
 * is shown depends on districtType, a static field: the constructor resets it to TRADE_AREA and
 * setDistrictType switches it. getCount, getItem and getView all read that field, so they stay in
 * the same mode, and each setter calls notifyDataSetChanged to redraw once data arrives.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.vo.updatedata.District;
import com.welrolio.movies.vo.updatedata.DistrictUpdate.DistrictList;
import com.welrolio.movies.vo.updatedata.Subway;
import com.welrolio.movies.vo.updatedata.TradeAreaNums;

import java.util.Map;

public class DistrictPopupAdapter extends BaseAdapter {

    /**
     * Static, so constructing another adapter or calling setDistrictType changes the mode of every
     * existing instance.
     */
    public static DistrictPopupAdapter.DistrictType districtType;
    private Context context;
    private DistrictList districtList;
    private TradeAreaNums tradeAreaNums;

    public DistrictPopupAdapter(Context context){
        this.context = context;
        districtType = DistrictPopupAdapter.DistrictType.TRADE_AREA;
    }

    public static void reset(){

    }

    public final void setDistrictType(DistrictPopupAdapter.DistrictType districtType) {
        // Setting the current mode again returns early and skips the refresh.
        if(DistrictPopupAdapter.districtType == districtType)
            return ;
        DistrictPopupAdapter.districtType = districtType;
        notifyDataSetChanged();
    }

    public final void setDistrictList(DistrictList districtList) {
        this.districtList = districtList;
        notifyDataSetChanged();
    }

    public final void setTradeAreaNums(TradeAreaNums tradeAreaNums) {
        this.tradeAreaNums = tradeAreaNums;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = 0;
        if(districtList != null){
            // A null DistrictList or a null inner list gives zero rows.
            switch (districtType) {
            case TRADE_AREA:
                count =  districtList.getDistricts() == null ? 0 : districtList.getDistricts().size();
                break;
            case SUBWAY:
                count =  districtList.getSubways() == null ? 0 : districtList.getSubways().size();
                break;
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        Object object = null;
        if(districtList != null){
            switch (districtType) {
            case TRADE_AREA:
                // Yields null when the chosen list is null or empty.
                if(districtList.getDistricts() != null && districtList.getDistricts().size()>0){
                    object = districtList.getDistricts().get(position);
                }
                break;
            case SUBWAY:
                if(districtList.getSubways() != null && districtList.getSubways().size()>0){
                    object = districtList.getSubways().get(position);
                }
                break;
            }
        }
        return object;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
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
            holder.imageView = (ImageView) convertView.findViewById(R.id.image_navigator);
            convertView.setTag(holder);
        }else{
            holder = (ImageTextViewHolder) convertView.getTag();
        }

        Object item = getItem(position);
        if(item != null){
            String title = "";
            String price = "";
            boolean hasIcon = false;
            // A String item uses its own text as the title, always shows the icon and has an empty
            // count.
            if(item instanceof String){
                title = item.toString();
                hasIcon = true;
            }else if(item instanceof District){//商圈
                District district = (District) item;
                title = district.getDistrict_name();
                
                // The count is entry "0" of this district's map in the TradeAreaNums district
                // table. A district missing from that table shows "0", and with no TradeAreaNums
                // set the count is blank.
                if (tradeAreaNums != null) {
                    Map<String, String> map = tradeAreaNums.getDistrict().get(district.getDistrict_id());
                    if(map != null){
                        price = map.get("0");
                    }else{
                        price = "0";
                    }
                } else
                    price = "";
                
                // The icon shows only when there is more than one trade area: three trade areas
                // show it, while one or none hide it.
                hasIcon = district.getTradeAreas() == null ? false : district.getTradeAreas().size() > 1;
            }else if(item instanceof Subway){//地铁
                Subway subway = (Subway) item;
                title = subway.getLine_name();
                if (tradeAreaNums != null) {
                    // Uses the same lookup as districts, keyed by line id in the subway table.
                    Map<String, String> map = tradeAreaNums.getSubway().get(subway.getLine_id());
                    if(map != null){
                        price = map.get("0");
                    }else{
                        price = "0";
                    }
                } else
                    price = "";
                hasIcon = subway.getStations() == null ? false : subway.getStations().size() > 1;
            }
            
            holder.titleView.setText(title);
            holder.priceView.setText(price);
            // INVISIBLE rather than GONE keeps the icon's space in the row.
            if(hasIcon)
                holder.imageView.setVisibility(View.VISIBLE);
            else
                holder.imageView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

	/**
	 * Selects which of the DistrictList's two lists the adapter shows.
	 */
	public enum DistrictType {
	    TRADE_AREA,//商圈
	    SUBWAY;//地铁
	}
}
