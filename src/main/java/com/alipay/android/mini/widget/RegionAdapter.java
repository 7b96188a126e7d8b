/*
 * Binds a list of RegionInfo rows into list items inflated from the mini_region layout, each
 * showing a region name and code under an optional section header. getView reuses recycled rows
 * through a RegionViewHolder kept in the view tag. It then copies the fields of the RegionInfo at
 * that position into the row and writes the position back into that object.
 */
package com.alipay.android.mini.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.app.util.ResUtils;

import java.util.List;

/**
 * 地域适配器
 * 
 */
public class RegionAdapter extends BaseAdapter {

    
    /**
     * Raw list given by the caller and read directly; getView casts each element to RegionInfo.
     */
    @SuppressWarnings("unchecked")
	private List items = null;
    private Context context;
    
    /**
     * Data for one row; position is overwritten each time getView binds the row, so it holds the
     * last position at which the row was shown.
     */
    public static class RegionInfo {
        /**
         * 是否显示栏位文字
         */
        public boolean headerVisible;
        /**
         * 栏位文字
         */
        public String headerText;
        /**
         * 地域名称
         */
        public String regionName;
        /**
         * 地域代码
         */
        public String regionNumber;
        /**
         * 地域在adapter列表位置
         */
        public int position;
    }

    public RegionAdapter(Context context,@SuppressWarnings("rawtypes") List items) {
    	this.context = context;
    	this.items = items;
    }
    
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * The id is simply the position, so ids follow list order.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams") @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RegionViewHolder holder = null;
        // Only a fresh row is inflated and has its child views looked up; a recycled row returns
        // the holder cached in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(ResUtils.getLayoutId("mini_region"), null);
            holder = new RegionViewHolder();
            holder.head = (LinearLayout)convertView.findViewById(ResUtils.getId("contact_item_head"));
            holder.headerText = (TextView)convertView.findViewById(ResUtils.getId("contact_item_header_text"));
            holder.regionName = (TextView)convertView.findViewById(ResUtils.getId("region_name"));
            holder.regionNumber = (TextView)convertView.findViewById(ResUtils.getId("region_number"));
            
            convertView.setTag(holder);
        } else {
            holder = (RegionViewHolder)convertView.getTag();
        }
        
        RegionInfo region = (RegionInfo)items.get(position);
        region.position = position;
        // Visibility is set in both branches because a recycled row may still show the header of
        // the item it displayed before.
        if (region.headerVisible) {
            holder.head.setVisibility(View.VISIBLE);
            holder.headerText.setText(region.headerText);
        } else{
            holder.head.setVisibility(View.GONE);
        }
        holder.regionName.setText(region.regionName);
        holder.regionNumber.setText(region.regionNumber);
        
        return convertView;
    }

}
