// Stand-in for the AMap search SDK's BusPath: one bus route, Serializable.
package com.amap.api.services.route;

public class BusPath extends RoutePath<BusStep> {
	private static final long serialVersionUID = 1L;
}
