/*
 * Fills delivery-address rows with the recipient name, a phone number masked in the middle, a full
 * address joined from province, city, area and street, the postcode and a default-address marker.
 * Each address part is blanked when isEmptyText rejects it, and rows are recycled through a holder
 * kept in the view tag.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.ShoppingAddress;

import java.util.List;

/**
 * 类描述：收货地址列表
 */
public class DeliveryAddressListAdapter extends BaseAdapter {

    private Context context;
    private List<ShoppingAddress> addresses;

    public DeliveryAddressListAdapter(Context context, List<ShoppingAddress> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    /**
     * True for null, for text that is empty after trimming, and for the literal string "null", so
     * none of these reach the screen.
     */
    private static boolean isEmptyText(String text){
        return text == null || "".equals(text.trim()) || "null".equals(text);
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero rows.
        if (addresses != null && addresses.size() != 0) {
            return this.addresses.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int arg0) {
        return this.addresses.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TicketViewHolder holder;
        if (convertView != null) {
            holder = (TicketViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.listitem_delivery_address_management, null);
            holder = new TicketViewHolder((byte) 0);
            holder.nameView = (TextView) convertView.findViewById(R.id.text_address_man);
            holder.phoneView = (TextView) convertView.findViewById(R.id.text_address_phone);
            holder.addressView = (TextView) convertView.findViewById(R.id.text_address);
            holder.postcodeView = (TextView) convertView.findViewById(R.id.text_code);
            holder.extraView = (TextView) convertView.findViewById(R.id.text_default_address);
            convertView.setTag(holder);
        }

        ShoppingAddress shoppingAddress = addresses.get(position);

        String province = isEmptyText(shoppingAddress.getProvice_name()) ? "" : shoppingAddress.getProvice_name();
        String city = isEmptyText(shoppingAddress.getCity_name()) ? "" : shoppingAddress.getCity_name();
        String area = isEmptyText(shoppingAddress.getArea_name()) ? "" : shoppingAddress.getArea_name();
        String address = isEmptyText(shoppingAddress.getAddress()) ? "" : shoppingAddress.getAddress();
        // Parts are concatenated with no separator. For example, province "A", city "B", an empty
        // area and street "C" give "ABC".
        String userAddress = province + city + area + address;
        holder.nameView.setText(shoppingAddress.getUsername());

        String phone = shoppingAddress.getMobilephone();
        if(!TextUtils.isEmpty(phone)){
            // 11 位手机号中间四位隐藏
            if(phone.length() == 11){
                StringBuilder sb = new StringBuilder();
                sb.append(phone.substring(0, 3));
                sb.append("****");
                sb.append(phone.substring(7, 11));
                phone = sb.toString();
            }
            holder.phoneView.setText(phone);
        }else{
            // Cleared explicitly because a recycled row may still hold another address's number.
            holder.phoneView.setText("");
        }
        holder.addressView.setText(userAddress);
        holder.postcodeView.setText(shoppingAddress.getCode());
        // Only the value "1" shows the marker. INVISIBLE keeps the marker's space in the layout.
        if("1".equals(shoppingAddress.getAddress_default())){
            holder.extraView.setVisibility(View.VISIBLE);
        }else{
            holder.extraView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
