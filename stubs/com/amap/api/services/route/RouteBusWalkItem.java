// Stand-in for the AMap search SDK's RouteBusWalkItem: the walk before or after a bus ride.
package com.amap.api.services.route;

public class RouteBusWalkItem extends WalkPath {
	private static final long serialVersionUID = 1L;
}
