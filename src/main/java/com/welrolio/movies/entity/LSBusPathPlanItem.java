/*
 * Holds one line of a bus route's detail list: a numeric kind and a text built from fragments
 * wrapped by the LookForMapsUtils string helpers. Rides get kind 0 and walks get kind 2. A ride's
 * text names the boarding station, the line, a station count and the arrival station. A walk's
 * text names the distance and, when a line is given, the station reached.
 */
package com.welrolio.movies.entity;

import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.welrolio.movies.utils.DistanceTool;
import com.welrolio.movies.utils.LookForMapsUtils;

import java.io.Serializable;

public class LSBusPathPlanItem extends LSPathPlanItem implements Serializable {
	
	private static final long serialVersionUID = -5375734663871931082L;

	/**
	 * Kind of step: the route constructors set 0 for a ride and 2 for a walk, while the
	 * two-argument constructor accepts any value.
	 */
	protected int type;
	
	protected String content;

	public LSBusPathPlanItem() {
	}

	public LSBusPathPlanItem(int type, String content) {
		super();
		this.type = type;
		this.content = content;
	}
	
	public LSBusPathPlanItem(RouteBusLineItem lineItem) {
		type = 0;
		String lineName = lineItem.getBusLineName();
		int index = lineName.indexOf("(");
		if (index == -1) {
			index = lineName.length();
		}
		// The text reads roughly "board at X, take line L, pass N stations, arrive at Y"; only the
		// arrival station uses the deep wrapper and every other fragment uses the normal one.
		StringBuilder contentBuilder = new StringBuilder(LookForMapsUtils.getHtmlStringNormal("从"));
		// The station count adds one to the passed-station number, so a line that reports 3 passed
		// stations prints 4.
		contentBuilder.append(LookForMapsUtils.getHtmlStringNormal(lineItem.getDepartureBusStation().getBusStationName())).append(LookForMapsUtils.getHtmlStringNormal("上车,"))
		              .append(LookForMapsUtils.getHtmlStringNormal("乘坐")).append(LookForMapsUtils.getHtmlStringNormal(lineName.substring(0, index)))
		              .append(LookForMapsUtils.getHtmlStringNormal("经过")).append(LookForMapsUtils.getHtmlStringNormal(String.valueOf(lineItem.getPassStationNum() + 1)))
		              .append(LookForMapsUtils.getHtmlStringNormal("站,")).append(LookForMapsUtils.getHtmlStringNormal("到达"))
		              .append(LookForMapsUtils.getHtmlStringDeep(lineItem.getArrivalBusStation().getBusStationName()));
		content = contentBuilder.toString();
	}
	
	public LSBusPathPlanItem(RouteBusWalkItem walkItem, RouteBusLineItem lineItem) {
		type = 2;
		StringBuilder contentBuilder = new StringBuilder(LookForMapsUtils.getHtmlStringNormal("步行"));
		contentBuilder.append(LookForMapsUtils.getHtmlStringNormal(DistanceTool.getDistanceStr(walkItem.getDistance()))).append(LookForMapsUtils.getHtmlStringNormal(",")).append(LookForMapsUtils.getHtmlStringNormal("到达"));
		// Without a line, the walk text ends at "arrive" and names no station.
		if (lineItem != null) {
			contentBuilder.append(LookForMapsUtils.getHtmlStringDeep(lineItem.getDepartureBusStation().getBusStationName()));
		}
		content = contentBuilder.toString();
	}
	
	public String getContent() {
		return content;
	}
	
	public int getType() {
		return type;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	

}
