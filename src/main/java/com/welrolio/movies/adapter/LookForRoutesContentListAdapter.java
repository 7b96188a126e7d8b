/*
 * Shows a numbered list of route plans, one row each with the plan text, distance and duration.
 * updatePlans swaps the list and refreshes the view. A null list is stored as an empty one, so
 * getCount and getItem never see null. Rows are reused through a holder stored as the view tag.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.LSPathPlan;

import java.util.ArrayList;

public class LookForRoutesContentListAdapter extends BaseAdapter {
	
	/**
	 * Holds the caller's list itself and is never null after construction.
	 */
	private ArrayList<? extends LSPathPlan> plans;
	private LayoutInflater inflater;
	
	public LookForRoutesContentListAdapter(Context context, ArrayList<? extends LSPathPlan> plans) {
		// Replaced right away by setPlans.
		this.plans = new ArrayList<LSPathPlan>();
		inflater = LayoutInflater.from(context);
		setPlans(plans);
	}
	
	private void setPlans(ArrayList<? extends LSPathPlan> plans) {
		if (plans != null) {
			this.plans = plans;
		} else {
			this.plans = new ArrayList<LSPathPlan>();
		}
	}

	public final void updatePlans(ArrayList<? extends LSPathPlan> plans) {
		setPlans(plans);
		// Redraw is requested after the swap so that getCount reads the new size.
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return plans.size();
	}

	@Override
	public Object getItem(int position) {
		return plans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FourTextViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.movie_map_look_for_routes_item, null);
			holder = new FourTextViewHolder();
			holder.firstView = (TextView) convertView.findViewById(R.id.movie_look_for_routes_item_count_view);
			holder.secondView = (TextView) convertView.findViewById(R.id.movie_look_for_routes_item_title_view);
			holder.thirdView = (TextView) convertView.findViewById(R.id.movie_look_for_routes_item_distance_content_view);
			holder.fourthView = (TextView) convertView.findViewById(R.id.movie_look_for_routes_item_duration_content_view);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries its holder, so no view lookups repeat.
			holder = (FourTextViewHolder) convertView.getTag();
		}
		LSPathPlan plan = plans.get(position);
		
		// Numbering is one-based from the position: position 0 shows "1.", position 4 shows "5.".
		holder.firstView.setText((position + 1) + ".");
		holder.secondView.setText(plan.getPlan());
		holder.thirdView.setText(plan.getDistanceStr());
		holder.fourthView.setText(plan.getDurationStr());
		
		return convertView;
	}
}
