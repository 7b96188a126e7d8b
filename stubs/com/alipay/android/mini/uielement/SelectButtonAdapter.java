// Stand-in for the payment SDK's adapter of a select button: one row per option label.
package com.alipay.android.mini.uielement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alipay.android.app.util.ResUtils;

final class SelectButtonAdapter extends BaseAdapter {
    private final UISelectButton button;

    SelectButtonAdapter(UISelectButton button) {
        this.button = button;
    }

    @Override
    public int getCount() {
        return button.labels == null ? 0 : button.labels.size();
    }

    @Override
    public Object getItem(int position) {
        return button.labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                .inflate(ResUtils.getLayoutRes("mini_ui_select_button_item"), parent, false));
        row.setText((String) getItem(position));
        return row;
    }
}
