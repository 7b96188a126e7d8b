/*
 * Drives the payment SDK's sign-in activity and its self-update inside Robolectric, with a local
 * HttpServer serving the update package. Each test waits through await, which also runs the main
 * looper's pending work. Results are read from Robolectric shadows: the WebView's last loaded URL,
 * toasts, notifications and started activities. The update tests set the offer the payment server
 * returns and clear pays left open before starting MspService, and offerNoUpdate resets the offer
 * after each test.
 */
package com.alipay.android.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;

import com.alipay.android.app.data.BizDataSource;
import com.alipay.android.app.net.StandInPayServer;
import com.alipay.android.app.pay.Result;
import com.alipay.sdk.auth.AuthActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The payment SDK's sign-in page and its own update, through the SDK's classes. */
@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private interface Condition {
        boolean met();
    }

    /**
     * Polls up to 3000 times, each time idling the main looper so work posted to the main thread
     * runs, then sleeping 10 ms, about 30 s in all. The final assert fails the test if the
     * condition never held.
     */
    private static void await(Condition condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.met(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.met());
    }

    @After
    public void offerNoUpdate() {
        // Without this reset, an offer set by one test would still be there when the next test
        // starts MspService.
        StandInPayServer.setUpdate(null);
    }

    /** K5: the sign-in page shows the toast the page's bridge call asks for and answers it on the page, and its way out ends cancelled. */
    @Test
    public void signInPageAnswersItsBridgeAndLeavesCancelled() throws Exception {
        Robolectric.setupService(MspService.class);
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class,
                new Intent(app, AuthActivity.class).putExtra("url", "https://auth.example/login")).setup().get();
        final WebView page = AuthActivity.getWebView(auth);
        assertEquals("https://auth.example/login", shadowOf(page).getLastLoadedUrl());

        // Feeds in the page's bridge call as a console message: func toast, clientId 7, and the
        // text to show in param.content.
        shadowOf(page).getWebChromeClient().onConsoleMessage(new ConsoleMessage(
                "h5container.message: {\"func\":\"toast\",\"clientId\":\"7\",\"param\":{\"content\":\"授权中\"}}", "", 1,
                ConsoleMessage.MessageLevel.LOG));
        // The reply is loaded into the page as a javascript: URL calling window.onBridgeCallback,
        // carrying the request's clientId and a toastCallBack answer.
        await(() -> shadowOf(page).getLastLoadedUrl().startsWith("javascript:window.onBridgeCallback"));
        String answer = shadowOf(page).getLastLoadedUrl();
        assertTrue(answer, answer.contains("\"clientId\":\"7\"") && answer.contains("toastCallBack"));
        assertEquals("授权中", ShadowToast.getTextOfLatestToast());

        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "sdklite://h5quit"));
        assertTrue(auth.isFinishing());
        assertEquals("6001", Result.field(Result.getResult(), "resultStatus"));
    }

    /** K6: the SDK's service checks for its update; the one the payment server offers is told in a
     *  notification whose tap downloads it and opens the installer. */
    @Test
    public void offeredUpdateIsDownloadedAndOpenedForInstall() throws Exception {
        final byte[] apk = "PK update package".getBytes("UTF-8");
        // Port 0 lets the system pick a free port, read back below through getAddress().getPort()
        // to build the package URL.
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/msp.apk", exchange -> {
            // A fixed-length reply of the package bytes, which the test later compares with the
            // downloaded file.
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        host.start();
        try {
            // The SDK installs no update while a pay is open: drop the pays earlier tests left open.
            for (int biz = 1; BizDataSource.getInstance().getBizCount() > 0; biz++)
                BizDataSource.getInstance().removeBizContext(biz);
            // Type choice makes the SDK ask first: the offer appears as notification 1, and
            // sending its content intent starts the download.
            StandInPayServer.setUpdate(new JSONObject().put("type", "choice")
                    .put("url", "http://127.0.0.1:" + host.getAddress().getPort() + "/msp.apk"));
            Robolectric.setupService(MspService.class);
            NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            await(() -> shadowOf(notifications).getNotification(1) != null);
            Notification offer = shadowOf(notifications).getNotification(1);
            offer.contentIntent.send();

            final Intent[] install = new Intent[1];
            // getNextStartedActivity removes the intent it returns, so the lambda keeps the first
            // non-null one in install[0]; otherwise await's final check would call it again and
            // get null.
            await(() -> (install[0] = install[0] != null ? install[0] : shadowOf(app).getNextStartedActivity()) != null);
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The intent's data path points at the downloaded file, whose bytes must equal those
            // served.
            assertArrayEquals(apk, Files.readAllBytes(new File(install[0].getData().getPath()).toPath()));
        } finally {
            // Stops the server even when an assertion fails, which frees the port.
            host.stop(0);
        }
    }

    /** A "must" update is downloaded straight away and opened for install, without a notification. */
    @Test
    public void requiredUpdateIsDownloadedAndOpenedForInstall() throws Exception {
        final byte[] apk = "PK required update".getBytes("UTF-8");
        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/msp.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        host.start();
        try {
            // Removes biz ids 1, 2, 3 and so on until getBizCount reports none left.
            for (int biz = 1; BizDataSource.getInstance().getBizCount() > 0; biz++)
                BizDataSource.getInstance().removeBizContext(biz);
            // Type must skips the notification: starting the service alone leads to the download
            // and the installer intent.
            StandInPayServer.setUpdate(new JSONObject().put("type", "must")
                    .put("url", "http://127.0.0.1:" + host.getAddress().getPort() + "/msp.apk"));
            Robolectric.setupService(MspService.class);

            final Intent[] install = new Intent[1];
            await(() -> (install[0] = install[0] != null ? install[0] : shadowOf(app).getNextStartedActivity()) != null);
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            assertArrayEquals(apk, Files.readAllBytes(new File(install[0].getData().getPath()).toPath()));
        } finally {
            host.stop(0);
        }
    }

    /** A required update whose host is down ends in a notification to retry, whose tap downloads it
     *  once the host is up. */
    @Test
    public void requiredUpdateFromAHostThatIsDownIsRetriedFromItsNotification() throws Exception {
        final byte[] apk = "PK retried update".getBytes("UTF-8");
        // Binding port 0 and closing at once leaves a port with nothing listening, so the first
        // download is refused; the same port is bound again below.
        ServerSocket down = new ServerSocket(0, 0, InetAddress.getByName("127.0.0.1"));
        int port = down.getLocalPort();
        down.close();
        for (int biz = 1; BizDataSource.getInstance().getBizCount() > 0; biz++)
            BizDataSource.getInstance().removeBizContext(biz);
        StandInPayServer.setUpdate(new JSONObject().put("type", "must").put("url", "http://127.0.0.1:" + port + "/msp.apk"));
        Robolectric.setupService(MspService.class);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> shadowOf(notifications).getNotification(1) != null);
        Notification retry = shadowOf(notifications).getNotification(1);
        // The EXTRA_TEXT of notification 1 carries the retry message.
        assertEquals("下载失败，点击重试", String.valueOf(retry.extras.getCharSequence(Notification.EXTRA_TEXT)));

        HttpServer host = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        host.createContext("/msp.apk", exchange -> {
            // HEAD gets only the Content-Length header, with -1 telling HttpServer to send no
            // body; GET gets the bytes as well.
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(apk.length));
            exchange.sendResponseHeaders(200, head ? -1 : apk.length);
            if (!head)
                exchange.getResponseBody().write(apk);
            exchange.close();
        });
        host.start();
        try {
            // The tap comes only after the host is listening, so this download succeeds.
            retry.contentIntent.send();
            final Intent[] install = new Intent[1];
            await(() -> (install[0] = install[0] != null ? install[0] : shadowOf(app).getNextStartedActivity()) != null);
            assertArrayEquals(apk, Files.readAllBytes(new File(install[0].getData().getPath()).toPath()));
        } finally {
            host.stop(0);
        }
    }
}
