/*
 * Converts a map-service walking route into display data: a formatted distance and duration, one
 * item per walking step, and a "via" summary chosen from road names. The constructor collects
 * usable names in step order and calls initPlan only when the route has at least one step. A
 * missing or empty step list therefore leaves plan null.
 */
package com.welrolio.movies.entity;

import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.welrolio.movies.utils.DistanceTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LSWalkPathPlan extends LSPathPlan implements Serializable {
	
	private static final long serialVersionUID = -8420774133253212724L;

	private ArrayList<LSWalkPathPlanItem> lsWalkPathPlanItems;
	
	public LSWalkPathPlan() {
		super();
		lsWalkPathPlanItems = new ArrayList<LSWalkPathPlanItem>();
	}
	
	public LSWalkPathPlan(WalkPath walkPath) {
		super();
		distanceStr = DistanceTool.getDistanceStr(walkPath.getDistance());
		durationStr = DistanceTool.getDurationStr(walkPath.getDuration());
		List<WalkStep> walkStrips = walkPath.getSteps();
		lsWalkPathPlanItems = new ArrayList<LSWalkPathPlanItem>();
		ArrayList<String> roads = new ArrayList<String>();
		if (walkStrips != null && !walkStrips.isEmpty()) {
			LSWalkPathPlanItem walkPathPlanItem = null;
			int size = walkStrips.size();
			String road = null;
			for (int i = 0; i < size; i++) {
				WalkStep walkStep = walkStrips.get(i);
				walkPathPlanItem = new LSWalkPathPlanItem(walkStep);
				lsWalkPathPlanItems.add(walkPathPlanItem);
				road = walkStep.getRoad();
				// Names that are null or only whitespace are skipped; kept names are stored
				// untrimmed.
				if (road == null) {
					continue;
				}
				if ("".equals(road.trim())) {
					continue;
				}
				roads.add(road);
			}
			initPlan(roads);
		}
	}

	/**
	 * Chooses roads by count: one or two use the first, three or four use the second, and five or
	 * more join the middle name with the name two places after it. For size 5 that is indexes 2
	 * and 4; for size 6, indexes 3 and 5. Because size/2+2 is never more than size-1 when size is
	 * five or more, the second index stays in range. Every branch ends with the "途径" prefix.
	 */
	private void initPlan(ArrayList<String> roads) {
		int size = roads.size();
		// With no usable names, the plan is just the prefix and the method returns early.
		if (size == 0){
			plan = "途径";
			return;
		} else if (size == 1) {
			plan = roads.get(0);
		} else if (size == 2) {
			plan = roads.get(0);
		} else if (size == 3) {
			plan = roads.get(1);
		} else if (size == 4) {
			plan = roads.get(1);
		} else {
			plan = roads.get(size / 2) + "、" + roads.get(size / 2 + 2);
		}
		plan = "途径" + plan;
	}

	public String getDistanceStr() {
		return distanceStr;
	}

	public String getDurationStr() {
		return durationStr;
	}

	public ArrayList<LSWalkPathPlanItem> getLsWalkPathPlanItems() {
		return lsWalkPathPlanItems;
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

	public void setLsWalkPathPlanItems(
			ArrayList<LSWalkPathPlanItem> lsWalkPathPlanItems) {
		this.lsWalkPathPlanItems = lsWalkPathPlanItems;
	}

	public void setPlan(String plan) {
		this.plan = plan;
	}

}
