/*
 * Once the map has loaded, moves the camera to zoom 12 with no tilt or bearing. It centres on the
 * current location when the session's city matches the located city, and on the session city's
 * stored coordinates otherwise; if those coordinates fail to parse, the current location is used
 * instead.
 */
package com.welrolio.movies.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

//地图加载完毕后将视角调整至当前定位位置或设定城市中心位置
final class SelectPointMapLoadedListener implements AMap.OnMapLoadedListener
{
    private SelectPointMapActivity activity;           // 持有当前类引用

    SelectPointMapLoadedListener(SelectPointMapActivity activity) {this.activity = activity;}

    @Override
    public final void onMapLoaded()
    {
        // 当定位城市等于当前设定城市时，视角为当前定位位置
        if (activity.mSession.getCityId().equals(activity.mSession.getLocationCityId()))
        {
            // currentLocation is read directly here, so it must already be set when the map
            // finishes loading.
            activity.aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(activity.currentLocation.getLatitude(),
                            activity.currentLocation.getLongitude()), 12, 0, 0f)));
        }
        else
        {
            // 当定位城市不匹配当前设定城市时，视角为设定城市中心位置
            try
            {
                // The session coordinates are strings parsed with Double.valueOf, which throws
                // NumberFormatException on bad text and NullPointerException on null; the catch
                // below handles both.
                activity.aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double
                                .valueOf(activity.mSession.getCityLatitude()).doubleValue(), Double.valueOf(activity.mSession.getCityLongitude())
                                .doubleValue()), 12.0f, 0.0f, 0.0f)));
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // 中心位置无法解析时，视角回到当前定位的位置
                activity.aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(activity.currentLocation.getLatitude(),
                                activity.currentLocation.getLongitude()), 12, 0, 0f)));
            }
        }
    }
}
