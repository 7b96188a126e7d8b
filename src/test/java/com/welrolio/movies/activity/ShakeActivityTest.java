/*
 * Drives the shake campaign screen end to end against a local ApiServer by feeding it synthetic
 * accelerometer readings. Before each test a fresh server starts and the api.server system
 * property points at it; after the test the server stops and the property is cleared. shake sends
 * pairs of readings stamped by a private clock that only moves forward. waitFor pumps the main
 * looper until the advert has loaded or the shake request has finished, so the assertions read a
 * settled result and dialog.
 */
package com.welrolio.movies.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.welrolio.movies.R;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.views.WelrolioNoticeDialogExt;
import com.welrolio.movies.views.WelrolioShakeDialogExt;
import com.welrolio.movies.views.WelrolioShareDialogExt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import server.ApiServer;

/** Shake to win: the phone is shaken on the campaign page until the prize comes. */
@RunWith(RobolectricTestRunner.class)
public class ShakeActivityTest {

    private ApiServer server;
    /**
     * Simulated sensor time in milliseconds; it grows by 100 per reading and is turned into the
     * nanosecond timestamps SensorEvent expects.
     */
    private long clock;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start();
        // The app reads its API base from this property, so the screen's requests reach the local
        // server started above.
        System.setProperty("api.server", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("api.server");
    }

    private void waitFor(ShakeActivity activity, boolean advert) throws InterruptedException {
        // Polls at most 1500 times with 20 ms sleeps, about 30 s, and runs queued main-thread work
        // each round. With advert true it stops once the advert has loaded; otherwise it stops
        // once no shake request is in flight.
        for (int i = 0; i < 1500 && (advert ? !activity.advertLoaded : activity.shakeRequesting); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private void shake(SensorManager manager, Sensor sensor) {
        // One shake is two readings 100 ms apart: gravity alone on z, then a sideways jolt with
        // nothing on z, so the change between them is large.
        for (float[] values : new float[][] {{0f, 0f, 9.8f}, {15f, 10f, 0f}}) {
            clock += 100;
            SensorEvent event = SensorEventBuilder.newBuilder().setSensor(sensor)
                    .setTimestamp(clock * 1000000L).setValues(values).build();
            shadowOf(manager).sendSensorEventToListeners(event);
        }
    }

    @Test
    public void theSecondShakeOfTheDayWinsTheVoucherAndTheLastOffersTheShare() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The session already holds a uid when the screen opens.
        Session.getInstance(app).setUid("10001");
        SensorManager manager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is registered with the shadow before setup, so the screen finds one
        // when it registers its listener.
        shadowOf(manager).addSensor(sensor);

        ShakeActivity activity = Robolectric.buildActivity(ShakeActivity.class,
                new Intent(app, ShakeActivity.class).putExtra("advert_id", "301")).setup().get();
        waitFor(activity, true);

        shake(manager, sensor);
        waitFor(activity, false);
        assertEquals("0", activity.shakeResult.getIs_win());
        // Chances are left: a notice, and the share tells them.
        assertTrue(ShadowDialog.getLatestDialog() instanceof WelrolioNoticeDialogExt);
        activity.findViewById(R.id.head_title_re).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.share_to_sina_weibo).performClick();
        String text = shadowOf(activity).getNextStartedActivity().getStringExtra("text");
        assertTrue(text, text.contains("今天还剩2次机会"));

        shake(manager, sensor);
        waitFor(activity, false);
        assertEquals("1", activity.shakeResult.getIs_win());
        assertTrue(ShadowDialog.getLatestDialog() instanceof WelrolioShakeDialogExt);
        assertTrue(server.stored("coupons"), server.stored("coupons").contains("shake301"));

        // The last chance used: the share for another chance is offered.
        shake(manager, sensor);
        waitFor(activity, false);
        assertTrue(ShadowDialog.getLatestDialog() instanceof WelrolioShareDialogExt);
    }
}
