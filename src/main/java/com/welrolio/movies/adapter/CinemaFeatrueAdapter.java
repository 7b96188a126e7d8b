/*
 * Shows a cinema's features as up to three grouped rows, one per fixed key, with each row holding
 * one item view per FeatrueDetail in that group. setFeatureData fills the shared map and triggers
 * a refresh. getCount and getView then read groups from that map by position through getFeatures.
 * Each detail's numeric feature id picks the matching entry in the two icon arrays and the
 * description array passed to the constructor.
 */
package com.welrolio.movies.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.FeatrueDetail;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CinemaFeatrueAdapter extends BaseAdapter {
	/**
	 * The order of these keys fixes the order of rows: position 0 shows "cinema_service", 1
	 * "trafic_info" and 2 "nearby_device".
	 */
	private static final String[] featureKeys = new String[] { "cinema_service", "trafic_info", "nearby_device" };
	private Map<String, List<FeatrueDetail>> featureMap = new HashMap<String, List<FeatrueDetail>>();

	private Context context;
	private TypedArray availableIcons;
	private TypedArray featureIcons;
	private String[] featureDescriptions;

	public CinemaFeatrueAdapter(Context context, TypedArray availableIcons, TypedArray featureIcons,
			String[] featureDescriptions) {
		this.context = context;
		this.availableIcons = availableIcons;
		this.featureIcons = featureIcons;
		this.featureDescriptions = featureDescriptions;
	}

	/**
	 * A null or empty map is ignored and the previous groups stay shown, so this method cannot
	 * clear the list.
	 */
	public final void setFeatureData(Map<String, List<FeatrueDetail>> featureMap) {
		if (featureMap != null && featureMap.size() > 0) {
			this.featureMap.clear();
			this.featureMap.putAll(featureMap);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// The count is 3 as soon as any group exists, even if some keys are absent; an absent key
		// yields a null list and getView returns an empty row for it.
		return featureMap.isEmpty() ? 0 : featureKeys.length;
	}

	@Override
	public Object getItem(int position) {
		return getFeatures(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call, so item views added below never pile up inside a
		// recycled row.
		convertView = View.inflate(context, R.layout.layout_cinema_feactrue, null);
		LinearLayout featrueLayout = (LinearLayout) convertView.findViewById(R.id.fl_feactrue);

		List<FeatrueDetail> featureList = getFeatures(position);
		if (featureList == null) {
			return convertView;
		}

		for (FeatrueDetail featrueDetail : featureList) {
			// The feature id is a 1-based numeric string, so "1" reads index 0 of both icon arrays
			// and the description array; a non-numeric id throws NumberFormatException.
			int featrueId = Integer.valueOf(featrueDetail.getFeatureId()).intValue() - 1;
			String IsHave = featrueDetail.getIsHave();
			String des = featrueDetail.getFeatureDescription();

			View itemView = View.inflate(context, R.layout.item_cinema_feactrue_text, null);
			ImageView ivFeactrue = (ImageView) itemView.findViewById(R.id.iv_feactrue);
			TextView tvFeactrueTitle = (TextView) itemView.findViewById(R.id.tv_feactrue_title);
			TextView tvFeactrue = (TextView) itemView.findViewById(R.id.tv_feactrue);

			// Only "0" shows the fixed drawable; any other value, including null, uses the
			// available icon for this feature.
			if ("0".equals(IsHave)) {
				ivFeactrue.setBackgroundResource(R.drawable.auth_btn_start_false);
			} else {
				ivFeactrue.setBackgroundResource(availableIcons.getResourceId(featrueId, 0));
			}
			tvFeactrueTitle.setCompoundDrawablesWithIntrinsicBounds(null,
					context.getResources().getDrawable(featureIcons.getResourceId(featrueId, 0)), null, null);
			tvFeactrueTitle.setText(featureDescriptions[featrueId]);
			tvFeactrue.setText(des);
			featrueLayout.addView(itemView);
		}

		return convertView;
	}

	/**
	 * The position must be 0 to 2, the range of featureKeys; a key missing from the map returns
	 * null.
	 */
	private List<FeatrueDetail> getFeatures(int position) {
		return featureMap.get(featureKeys[position]);
	}
}
