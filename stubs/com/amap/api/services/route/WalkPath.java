// Stand-in for the AMap search SDK's WalkPath: one walk route, Serializable.
package com.amap.api.services.route;

public class WalkPath extends RoutePath<WalkStep> {
	private static final long serialVersionUID = 1L;
}
