/*
 * Checks under Robolectric that AlarmReciver, given the MONITOR intent while the active network
 * reports connected Wi-Fi, removes a large log in an earlier day's directory and keeps a small
 * one. The helper writes JSON lines to msp_logs/<day>/msp_AppError.log under the app's files
 * directory. The test then polls until the large file is gone.
 */
package com.alipay.android.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The SDK's monitor alarm: on Wi-Fi it uploads the monitor logs of past days and drops them. */
@RunWith(RobolectricTestRunner.class)
public class AlarmReciverTest {

    /**
     * Each line is 50 bytes plus the digits of i, since the fixed text around the number adds up
     * to 50 characters, newline included.
     */
    private static File log(Application app, String day, int lines) throws Exception {
        File file = new File(app.getFilesDir(), "msp_logs/" + day + "/msp_AppError.log");
        file.getParentFile().mkdirs();
        FileWriter out = new FileWriter(file);
        for (int i = 0; i < lines; i++)
            out.write("{\"type\":\"AppError\",\"title\":\"line " + i + "\",\"log\":\"stack\"}\n");
        out.close();
        return file;
    }

    @Test
    public void theMonitorAlarmUploadsOldLogs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        // 500 lines come to 25,000 + 1,390 digit bytes = 26,390 bytes; the 3-line log below comes
        // to 153.
        File old = log(app, "2020-01-01", 500);
        File small = log(app, "2020-01-02", 3);

        new AlarmReciver().onReceive(app, new Intent("alipay.intent.action.MONITOR"));
        // onReceive can return before the file is removed, so this polls up to 3000 × 10 ms, about
        // 30 s, before asserting.
        for (int i = 0; i < 3000 && old.exists(); i++)
            Thread.sleep(10);
        assertFalse(old.exists());
        // a log under 20 KB waits for more
        assertTrue(small.exists());
    }
}
