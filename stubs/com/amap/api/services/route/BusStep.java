// Stand-in for the AMap search SDK's BusStep: a walk, then perhaps a bus ride.
package com.amap.api.services.route;

import java.io.Serializable;

public class BusStep implements Serializable {
	private static final long serialVersionUID = 1L;
	private final RouteBusWalkItem walk;
	private final RouteBusLineItem busLine;

	BusStep(RouteBusWalkItem walk, RouteBusLineItem busLine) {
		this.walk = walk;
		this.busLine = busLine;
	}

	public RouteBusWalkItem getWalk() {
		return walk;
	}

	public RouteBusLineItem getBusLine() {
		return busLine;
	}

	/** The routes found here use no station doorways. */
	public Doorway getEntrance() {
		return null;
	}

	public Doorway getExit() {
		return null;
	}
}
