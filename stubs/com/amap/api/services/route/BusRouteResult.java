// Stand-in for the AMap search SDK's BusRouteResult: the bus routes found.
package com.amap.api.services.route;

public class BusRouteResult extends RouteResult<BusPath> {
}
