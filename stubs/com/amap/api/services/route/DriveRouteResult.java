// Stand-in for the AMap search SDK's DriveRouteResult: the drive routes found.
package com.amap.api.services.route;

public class DriveRouteResult extends RouteResult<DrivePath> {
}
