/*
 * Lists lottery ticket orders, each with an image, product name, optional draw time and a status
 * line styled by the ticket's lottery type. The ticket list passed in is held by reference.
 * clearTickets and addTickets change that list in place and then refresh the view. Each bind
 * attaches a row click listener that carries the ticket's goods id as a string.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.welrolio.movies.R;
import com.welrolio.movies.entity.LotteryticketListBean;
import com.welrolio.movies.utils.PictureUtils;

import java.util.ArrayList;
import java.util.List;

public class LotteryOrderListAdapter extends BaseAdapter {

	Context context;
	/**
	 * The initializer is replaced by the constructor argument.
	 */
	private List<LotteryticketListBean> tickets = new ArrayList<LotteryticketListBean>();
	/**
	 * Both placeholders are set to the default movie image in the constructor.
	 */
	private BitmapDisplayConfig displayConfig = new BitmapDisplayConfig();
	private PictureUtils pictureUtils;

	public LotteryOrderListAdapter(Context context, List<LotteryticketListBean> tickets) {
		this.context = context;
		this.tickets = tickets;
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.default_movie_image));
		displayConfig.setLoadingDrawable(context.getResources().getDrawable(R.drawable.default_movie_image));
		pictureUtils = PictureUtils.getInstance(context);
	}
	
	/**
	 * Empties the list it holds, which is the caller's own list.
	 */
	public final void clearTickets() {
		tickets.clear();
		notifyDataSetChanged();
	}

	public final void addTickets(List<LotteryticketListBean> tickets) {
		this.tickets.addAll(tickets);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null or empty list counts as zero rows.
		return (tickets != null && tickets.size() > 0) ? tickets.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return (tickets != null && tickets.size() > 0) ? tickets.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getViewTypeCount() {
		// The framework sizes its view-reuse pools from this count; getItemViewType returns only 0
		// or 1.
		return 3;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Lottery_type 0 gives view type 0 and any other type gives 1. Every row uses the same
		// layout, so the split only keeps the two groups in separate reuse pools.
		return tickets.get(position).getLottery_type() == 0 ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LotteryticketListBean ticket = tickets.get(position);
		LotteryImageViewHolder holder;

		// All view types inflate the same pair layout and use the same holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.movie_main_lottery_order_item_pair, null);
			holder = new LotteryImageViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.movie_lottery_list_item_image);
			holder.titleView = (TextView) convertView.findViewById(R.id.movie_lottery_list_item_title);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.movie_lottery_list_item_lottery_time);
			holder.statusView = (TextView) convertView.findViewById(R.id.movie_lottery_list_item_status);
			convertView.setTag(holder);
		} else {
			holder = (LotteryImageViewHolder) convertView.getTag();
		}
		
		if (ticket != null) {
			String imageUrl = ticket.getImage();
			pictureUtils.display(holder.imageView, imageUrl, displayConfig);
			holder.titleView.setText(ticket.getProduct());
			// A Lottery_time of "0" hides the draw-time line; any other value, null included, is
			// shown after a fixed prefix.
			if("0".equals(ticket.getLottery_time())){
				holder.subtitleView.setVisibility(View.GONE);
			}else{
				holder.subtitleView.setVisibility(View.VISIBLE);
				holder.subtitleView.setText("开奖时间"+ticket.getLottery_time());
			}
			// Made visible first because type 3 hides it, and the view may be recycled from such a
			// row.
			holder.statusView.setVisibility(View.VISIBLE);
			// Each of types 0 to 2 sets the text, colour and left icon together, so a recycled row
			// does not keep another status's styling.
			switch (ticket.getLottery_type()) {
			case 0:
				holder.statusView.setText("待开奖");
				holder.statusView.setTextColor(context.getResources().getColor(R.color.movie_main_lottery_item_price));
				Drawable todo = context.getResources().getDrawable(R.drawable.todo_icon_margin);
				// With intrinsic bounds, the icon is drawn at its own size to the left of the
				// text.
				holder.statusView.setCompoundDrawablesWithIntrinsicBounds(todo, null, null, null);
				break;
			case 1:
				holder.statusView.setText("恭喜中奖");
				holder.statusView.setTextColor(context.getResources().getColor(R.color.layout_light_red));
				Drawable lucky = context.getResources().getDrawable(R.drawable.lucky_icon);
				holder.statusView.setCompoundDrawablesWithIntrinsicBounds(lucky, null, null, null);
				break;
			case 2:
				holder.statusView.setText("未中奖");
				holder.statusView.setTextColor(context.getResources().getColor(R.color.status_bar_bg));
				Drawable unlucky = context.getResources().getDrawable(R.drawable.unlucky_icon);
				holder.statusView.setCompoundDrawablesWithIntrinsicBounds(unlucky, null, null, null);
				break;
			case 3:
				holder.statusView.setVisibility(View.GONE);
				break;
			}
			
		}
		// A new listener is made on every bind, so a recycled row reports the goods id of the
		// ticket it now shows.
		convertView.setOnClickListener(new LotteryOrderClickListener(this, String.valueOf(ticket.getGoods_id())));
		return convertView;
	}
	
}
