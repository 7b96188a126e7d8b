// Part of the AMap search stand-in: a whole route, Serializable with all it holds.
package com.amap.api.services.route;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class RoutePath<S> implements Serializable {
	private static final long serialVersionUID = 1L;
	final List<S> steps = new ArrayList<S>();
	float distance;
	long duration;

	/** Metres. */
	public float getDistance() {
		return distance;
	}

	/** Seconds. */
	public long getDuration() {
		return duration;
	}

	public List<S> getSteps() {
		return steps;
	}
}
