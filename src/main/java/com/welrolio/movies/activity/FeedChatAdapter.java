/*
 * List adapter for a feedback chat whose rows come straight from the list given to the
 * constructor; addFeed appends to that list and asks the view to redraw. getItemViewType and
 * getView follow the same type rule, so recycled rows always get a matching layout. Type "1" is a
 * left-side reply, type "0" is a right-side message or its failed variant, and any other type uses
 * the failed layout.
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.FeedInfo;

import java.util.List;

final class FeedChatAdapter extends BaseAdapter {
	private Context context = null;
	private List<FeedInfo> feeds = null;
	private LayoutInflater inflater = null;

	/**
	 * View type numbers. Type "1" rows use 0, and all three values must stay below
	 * getViewTypeCount().
	 */
	private int normalViewType = 1;
	private int failViewType = 2;

	public void addFeed(FeedInfo feed) {
		feeds.add(feed);
		notifyDataSetChanged();
	}

	public FeedChatAdapter(Context context, List<FeedInfo> feeds) {
		this.context = context;
		this.feeds = feeds;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return this.feeds.size();
	}

	@Override
	public Object getItem(int arg0) {
		return this.feeds.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public int getItemViewType(int position) {
		FeedInfo feed = this.feeds.get(position);
		if ("1".equals(feed.getType()))
			return 0;
		else if ("0".equals(feed.getType())) {
			if (feed.isFailer()) {
				return failViewType;
			}
			return normalViewType;
		}
		return failViewType;
	}

	@Override
	public int getViewTypeCount() {
		// Must stay above the highest type returned, which is 2, because the list view keeps
		// recycled rows apart by type.
		return 3;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		FeedChatViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new FeedChatViewHolder();
			if ("1".equals(this.feeds.get(position).getType())) {
				convertView = this.inflater.inflate(
						R.layout.feed_chat_text_left, null);
			} else if ("0".equals(this.feeds.get(position).getType())) {
				if (this.feeds.get(position).isFailer()) {
					convertView = this.inflater.inflate(
							R.layout.feed_chat_text_right_fail, null);
				} else {
					convertView = this.inflater.inflate(
							R.layout.feed_chat_text_right, null);
				}
			} else {
				convertView = this.inflater.inflate(
						R.layout.feed_chat_text_right_fail, null);
			}
			viewHolder.messageText = (TextView) convertView
					.findViewById(R.id.detail);
			convertView.findViewById(R.id.progress);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (FeedChatViewHolder) convertView.getTag();
		}
		FeedInfo feed = this.feeds.get(position);
		// The header depends on the type. For example, a type "0" row with time 10:00 and content
		// hi reads "我  10:00", then a line break, then hi.
		viewHolder.messageText
				.setText("1".equals(feed.getType()) ? "示例客服  "
						+ this.feeds.get(position).getTime() + "\n"
						+ this.feeds.get(position).getContent() : "我  "
						+ this.feeds.get(position).getTime() + "\n"
						+ this.feeds.get(position).getContent());
		return convertView;
	}
}
