/*
 * Checks LocationUtils against the shadow LocationManager. With a network fix it stores the
 * coordinates and the address in the session and reports the address; with every provider disabled
 * it reports a location error. Both tests grant the location permissions first and record the
 * listener's callbacks as strings in one list.
 */
package com.welrolio.movies.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationUtilsTest {

    /**
     * Each callback adds "action result" or "action error", so the whole sequence of calls can be
     * compared as one string.
     */
    private final List<String> calls = new ArrayList<String>();

    private final ApiRequestListener listener = new ApiRequestListener() {
        public void onSuccess(Action action, Object result) {
            calls.add(action + " " + result);
        }

        public void onError(Action action, Object result) {
            calls.add(action + " error");
        }
    };

    @Test
    public void theDevicePositionIsStoredAndItsAddressHandedOn() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Only the network provider is enabled and given a last known fix, so the position comes
        // from that fix.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(39.9038);
        location.setLongitude(116.3979);
        location.setTime(1000);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);

        new LocationUtils().getLocation(app, listener, false, true);
        // Idling the main looper runs the work getLocation posted to it before the session is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Session session = Session.getInstance(app);
        assertEquals("39.9038", session.getLocationLat());
        assertEquals("116.3979", session.getLocationLng());
        // Exactly one callback arrives, LOCATION_ADDGRESS with the address; the coordinates reach
        // the session with no callback of their own.
        assertEquals("[LOCATION_ADDGRESS 东城区天安门广场东长安街]", calls.toString());
        assertEquals("东城区天安门广场东长安街", session.getLocationAddress());
    }

    @Test
    public void withoutAnyProviderTheLocationFails() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Every provider the manager knows is switched off, leaving getLocation no source.
        for (String provider : manager.getAllProviders()) {
            shadowOf(manager).setProviderEnabled(provider, false);
        }

        new LocationUtils().getLocation(app, listener, true, false);

        // No looper idle is needed here: the error reaches the listener during the getLocation
        // call itself.
        assertEquals("[LOCATION error]", calls.toString());
    }
}
