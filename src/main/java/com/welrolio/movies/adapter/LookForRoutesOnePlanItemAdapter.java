/*
 * Renders the steps of one route plan, each as a marker icon chosen by the step's type next to an
 * HTML-formatted instruction. The item list is fixed at construction, with null stored as an empty
 * list, and the adapter has no update method. Rows are reused through a holder kept as the view
 * tag.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.LSPathPlanItem;

import java.util.ArrayList;

public class LookForRoutesOnePlanItemAdapter extends BaseAdapter {
	
	private ArrayList<? extends LSPathPlanItem> items;
	private LayoutInflater inflater;
	
	public LookForRoutesOnePlanItemAdapter(Context context, ArrayList<? extends LSPathPlanItem> items) {
		// Overwritten just below in both branches.
		this.items = new ArrayList<LSPathPlanItem>();
		inflater = LayoutInflater.from(context);
		if (items != null) {
			this.items = items;
		} else {
			this.items = new ArrayList<LSPathPlanItem>();
		}
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageTextPairViewHolder holder;
		if (convertView == null) {
			holder =  new ImageTextPairViewHolder();
			convertView = inflater.inflate(R.layout.movie_look_for_routes_item_map_layout, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.movie_look_for_routes_map_item_img);
			holder.textView = (TextView) convertView.findViewById(R.id.movie_look_for_routes_map_item_content_view);
			convertView.setTag(holder);
		} else {
			// A recycled row reuses its holder, so findViewById runs only once per inflated row.
			holder = (ImageTextPairViewHolder) convertView.getTag();
		}
		LSPathPlanItem item = items.get(position);
		
		// Types 0 to 3 each map to one marker drawable.
		switch (item.getType()) {
		case 0:
			holder.imageView.setImageResource(R.drawable.finds_gps_map_dingfd);
			break;
		case 1:
			holder.imageView.setImageResource(R.drawable.finds_gps_map_end);
			break;
		case 2:
			holder.imageView.setImageResource(R.drawable.finds_gps_map_qi);
			break;
		case 3:
			holder.imageView.setImageResource(R.drawable.finds_gps_map_yellow_zhong);
			break;
		}
		// The content is parsed as HTML, so its markup renders as styled text rather than showing
		// literally.
		holder.textView.setText(Html.fromHtml(item.getContent()));
		return convertView;
	}
}
