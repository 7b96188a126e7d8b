/*
 * Binds a list of group-buy tickets into list rows, one row per ticket, showing the title, the
 * price with a yuan sign and a bought-count line, while the price view stays hidden. Rows are
 * recycled through a holder kept in the view tag, so each inflated row looks up its views only
 * once.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.movie.GroupBuyTicket;

import java.util.ArrayList;

public class NearBySlidingDrawerCinemaAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;

    private ArrayList<GroupBuyTicket> tickets = new ArrayList<GroupBuyTicket>();


    public NearBySlidingDrawerCinemaAdapter(Context context, ArrayList<GroupBuyTicket> tickets) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        // A null list is swapped for an empty one, so getCount can call size() without a null
        // check.
        if(tickets != null) {
            this.tickets = tickets;
        } else {
            this.tickets = new ArrayList<GroupBuyTicket>();
        }
    }

    @Override
    public int getCount() {
        return tickets.size();
    }

    @Override
    public Object getItem(int position) {
        return tickets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderTextViewHolder holder = null;
        // The first bind of a row inflates the layout and caches its four text views in a holder
        // set as the view's tag; recycled rows read that holder back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_nearby_sliding_drawer_cinema_oder_list, null);
            holder = new OrderTextViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.item_cinema_title);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.item_cinema_subtitle);
            holder.priceView = (TextView) convertView.findViewById(R.id.item_cinema_price);
            holder.statusView = (TextView) convertView.findViewById(R.id.item_cinema_status);
            convertView.setTag(holder);
        } else {
            holder = (OrderTextViewHolder) convertView.getTag();
        }

        GroupBuyTicket ticket = tickets.get(position);

        holder.titleView.setText("" + ticket.getGoods_title());
        // The price goes into the subtitle view, e.g. a price of 35 shows as "￥35".
        holder.subtitleView.setText("￥" + ticket.getPrice());
        // The bought count fills the format string; a missing count falls back to "0" so the line
        // is still filled in.
        if(ticket.getBought() != null) {
            holder.statusView.setText(context.getString(R.string.goods_bought_count_text, ticket.getBought()));
        } else {
            holder.statusView.setText(context.getString(R.string.goods_bought_count_text, "0"));
        }
        // Set invisible on every bind, the price view keeps its space in the layout but shows
        // nothing.
        holder.priceView.setVisibility(View.INVISIBLE);

        return convertView;
    }

}
