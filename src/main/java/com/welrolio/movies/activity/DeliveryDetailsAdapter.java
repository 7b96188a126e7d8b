/*
 * List adapter for delivery tracking entries. Each row shows a status and a time, and the first
 * row gets a different icon from the rest.
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.utils.Tools;
import com.welrolio.movies.vo.DeliverDetails;

import java.util.List;

final class DeliveryDetailsAdapter extends BaseAdapter {
    private List<DeliverDetails> deliverDetails;
    private Context context;

    /**
     * The list is stored as given, without a copy, so later changes to it appear once the adapter
     * is notified.
     */
    public DeliveryDetailsAdapter(Context context, List list) {
        this.deliverDetails = list;
        this.context = context;
    }

    @Override
    public final int getCount() {
        // A null list reports zero rows, so no row is requested and getItem and getView never
        // index it.
        return deliverDetails == null ? 0 : deliverDetails.size();
    }

    @Override
    public final Object getItem(int position) {
        return deliverDetails.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        DeliverDetails details = deliverDetails.get(position);
        // Each call inflates a new row and ignores convertView, so every row view is built from
        // scratch.
        View inflate = View.inflate(context, R.layout.item_deliver, null);
        TextView stateText = (TextView) inflate.findViewById(R.id.deliveryStatTV);
        TextView timeText = (TextView) inflate.findViewById(R.id.deliveryTimeTV);
        ImageView iconView = (ImageView) inflate.findViewById(R.id.iconIV);
        // A null entry keeps the texts from the layout but still gets an icon below.
        if (details != null) {
            stateText.setText(Tools.notShowEmptyCharacter(details.getDelivery_detail_stat()));
            timeText.setText(Tools.notShowEmptyCharacter(details.getDelivery_detail_time()));
        }
        // Position 0 gets deliver_item_c and every later row gets deliver_item_d, which sets the
        // top entry apart from the rest.
        if (position == 0) {
            iconView.setImageResource(R.drawable.deliver_item_c);
        } else {
            iconView.setImageResource(R.drawable.deliver_item_d);
        }
        return inflate;
    }
}
