/*
 * Lists delivery addresses with name, phone, an address joined from province, city, area and
 * street, and the postcode behind a 邮编 label. It follows DeliveryAddressListAdapter but decides
 * which parts are blank with Tools.isNull, shows the phone unmasked and sets no default-address
 * marker. Rows are recycled through a holder in the view tag.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.ShoppingAddress;
import com.welrolio.movies.utils.Tools;

import java.util.List;

public class DeliveryAddressSwitchAdapter extends BaseAdapter {

    private List<ShoppingAddress> addresses;
    private Context context;

    public DeliveryAddressSwitchAdapter(Context context, List<ShoppingAddress> addresses){
        this.context = context;
        this.addresses = addresses;
    }

    @Override
    public int getCount() {
        // The list must be non-null here, since this count has no null check.
        return addresses.size();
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
    public View getView(int position, View convertView, ViewGroup arg2) {
        SimpleTextViewHolder holder;
        if (convertView != null) {
            holder = (SimpleTextViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.listitem_delivery_address_switch, null);
            holder = new SimpleTextViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.text_delivery_name);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.text_delivery_phone);
            holder.addressView = (TextView) convertView.findViewById(R.id.text_delivery_address);
            holder.postcodeView = (TextView) convertView.findViewById(R.id.text_postcode);
            convertView.findViewById(R.id.text_default_address);
            convertView.setTag(holder);
        }

        ShoppingAddress userAddress = addresses.get(position);
        // Each part that Tools.isNull flags becomes an empty string, and the four parts are
        // concatenated without separators, so missing parts drop out of the address.
        String province = Tools.isNull(userAddress.getProvice_name()) ? "" : userAddress.getProvice_name();
        String city = Tools.isNull(userAddress.getCity_name()) ? "" : userAddress.getCity_name();
        String trading=Tools.isNull(userAddress.getArea_name()) ? "" : userAddress.getArea_name();
        String address = Tools.isNull(userAddress.getAddress()) ? "" : userAddress.getAddress();
        String userAddressFinal = province+city+trading + address;
        holder.titleView.setText(userAddress.getUsername());
        holder.subtitleView.setText(userAddress.getMobilephone());
        holder.addressView.setText(userAddressFinal);
        // The label is added even when the code is empty, and Java string concatenation turns a
        // null code into the text "null".
        holder.postcodeView.setText("邮编：" + userAddress.getCode());
        return convertView;
    }
}
