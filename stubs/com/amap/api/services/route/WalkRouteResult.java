// Stand-in for the AMap search SDK's WalkRouteResult: the walk routes found.
package com.amap.api.services.route;

public class WalkRouteResult extends RouteResult<WalkPath> {
}
