/*
 * Lists address strings in rows with three parts: the string as a label, the same string plus a
 * fixed suffix as the detail line, and a delete icon. The list is held by reference from the
 * constructor. getView reuses rows through a TextImageHolder on the view tag.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrolio.movies.R;

import java.util.List;

public class SettingCommonAddressAdapter extends BaseAdapter {

    private List<String> addresses;
    Context context;

    public SettingCommonAddressAdapter(Context context, List<String> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int i) {
        return addresses.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextImageHolder textImageHolder;
        if (view == null) {
            view = View.inflate(context, R.layout.item_setting_common_address, null);
            textImageHolder = new TextImageHolder();
            view.setTag(textImageHolder);

            textImageHolder.titleView = (TextView) view.findViewById(R.id.tv_item_setting_common_address_label);
            textImageHolder.subtitleView = (TextView) view.findViewById(R.id.tv_item_setting_common_address_address);
            textImageHolder.imageView = (ImageView) view.findViewById(R.id.iv_item_setting_common_address_delete);
        } else {
            textImageHolder = (TextImageHolder) view.getTag();
        }

        textImageHolder.titleView.setText(addresses.get(i));
        textImageHolder.subtitleView.setText(addresses.get(i) + "哈哈详细地址啊");
        // A new AddressDeleteClickListener, built with this adapter, is attached on every bind. It
        // replaces the listener a recycled row had, so each icon's listener comes from its latest
        // bind.
        textImageHolder.imageView.setOnClickListener(new AddressDeleteClickListener(this));
        return view;
    }
}
