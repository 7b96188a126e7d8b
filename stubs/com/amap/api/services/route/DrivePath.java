// Stand-in for the AMap search SDK's DrivePath: one drive route, Serializable.
package com.amap.api.services.route;

public class DrivePath extends RoutePath<DriveStep> {
	private static final long serialVersionUID = 1L;
}
