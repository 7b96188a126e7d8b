/*
 * Runs the app's background services and receivers under Robolectric against a local ApiServer
 * that is started fresh for each test and stopped after it. Uploads are confirmed by polling the
 * paths the server has stored. Started services and activities are read back from the shadow
 * application. The push and Wi-Fi tests call a receiver's onReceive directly with a hand-built
 * broadcast, and one then drives the service it started with the very intent it captured.
 */
package com.welrolio.movies.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.welrolio.movies.activity.GoodsDetailActivity;
import com.welrolio.movies.activity.LevelHelpActivity;
import com.welrolio.movies.activity.MainActivity;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.receiver.MiPushMessageReceiver;
import com.welrolio.movies.receiver.WifiReceiver;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import server.ApiServer;

/** The services and receivers, started as the system or the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    private ApiServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start();
        // The server's URL is published as the api.server system property and cleared in
        // stopServer, so no test sees an earlier test's address.
        System.setProperty("api.server", server.url());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("api.server");
    }

    /** Waits until the server has stored a report under the path. */
    private void awaitUpload(String path) throws InterruptedException {
        // Polls at most 1500 times at 20 ms, roughly 30 seconds, idling the main looper each pass
        // so work posted to the main thread keeps moving while the upload is awaited.
        for (int i = 0; i < 1500 && !server.stored("uploads").contains(path); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The stored list is the failure message, so a timeout shows which paths did arrive.
        assertTrue(server.stored("uploads"), server.stored("uploads").contains(path));
    }

    @Test
    public void theHeartbeatIsPostedAndRescheduledUntilStopped() throws Exception {
        // Flags 0 and start id 1; besides the heartbeat upload, the service must leave an alarm
        // pending for its next beat.
        Robolectric.buildService(LsService.class, new Intent(app, LsService.class)).create().startCommand(0, 1);
        awaitUpload("heart/heart");
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());

        // A second instance started with extra_stop_schedule and start id 2 must cancel that
        // alarm, leaving none scheduled.
        Intent stop = new Intent(app, LsService.class).putExtra("extra_stop_schedule", true);
        Robolectric.buildService(LsService.class, stop).create().startCommand(0, 2);
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void aGoodsPushOpensTheGoodsAndReportsItsReceipt() throws Exception {
        // The session is marked not running, the case in which the main screen is expected to open
        // along with the goods screen.
        Session.getInstance(app).setRunning(false);
        Intent broadcast = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").putExtra(
                PushMessageReceiver.EXTRA_MESSAGE, new MiPushMessage("新品", "限时特价", "1|42||G1"));
        new MiPushMessageReceiver().onReceive(app, broadcast);

        Intent upload = shadowOf(app).getNextStartedService();
        assertEquals(PushUploadDataService.class.getName(), upload.getComponent().getClassName());
        assertEquals("42", upload.getStringExtra("msgid"));
        // Not running: the main screen opens under the goods (the newest start comes first).
        Intent goods = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("G1", goods.getStringExtra("goods_id"));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The captured upload intent is fed back to a real PushUploadDataService, whose receipt
        // report must reach the message-status path.
        Robolectric.buildService(PushUploadDataService.class, upload).create().startCommand(0, 1);
        awaitUpload("movie/cinema/getmessagestatus");
    }

    @Test
    public void aPushOfOnlyItsTypeStillReportsItsReceipt() {
        // The content is the single field "0", yet the upload service still starts and its msgid
        // extra comes out as "0".
        Intent broadcast = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").putExtra(
                PushMessageReceiver.EXTRA_MESSAGE, new MiPushMessage("周末活动", "全场五折", "0"));
        new MiPushMessageReceiver().onReceive(app, broadcast);

        Intent upload = shadowOf(app).getNextStartedService();
        assertEquals(PushUploadDataService.class.getName(), upload.getComponent().getClassName());
        assertEquals("0", upload.getStringExtra("msgid"));
    }

    @Test
    public void joiningAWifiLooksForTheShopBehindIt() {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The type name is set by reflection because the session's stored network type is compared
        // with it afterwards.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        Intent broadcast = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, wifi);

        new WifiReceiver().onReceive(app, broadcast);

        assertEquals(SelfTestCouponsService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("WIFI", Session.getInstance(app).getNetworkType());
    }

    @Test
    public void theHomeKeyOnAScreenIsReported() throws Exception {
        // setup() takes the screen through create, start and resume, so it is showing when the
        // home key broadcast goes out.
        ActivityController<LevelHelpActivity> screen = Robolectric.buildActivity(LevelHelpActivity.class).setup();

        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        ShadowLooper.idleMainLooper();

        awaitUpload("apns/home");
        // The screen is ended afterwards so it does not carry into the next test.
        screen.pause().stop().destroy();
    }
}
