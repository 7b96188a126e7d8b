/*
 * Converts one map-service bus route into display data: a duration string, a distance string, a
 * one-line summary of the lines ridden joined by arrows, and an ordered list of step items for the
 * detail view. The constructor walks the route's steps once, in order, adding to both the summary
 * and the item list, and then trims the trailing arrow. The no-argument constructor only creates
 * an empty item list and leaves the summary, duration and distance null.
 */
package com.welrolio.movies.entity;

import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.welrolio.movies.utils.DistanceTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LSBusPathPlan extends LSPathPlan implements Serializable {
	
	private static final long serialVersionUID = -3412107384382894963L;

	/**
	 * Within each step, a walk item (if the step has a walk) comes before the ride item of that
	 * same step, so the list reads in travel order.
	 */
	private ArrayList<LSBusPathPlanItem> lsBusPathItems;
	
	public LSBusPathPlan() {
		super();
		lsBusPathItems = new ArrayList<LSBusPathPlanItem>();
	}
	
	public LSBusPathPlan(BusPath busPath) {
		super();
		durationStr = DistanceTool.getDurationStr(busPath.getDuration());
		List<BusStep> busStrips = busPath.getSteps();
		lsBusPathItems = new ArrayList<LSBusPathPlanItem>();
		// If the route has no steps list, the item list stays empty and plan stays null, but
		// duration and distance are still set.
		if (busStrips != null) {
			StringBuilder planBuilder = new StringBuilder();
			int size = busStrips.size();
			RouteBusLineItem busLineItem = null;
			LSBusPathPlanItem busPathItem = null;
			String lineName = null;
			for (int i = 0; i < size; i++) {
				busLineItem = busStrips.get(i).getBusLine();
				if (busLineItem != null) {
					lineName = busLineItem.getBusLineName();
					// Line names without "(" are used whole
					int index = lineName.indexOf("(");
					// Each ride adds its line name cut before the first "(" plus an arrow, so
					// lines "A(x-y)" and "B" give "A→B→" before trimming.
					planBuilder.append(busLineItem.getBusLineName().substring(0, index == -1 ? lineName.length() : index)).append("\u2192");
				}
				if (busStrips.get(i).getWalk() != null) {
					// The walk item gets this step's line so its text can name the station where
					// the ride starts; a step with a walk but no line passes null.
					busPathItem = new LSBusPathPlanItem(busStrips.get(i).getWalk(), busLineItem);
					lsBusPathItems.add(busPathItem);
				}
				if (busLineItem != null) {
					busPathItem = new LSBusPathPlanItem(busLineItem);
					lsBusPathItems.add(busPathItem);
				}
			}
			// Removes the final arrow, so "A→B→" becomes "A→B"; with no rides the builder is empty
			// and plan becomes "".
			if (planBuilder.length() > 1) {
				planBuilder.deleteCharAt(planBuilder.length() - 1);
			}
			plan = planBuilder.toString();
		}
		distanceStr = DistanceTool.getDistanceStr(busPath.getDistance());
	}

	public String getDistanceStr() {
		return distanceStr;
	}

	public String getDurationStr() {
		return durationStr;
	}

	public ArrayList<LSBusPathPlanItem> getLsBusPathItems() {
		return lsBusPathItems;
	}

	public String getPlan() {
		return plan;
	}

	public void setDistanceStr(String distanceStr) {
		this.distanceStr = distanceStr;
	}

	public void setDurationStr(String durationStr) {
		this.durationStr = durationStr;
	}

	public void setLsBusPathItems(ArrayList<LSBusPathPlanItem> lsBusPathItems) {
		this.lsBusPathItems = lsBusPathItems;
	}

	public void setPlan(String plan) {
		this.plan = plan;
	}
	
	

}
