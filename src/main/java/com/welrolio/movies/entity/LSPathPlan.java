/*
 * Base for the bus, drive and walk plans, holding the summary, duration and distance strings that
 * each subclass constructor fills from its route. Here the three strings are only stored and
 * returned, and each starts out null.
 */
package com.welrolio.movies.entity;

import java.io.Serializable;

public class LSPathPlan implements Serializable {
	
	private static final long serialVersionUID = -6958418962216248505L;
	
	protected String plan;
	
	protected String durationStr;
	
	protected String distanceStr;

	public String getDistanceStr() {
		return distanceStr;
	}

	public String getDurationStr() {
		return durationStr;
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
	
	public void setPlan(String plan) {
		this.plan = plan;
	}
	

}
