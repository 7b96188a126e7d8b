/*
 * Converts a map-service driving route into display data: a formatted distance and duration, one
 * item per driving step holding its instruction, and a short "via" summary picked from the named
 * roads. The constructor collects the non-empty road names in step order and passes them to
 * initPlan, the only place plan is set during construction. If the route has no steps list, plan
 * stays null. The no-argument constructor only creates an empty item list.
 */
package com.welrolio.movies.entity;

import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.welrolio.movies.utils.DistanceTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LSDrivePathPlan extends LSPathPlan implements Serializable {
	
	private static final long serialVersionUID = -4453187190880567736L;
	
	private ArrayList<LSDrivePathPlanItem> lsDrivePathPlanItems;
	
	public LSDrivePathPlan() {
		super();
		lsDrivePathPlanItems = new ArrayList<LSDrivePathPlanItem>();
	}
	
	public LSDrivePathPlan(DrivePath drivePath) {
		distanceStr = DistanceTool.getDistanceStr(drivePath.getDistance());
		durationStr = DistanceTool.getDurationStr(drivePath.getDuration());
		List<DriveStep> driveStrips = drivePath.getSteps();
		lsDrivePathPlanItems = new ArrayList<LSDrivePathPlanItem>();
		ArrayList<String> roads = new ArrayList<String>();
		if (driveStrips != null) {
			LSDrivePathPlanItem drivePathPlanItem = null;
			int size = driveStrips.size();
			String road = null;
			for (int i = 0; i < size; i++) {
				DriveStep driveStep = driveStrips.get(i);
				drivePathPlanItem = new LSDrivePathPlanItem(driveStep);
				lsDrivePathPlanItems.add(drivePathPlanItem);
				road = driveStep.getRoad();
				// Null and empty road names are skipped, so roads can be shorter than the item
				// list, and repeated names are kept as they are.
				if (road != null && !"".equals(road)) {
					roads.add(road);
				}
			}
			initPlan(roads);
		}
	}

	/**
	 * Picks road names by count: one or two roads use the first, three or four use the second, and
	 * five or more use the first plus the first later name that differs from it. For example,
	 * roads [A, A, B, C, D] give "A、B". Every path ends by adding the "途径" prefix, so zero roads
	 * yield just that prefix and plan is never null after this runs.
	 */
	private void initPlan(ArrayList<String> roads) {
		plan = "";
		try {
			int size = roads.size();
			if (size == 0){
				plan = "";
			} else if (size == 1) {
				plan = roads.get(0);
			} else if (size == 2) {
				plan = roads.get(0);
			} else if (size == 3) {
				plan = roads.get(1);
			} else if (size == 4) {
				plan = roads.get(1);
			} else {
				String before = roads.get(0);
				String next = "";
				for (String road : roads) {
					if (!before.equals(road)) {
						next = road;
						break;
					}
				}
				// When all five or more names are equal, next stays "" and the summary ends with
				// the separator, for example "A、".
				plan = before + "、" + next;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		plan = "途径" + plan;
	}

	public String getDistanceStr() {
		return distanceStr;
	}

	public String getDurationStr() {
		return durationStr;
	}

	public ArrayList<LSDrivePathPlanItem> getLsDrivePathPlanItems() {
		return lsDrivePathPlanItems;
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

	public void setLsDrivePathPlanItems(
			ArrayList<LSDrivePathPlanItem> lsDrivePathPlanItems) {
		this.lsDrivePathPlanItems = lsDrivePathPlanItems;
	}

	public void setPlan(String plan) {
		this.plan = plan;
	}

}
